/*
 * Drives the product-release screen: it fetches release parameters, uploads the chosen images, and
 * submits a new product, passing each result to the view held in the inherited mIView. Each
 * request comes from the model supplied by getModel and is composed with RxScheduler's transformer
 * and the view's bindToLife before it is subscribed. Every observer shows the loading dialog when
 * it starts and dismisses it when the stream ends. The upload and release observers turn
 * server-side failures and thrown exceptions into toasts through two private helpers.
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
import com.norbevan.zhixin.module.publish.contract.ReleaseNewProductsContract;
import com.norbevan.zhixin.module.publish.model.ReleaseNewProductsModel;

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

public class ReleaseNewProductsPresenter extends ReleaseNewProductsContract.IReleaseNewProductsPresenter{


    /**
     * Only calls the constructor and attaches no model or view, so each request method below
     * returns early until both mIModel and mIView are non-null.
     */
    public static ReleaseNewProductsPresenter  newInstance() {

        ReleaseNewProductsPresenter ReleaseNewProductsPresenter = new ReleaseNewProductsPresenter();
        return ReleaseNewProductsPresenter;
    }
    @Override
    public ReleaseNewProductsContract.IReleaseNewProductsModel getModel() {
        return ReleaseNewProductsModel.newInstance();
    }
    /**
     * Left empty: no request is issued when the presenter starts, so each fetch runs only when its
     * method is called.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void getReleaseNewProducts() {
        // Both references are needed: the view for the dialog, bindToLife and the result callback,
        // and the model for the request. If either is missing, the call silently does nothing.
        if (mIModel == null || mIView == null) return;

        // The fetched ReleaseParameterBeen goes only to getReleaseNewProductsSuccess, and failures
        // are left to BaseObserver, because only onStart, onSuccess and onFinish are overridden
        // here.
        mIModel.getReleaseNewProducts()


                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<ReleaseParameterBeen>() {

                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ReleaseParameterBeen releaseParameterBeen) throws Exception {
                        mIView.getReleaseNewProductsSuccess(releaseParameterBeen);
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

        // Each file becomes its own form-data part under the shared field name "files" with its
        // file name, so three files yield three "files" parts in list order. An empty list makes
        // OkHttp's build() throw before any request, because a multipart body needs at least one
        // part.
        MultipartBody.Builder multipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            RequestBody filesbody
                    = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            multipartBodybuilder.addFormDataPart("files", files.get(i).getName(), filesbody);

        }
        // Only the part list is kept, so the model receives the individual parts rather than the
        // assembled body.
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

                        // Success matches only the String "0"; any other code value, including a
                        // non-String one, falls to the later branches. URLs are read from keys
                        // "0", "1", "2" and so on, and reading stops at the first missing index,
                        // so {code:"0", "0":"a", "1":"b", "3":"d"} yields [a, b].
                        if ("0".equals(map.get("code"))) {
                            List<String> urls = new ArrayList<>();
                            int n = 0;

                            while (map.containsKey(n + "")) {
                                urls.add((String) map.get(n + ""));
                                n++;
                            }
                            mIView.uploadFilesSuccess(urls);
                        } else if ("21".equals(map.get("code"))) {
                            // Code "21" gets its own image-too-large toast. Any other code is
                            // appended to the generic failure text, and a response with no code
                            // shows that text followed by "null".
                            ToastUtil.showToast("图片过大");

                        } else {
                            ToastUtil.showToast("图片上传失败" + map.get("code"));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the exception-to-toast mapping with newProductRelease. onComplete
                        // is called by hand because RxJava ends a stream with either onError or
                        // onComplete, never both, and without this call the loading dialog would
                        // stay open.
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
    public void newProductRelease(String title, String brandId, String originPrice, String typeId, String brandTypeId, String price, String colorId, String sizeId, int newLevel, String phone, String user, String[] urls) {
        if (mIView == null || mIModel == null) return;



        // All arguments are forwarded unchanged and nothing is validated here, so empty titles or
        // prices reach the model as given.
        mIModel.newProductRelease(title,brandId,originPrice,typeId,brandTypeId,price,colorId,sizeId,newLevel,phone,user,urls)

                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // A response that arrives but reports failure goes to onErrorHandle,
                        // separate from the exception path in onError.
                        if (baseResponse.isSuccess()) {
                            mIView.newProductReleaseSuccess();


                        }else {
                            onErrorHandle(baseResponse);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The manual onComplete call again ensures the dialog is dismissed after a
                        // failure.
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
        // Shows the server's message when it is non-null and non-empty, otherwise a fixed
        // server-connection-failure text. Any exception from the toast is printed and swallowed so
        // it cannot propagate out of onNext.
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
        // The checks run in order, and ApiException is tested first, so it never reaches the
        // network list. An expired token shows a re-login toast and posts TokenEvent.Token on
        // RxBus2 for any subscriber. Other ApiExceptions show their own message, or a generic
        // access-failed text when it is empty.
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
                // Connection, timeout, unknown-host, Android NetworkErrorException and Retrofit
                // HttpException failures all share one network-error toast. Any other Throwable
                // gets the connect-to-server-failed text.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
