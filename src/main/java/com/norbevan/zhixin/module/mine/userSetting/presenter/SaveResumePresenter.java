/*
 * Saves resume records and uploads a resume photo for the user-settings screens. Both save methods
 * pass their string arguments straight to the model and subscribe through
 * RxScheduler.rxSchedulerTransform() and the view's bindToLife(). They show the loading dialog on
 * subscribe, close it on completion, and report success through the view's matching callback or
 * toast the server's message on an unsuccessful response. uploadFile packs files into multipart
 * parts and hands back one file URL. Thrown errors go to onConnentFailedHandle, and if mIView or
 * mIModel is null a call does nothing.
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
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.mine.userSetting.contract.SaveResumeContract;
import com.norbevan.zhixin.module.mine.userSetting.model.SaveResumeModel;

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

/**
 * @Package: com.norbevan.zhixin.module.mine.userSetting.presenter
 * @ClassName：SaveResumePresenter
 */
public class SaveResumePresenter extends SaveResumeContract.ISaveResumePresenter {

    /**
     * Each call returns a new presenter; its only state is the inherited mIView and mIModel.
     */
    public static SaveResumePresenter newInstance() {
        return new SaveResumePresenter();
    }

    /**
     * 保存履历
     */
    @Override
    public void SaveResume(String bJkeyid, String id, String bIsPrimary, String bIsAlive, String iDeleteFlag, String sApiLevel, String sCreaterId,
                           String sImportDate, String sLearnBeginDate, String sLearnEndDate, String sLearnGraduateSchool, String sLearnMajorName, String sPeoplePhoto,
                           String sQualificationCertificateCode, String sQualificationLevel, String sUserId, String sUserName, String sIDcard, String sWxOpenId) {
        // Nineteen strings go to the model in the same positional order. Because all of them are
        // String, a swapped argument still compiles, so both lists must stay aligned.
        if (mIView != null && mIModel != null) {
            mIModel.SaveResume(bJkeyid, id, bIsPrimary, bIsAlive, iDeleteFlag, sApiLevel, sCreaterId,
                    sImportDate, sLearnBeginDate, sLearnEndDate, sLearnGraduateSchool, sLearnMajorName, sPeoplePhoto,
                    sQualificationCertificateCode, sQualificationLevel, sUserId, sUserName, sIDcard, sWxOpenId)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // An unsuccessful response is handled here as a toast, not as an Rx
                            // error, so onComplete still runs and closes the dialog.
                            if(baseResponse.isSuccess()){
                                mIView.SaveResumeSuccess();
                            }else {
                                onErrorHandle(baseResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete is invoked by hand because RxJava does not call it after
                            // onError; otherwise the loading dialog would remain.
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

    /**
     * 保存本行履历
     */
    @Override
    public void BJSaveResume(String sUserid,String sQualificationCertificateCode,String sQualificationLevel,String sBank , String sOrganid,String sOrganname,String sLearnGraduateSchool,
                           String sLearnMajorName,String sLearnBeginDate,String sLearnEndDate,String sPeoplePhoto,String sQualificationCertificateName,String sProvince,String sCity,
                           String sAddress,String sCertificatePhoto,String sRemark,String expandFiledMap,String sExtraField1,String sExtraField2) {
        if (mIView != null && mIModel != null) {
            // Twenty strings, including expandFiledMap, which is already a String here, are
            // forwarded positionally without any checks.
            mIModel.BJSaveResume(sUserid, sQualificationCertificateCode, sQualificationLevel, sBank, sOrganid, sOrganname, sLearnGraduateSchool
                    , sLearnMajorName, sLearnBeginDate, sLearnEndDate, sPeoplePhoto, sQualificationCertificateName, sProvince, sCity
                    , sAddress, sCertificatePhoto, sRemark,expandFiledMap,sExtraField1,sExtraField2)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // Same rule as SaveResume: the outcome depends only on isSuccess(),
                            // and a failure still ends with a normal completion.
                            if(baseResponse.isSuccess()){
                                mIView.BJSaveResumeSuccess();
                            }else {
                                onErrorHandle(baseResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed by calling onComplete directly after the error
                            // toast.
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

    /**
     * 图片上传
     */
    @Override
    public void uploadFile(List<File> files) {
        if (mIView != null && mIModel != null) {
            // One form-data part named "file" is added per file, in list order. OkHttp's build()
            // requires at least one part, so an empty list throws IllegalStateException here
            // before any request.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                builder.addFormDataPart("file", files.get(i).getName(), imageBody);
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            // Only the part list is passed to the model; the built body is not used further.
            mIModel.uploadFile(parts)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<FileUpload>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(FileUpload fileUpload) {
                            // On code "0" the view receives the single URL from getFileUrl(), even
                            // when several parts were sent.
                            if ("0".equals(fileUpload.getCode())) {
                                mIView.uploadFileSuccess(fileUpload.getFileUrl());
                            } else if ("21".equals(fileUpload.getCode())) {
                                // Code "21" is reported as an oversized image. Any other code is
                                // appended after the colon; for example, code "500" shows
                                // "图片上传失败：500".
                                ToastUtil.showToast("图片过大");
                            } else {
                                ToastUtil.showToast("图片上传失败：" + fileUpload.getCode());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the error toast, onComplete is called directly so the dialog
                            // closes.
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
    public SaveResumeContract.ISaveResumeModel getModel() {
        // Returns whatever SaveResumeModel.newInstance() yields; nothing is cached here.
        return SaveResumeModel.newInstance();
    }

    /**
     * 错误处理
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        // The wrap keeps a failure while toasting from escaping onNext. An empty or null server
        // message falls back to a fixed text.
        try {
            if (baseResponse.getMessage() != null && !StringUtil.isEmpty(baseResponse.getMessage())) {
                ToastUtil.showToast(baseResponse.getMessage());
            } else {
                ToastUtil.showToast("服务器连接失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络错误处理
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            // The order matters because ApiException is tested first. An expired token toasts and
            // posts TokenEvent.Token on RxBus2, and any other ApiException shows its own message
            // or a fixed fallback.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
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
                // The listed connection, timeout, lookup, HTTP and Android network errors share
                // this toast; every other throwable gets the generic message.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Does no start-up work; requests start only through the methods above.
     */
    @Override
    public void onStart() {

    }
}
