/*
 * Defines the contract for a paged list of subject types. The model fetches one page for an index,
 * page number and page size, and the view receives that page's items with flags telling it whether
 * they replace the list and whether more pages remain.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.SubjectType;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerGoContract {
    interface IAnswerGoView extends IBaseView{
        void getSubjectTypeByNumberSuccess(List<SubjectType> answerGoList, boolean isRefresh, boolean isHasMore);
        void getSubjectTypeByNumberFailed();
    }

    abstract class IAnswerGoPresenter extends BasePresenter<IAnswerGoModel,IAnswerGoView>{
        public abstract void getSubjectTypeByNumber(int index,int pageNo,int pageSize);
    }

    interface IAnswerGoModel extends IBaseModel{
        Observable<BaseResponse<BasePage<SubjectType>>> getSubjectTypeByNumber(int index,int pageNo,int pageSize);
    }
}
