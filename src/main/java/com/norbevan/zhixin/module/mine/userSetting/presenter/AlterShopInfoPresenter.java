/*
 * Drives the screen for editing company and shop details: it sends an edit request, loads the
 * current shop details, and uploads picked files as multipart form data, passing results back to
 * the view (mIView) through its callbacks. Each request comes from the model (mIModel), goes
 * through RxScheduler's transformer and the view's bindToLife transformer, and is subscribed here.
 * The edit and upload calls show a loading dialog on subscribe and close it on completion or
 * error, while the shop-detail load shows none. Failures the server reports and transport
 * exceptions go to two private helpers that pick a toast message, and an expired token is also
 * posted as an event on RxBus2.
 */
package com.norbevan.zhixin.module.mine.userSetting.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.ShopDetailsBean;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterShopInfoContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterShopInfoModel;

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

public class AlterShopInfoPresenter extends AlterShopInfoContract.IAlterShopInfoPresenter {
    /**
     * Static factory that returns a new presenter on each call.
     */
    public static AlterShopInfoPresenter newInstance() {
        return new AlterShopInfoPresenter();
    }
    @Override
    public void onStart() {

    }

    /**
     *  编辑公司信息
     * @param companyName 公司名
     * @param code 统一信用代码
     * @param contactName 联系人
     * @param contact 联系电话
     * @param companyAddress 公司地址
     */
    @Override
    public void updateExternalCompany(String companyName, String code, String contactName, String contact, String companyAddress) {
        // Both the view and the model must be set. If either is null, the request is skipped
        // silently, with no dialog and no callback.
        if (mIView != null && mIModel != null) {
            mIModel.updateExternalCompany(companyName, code, contactName, contact, companyAddress)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse result) {
                            // A response that arrives but reports failure is not an RxJava error.
                            // Its message is toasted instead, and updateSuccess is not called.
                            if (result.isSuccess()) {
                                mIView.updateSuccess();
                            } else {
                                onErrorHandle(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onConnentFailedHandle(e);
                            // RxJava does not call onComplete after onError, so it is called here
                            // by hand to close the loading dialog opened in onSubscribe.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });

        }
    }

    @Override
    public void getMyShopInfo() {
        // Unlike the other requests, this one shows no loading dialog because onStart and onFinish
        // are empty. BaseObserver delivers either the parsed ShopDetailsBean or an error string.
        if (mIModel != null && mIView != null) {
            mIModel.getMyShopInfo()
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<ShopDetailsBean>() {
                        @Override
                        protected void onSuccess(ShopDetailsBean result) throws Exception {
                            mIView.getShopInfoSuccess(result);

                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            // The failure text goes to the view instead of being toasted here, so
                            // the view decides how to show it.
                            mIView.getShopInfoFailed(error);
                        }

                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    /**
     * 上传多个文件
     *
     * @param files 多个文件
     */
    @Override
    public void uploadFiles(List<File> files) {
        if (mIView != null && mIModel != null) {
            // All files go into one FORM-type body under the same part name, files, and each part
            // keeps its own file name. The body is then split back into its parts for the model
            // call.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                RequestBody stream = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                builder.addFormDataPart("files", files.get(i).getName(), stream);
            }
            // With an empty file list, OkHttp's build() throws IllegalStateException because a
            // multipart body needs at least one part. A null list fails earlier, at files.size().
            List<MultipartBody.Part> parts = builder.build().parts();
            mIModel.uploadFiles(parts)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map result) {
                            // Codes are compared as strings, so a non-String code value matches no
                            // branch and falls through to the generic failure toast.
                            if ("0".equals(result.get("code"))) {
                                List<String> path = new ArrayList<>();
                                // Paths are read from the keys "0", "1", and so on, in order,
                                // until the first missing key. Example: {code:"0", "0":"a.jpg",
                                // "1":"b.jpg"} gives [a.jpg, b.jpg]. If "1" were absent, a "2"
                                // entry would be ignored.
                                for(int i = 0;result.containsKey(i+"");i++){
                                    path.add((String) (result.get(i+"")));
                                }
                                mIView.uploadFileSuccess(path);

                            } else if ("21".equals(result.get("code"))) {
                                // Code "21" gets its own toast. Any other code is appended to the
                                // generic failure text; for example, code "5" shows 图片上传失败5. In
                                // neither case is uploadFileSuccess called.
                                ToastUtil.showToast("图片过大");
                            } else {
                                ToastUtil.showToast("图片上传失败"+result.get("code"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // This uses the same transport-failure handling as the edit request,
                            // then closes the dialog by calling onComplete directly.
                            onConnentFailedHandle(e);
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public AlterShopInfoContract.IAlterShopInfoModel getModel() {
        // Builds a new model instance on each call instead of returning a shared one.
        return AlterShopInfoModel.newInstance();
    }

    /**
     * 处理服务器错误
     */
    private void onErrorHandle(BaseResponse result) {
        try {
            // Falls back to the fixed server-failure text when the message is null or empty, so an
            // empty toast is never shown. The try/catch keeps an exception from the toast from
            // escaping the Observer callback.
            ToastUtil.showToast((result.getMessage() != null && !StringUtil.isEmpty(result.getMessage()))
                    ? result.getMessage() : "服务器连接失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理链接服务器失败
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            // ApiException is checked before the network types, and its own message is preferred
            // over the fixed texts when it is non-empty.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Besides the re-login toast, an expired token is posted on RxBus2 so other
                    // subscribers can react to it.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    if (StringUtil.isEmpty(e.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(e.getMessage());
                    }
                }

            } else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof HttpException
                    || e instanceof UnknownHostException) {
                // Connection, timeout, unknown-host, HTTP-status and NetworkErrorException
                // failures all share one network-error toast.
                ToastUtil.showToast("网络异常");
            } else {
                // Any other Throwable gets the generic connect-failure toast.
                ToastUtil.showToast("连接服务器失败");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
