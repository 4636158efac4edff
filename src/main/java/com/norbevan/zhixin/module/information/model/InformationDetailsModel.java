/*
 * Model layer for an information item's detail screen: it fetches the item, one page of its
 * comments, and sends createNice requests. Each method passes its arguments unchanged to
 * InformationApi and returns that Observable. It keeps no fields, so any instance from newInstance
 * can stand in for another.
 */
package com.norbevan.zhixin.module.information.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.InformationApi;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.bean.InformationDetailsBean;
import com.norbevan.zhixin.module.information.contract.InformationDetailsContract;

import io.reactivex.Observable;

public class InformationDetailsModel implements InformationDetailsContract.IInformationDetailsModel {

    public static InformationDetailsModel newInstance() {
        return new InformationDetailsModel();
    }


    @Override
    public Observable<BaseResponse<InformationDetailsBean>> getDetails(String infoId) {
        return RetrofitFactory.getInstance().createApi(InformationApi.class).getInfoCotentDetails(infoId);
    }

    @Override
    public Observable<BaseResponse<BasePage<InformationCommentBean>>> getInfoComment(int page, int limit, String infoId) {
        // Same endpoint and arguments as InformationCommentModel.getInfoComment, so both screens
        // read comments from one source.
        return RetrofitFactory.getInstance().createApi(InformationApi.class).getInfoComment(page, limit, infoId);
    }

    @Override
    public Observable<BaseResponse> createNice(int niceType, String id, int nice) {
        return RetrofitFactory.getInstance().createApi(InformationApi.class).createNice(niceType, id, nice);
    }
}
