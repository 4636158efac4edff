/*
 * Data layer for the personal-info editing screen: each method gets an API interface from the
 * shared RetrofitFactory instance and returns that call's Observable unchanged, leaving threading,
 * lifecycle binding and response handling to the presenter. Profile reads and edits go through
 * MineInfoApi, while the major-type list and file upload go through CommonApi.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.bean.MajortypeBean;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class AlterMineInfoModel implements AlterMineInfoContract.IAlterMineInfoModel {

    public static AlterMineInfoModel newInstance() {
        return new AlterMineInfoModel();
    }

    @Override
    public Observable<BaseResponse<MineInfoBean>> getMineInfo() {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).getMineInfo();
    }

    @Override
    public Observable<BaseResponse<MajortypeBean>> getMajortypeList() {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).getMajortypeList();
    }

    @Override
    public Observable<BaseResponse> alterUserInfo(String content, int type, String userId) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).alterUserInfo(content, type, userId);
    }

    @Override
    public Observable<FileUpload> uploadFile(List<MultipartBody.Part> list) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFile(list);
    }
}
