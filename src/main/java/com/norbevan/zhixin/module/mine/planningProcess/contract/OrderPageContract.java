/*
 * Describes the roles for a paged list of WinBidOrderBean orders filtered by a state given as a
 * String. getListSuccess carries the page's items with refresh and hasmore flags, and
 * getListFailed carries a message.
 */
package com.norbevan.zhixin.module.mine.planningProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.WinBidOrderBean;

import io.reactivex.Observable;

import java.util.List;

public interface OrderPageContract {


    interface IOrderPageView extends IBaseView {
        void getListSuccess(List<WinBidOrderBean> datas, boolean refresh, boolean hasmore);
        void getListFailed(String msg);
    }

    interface IOrderPageModel extends IBaseModel {
        /**
         * Here state is a String, matching the tab id that OrderPageItemFragment passes straight
         * through.
         */
        Observable<BaseResponse<BasePage<WinBidOrderBean>>> getOrderList(int pageNo, int pageSize, String state);
    }

    abstract class IOrderPagePresenter extends BasePresenter<IOrderPageModel, IOrderPageView> {
        public abstract void getOrderList(int pageNo, int pageSize, String state);

    }
}
