/*
 * Model side of the major-type lookup: it builds the HomeApi service through RetrofitFactory and
 * returns its getMajorType Observable unchanged, so GetMajorTypePresenter handles scheduling and
 * subscription.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.MajorTypeBeen;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.GetMajorTypeContract;

import io.reactivex.Observable;

public class GetMajorTypeModel implements GetMajorTypeContract.IGetMajorTypeModel {

    /**
     * Returns a new model on each call; nothing is cached.
     */
    public static GetMajorTypeModel newIntence(){
        return new GetMajorTypeModel();
    }


    @Override
    public Observable<BaseResponse<MajorTypeBeen>> getMajorType() {
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getMajorType();
    }
}
