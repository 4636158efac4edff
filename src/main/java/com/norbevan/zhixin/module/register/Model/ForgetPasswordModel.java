/*
 * Model for the password-reset screen: each call gets an API proxy from the shared Retrofit
 * factory and returns its Observable<Map> unchanged. The presenter does the scheduling, the
 * subscribing and the reading of the response map.
 */
package com.norbevan.zhixin.module.register.Model;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.GetVerificationCodeApi;
import com.norbevan.zhixin.api.UpdatePassWordApi;
import com.norbevan.zhixin.module.register.contract.ForgetPasswordContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPasswordModel implements ForgetPasswordContract.IForgetPasswordModel {


    public static ForgetPasswordModel newInstance(){
        return new ForgetPasswordModel();
    }


    @Override
    public Observable<Map> getVerificationCode(String phone) {
        return RetrofitFactory.getInstance().createApi(GetVerificationCodeApi.class).getVerificationCode(phone);
    }

    @Override
    public Observable<Map> updatePassWord(String phone, String passWord,String code) {
         // Arguments go in the order phone, password, code, which must stay aligned with the API
         // interface call.
         return RetrofitFactory.getInstance().createApi(UpdatePassWordApi.class).updatePassWord(phone,passWord,code);
    }
}
