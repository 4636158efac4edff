/*
 * Defines the model, view and presenter roles for saving a resume without certificates and for
 * uploading a single image. The model returns observables, the view gets callbacks, and the
 * presenter's void methods join them. The presenter takes files while the model takes multipart
 * parts.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.FileUpload;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 保存个人履历：教育背景、工作经历、在校经历和特长/成就/亮点/自我评价的编辑页共用。
 * SaveResume creates the resume; BJSaveResume (编辑) updates the one with the given id.
 */
public interface SaveResumeContract {

    interface ISaveResumeModel extends IBaseModel {

        /**
         * Every field goes to the server in this order; a null field is left out of the form.
         */
        Observable<BaseResponse> SaveResume(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                            String politicalOutlook, String email, String graduationCollege, String address, String education,
                                            String educationalBackgr, String workExperience, String campusExperience, String technology,
                                            String achievement, String featureHighlights, String selfEvaluation, String userId);

        /**
         * Takes twenty String arguments by position, with the resume id first and then the same
         * fields as SaveResume in the same order, so a swapped pair still compiles.
         */
        Observable<BaseResponse> BJSaveResume(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                              String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                              String education, String educationalBackground, String workExperience, String campusExperience,
                                              String technology, String achievement, String featureHighlights, String selfEvaluation, String userId);

        /**
         * Takes ready-made multipart parts; the presenter builds them from files.
         */
        Observable<FileUpload> uploadFile(List<MultipartBody.Part> parts);
    }

    interface ISaveResumeView extends IBaseView {

        void SaveResumeSuccess();

        void SaveResumeFailed();

        void BJSaveResumeSuccess();

        void BJSaveResumeFailed();

        /**
         * Gets one URL, unlike the certificate screen's list; the FileUpload reply from the model
         * is reduced to this string before it arrives here.
         */
        void uploadFileSuccess(String url);

        /**
         * The failure callbacks here take no message string, unlike the certificate screen's load
         * failures.
         */
        void uploadFileFiled();
    }

    /**
     * Ties the two roles together through BasePresenter's type parameters, so the presenter's
     * model and view have these contract types.
     */
    abstract class ISaveResumePresenter extends BasePresenter<ISaveResumeModel, ISaveResumeView> {

        public abstract void SaveResume(String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height, String phone,
                                        String politicalOutlook, String email, String graduationCollege, String address, String education,
                                        String educationalBackgr, String workExperience, String campusExperience, String technology,
                                        String achievement, String featureHighlights, String selfEvaluation, String userId);

        public abstract void BJSaveResume(String id, String passportPhotoURL, String fullName, String dateOfBirth, String nation, String height,
                                          String phone, String politicalOutlook, String email, String graduationCollege, String address,
                                          String education, String educationalBackground, String workExperience, String campusExperience,
                                          String technology, String achievement, String featureHighlights, String selfEvaluation, String userId);

        /**
         * Accepts a list of files; what reaches the view is a single URL through
         * uploadFileSuccess.
         */
        public abstract void uploadFile(List<File> files);
    }
}
