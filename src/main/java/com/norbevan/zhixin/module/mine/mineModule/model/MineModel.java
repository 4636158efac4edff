/*
 * Supplies the two network calls the Mine presenter needs. Each call builds a Retrofit API
 * interface through the shared RetrofitFactory and returns its Observable without subscribing, so
 * no request is sent until the caller subscribes.
 */
package com.norbevan.zhixin.module.mine.mineModule.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.mine.mineModule.contract.MineContract;

import io.reactivex.Observable;

public class MineModel implements MineContract.IMineModel {
    /**
     * Returns a fresh instance on each call; the class holds no state.
     */
    public static MineModel newInstance(){
        return new MineModel();
    }

    @Override
    public Observable<BaseResponse<MineInfoBean>> getMineInfo() {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).getMineInfo();
    }

    @Override
    public Observable<BaseResponse<GetArticleCount>> getArticleCount(){
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getArticleCount();
    }
}
