package com.norbevan.zhixin.module.home.details.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged reviews of a service.
 */
public interface ServiceEvaDetailsContract {

    interface IServiceEvaDetailsModel extends IBaseModel {
        /**
         * Passed through in the API's order: page number, page size, then the service id. All
         * three are strings.
         */
        Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getServiceEvaDetails(String pageNo, String pageSize, String id);
    }

    /**
     * The model returns a page wrapper, but the view receives only a plain list and two flags.
     */
    interface IServiceEvaDetailsView extends IBaseView {
        /**
         * isRefresh tells the view whether to replace its list or append to it; canLoadMore
         * decides whether load-more stays enabled.
         */
        void getServiceEvaDetailsSuccess(List<ShopDetailsEvaBeen> list, boolean isRefresh, boolean canLoadMore);

        /**
         * No error detail is passed; callers may ignore the failure.
         */
        void getServiceEvaDetailsFailed();
    }

    abstract class IServiceEvaDetailsPresenter extends BasePresenter<IServiceEvaDetailsModel, IServiceEvaDetailsView> {
        /**
         * Same argument order as the model: page number, page size, id.
         */
        public abstract void getServiceEvaDetails(String pageNo, String pageSize, String id);
    }
}
