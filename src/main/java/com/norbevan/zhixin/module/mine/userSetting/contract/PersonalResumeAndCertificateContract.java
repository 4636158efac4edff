/*
 * Declares the three roles of the resume and certificate screen. The model returns an observable
 * for each server call, and the view receives results through success and failure callbacks. The
 * abstract presenter is tied to both through BasePresenter's type parameters. The presenter's
 * methods return nothing, so results reach the screen only through the view callbacks. Uploads
 * come in as files at the presenter but as multipart parts at the model, so the conversion happens
 * between the two.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CertificatePhotoBeenTest;
import com.norbevan.zhixin.bean.SeeResumeBeen;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 个人履历证书：查看履历、证书类型列表、证书图片上传和保存证书。
 * SaveCertificate creates the resume with its certificates; BJSaveCertificate (编辑) updates the
 * one with the given id.
 */
public interface PersonalResumeAndCertificateContract {

    interface IPersonalResumeAndCertificateModel extends IBaseModel {

        /**
         * The reply is the resume itself, without the BaseResponse wrapper.
         */
        Observable<SeeResumeBeen> getPersonalResumeAndCertificate(String userId);

        /**
         * pageNo and pageSize select one page of certificate types; the list comes wrapped in
         * BaseResponse, while the view callback below takes the bare list.
         */
        Observable<BaseResponse<List<CertificatePhotoBeenTest>>> getCertificate(int pageNo, int pageSize);

        /**
         * The raw response is an untyped Map: code, and the URLs under the keys "0", "1", ...
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> parts);

        /**
         * All twenty arguments are Strings passed by position, so swapping two of them still
         * compiles and sends the wrong field; userCertificateList carries all certificates as a
         * single string.
         */
        Observable<BaseResponse> SaveCertificate(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                                 String politicalOutlook, String email, String graduationCollege, String address, String education,
                                                 String educationalBackgr, String workExperience, String campusExperience, String technology,
                                                 String achievement, String featureHighlights, String selfEvaluation, String userCertificateList,
                                                 String userId);

        /**
         * Takes the same fields in the same order as SaveCertificate, with the resume id added in
         * front; educationalBackground here sits where educationalBackgr does there.
         */
        Observable<BaseResponse> BJSaveCertificate(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                                   String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                                   String education, String educationalBackground, String workExperience, String campusExperience,
                                                   String technology, String achievement, String featureHighlights, String selfEvaluation,
                                                   String userCertificateList, String userId);
    }

    interface IPersonalResumeAndCertificateView extends IBaseView {

        /**
         * Gets the resume as the model returned it; the matching failure carries only a message
         * string.
         */
        void getPersonalResumeAndCertificateSuccess(SeeResumeBeen been);

        void getPersonalResumeAndCertificateFailed(String message);

        void getCertificateSuccess(List<CertificatePhotoBeenTest> list);

        void getCertificateFailed(String message);

        /**
         * Receives the uploaded URLs as a list, whereas the model hands back the raw map.
         */
        void uploadFilesSuccess(List<String> urls);

        /**
         * The save callbacks carry no data, so a screen that needs the saved resume has to load it
         * again with getPersonalResumeAndCertificate.
         */
        void SaveCertificateSuccess();

        void SaveCertificateFailed();

        void BJSaveCertificateSuccess();

        void BJSaveCertificateFailed();
    }

    abstract class IPersonalResumeAndCertificatePresenter extends BasePresenter<IPersonalResumeAndCertificateModel, IPersonalResumeAndCertificateView> {

        public abstract void getPersonalResumeAndCertificate(String userId);

        public abstract void getCertificate(int pageNo, int pageSize);

        /**
         * Takes plain files, while the model's uploadFiles needs multipart parts, so those parts
         * are built between the two.
         */
        public abstract void uploadFiles(List<File> files);

        public abstract void SaveCertificate(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                             String politicalOutlook, String email, String graduationCollege, String address, String education,
                                             String educationalBackgr, String workExperience, String campusExperience, String technology,
                                             String achievement, String featureHighlights, String selfEvaluation, String userCertificateList,
                                             String userId);

        public abstract void BJSaveCertificate(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                               String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                               String education, String educationalBackground, String workExperience, String campusExperience,
                                               String technology, String achievement, String featureHighlights, String selfEvaluation,
                                               String userCertificateList, String userId);
    }
}
