/*
 * Retrofit calls for the user's own profile: loading it, editing single profile fields, sending
 * feedback, requesting a code and changing the password. Seven methods post to
 * api/adminuser/updateAdminUser.do, and each sends only its own field or fields, so one change
 * puts no other profile keys in the request.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MineInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * sex and the two show-status flags are int primitives, so they are always posted. In
 * createFeedback each list element becomes its own picture[] pair, so two URLs send two pairs and
 * an empty list sends none. getCode uses the same path as GetVerificationCodeApi but decodes into
 * BaseResponse instead of a Map.
 */
public interface MineInfoApi {

    /**
     * 根据ID查看所有数据
     */
    @POST("api/adminuser/selectInfoById.do")
    Observable<BaseResponse<MineInfoBean>> getMineInfo();

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> alterUserInfo(@Field("headurl") String headurl, @Field("sex") int sex, @Field("majorTypeId") String majorTypeId);


    /**
     * 修改真实姓名
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> alterRealName(@Field("realName") String realName);

    /**
     * 修改实名制名是否显示
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> changeRealNameShowStatus(@Field("isHideName") int isHideName);

    /**
     * 修改公司名字
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> alterCompanyName(@Field("comName") String comName);

    /**
     * 修改公司名字是否显示
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> changeCompanyNameShowStatus(@Field("isHide") int isHide);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> alterNickName(@Field("nickName") String nickName);

    /**
     * 修改个人简介
     */
    @FormUrlEncoded
    @POST("api/adminuser/updateAdminUser.do")
    Observable<BaseResponse> alterIntroduction(@Field("strengths") String strengths);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/feedback/insertFeedBack.do")
    Observable<BaseResponse> createFeedback(@Field("content") String content, @Field("userPhone") String userPhone, @Field("picture[]") List<String> pictures);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/index/getCode.do")
    Observable<BaseResponse> getCode(@Field("phone") String phone);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api/adminuser/updatePassWord.do")
    Observable<BaseResponse> updatePassWord(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);
}
