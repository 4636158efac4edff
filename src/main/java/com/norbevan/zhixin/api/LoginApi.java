/*
 * Login call that form-posts the user name, password and device token and decodes the reply into a
 * BaseResponse holding a User.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.User;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The device token goes under the key DeviceTokens exactly as written; a null token leaves that
 * key out of the form.
 */
public interface LoginApi {

    /**
     * 登入
     *
     * @param userName 用户名
     * @param passWord 密码
     * @return 用户对象
     */
    @FormUrlEncoded
    @POST("api/index/login.do")
    Observable<BaseResponse<User>> login(@Field("name") String userName,
                                         @Field("password") String passWord,
                                         @Field("DeviceTokens") String DeviceTokens);

}
