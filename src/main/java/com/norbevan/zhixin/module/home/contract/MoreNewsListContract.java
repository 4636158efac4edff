/*
 * Declares the model, view and presenter roles for the full list of latest news. It uses the same
 * getByNew signature as HomeContract, with page number, page size and parent id passed as strings.
 * The view receives the rows with refresh and no-more flags, or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.GetByNew;

import io.reactivex.Observable;

import java.util.List;

/**
 * 更多最新资讯列表
 */
public interface MoreNewsListContract {
    interface IMoreNewsListModel extends IBaseModel {
        Observable<BaseResponse<BasePage<GetByNew>>> getByNew(String pageNum, String pageSize, String parentId);
    }

    interface IMoreNewsListView extends IBaseView {
        void getByNewSuccess(List<GetByNew> resultList, boolean isRefresh, boolean isNomore);
        void getByNewFailed();
    }

    public abstract class IMoreNewsListPresenter extends BasePresenter<IMoreNewsListModel, IMoreNewsListView> {
        public abstract void getByNew(String pageNum, String pageSize, String parentId);
    }
}
