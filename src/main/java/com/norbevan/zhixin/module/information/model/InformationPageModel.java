/*
 * Model for a paged list of information items filtered by a type id: getInformationList passes
 * page, limit and typeId unchanged to InformationApi.getInfoContentList. It returns that
 * Observable for InformationPagePersenter to schedule and bind.
 */
package com.norbevan.zhixin.module.information.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.InformationApi;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.contract.InformationPageContract;

import io.reactivex.Observable;

public class InformationPageModel implements InformationPageContract.IInformationPageModel {

    public static InformationPageModel newInstance() {
        return new InformationPageModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<InformationBean>>> getInformationList(int page, int limit, String typeId) {
        // typeId is passed as given, null included, with no check here.
        return RetrofitFactory.getInstance().createApi(InformationApi.class).getInfoContentList(page, limit, typeId);
    }
}
