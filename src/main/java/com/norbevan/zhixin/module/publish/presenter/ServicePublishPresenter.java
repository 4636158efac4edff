/*
 * Runs the service-publishing screen's requests: loading release parameters, uploading selected
 * images as multipart parts, and submitting a service post with title, description, contact,
 * address and image URLs. Each call is built by the model from getModel, composed with
 * RxScheduler's transformer and the view's bindToLife, and answered through callbacks on the
 * inherited mIView. Every observer opens the loading dialog when it starts and closes it when the
 * stream finishes, including after errors. Failed responses and thrown exceptions become toasts
 * through two private helpers, one of which can post a token-expired event on RxBus2.
 */
package com.norbevan.zhixin.module.publish.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.module.publish.contract.ServicePublishContract;
import com.norbevan.zhixin.module.publish.model.ServicePublishModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class ServicePublishPresenter extends ServicePublishContract.IServiceProductsPresenter{


    /**
     * Returns a bare presenter, so every request method below does nothing until mIView and
     * mIModel are both non-null.
     */
    public static ServicePublishPresenter newInstance() {

        ServicePublishPresenter ServicePublishPresenter = new ServicePublishPresenter();
        return ServicePublishPresenter;
    }
    @Override
    public ServicePublishContract.IServiceProductsModel getModel() {
        return ServicePublishModel.newInstance();
    }
    /**
     * Nothing happens on start; requests run only when their methods below are called.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void getServiceProducts() {
        // The early return stops the chain from dereferencing a missing view or model.
        if (mIModel == null || mIView == null) return;

        // Parameters go only to getServiceProductsSuccess. Failure handling stays with
        // BaseObserver, since this subclass overrides just onStart, onSuccess and onFinish.
        mIModel.getServiceProducts()


                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<ReleaseParameterBeen>() {

                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ReleaseParameterBeen releaseParameterBeen) throws Exception {
                        mIView.getServiceProductsSuccess(releaseParameterBeen);
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }

                });
    }
    @Override
    public void uploadFiles(List<File> files) {
        if (mIView == null || mIModel == null) return;

        // Builds one "files" form-data part per file, named after the file and kept in list order.
        // OkHttp refuses to build a body with zero parts, so an empty list throws here.
        MultipartBody.Builder multipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            RequestBody filesbody
                    = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            multipartBodybuilder.addFormDataPart("files", files.get(i).getName(), filesbody);

        }
        // The built body is discarded and only its parts are passed on, matching the List of parts
        // that the model's uploadFiles takes.
        List<MultipartBody.Part> parts = multipartBodybuilder.build().parts();


        mIModel.uploadFiles(parts)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {

                        // Only a String "0" counts as success. Keys "0", "1" and so on are then
                        // read until one is absent; for example, keys "0", "1", "2" give three
                        // URLs, while keys "0" and "2" give only the first.
                        if ("0".equals(map.get("code"))) {
                            List<String> urls = new ArrayList<>();
                            int n = 0;

                            while (map.containsKey(n + "")) {
                                urls.add((String) map.get(n + ""));
                                n++;
                            }
                            mIView.uploadFilesSuccess(urls);
                        } else if ("21".equals(map.get("code"))) {
                            // Code "21" is reported as images too large. Other codes are shown
                            // after the failure text, and "null" appears if the map has no code.
                            ToastUtil.showToast("图片过大");

                        } else {
                            ToastUtil.showToast("图片上传失败" + map.get("code"));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the exception-to-toast mapping with ServiceRelease. The explicit
                        // onComplete call is what closes the dialog, since RxJava calls onComplete
                        // only on normal termination.
                        onConnentFailedHandle(e);

                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });

    }



    @Override
    public void ServiceRelease(String title, String description,  String phone, String user,String address,String[] urls) {
        if (mIView == null || mIModel == null) return;
        // Arguments, urls included, pass to the model untouched, so any checks on them must happen
        // before this call.
        mIModel.ServiceRelease(title, description, phone, user,address,urls)

                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // isSuccess decides between the view's success callback and a
                        // server-message toast; exceptions never reach this branch.
                        if (baseResponse.isSuccess()) {
                            mIView.ServiceReleaseSuccess();


                        }else {
                            onErrorHandle(baseResponse);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });

    }





    //服务器返回失败时的处理
    private void onErrorHandle(BaseResponse response) {
        // Shows the server message when it is present and non-empty, otherwise a fixed
        // server-connection-failed text. Toast errors are caught and printed so they stay inside
        // this helper.
        try {
            if (response.getMessage()!=null&&!StringUtil.isEmpty(response.getMessage())) {
                ToastUtil.showToast(response.getMessage());
            } else {
                ToastUtil.showToast("服务器连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //连接未成功
    private void onConnentFailedHandle(Throwable e) {
        // The ApiException test comes first, so its token and message handling take priority over
        // the network list. An expired token triggers a re-login toast plus a TokenEvent.Token
        // posted on RxBus2, and a blank message falls back to a generic access-failed text.
        try {
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else if (StringUtil.isEmpty(e.getMessage())) {
                    ToastUtil.showToast("访问失败");
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            } else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof HttpException
                    || e instanceof UnknownHostException
                    ) {
                // The listed network and HTTP exceptions share one network-error toast, and any
                // other Throwable gets the server-connection-failed text.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
