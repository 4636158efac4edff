/*
 * Model for searching information items: searchInfoContentList passes page, limit and the search
 * text unchanged to InformationApi. It returns the same BasePage-of-InformationBean Observable
 * type as InformationPageModel.
 */
package com.norbevan.zhixin.module.information.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.InformationApi;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.contract.InformationSearchContract;

import io.reactivex.Observable;

public class InformationSearchModel implements InformationSearchContract.IInformationSearchModel {

    public static InformationSearchModel newInstance() {
        return new InformationSearchModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<InformationBean>>> searchInfoContentList(int page, int limit, String context) {
        // The search text is neither trimmed nor checked for emptiness here.
        return RetrofitFactory.getInstance().createApi(InformationApi.class).searchInfoContentList(page, limit, context);
    }
}
