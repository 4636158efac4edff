/*
 * Declares the model, view and presenter roles for the paged list of services and materials. The
 * model returns an RxJava Observable of a BaseResponse holding a BasePage of entries, filtered by
 * a title, a category string and a star flag. The view receives the rows with refresh and no-more
 * flags, or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;

import io.reactivex.Observable;

import java.util.List;

public interface AllServiceAndMaterialContract {

    interface IallModuleModel extends IBaseModel {
        Observable<BaseResponse<BasePage<AllServiceMaterialBean>>> getAllMaterialAndService(Integer pageNo, Integer pageSize, String title, String category, boolean isStar);
    }

    interface IallModuleView extends IBaseView {
        void setDate(List<AllServiceMaterialBean> list, boolean isRefresh, boolean isNomore);
        void setDateFailed();
    }

    public abstract class AllModulePresent extends BasePresenter<IallModuleModel, IallModuleView> {
        public abstract void getListDate(Integer pageNo, Integer pageSize, String title, String toCompanyId, boolean isStar);
    }

}
