/*
 * Drives the maintenance-plan details screen: loading a plan by id, changing its stage with a
 * remark, uploading image files and submitting a score. Each method first checks that view and
 * model are attached, then passes the model's observable through the shared scheduler transform
 * and the view's lifecycle binding before handing results to a view callback. getDetails uses
 * BaseObserver and shows no dialog. The other three use a raw Observer that shows a loading dialog
 * on subscribe and hides it on completion or error. Server-side failures and thrown errors only
 * produce toasts, through the two private handlers at the end.
 */
package com.norbevan.zhixin.module.mine.planningProcess.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.MaintenancePlanDetailsBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanDetailsContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanDetailsModel;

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

public class MaintenancePlanDetailsPresenter extends MaintenancePlanDetailsContract.IMaintenancePlanDetailsPresenter {

    /**
     * Factory that returns a new presenter on every call.
     */
    public static MaintenancePlanDetailsPresenter newInstance() {
        return new MaintenancePlanDetailsPresenter();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void getDetails(String id) {
        // Without an attached model and view the load is skipped, and neither loadContentSuccess
        // nor loadContentFailed is called.
        if (mIModel == null || mIView == null)
            return;

        mIModel.getDetails(id)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<MaintenancePlanDetailsBean>() {
                    // The empty onStart and onFinish hooks mean this read shows no loading dialog,
                    // unlike the write operations below.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(MaintenancePlanDetailsBean bean) throws Exception {
                        mIView.loadContentSuccess(bean);
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // The error text supplied by BaseObserver goes to the view instead of
                        // being toasted here.
                        mIView.loadContentFailed(errorMsg);
                    }

                });
    }

    @Override
    public void updateServiceMain(String id, int stage,String remark) {
        // Skipped silently when view or model is missing, like every other method here.
        if (mIView == null || mIModel == null)
            return;

        // id, stage and remark are passed to the model unchanged; no stage value is checked here.
        mIModel.updateServiceMain(id, stage,remark)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mIView.updateServiceMainSuccess();

                        } else {
                            // A non-success response skips updateServiceMainSuccess and only
                            // toasts the server message.
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // Called by hand because RxJava sends no onComplete after onError; this is
                        // what hides the dialog on failure.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void uploadFiles(List<File> files) {
        if (mIView == null || mIModel == null)
            return;
        // The form builder is only used to produce well-formed parts; the built body is thrown
        // away once parts() has been read.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes one part under the shared field name "files", with the file's own name
        // as filename. An empty list makes OkHttp's build() throw IllegalStateException, because
        // it needs at least one part, and this happens before any request or dialog.
        for (int i = 0; i < files.size(); i++) {
            // Every part is sent with the generic multipart/form-data media type, whatever the
            // real file type is.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("files", files.get(i).getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        mIModel.uploadFiles(parts)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                        // The upload reply is a raw Map rather than a BaseResponse, so success is
                        // tested by its "code" value being equal to the string "0", and the shared
                        // response handler is not used.
                        if ("0".equals(map.get("code"))) {
                            // 上传后的地址按 "0"、"1"、"2"… 依次作为键返回
                            List<String > urls = new ArrayList<>();
                            // The loop stops at the first missing index. For keys "0", "1" and "3"
                            // it yields two URLs, and "3" is ignored. Each value is cast to
                            // String.
                            for (int i = 0;;i++){
                                if (map.containsKey(""+i)) {
                                    String  url =  (String) map.get("" + i);
                                    urls.add(url);
                                }else {
                                    break;
                                }

                            }

                            mIView.uploadFileSuccess(urls);
                        }else if ("21".equals(map.get("code"))){
                            // Code "21" gets its own image-too-large message.
                            ToastUtil.showToast("图片过大");
                        }else {
                            // Any other code is toasted with the code appended to the failure
                            // text; for example, code "5" shows the text followed by 5.
                            ToastUtil.showToast("图片上传失败"+map.get("code"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // Hides the dialog after an upload error, since onComplete is not called
                        // automatically after onError.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void insertScore(int serviceId, String name, String tel, String remark, int scoreInt) {
        if (mIView == null || mIModel == null)
            return;

        // scoreInt and the contact fields are forwarded as given; no range or format is enforced
        // here.
        mIModel.insertScore(serviceId, name, tel, remark, scoreInt)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mIView.insertScoreSuccess();

                        } else {
                            // A rejected score only shows a toast; insertScoreSuccess is not
                            // called.
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // Hides the dialog after a failed submission.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public MaintenancePlanDetailsContract.IMaintenancePlanDetailsModel getModel() {
        // Returns a new model on each call.
        return MaintenancePlanDetailsModel.newInstance();
    }


    /**
     * 状态码异常处理，只给出提示
     */
    private void onErrorHandle(BaseResponse result) {
        // Toasting failures are caught and printed so they cannot escape from onNext.
        try {
            String resultMsg = result.getMessage();
            // A null or empty message falls back to fixed text.
            if (resultMsg == null || StringUtil.isEmpty(resultMsg)) {
                resultMsg = "服务器连接失败";
            }
            ToastUtil.showToast(resultMsg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络连接异常处理
     */
    private void onConnentFailedHandle(Throwable e) {
        // Kept from throwing so the onComplete call that follows in each onError always runs.
        try {
            if (e instanceof ApiException) {
                // An expired token shows a toast and posts TokenEvent.Token on RxBus2 for app-wide
                // handling.
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    if (StringUtil.isEmpty(e.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    }else {
                        ToastUtil.showToast(e.getMessage());
                    }

                }
            } else if (e instanceof ConnectException) {
                // Connection, timeout, HTTP and unknown-host errors all show the same network
                // message.
                ToastUtil.showToast("网络异常");
            } else if (e instanceof TimeoutException) {
                ToastUtil.showToast("网络异常");
            } else if (e instanceof SocketTimeoutException) {
                ToastUtil.showToast("网络异常");
            } else if (e instanceof NetworkErrorException) {
                ToastUtil.showToast("网络异常");
            } else if (e instanceof HttpException) {
                ToastUtil.showToast("网络异常");
            } else if (e instanceof UnknownHostException) {
                ToastUtil.showToast("网络异常");
            } else {
                // Any remaining throwable type gets the generic connection-failure message.
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
