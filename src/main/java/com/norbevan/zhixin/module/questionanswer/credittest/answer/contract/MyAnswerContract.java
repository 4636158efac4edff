/*
 * Defines the view, model and presenter roles for loading one page of answer records: the
 * presenter, tied to model and view through BasePresenter, starts a request, the model returns it
 * as an Observable of a paged response, and the view gets the rows or a failure.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;

import io.reactivex.Observable;

import java.util.List;

public interface MyAnswerContract {
    interface IMyAnswerView extends IBaseView {
        /**
         * The fragments read the two flags as replace-versus-append and whether more pages remain.
         */
        void myAnswerSuccess(List<AnswerFragmentData.ResultsBean> resultsBeans,boolean isOne , boolean isBotton);
        void myAnswerFailed();
    }

    interface IMyAnswerModel extends IBaseModel {
        Observable<BaseResponse<BasePage<AnswerFragmentData.ResultsBean>>> myAnswer(String pageNo,String pageSize);
    }

    abstract class IMyAnswerPresenter extends BasePresenter<IMyAnswerModel, IMyAnswerView> {
        public abstract void myAnswer(String pageNo, String pageSize);
    }
}
