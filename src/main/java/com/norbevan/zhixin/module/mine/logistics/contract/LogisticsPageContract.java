/*
 * Sets out the view, presenter and model roles for a paged logistics list. The presenter's
 * getLogisticsList takes a page index, page size and tab id, and the model returns that page as an
 * Observable of a paged response. The view then receives either the rows, with refresh and
 * load-more flags, or a failure message.
 */
package com.norbevan.zhixin.module.mine.logistics.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.LogisticsBean;

import io.reactivex.Observable;

import java.util.List;

public interface LogisticsPageContract {
    interface ILogisticsPageView extends IBaseView {
        /**
         * refresh tells the view to replace its rows instead of appending; hasLoadMore false tells
         * it to stop paging.
         */
        void getListSuccess(List<LogisticsBean> data, boolean refresh, boolean hasLoadMore);

        void getListFailed(String message);
    }

    public abstract class ILogisticsPagePresenter extends BasePresenter<ILogisticsPageModel, ILogisticsPageView> {
        public abstract void getLogisticsList(int pageIndex, int pageSize, String tabId);
    }


    interface ILogisticsPageModel extends IBaseModel {

        Observable<BaseResponse<BasePage<LogisticsBean>>> getLogisticsList(int pageIndex, int pageSize, String tabId);

    }

}
