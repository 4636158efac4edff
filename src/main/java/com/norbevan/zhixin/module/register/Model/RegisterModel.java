/*
 * Model for registration: it gets API proxies from the shared Retrofit factory and returns the raw
 * Observable<Map> for the presenter to schedule and interpret.
 */
package com.norbevan.zhixin.module.register.Model;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.GetVerificationCodeApi;
import com.norbevan.zhixin.api.RegisterApi;
import com.norbevan.zhixin.module.register.contract.RegisterContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 注册
 */
public class RegisterModel implements RegisterContract.IRegisterModel {

    public static RegisterModel newInstance(){
        return new RegisterModel();
    }

    @Override
    public Observable<Map> register(String phone, String pwd, int type, String code,String inviteCode) {
        return RetrofitFactory.getInstance().createApi(RegisterApi.class).register(phone,pwd,type,code,inviteCode);
    }

    @Override
    public Observable<Map> getCode(String phone) {
        // Uses the same verification-code endpoint as the password-reset model, so both screens
        // request codes the same way.
        return RetrofitFactory.getInstance().createApi(GetVerificationCodeApi.class).getVerificationCode(phone);
    }
}
