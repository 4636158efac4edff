/*
 * Presenter for the personal-info screen that turns view requests into model calls and reports
 * back to the view. Each public method returns early if the model or view is null, then applies
 * RxScheduler.rxSchedulerTransform() and the view's bindToLife() to the model's Observable and
 * subscribes. Profile and major-type loads use BaseObserver callbacks; edits and uploads use plain
 * Observers that toggle the loading dialog themselves and route failures to two private helpers,
 * which turn server messages and exception types into toasts.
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
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.bean.MajortypeBean;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterMineInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class AlterMineInfoPresenter extends AlterMineInfoContract.IAlterMineInfoPresenter {

    public static AlterMineInfoPresenter newInstance() {
        return new AlterMineInfoPresenter();
    }

    @Override
    public void getMineInfo() {
        // If either field is not set, the request is skipped silently and the view gets no
        // callback at all.
        if (mIModel == null || mIView == null) {
            return;
        }
        mIModel.getMineInfo()
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<MineInfoBean>() {
                    // Left empty, so unlike the major-type request this load shows no loading
                    // dialog.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(MineInfoBean mineInfoBean) throws Exception {
                        mIView.getMineInfoSuccess(mineInfoBean);
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        // The error message is dropped; the view is only told that the load
                        // failed.
                        mIView.getMineInfoFailed();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void getMajortypeList() {
        if (mIModel == null || mIView == null) {
            return;
        }
        mIModel.getMajortypeList()
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<MajortypeBean>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(MajortypeBean majortypeBean) throws Exception {
                        // Only the list inside the bean reaches the view, not the wrapper.
                        mIView.getMajortyeSuccess(majortypeBean.getMajorTypeList());
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        mIView.getMajortypeFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void alterUserInfo(String content, int huxinNum, String majorTypeCode) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // Arguments are passed to the model by position: content, then huxinNum, then
        // majorTypeCode.
        mIModel.alterUserInfo(content, huxinNum, majorTypeCode)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response that arrives but is not marked successful is shown as a toast
                        // with its message instead of being reported to the view.
                        if (baseResponse.isSuccess()) {
                            mIView.alterInfoSuccess();
                        }else{
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // calling onComplete by hand is what closes the loading dialog after a
                        // failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void uploadFile(List<File> file) {
        if (mIView == null || mIModel == null) {
            return;
        }
        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM); // 上传文件多为表单形式
        // Each file becomes its own form-data part under the same field name file, carrying the
        // file's own name; a list of a.png and b.png yields two parts, both named file.
        for (int i = 0; i < file.size(); i++) {
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file.get(i));
            // 前面属于MultipartBody的类型，后面一个是RequestBody类型，这里是一个Form表单
            requestBody = requestBody.addFormDataPart("file", file.get(i).getName(), body);
        }
        // Only the parts go to the model. The list needs at least one file, since OkHttp's
        // MultipartBody.Builder.build() throws IllegalStateException when no part was added.
        List<MultipartBody.Part> list = requestBody.build().parts();
        mIModel.uploadFile(list)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<FileUpload>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(FileUpload fileUpload) {
                        // Success is judged by the code string: 0 passes the file URL to the view,
                        // 21 shows a too-large-image toast, and any other code is appended to the
                        // failure toast.
                        if ("0".equals(fileUpload.getCode())) {
                            mIView.uploadFileSuccess(fileUpload.getFileUrl());
                        }else{
                            if ("21".equals(fileUpload.getCode())){
                                ToastUtil.showToast("图片过大");
                            }else{
                                ToastUtil.showToast("图片上传失败：" + fileUpload.getCode());
                            }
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


    @Override
    public AlterMineInfoContract.IAlterMineInfoModel getModel() {
        // Creates a new model on each call; the model has no fields, so instances are
        // interchangeable.
        return AlterMineInfoModel.newInstance();
    }

    /**
     * 错误的处理
     *
     * @param baseResponse base
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        try {
            // The null check comes first so isEmpty only sees a non-null message; a null or empty
            // message falls back to the generic server-connection text.
            ToastUtil.showToast(baseResponse.getMessage() != null && !StringUtil.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : "服务器连接失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 失败的处理
     *
     * @param e throwable
     */
    private void onConnentFailedHandle(Throwable e) {
        // The whole classification is wrapped so an exception from showing a toast or posting the
        // event is only printed and not thrown back into the observer.
        try {
            // Order matters: ApiException is handled by its own flags first, then known network
            // exception types, and anything else gets the generic connection-failed toast.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Besides the toast, a TokenEvent.Token is posted on RxBus2 so subscribers
                    // elsewhere can react to the expired token.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                }else if (StringUtil.isEmpty(e.getMessage())){
                    ToastUtil.showToast("访问失败");
                }else{
                    ToastUtil.showToast(e.getMessage());
                }
            } else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof HttpException
                    || e instanceof UnknownHostException) {
                // HttpException is grouped with transport failures, so a non-2xx HTTP reply shows
                // the same network-error toast as a timeout or unknown host.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onStart() {

    }
}
