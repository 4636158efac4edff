/*
 * Retrofit calls for a user's resume and certificates: reading them by user id, saving a resume
 * alone or with certificates, and listing certificate settings. All four save methods post to
 * api/userresume/selectUserResume.do. They differ in whether an id is sent first and whether a
 * userCertificateList string is added, so the request differs between these cases only in which
 * keys are present. Retrofit drops null fields, so an unset value is simply missing from the form.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CertificatePhotoBeenTest;
import com.norbevan.zhixin.bean.SeeResumeBeen;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SaveResume takes 19 String arguments, SaveCertificate 20, BJSaveResume 20 and BJSaveCertificate
 * 21, all in one fixed order with no types to tell them apart, so swapping two compiles and posts
 * each value under the other's key. The forms without id send the education background as
 * educationalBackgr, and the id forms send it as educationalBackground. As a result, BJSaveResume
 * with a null id sends the same keys as SaveResume except for that one.
 * getPersonalResumeAndCertificate decodes straight into SeeResumeBeen rather than a BaseResponse
 * wrapper. getCertificate returns a plain list even though it sends pageNo and pageSize.
 */
public interface PersonalResumeAndCertificateApi {
    //查看个人简历和证书
    @FormUrlEncoded
    @POST("api/userresume/getUserResume.do")
    Observable<SeeResumeBeen> getPersonalResumeAndCertificate(@Field("userId") String userId);

    //保存简历
    @FormUrlEncoded
    @POST("api/userresume/selectUserResume.do")
    Observable<BaseResponse> SaveResume(@Field("passportPhotoURL") String passportPhotoURL, @Field("fullName") String fullName, @Field("dateOfBirth") String dateOfBirth,
                                        @Field("nation") String nation, @Field("height") String height, @Field("phone") String phone,
                                        @Field("politicalOutlook") String politicalOutlook, @Field("email") String email, @Field("graduationCollege") String graduationCollege,
                                        @Field("address") String address, @Field("education") String education, @Field("educationalBackgr") String educationalBackgr,
                                        @Field("workExperience") String workExperience, @Field("campusExperience") String campusExperience,
                                        @Field("technology") String technology, @Field("achievement") String achievement, @Field("featureHighlights") String featureHighlights,
                                        @Field("selfEvaluation") String selfEvaluation, @Field("userId") String userId);

    //保存证书
    @FormUrlEncoded
    @POST("api/userresume/selectUserResume.do")
    Observable<BaseResponse> SaveCertificate(@Field("passportPhotoURL") String passportPhotoURL, @Field("fullName") String fullName, @Field("dateOfBirth") String dateOfBirth,
                                             @Field("nation") String nation, @Field("height") String height, @Field("phone") String phone,
                                             @Field("politicalOutlook") String politicalOutlook, @Field("email") String email, @Field("graduationCollege") String graduationCollege,
                                             @Field("address") String address, @Field("education") String education, @Field("educationalBackgr") String educationalBackgr,
                                             @Field("workExperience") String workExperience, @Field("campusExperience") String campusExperience,
                                             @Field("technology") String technology, @Field("achievement") String achievement, @Field("featureHighlights") String featureHighlights,
                                             @Field("selfEvaluation") String selfEvaluation, @Field("userCertificateList") String userCertificateList, @Field("userId") String userId);

    //保存简历
    @FormUrlEncoded
    @POST("api/userresume/selectUserResume.do")
    Observable<BaseResponse> BJSaveResume(@Field("id") String id, @Field("passportPhotoURL") String passportPhotoURL, @Field("fullName") String fullName, @Field("dateOfBirth") String dateOfBirth,
                                          @Field("nation") String nation, @Field("height") String height, @Field("phone") String phone,
                                          @Field("politicalOutlook") String politicalOutlook, @Field("email") String email, @Field("graduationCollege") String graduationCollege,
                                          @Field("address") String address, @Field("education") String education, @Field("educationalBackground") String educationalBackground,
                                          @Field("workExperience") String workExperience, @Field("campusExperience") String campusExperience,
                                          @Field("technology") String technology, @Field("achievement") String achievement, @Field("featureHighlights") String featureHighlights,
                                          @Field("selfEvaluation") String selfEvaluation, @Field("userId") String userId);

    //保存证书
    @FormUrlEncoded
    @POST("api/userresume/selectUserResume.do")
    Observable<BaseResponse> BJSaveCertificate(@Field("id") String id, @Field("passportPhotoURL") String passportPhotoURL, @Field("fullName") String fullName, @Field("dateOfBirth") String dateOfBirth,
                                               @Field("nation") String nation, @Field("height") String height, @Field("phone") String phone,
                                               @Field("politicalOutlook") String politicalOutlook, @Field("email") String email, @Field("graduationCollege") String graduationCollege,
                                               @Field("address") String address, @Field("education") String education, @Field("educationalBackground") String educationalBackground,
                                               @Field("workExperience") String workExperience, @Field("campusExperience") String campusExperience,
                                               @Field("technology") String technology, @Field("achievement") String achievement, @Field("featureHighlights") String featureHighlights,
                                               @Field("selfEvaluation") String selfEvaluation, @Field("userCertificateList") String userCertificateList, @Field("userId") String userId);

    //证书
    @FormUrlEncoded
    @POST("api/certificatesetting/getAllList.do")
    Observable<BaseResponse<List<CertificatePhotoBeenTest>>> getCertificate(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

}
