package com.norbevan.zhixin.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * register posts tel under the field name phone and category as userType, so the Java parameter
 * names differ from the names the server receives. userType is a primitive int and is therefore
 * always sent.
 */
public interface RegisterApi {

    /**
     * 注册
     *
     * @param tel       电话
     * @param password  密码
     * @param category  用户类别
     * @param jsonUrl   其他信息
     * @param code      验证码
     */
    @FormUrlEncoded
    @POST("api/index/createAdminUser.do")
    Observable<Map> register(@Field("phone") String tel,
                             @Field("password") String password,
                             @Field("userType") int category,
                             @Field("jsonUrl") String jsonUrl,
                             @Field("code") String code);

}
