/*
 * Sets out the roles for a paged maintenance plan list filtered by an integer state. The
 * presenter's getProjectList mirrors the model's, which returns an Observable of one BasePage of
 * MaintenancePlanBean.
 */
package com.norbevan.zhixin.module.mine.planningProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MaintenancePlanBean;

import io.reactivex.Observable;

import java.util.List;

public interface MaintenancePlanContract {


    interface IMaintenancePlanView extends IBaseView {
        /**
         * refresh tells the view whether the items replace the list or are appended, and hasmore
         * tells it whether another page can be requested.
         */
        void getListSuccess(List<MaintenancePlanBean> datas, boolean refresh, boolean hasmore);
        void getListFailed(String msg);
    }

    interface IMaintenancePlanModel extends IBaseModel {
        Observable<BaseResponse<BasePage<MaintenancePlanBean>>> getProjectList(int pageNo, int pageSize, int state);

    }

    abstract class IMaintenancePlanPresenter extends BasePresenter<IMaintenancePlanModel, IMaintenancePlanView> {
        public abstract void getProjectList(int pageNo, int pageSize, int state) ;

    }
}
