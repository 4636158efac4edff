/*
 * Model for a second info-editing contract, with one method per editable field (nickname, real
 * name, company name, introduction, a combined user-info update) plus visibility switches for the
 * company name and the real name. Every method forwards its arguments unchanged to the matching
 * MineInfoApi call from the RetrofitFactory singleton and returns the resulting Observable for the
 * caller to schedule and subscribe.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract2;

import io.reactivex.Observable;

public class AlterMineInfoModel2 implements AlterMineInfoContract2.IAlterMineInfoModel2 {

    public static AlterMineInfoModel2 newInstance() {
        return new AlterMineInfoModel2();
    }

    @Override
    public Observable<BaseResponse> changeCompanyNameShowStatus(int isShow) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).changeCompanyNameShowStatus(isShow);
    }

    @Override
    public Observable<BaseResponse> alterNickName(String content) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterNickName(content);
    }

    @Override
    public Observable<BaseResponse> alterRealName(String content) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterRealName(content);
    }

    @Override
    public Observable<BaseResponse> alterCompanyName(String content) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterCompanyName(content);
    }

    @Override
    public Observable<BaseResponse> alterUserInfo(String content, int huxinNum, String majorTypeCode) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterUserInfo(content, huxinNum, majorTypeCode);
    }

    @Override
    public Observable<BaseResponse> alterIntroduction(String content) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterIntroduction(content);
    }

    @Override
    public Observable<BaseResponse> changeRealNameShowStatus(int isShow) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).changeRealNameShowStatus(isShow);
    }
}
