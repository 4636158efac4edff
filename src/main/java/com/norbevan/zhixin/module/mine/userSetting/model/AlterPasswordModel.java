/*
 * Model for the password-change flow: getCode asks for a verification code for a phone number, and
 * updatePassWord submits the old password, the new one and that code, both unchanged to
 * MineInfoApi.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterPasswordContract;

import io.reactivex.Observable;

public class AlterPasswordModel implements AlterPasswordContract.IAlterPasswordModel {

    public static AlterPasswordModel newInstance() {
        return new AlterPasswordModel();
    }

    @Override
    public Observable<BaseResponse> getCode(String phone) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).getCode(phone);
    }

    @Override
    public Observable<BaseResponse> updatePassWord(String oldPassword, String newPassword, String authCode) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).updatePassWord(oldPassword, newPassword, authCode);
    }
}
