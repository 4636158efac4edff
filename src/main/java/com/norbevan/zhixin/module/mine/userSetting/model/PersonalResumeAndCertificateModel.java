/*
 * Implements the resume-and-certificate model by forwarding each call, with its arguments
 * unchanged and in order, to a service interface created from RetrofitFactory's shared instance.
 * It holds no state and does no threading or error handling. Each observable is returned as the
 * service gives it, so the presenter decides when to subscribe and on which scheduler.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.PersonalResumeAndCertificateApi;
import com.norbevan.zhixin.bean.CertificatePhotoBeenTest;
import com.norbevan.zhixin.bean.SeeResumeBeen;
import com.norbevan.zhixin.module.mine.userSetting.contract.PersonalResumeAndCertificateContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 个人履历证书的Model：履历和证书走 PersonalResumeAndCertificateApi，证书图片上传走 CommonApi。
 */
public class PersonalResumeAndCertificateModel implements PersonalResumeAndCertificateContract.IPersonalResumeAndCertificateModel {

    /**
     * The class has no fields, so every instance behaves the same; this only spares callers the
     * constructor.
     */
    public static PersonalResumeAndCertificateModel newInstance() {
        return new PersonalResumeAndCertificateModel();
    }

    @Override
    public Observable<SeeResumeBeen> getPersonalResumeAndCertificate(String userId) {
        // The api is requested from the factory on every call rather than kept in a field; whether
        // it is cached depends on the factory.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class).getPersonalResumeAndCertificate(userId);
    }

    @Override
    public Observable<BaseResponse<List<CertificatePhotoBeenTest>>> getCertificate(int pageNo, int pageSize) {
        // pageNo and pageSize pass through untouched; no bounds are checked here.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class).getCertificate(pageNo, pageSize);
    }

    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> parts) {
        // Uploads go through the shared CommonApi, not the resume api, and the reply stays an
        // untyped Map for the presenter to read.
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(parts);
    }

    @Override
    public Observable<BaseResponse> SaveCertificate(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                                    String politicalOutlook, String email, String graduationCollege, String address, String education,
                                                    String educationalBackgr, String workExperience, String campusExperience, String technology,
                                                    String achievement, String featureHighlights, String selfEvaluation, String userCertificateList,
                                                    String userId) {
        // The twenty Strings are forwarded by position, so this list must match the api's
        // parameter order exactly; the compiler cannot catch two swapped fields.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class)
                .SaveCertificate(passportPhotoURL, fullName, dateOfBirth, nation, height, phone, politicalOutlook, email, graduationCollege,
                        address, education, educationalBackgr, workExperience, campusExperience, technology, achievement,
                        featureHighlights, selfEvaluation, userCertificateList, userId);
    }

    @Override
    public Observable<BaseResponse> BJSaveCertificate(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                                      String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                                      String education, String educationalBackground, String workExperience, String campusExperience,
                                                      String technology, String achievement, String featureHighlights, String selfEvaluation,
                                                      String userCertificateList, String userId) {
        // Works like SaveCertificate, with id as the first argument to pick the resume to update.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class)
                .BJSaveCertificate(id, passportPhotoURL, fullName, dateOfBirth, nation, height, phone, politicalOutlook, email,
                        graduationCollege, address, education, educationalBackground, workExperience, campusExperience, technology,
                        achievement, featureHighlights, selfEvaluation, userCertificateList, userId);
    }
}
