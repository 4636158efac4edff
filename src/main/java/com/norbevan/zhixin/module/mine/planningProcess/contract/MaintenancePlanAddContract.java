/*
 * Defines the view, model and presenter roles for adding a maintenance plan entry. The presenter's
 * insertServiceInfo takes the same nine arguments as the model's, whose call returns an RxJava
 * Observable, and the view is notified through addSuccess.
 */
package com.norbevan.zhixin.module.mine.planningProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;

import io.reactivex.Observable;

public interface MaintenancePlanAddContract {


    interface IMaintenancePlanAddView extends IBaseView {
        void addSuccess();
    }

    interface IMaintenancePlanAddModel extends IBaseModel {
        /**
         * The result is an untyped BaseResponse, so the caller learns whether the call succeeded
         * but gets no payload back.
         */
        Observable<BaseResponse> insertServiceInfo(int state,String serPurId, String sertruename, String sertelephone,
                                                     String townCode,String slogan, String imgUrl,String serName,String remark);

    }

    abstract class IMaintenancePlanAddPresenter extends BasePresenter<IMaintenancePlanAddModel, IMaintenancePlanAddView> {
        public abstract void insertServiceInfo(int state, String serPurId, String sertruename, String sertelephone,
                                                               String townCode, String slogan, String imgUrl,String serName,String remark);

    }
}
