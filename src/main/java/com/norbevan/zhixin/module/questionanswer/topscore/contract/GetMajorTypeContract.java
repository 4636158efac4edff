/*
 * Declares the model, view and presenter for fetching major types. The model returns the request
 * as an RxJava Observable of a wrapped MajorTypeBeen. The view receives either the unwrapped bean
 * or a failure call that carries no details.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MajorTypeBeen;

import io.reactivex.Observable;

public interface GetMajorTypeContract {
    interface IGetMajorTypeModel extends IBaseModel {
        Observable<BaseResponse<MajorTypeBeen>> getMajorType();
    }

    interface IGetMajorTypeView extends IBaseView {

        void getMajorTypeSuccess(MajorTypeBeen baseResponse);

        void getMajorTypeFailed();

    }

    abstract class IGetMajorTypePresenter extends BasePresenter<IGetMajorTypeModel, IGetMajorTypeView> {
        public abstract void getMajorType();
    }
}
