/*
 * Drives the personal resume and certificate screen by forwarding each request to the model and
 * reporting results back to the view. Every public method first checks that both mIView and
 * mIModel are set, then asks the model for an observable and passes it through
 * RxScheduler.rxSchedulerTransform() and the view's bindToLife(). The subscriber shows the loading
 * dialog when the subscription starts and dismisses it when the stream ends. Success goes to the
 * view's matching ...Success method. For the upload and save calls, thrown errors become toasts
 * through onConnentFailedHandle and unsuccessful responses through onErrorHandle, while the two
 * loads only log their errors.
 */
package com.norbevan.zhixin.module.mine.userSetting.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.CertificatePhotoBeenTest;
import com.norbevan.zhixin.bean.SeeResumeBeen;
import com.norbevan.zhixin.module.mine.userSetting.contract.PersonalResumeAndCertificateContract;
import com.norbevan.zhixin.module.mine.userSetting.model.PersonalResumeAndCertificateModel;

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
 * @Package: com.norbevan.zhixin.module.mine.userSetting.presenter
 * @ClassName：PersonalResumeAndCertificatePresenter
 * @Description: 个人履历证书CV Presenter
 */
public class PersonalResumeAndCertificatePresenter extends PersonalResumeAndCertificateContract.IPersonalResumeAndCertificatePresenter {

    /**
     * Each call builds a new presenter; the class declares no fields of its own, so its only state
     * is the inherited mIView and mIModel.
     */
    public static PersonalResumeAndCertificatePresenter newInstance() {
        return new PersonalResumeAndCertificatePresenter();
    }

    /**
     * 个人履历信息
     */
    @Override
    public void getPersonalResumeAndCertificate(String id) {
        // If the view or model is missing, the call does nothing at all: no dialog, no request and
        // no callback to the view.
        if (mIView != null && mIModel != null) {
            mIModel.getPersonalResumeAndCertificate(id)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<SeeResumeBeen>() {
                        // Runs as soon as the subscription is made, so the dialog is up before any
                        // response arrives.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(SeeResumeBeen seeResumeBeen) {
                            // The whole bean goes to the view unchanged; the dialog stays open
                            // until onComplete.
                            mIView.getPersonalResumeAndCertificateSuccess(seeResumeBeen);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava ends a stream with either onError or onComplete, not both, so
                            // the dialog must also be dismissed here. This load shows no toast and
                            // only logs the throwable.
                            mIView.dismissLoadingDialog();
                            LogUtil.e(e);
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }

                    });
        }
    }

    /**
     * 证书详情
     */
    @Override
    public void getCertificate(int page, int rows) {
        // page and rows reach the model unchanged; no range check is made here.
        if (mIView != null && mIModel != null) {
            mIModel.getCertificate(page, rows)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<List<CertificatePhotoBeenTest>>() {
                        // These are BaseObserver's hooks rather than raw Observer methods; in this
                        // subscriber, onFinish is the only hook that closes the dialog.
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(List<CertificatePhotoBeenTest> certificatePhotoBeens) throws Exception {
                            mIView.getCertificateSuccess(certificatePhotoBeens);
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            // The error is only logged; the view receives no callback for a failed
                            // load.
                            LogUtil.e(errorMsg);
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * 证书图片上传
     */
    @Override
    public void uploadFiles(List<File> files) {
        if (mIView != null && mIModel != null) {
            // Each file becomes one form-data part named "files", with the file's own name as the
            // filename, in list order. OkHttp's build() needs at least one part, so an empty list
            // throws IllegalStateException here before any request is made.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                // Each part carries the generic multipart/form-data media type, not an image type.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                builder.addFormDataPart("files", files.get(i).getName(), imageBody);
            }
            // Only the part list leaves this method; the built body itself is not used further.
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
                        public void onNext(Map map) {
                            // Success is tested by string equality, so it matches only when the
                            // value stored under "code" is the string "0".
                            if ("0".equals(map.get("code"))) {
                                List<String> urls = new ArrayList<>();
                                // Example: {"code":"0","0":"u0","1":"u1"} gives [u0, u1]. The scan
                                // stops at the first missing index, so keys "0" and "2" without
                                // "1" give only [u0]. A map with no "0" gives an empty list, which
                                // is still passed to uploadFilesSuccess.
                                int index = 0;
                                // The response holds the uploaded URLs under the keys "0", "1", ...
                                while (map.containsKey(index + "")) {
                                    urls.add((String) map.get(index + ""));
                                    index++;
                                }
                                mIView.uploadFilesSuccess(urls);
                            } else if ("21".equals(map.get("code"))) {
                                // Code "21" is reported as an oversized image; any other code is
                                // appended to the failure toast so the raw value is visible.
                                ToastUtil.showToast("图片过大");
                            } else {
                                ToastUtil.showToast("图片上传失败"+map.get("code"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast comes first. onComplete is then called by hand because
                            // RxJava never calls it after onError, and without it the loading
                            // dialog would stay open.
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
     * 保存证书
     */
    @Override
    public void SaveCertificate(String BJkeyid, String Id, String bIsPrimary, String bIsAlive, String iDeleteFlag, String sApiLevel, String sArchiveNo,
                                String sArchiveObtainDate, String sArchiveObtainPlace, String sArchiveType, String sCertificateLevel, String sCertificatePhoto, String sCreaterId,
                                String sImportDate, String sQualificationCertificateCode, String sQualificationCertificateName, String sUserId, String sUserName, String sIDcard, String sWxOpenId) {
        // All twenty strings go to the model in the same positional order. Because every parameter
        // is a String, a swapped argument still compiles, so both lists must be kept aligned.
        if (mIView != null && mIModel != null) {
            mIModel.SaveCertificate(BJkeyid, Id, bIsPrimary, bIsAlive, iDeleteFlag, sApiLevel, sArchiveNo
                    , sArchiveObtainDate, sArchiveObtainPlace, sArchiveType, sCertificateLevel, sCertificatePhoto, sCreaterId
                    , sImportDate, sQualificationCertificateCode, sQualificationCertificateName, sUserId, sUserName, sIDcard, sWxOpenId)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // A response that arrives but is marked unsuccessful is not an Rx
                            // error. It is handled here, and the stream still completes normally,
                            // which closes the dialog.
                            if (baseResponse.isSuccess()) {
                                mIView.SaveCertificateSuccess();
                            } else {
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
    }

    /**
     * 保存本行资质证
     */
    @Override
    public void BJSaveCertificate(String userid, String number, String bankstaffid, String name, String idcard, String bank, String organid, String organname,
                                  String title, String question, String date, String CertificateUrl,String PhotoUrl, String sNationality, String sPhonePrefix, String cellphone, String email
            , String sProvince, String sCity, String sAddress, String sRemark) {
        if (mIView != null && mIModel != null) {
            // The same positional pass-through applies to these twenty-one strings; the compiler
            // cannot catch two of them exchanged.
            mIModel.BJSaveCertificate(userid, number, bankstaffid, name, idcard, bank, organid, organname,
                    title, question, date, CertificateUrl,PhotoUrl, sNationality, sPhonePrefix, cellphone, email
                    , sProvince, sCity, sAddress, sRemark)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // As in SaveCertificate, a failed response is shown as a toast here
                            // and the stream still completes normally.
                            if (baseResponse.isSuccess()) {
                                mIView.BJSaveCertificateSuccess();
                            } else {
                                onErrorHandle(baseResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Called by hand for the same reason as in the other subscribers:
                            // after onError no onComplete follows.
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
    public PersonalResumeAndCertificateContract.IPersonalResumeAndCertificateModel getModel() {
        // Returns whatever PersonalResumeAndCertificateModel.newInstance() yields; this class
        // keeps no reference to it.
        return PersonalResumeAndCertificateModel.newInstance();
    }

    /**
     * Does no start-up work; requests begin only when one of the methods above is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * 网络错误处理
     */
    private void onConnentFailedHandle(Throwable e) {
        // The whole branch is wrapped so that an exception while toasting or posting the event is
        // printed and not thrown back out of onError.
        try {
            // ApiException is checked before the network types. An expired token also posts
            // TokenEvent.Token on RxBus2 so that any subscriber can react to the expiry.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    // An ApiException whose message is empty falls back to a fixed text instead of
                    // showing a blank toast.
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
                // Connection, timeout, host lookup, HTTP status and Android network errors all
                // share this one toast; every other throwable gets the generic server message
                // below.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 错误处理
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        try {
            // The message is tested for null before StringUtil.isEmpty is applied. A missing or
            // empty message gets a fixed fallback toast.
            if (baseResponse.getMessage() != null && !StringUtil.isEmpty(baseResponse.getMessage())) {
                ToastUtil.showToast(baseResponse.getMessage());
            } else {
                ToastUtil.showToast("服务器连接失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
