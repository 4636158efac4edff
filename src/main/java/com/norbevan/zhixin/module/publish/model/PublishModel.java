/*
 * Fetches the publish screen's start-page list: getStartPage forwards type to PublishApi through
 * the shared RetrofitFactory. It returns the observable, so nothing is sent until a presenter
 * subscribes.
 */
package com.norbevan.zhixin.module.publish.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.PublishApi;
import com.norbevan.zhixin.bean.StartPage;
import com.norbevan.zhixin.module.publish.contract.PublishContract;

import io.reactivex.Observable;

import java.util.List;

public class PublishModel implements PublishContract.IPublishModel {
    public static PublishModel newInstance() {
        return new PublishModel();
    }

    @Override
    public Observable<BaseResponse<List<StartPage>>> getStartPage(int type) {
        return RetrofitFactory.getInstance().createApi(PublishApi.class).getStartPage(type);
    }
}
