/*
 * Declares the model-view-presenter contract for the question-and-answer screen, covering five
 * requests: subject types by number, top scores, the user's own info, an article list and an
 * article count. The model returns each one as an Observable of BaseResponse, and the paged
 * requests are also wrapped in BasePage. The view has a success callback for each request and a
 * failure callback for all of them except the article count. The presenter's abstract methods name
 * the same five operations for a subclass to connect.
 */
package com.norbevan.zhixin.module.questionanswer.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.bean.GetTopScore;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.bean.SubjectType;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionAnswerContract {
    interface IQuestionAnswerModel extends IBaseModel {

        /**
         * Paging arguments here are ints, unlike the string page arguments of the comment
         * contract.
         */
        Observable<BaseResponse<BasePage<SubjectType>>> getSubjectTypeByNumber(
                int type, int pageNo, int pageSize);

        Observable<BaseResponse<BasePage<GetTopScore>>> getTopScore(int yearOrWeek, int pageNo,
                                                                    int pageSize, String sortby);

        Observable<BaseResponse<MineInfoBean>> getMineInfo();

        Observable<BaseResponse<BasePage<GetArticleList>>> getArticleList(int pageNo,
                                                                          int pageSize, int indexs, String title);

        Observable<BaseResponse<GetArticleCount>> getArticleCount();
    }

    interface IQuestionAnswerView extends IBaseView {

        void getSubjectTypeByNumberSuccess(List<SubjectType> results, boolean isRefresh, boolean canLoadMore);

        void getSubjectTypeByNumberFailed();

        void getTopScoreSuccess(List<GetTopScore> results, boolean isRefresh, boolean canLoadMore);

        void getTopScoreFailed();

        void getMineInfoSuccess(MineInfoBean mineInfoBean);

        void getMineInfoFailed();

        /**
         * Unlike the other paged callbacks, this one passes the whole BasePage rather than its
         * unpacked results and flags, so the view must read them itself.
         */
        void getArticleListSuccess(BasePage<GetArticleList> basePage);

        void getArticleListFailed();

        void getArticleCountSuccess(GetArticleCount getFriendsCount);

    }

    abstract class IQuestionAnswerPresenter extends BasePresenter<IQuestionAnswerModel,
            IQuestionAnswerView> {

        public abstract void getSubjectTypeByNumber(int year, int pageNo, int pageSize);

        public abstract void getTopScore(int type, int pageNo, int pageSize, String sortby);

        public abstract void getMineInfo();

        public abstract void getArticleList(int pageNo, int pageSize, int indexs, String title);

        public abstract void getArticleCount();
    }
}
