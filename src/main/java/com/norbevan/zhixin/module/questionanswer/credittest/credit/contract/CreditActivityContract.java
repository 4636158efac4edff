/*
 * Declares the MVP pieces for the credit activity. The model returns an RxJava Observable of a
 * BaseResponse that wraps a list of CreditActivityData for an int choice. The presenter exposes
 * the same call. The view receives either that list on success or a bare failure notice.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityData;

import io.reactivex.Observable;

import java.util.List;

public interface CreditActivityContract {
    interface ICreditView extends IBaseView{
        void getSubjectTypeByNumberSuccess(List<CreditActivityData> list);
        void getSubjectTypeByNumberFailed();
    }
    interface ICreditModel extends IBaseModel {
        Observable<BaseResponse<List<CreditActivityData>>> getSubjectTypeByNumber(int choice);
    }

    abstract class ICreditPresenter extends BasePresenter<CreditActivityContract.ICreditModel, CreditActivityContract.ICreditView>{
        public abstract void getSubjectTypeByNumber(int choice);
    }
}
