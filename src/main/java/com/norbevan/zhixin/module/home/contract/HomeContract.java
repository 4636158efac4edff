/*
 * Declares the home screen's model, view and presenter roles for two separate requests. One
 * fetches a page of news items under a parent id. The other fetches a page of businesses matched
 * by keyword. News paging arguments are strings, while business paging arguments are ints.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.GetByNew;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface IHomeModel extends IBaseModel {
        Observable<BaseResponse<BasePage<GetByNew>>> getByNew(String pageNum, String pageSize, String parentId);
        Observable<BaseResponse<BasePage<CooperationCompanyBean>>> getAllBusinessList(int pageNum, int pageSize, String keyword, String MallId);
    }

    interface IHomeView extends IBaseView {
        void getByNewSuccess(List<GetByNew> resultList, boolean isRefresh, boolean isNomore);
        void getByNewFailed();
        /**
         * Business results reach the view only through this success callback; the view declares no
         * failure callback for them.
         */
        void setDateList(List<CooperationCompanyBean> list, boolean isRefresh, boolean isNomore);
    }

    public abstract class IHomePresenter extends BasePresenter<IHomeModel, IHomeView> {
        public abstract void getByNew(String pageNum, String pageSize, String parentId);
        public abstract void getAllBusinessList(int pageNo, int pageSize, String keyword, String ComName);
    }
}
