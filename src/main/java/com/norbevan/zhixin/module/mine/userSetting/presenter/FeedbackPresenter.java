/*
 * Drives the feedback screen: it submits a feedback entry with an order reference and contact
 * list, and uploads attached files, reporting results to the view (mIView) through feedbackSuccess
 * and uploadFileSuccess. Both requests come from the model (mIModel) and pass through
 * RxScheduler's transformer and the view's bindToLife transformer. A loading dialog stays up from
 * subscription until completion or error. Failures the server reports and transport exceptions
 * become toasts through two private helpers, and an expired token is also posted on RxBus2.
 */
package com.norbevan.zhixin.module.mine.userSetting.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.mine.userSetting.contract.FeedbackContract;
import com.norbevan.zhixin.module.mine.userSetting.model.FeedbackModel;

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

public class FeedbackPresenter extends FeedbackContract.IFeedbackPresenter {
    /**
     * Static factory that returns a new presenter on each call.
     */
    public static FeedbackPresenter newInstance() {
        return new FeedbackPresenter();
    }
    @Override
    public void onStart() {

    }

    /**
     * 反馈投诉
     *
     * @param content     内容
     * @param order       举报工单号
     * @param contactInfo 举报联系方式
     */
    @SuppressWarnings("unchecked")
    @Override
    public void createFeedback(String content, String order, List<String> contactInfo) {
        // Without both the view and the model, nothing is sent and the view gets no callback.
        if (mIView != null && mIModel != null) {
            mIModel.createFeedback(content, order, contactInfo)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse result) {
                            // feedbackSuccess fires only when the response reports success.
                            // Otherwise the server's message, or a fallback text, is toasted.
                            if (result.isSuccess()) {
                                mIView.feedbackSuccess();
                            } else {
                                onErrorHandle(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onConnentFailedHandle(e);
                            // onComplete is not invoked by RxJava after an error, so calling it
                            // here is what closes the dialog on failure.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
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
            // Each file becomes a FORM part named files, carrying its own file name. The parts are
            // taken back out of the built body for the model.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                RequestBody stream = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                builder.addFormDataPart("files", files.get(i).getName(), stream);
            }
            // OkHttp refuses to build a multipart body with no parts, so an empty file list throws
            // here before any request is made.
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
                            // Only the string "0" counts as success. A numeric code would reach
                            // the generic failure branch.
                            if ("0".equals(result.get("code"))) {
                                List<String> path = new ArrayList<>();
                                // Collects values under consecutive keys from "0" up to the first
                                // gap. Example: keys "0", "1" and "3" yield only the first two
                                // paths.
                                for(int i = 0;result.containsKey(i+"");i++){
                                    path.add((String) (result.get(i+"")));
                                }
                                mIView.uploadFileSuccess(path);

                            } else if ("21".equals(result.get("code"))) {
                                // Code "21" has a dedicated toast. Other codes are shown after the
                                // failure text, and the view receives no paths.
                                ToastUtil.showToast("图片过大");
                            } else {
                                ToastUtil.showToast("图片上传失败"+result.get("code"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            onConnentFailedHandle(e);
                            // Transport errors are toasted by the helper, and then the dialog is
                            // closed by hand.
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
    public FeedbackContract.IFeedbackModel getModel() {
        // Returns a fresh model instance on each call.
        return FeedbackModel.newInstance();
    }

    /**
     * 处理服务器错误
     */
    private void onErrorHandle(BaseResponse result) {
        try {
            // A null or empty server message is replaced by the fixed server-failure text.
            // Exceptions raised while toasting are caught and printed, not rethrown.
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
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // The token event lets other RxBus2 subscribers react to the expired token
                    // after the re-login toast.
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
                // The listed connection, timeout, host-lookup and HTTP exceptions all map to the
                // network-error toast.
                ToastUtil.showToast("网络异常");
            } else {
                // Every other Throwable falls back to the generic connect-failure toast.
                ToastUtil.showToast("连接服务器失败");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
