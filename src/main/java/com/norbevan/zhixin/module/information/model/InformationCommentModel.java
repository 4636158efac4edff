/*
 * Model layer for an information item's comments: each method passes its arguments unchanged to
 * the matching InformationApi call and returns that Observable. InformationCommentPresenter adds
 * threading and lifecycle binding.
 */
package com.norbevan.zhixin.module.information.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.InformationApi;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.module.information.contract.InformationCommentContract;

import io.reactivex.Observable;

import java.util.Map;

public class InformationCommentModel implements InformationCommentContract.IInformationCommentModel {
    public static InformationCommentModel newInstance() {
        return new InformationCommentModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<InformationCommentBean>>> getInfoComment(int page, int limit, String infoId) {
        // Page and limit are passed on without range checks.
        return RetrofitFactory.getInstance().createApi(InformationApi.class).getInfoComment(page, limit, infoId);
    }

    @Override
    public Observable<Map> createInfoCommen(String infoId, String content) {
        // Unlike the other two calls, this result is an untyped Map rather than a BaseResponse, so
        // the caller must read the "code" entry itself.
        return RetrofitFactory.getInstance().createApi(InformationApi.class).createInfoComment(infoId, content);
    }

    @Override
    public Observable<BaseResponse> createNice(int niceType, String infoCommentId, int nice) {
        return RetrofitFactory.getInstance().createApi(InformationApi.class).createNice(niceType, infoCommentId, nice);
    }
}
