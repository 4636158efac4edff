/*
 * Drives the screen for editing a published purchase: it loads the current details, uploads chosen
 * files as multipart parts and submits the edited fields, reporting each outcome to the view. Each
 * public request first returns early unless both the model and the view are present. It then
 * switches threads with RxScheduler and ties the subscription to the view's lifecycle through
 * bindToLife. Detail loading uses BaseObserver, while upload and update use plain Observers that
 * show a loading dialog on subscribe and dismiss it when they finish. Failures become toast
 * messages through the two private handlers.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.AlterPurchasePublishContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.AlterPurchasePublishModel;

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

/**
 * 项目修改
 */
public class AlterPurchasePublishPresenter extends AlterPurchasePublishContract.IAlterPurchasePublishPresenter {

    public static AlterPurchasePublishPresenter newInstance() {
        return new AlterPurchasePublishPresenter();
    }

    @Override
    public void getBiddingDetailsInfo(String id) {
        // With no model or view nothing is requested, so no callback can reach a missing view.
        if (mIModel == null || mIView == null) return;
        mIModel.getBiddingDetailsInfo(id)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BiddingDetailsBean>() {
                    @Override
                    protected void onSuccess(BiddingDetailsBean biddingDetailsBean) throws Exception {
                        mIView.loadDetailsSuccess(biddingDetailsBean);
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        mIView.loadDetailsFailed(errorMsg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void uploadFiles(List<File> files) {
        if (mIView == null || mIModel == null) return;
        // One form is built with a part per file, all under the field name "files" and each
        // carrying the file's own name. For example, a.jpg and b.png give two parts, both named
        // files.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("files", files.get(i).getName(), body);
        }

        // Only the parts are handed on, because the model's upload call takes a part list, not the
        // built body.
        List<MultipartBody.Part> parts = builder.build().parts();

        mIModel.uploadFiles(parts)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens before the request runs and is closed only in
                        // onComplete.
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map result) {
                        // The code is compared as a String, so only a String value "0" counts as
                        // success.
                        if ("0".equals(result.get("code"))) {
                            // Collecting stops at the first missing index: keys "0", "1" and "3"
                            // yield only the first two URLs. If "0" is absent, an empty list is
                            // passed to the view.
                            List<String> imgUrls = new ArrayList<>();

                            // uploaded file URLs come back under the keys "0", "1", ...
                            for (int i = 0; result.containsKey(i + ""); i++) {
                                imgUrls.add((String) result.get(i + ""));
                            }

                            mIView.uploadFilesSuccess(imgUrls);
                        } else if ("21".equals(result.get("code"))) {
                            // No view callback is made for code 21 or for other non-success codes,
                            // only a toast.
                            ToastUtil.showToast("图片过大");
                        } else {
                            // Any other code is appended to the failure text so it is visible to
                            // the user.
                            ToastUtil.showToast("图片上传失败" + result.get("code"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, not both, so onComplete is
                        // called by hand to make sure the loading dialog is dismissed.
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
    public void updatePur(String id, String title, String summary, String purMoney, String fulillDate, String ext2) {
        if (mIView == null || mIModel == null) return;
        mIModel.updatePur(id,title,summary,purMoney,fulillDate,ext2)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A rejected update still arrives through onNext. Its message is shown by
                        // onErrorHandle and updatePurSuccess is skipped.
                        if (baseResponse.isSuccess()) {
                            mIView.updatePurSuccess();
                        } else {
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the upload, onComplete is invoked here so a failed request still
                        // closes the dialog.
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
    public void onStart() {

    }

    @Override
    public AlterPurchasePublishContract.IAlterPurchasePublishModel getModel() {
        // A new model is created on every call rather than cached.
        return AlterPurchasePublishModel.newInstance();
    }
    /**
     * Shows the server's message, or a fixed connection-failure text when the message is null or
     * empty. Any exception while doing so is printed, not thrown, so it cannot escape into the
     * subscriber's callbacks.
     */
    private void onErrorHandle(BaseResponse returnData) {
        try {
            String msg = returnData.getMessage();
            if (msg == null || StringUtil.isEmpty(msg)) {
                msg = "服务器连接失败";
            }
            ToastUtil.showToast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps a failure to a toast, and exceptions inside are only printed. An ApiException with an
     * expired token also posts TokenEvent.Token on RxBus2, while other ApiExceptions show their
     * own message or a generic access-failed text.
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                if (exception.isTokenOverdue()) {
                    //token过期
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else if (StringUtil.isEmpty(e.getMessage())) {
                    ToastUtil.showToast("访问失败");
                } else {
                    ToastUtil.showToast(e.getMessage());
                }

            } else {
                // HttpException sits with the transport errors, so an HTTP error status shows the
                // same network message as a timeout or unknown host. Anything outside this list
                // gets the server-connection text.
                if (e instanceof ConnectException
                        || e instanceof TimeoutException
                        || e instanceof SocketTimeoutException
                        || e instanceof NetworkErrorException
                        || e instanceof HttpException
                        || e instanceof UnknownHostException) {
                    ToastUtil.showToast("网络异常");

                } else {
                    ToastUtil.showToast("连接服务器失败");
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
