/*
 * Model for the list of information types: getTabs takes no arguments, calls
 * InformationApi.getInfoType and returns its Observable. The BaseResponse wraps a plain List
 * rather than a BasePage, so the whole list arrives in one response with no paging.
 */
package com.norbevan.zhixin.module.information.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.InformationApi;
import com.norbevan.zhixin.bean.InformationTabBean;
import com.norbevan.zhixin.module.information.contract.InformationTabContract;

import io.reactivex.Observable;

import java.util.List;

public class InformationTabModel implements InformationTabContract.IInformationTabModel {

    public static InformationTabModel newInstance() {
        return new InformationTabModel();
    }

    @Override
    public Observable<BaseResponse<List<InformationTabBean>>> getTabs() {
        return RetrofitFactory.getInstance().createApi(InformationApi.class).getInfoType();
    }
}
