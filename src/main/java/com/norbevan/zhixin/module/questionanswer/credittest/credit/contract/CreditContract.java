/*
 * Declares the paged form of the credit contract. The model call takes choice, pageSize, pageNum
 * and a boxed type, and returns a BaseResponse that wraps a BasePage of CreditFragmentData. On
 * success the view gets that page's list with firstPage and lastPage flags.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;

import io.reactivex.Observable;

import java.util.List;

public interface CreditContract {

    interface ICreditView extends IBaseView {
        void getSubjectTypeByNumberSuccess(List<CreditFragmentData> list,boolean firstPage, boolean lastPage);
        void getSubjectTypeByNumberFailed();
    }


    interface ICreditModel extends IBaseModel {
        /**
         * type is a boxed Integer, so it can be null, while the other three parameters are
         * primitive ints.
         */
        Observable<BaseResponse<BasePage<CreditFragmentData>>> getSubjectTypeByNumber(int choice, int pageSize, int pageNum, Integer type);
    }

    abstract class ICreditPresenter extends BasePresenter<CreditContract.ICreditModel, CreditContract.ICreditView>{
        public abstract void getSubjectTypeByNumber(int choice, int pageSize, int pageNum, Integer type);
    }
}
