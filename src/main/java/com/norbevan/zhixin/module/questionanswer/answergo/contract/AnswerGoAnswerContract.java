/*
 * Groups the view, presenter and model roles of the answering screen. The model returns RxJava
 * Observables for two calls, loading items by subject type id and submitting a test paper; the
 * presenter, typed on both through BasePresenter, exposes the same calls and reports their results
 * to the view.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnswerGoAnswerContract {

    interface IAnswerGoAnswerView extends IBaseView{
        void getBySubjectTypeIdSuccess(List<GetBySubjectTypeId> resultList);
        void getBySubjectTypeIdFailed();
        void testPaperSuccess();
    }

    abstract class IAnswerGoAnswerPresenter extends BasePresenter<IAnswerGoAnswerModel,IAnswerGoAnswerView>{
        public abstract void getBySubjectTypeId(String subjectTypeId);
        public abstract void testPaper(String userId,String testRecordId,String answer,String limitTime);
    }

    interface IAnswerGoAnswerModel extends IBaseModel{
        Observable<BaseResponse<List<GetBySubjectTypeId>>> getBySubjectTypeId(String subjectTypeId);
        /**
         * The submission result comes back as an untyped Map rather than a BaseResponse.
         */
        Observable<Map> testPaper(String userId,String testRecordId,String answer,String limitTime);
    }
}
