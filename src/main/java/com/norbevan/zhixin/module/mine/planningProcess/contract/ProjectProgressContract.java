/*
 * Lays out the roles for a paged project progress list. The model's getOrderList returns one
 * BasePage of ProjectProgressBean for a String state, and the presenter exposes the same call. The
 * view receives either the items with refresh and hasmore flags or a failure message.
 */
package com.norbevan.zhixin.module.mine.planningProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ProjectProgressBean;

import io.reactivex.Observable;

import java.util.List;

public interface ProjectProgressContract {


    interface IProjectProgressView extends IBaseView {
        void getListSuccess(List<ProjectProgressBean> datas, boolean refresh, boolean hasmore);
        void getListFailed(String msg);
    }

    interface IProjectProgressModel extends IBaseModel {
        /**
         * This shares its name and arguments with the order page contract but yields
         * ProjectProgressBean items.
         */
        Observable<BaseResponse<BasePage<ProjectProgressBean>>> getOrderList(int pageNo, int pageSize, String state);
    }

    abstract class IProjectProgressPresenter extends BasePresenter<IProjectProgressModel, IProjectProgressView> {
        public abstract void getOrderList(int pageNo, int pageSize, String state);

    }
}
