/*
 * Declares the model, view and presenter roles for the paged notification list and for a
 * per-notice request by id.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.NewsNoticeBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewsNoticeContract {
    interface INewsNoticeModel extends IBaseModel {
        Observable<BaseResponse<BasePage<NewsNoticeBeen>>> getNewsNotice(String pageNo, String pageSize);
        /**
         * The per-notice request yields a raw Map rather than a BaseResponse, and its success
         * callback passes no data to the view.
         */
        Observable<Map> detailtNotice(String id);
    }

    interface INewsNoticeView extends IBaseView {
        /**
         * Paged notices arrive with two flags; page number and page size are strings.
         */
        void getNewsNoticeSuccess(List<NewsNoticeBeen> data, boolean isRefresh, boolean isNomore);
        void getNewsNoticeFailed();

        void detailtNoticeSuccess();
        void detailtNoticeFailed();
    }

    public abstract class INewsNoticePresenter extends BasePresenter<INewsNoticeModel, INewsNoticeView> {
        public abstract void getNewsNotice(String pageNum, String pageSize);
        public abstract void detailtNotice(String id);
    }
}
