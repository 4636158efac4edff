/*
 * Declares one form-encoded Retrofit call that changes a password and returns the raw response as
 * a Map.
 */
package com.norbevan.zhixin.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The body keys differ from the parameter names: tel goes as phone, newPassword as password, and
 * verificationCode as code.
 */
public interface UpdatePassWordApi {

    /**
     * 修改密码
     *
     * @param tel             电话
     * @param newPassword     新密码
     * @param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("api/adminuser/updatePassWord.do")
    Observable<Map> updatePassWord(@Field("phone") String tel,
                                   @Field("password") String newPassword,
                                   @Field("code") String verificationCode);
}
