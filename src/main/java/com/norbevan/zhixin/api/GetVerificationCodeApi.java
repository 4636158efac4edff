/*
 * Posts a phone number as the form field phone to request a verification code and decodes the
 * reply into a raw Map; MineInfoApi.getCode uses the same path but decodes into BaseResponse.
 */
package com.norbevan.zhixin.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetVerificationCodeApi {

    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号码
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("api/index/getCode.do")
    Observable<Map> getVerificationCode(@Field("phone") String phoneNumber);
}
