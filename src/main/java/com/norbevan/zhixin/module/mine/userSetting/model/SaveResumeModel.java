/*
 * Forwards resume saves and a single-image upload to service interfaces from RetrofitFactory. It
 * keeps no state and adds no threading or error handling, so each observable goes back to the
 * presenter as the service returns it.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.PersonalResumeAndCertificateApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.mine.userSetting.contract.SaveResumeContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 保存履历的Model：履历走 PersonalResumeAndCertificateApi，图片上传走 CommonApi。
 */
public class SaveResumeModel implements SaveResumeContract.ISaveResumeModel {

    /**
     * Stateless, so any instance can be used; each call creates a new one.
     */
    public static SaveResumeModel newInstance() {
        return new SaveResumeModel();
    }

    @Override
    public Observable<BaseResponse> SaveResume(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                               String politicalOutlook, String email, String graduationCollege, String address, String education,
                                               String educationalBackgr, String workExperience, String campusExperience, String technology,
                                               String achievement, String featureHighlights, String selfEvaluation, String userId) {
        // Nineteen String arguments are forwarded by position; the order must match the api's
        // declaration, and a swap of two fields would still compile.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class)
                .SaveResume(passportPhotoURL, fullName, dateOfBirth, nation, height, phone, politicalOutlook, email, graduationCollege,
                        address, education, educationalBackgr, workExperience, campusExperience, technology, achievement,
                        featureHighlights, selfEvaluation, userId);
    }

    @Override
    public Observable<BaseResponse> BJSaveResume(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                                 String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                                 String education, String educationalBackground, String workExperience, String campusExperience,
                                                 String technology, String achievement, String featureHighlights, String selfEvaluation, String userId) {
        // The id leads, followed by the same nineteen fields as SaveResume in the same order.
        return RetrofitFactory.getInstance().createApi(PersonalResumeAndCertificateApi.class)
                .BJSaveResume(id, passportPhotoURL, fullName, dateOfBirth, nation, height, phone, politicalOutlook, email, graduationCollege,
                        address, education, educationalBackground, workExperience, campusExperience, technology, achievement,
                        featureHighlights, selfEvaluation, userId);
    }

    @Override
    public Observable<FileUpload> uploadFile(List<MultipartBody.Part> parts) {
        // Uses CommonApi's single-file upload, which replies with a FileUpload object rather than
        // the Map that the certificate screen's uploadFiles returns.
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFile(parts);
    }
}
