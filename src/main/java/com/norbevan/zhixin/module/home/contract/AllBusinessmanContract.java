/*
 * Declares the model-view-presenter roles for the paged list of all businesses. The model exposes
 * the request as an RxJava Observable of a BaseResponse that wraps a BasePage of companies. The
 * presenter is typed over that model and view. The view receives either the company list with two
 * flags or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 所有商家
 */
public interface AllBusinessmanContract {
    interface IAllBusinessmanModel extends IBaseModel {
        Observable<BaseResponse<BasePage<CooperationCompanyBean>>> getAllBusinessList(int pageNo, int pageSize, String keyword, String ComName);
    }

    interface IAllBusinessmanView extends IBaseView {
        void setDateList(List<CooperationCompanyBean> list, boolean isRefresh, boolean isNomore);
        void setDateListFailed();
    }

    public abstract class IAllBusinessmanPresent extends BasePresenter<IAllBusinessmanModel, IAllBusinessmanView> {
        public abstract void getAllBusinessList(int pageNo, int pageSize, String keyword, String ComName);
    }
}
