/*
 * Model side of login. It hands the account, password and push client id to the login endpoint
 * obtained from the shared Retrofit factory and returns the resulting Observable unchanged.
 */
package com.norbevan.zhixin.module.login.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.LoginApi;
import com.norbevan.zhixin.bean.User;
import com.norbevan.zhixin.module.login.contract.LoginContract;

import io.reactivex.Observable;

/**
 * 登录的model类
 */

public class LoginModel implements LoginContract.ILoginModel {

    public static LoginModel newInstance() {
        return new LoginModel();
    }

    @Override
    public Observable<BaseResponse<User>> login(String account, String password, String getuiCid) {
        // The request is only described here. Scheduling, lifecycle binding and subscription
        // happen in the presenter.
        return RetrofitFactory
                .getInstance()
                .createApi(LoginApi.class)
                .login(account, password, getuiCid);
    }

}
