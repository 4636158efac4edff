/*
 * Runs the home screen's five requests and reports each outcome to the view. Every method first
 * checks that both view and model are set, and otherwise does nothing. It then asks the model for
 * an Observable, composes RxScheduler's transformer and the view's bindToLife, and subscribes a
 * BaseObserver. That observer's onSuccess receives the unwrapped payload, and onError receives a
 * message. Paged lists reach the view either as results plus the refresh and load-more flags or as
 * the whole page.
 */
package com.norbevan.zhixin.module.questionanswer.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.bean.GetTopScore;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.contract.QuestionAnswerContract;
import com.norbevan.zhixin.module.questionanswer.model.QuestionAnswerModel;

/**
 * 问答首页的Presenter：每个请求的结果都交给对应的成功或失败回调。Like the mine tab, no loading
 * dialog is shown; the fragment's refresh spinner is the only progress indicator.
 */
public class QuestionAnswerPresenter extends QuestionAnswerContract.IQuestionAnswerPresenter {

    public static QuestionAnswerPresenter newInstance() {
        return new QuestionAnswerPresenter();
    }

    /**
     * Each call builds a fresh model; the model keeps no state, so a new one is equivalent to the
     * old.
     */
    @Override
    public QuestionAnswerContract.IQuestionAnswerModel getModel() {
        return QuestionAnswerModel.newInstance();
    }

    /**
     * No request is sent at start; each one runs only when its method is called.
     */
    @Override
    public void onStart() {

    }

    //答一答 初级、中级、高级、专业
    @Override
    public void getSubjectTypeByNumber(int index, int pageNo, int pageSize) {
        // The guard turns a call made without an attached view or model into a no-op, with no
        // callback at all.
        if (mIView != null && mIModel != null) {
            mIModel.getSubjectTypeByNumber(index, pageNo, pageSize)
                    .compose(RxScheduler.<BaseResponse<BasePage<SubjectType>>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<BasePage<SubjectType>>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<SubjectType>>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(BasePage<SubjectType> page) throws Exception {
                            // The page is split into its results and the two paging flags, so the
                            // view never sees the BasePage itself.
                            mIView.getSubjectTypeByNumberSuccess(page.getResults(), page.isRefresh(), page.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            // The base error handling runs first, then the view is told that the
                            // request failed.
                            super.onError(errorMsg);
                            // Lets the fragment stop its refresh spinner.
                            mIView.getSubjectTypeByNumberFailed();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //排行榜 月度榜、年度榜、专家库
    @Override
    public void getTopScore(int pageNo, int pageSize, int type, String majorTypeId) {
        if (mIView != null && mIModel != null) {
            // The four arguments are passed on unchanged, in the order the model expects.
            mIModel.getTopScore(pageNo, pageSize, type, majorTypeId)
                    .compose(RxScheduler.<BaseResponse<BasePage<GetTopScore>>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<BasePage<GetTopScore>>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<GetTopScore>>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(BasePage<GetTopScore> page) throws Exception {
                            // Same split as the subject list: results, refresh flag and load-more
                            // flag.
                            mIView.getTopScoreSuccess(page.getResults(), page.isRefresh(), page.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            mIView.getTopScoreFailed();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //获取用户信息
    @Override
    public void getMineInfo() {
        if (mIView != null && mIModel != null) {
            // Not paged: the whole profile object is handed to the view as received.
            mIModel.getMineInfo()
                    .compose(RxScheduler.<BaseResponse<MineInfoBean>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<MineInfoBean>>bindToLife())
                    .subscribe(new BaseObserver<MineInfoBean>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(MineInfoBean mineInfoBean) throws Exception {
                            mIView.getMineInfoSuccess(mineInfoBean);
                        }

                        @Override
                        protected void onError(String msg) throws Exception {
                            // As on the mine tab, the message is dropped; the view only learns the
                            // request failed.
                            mIView.getMineInfoFailed();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //最新、热榜文章
    @Override
    public void getArticleList(int pageNo, int pageSize, int indexs, String title) {
        if (mIView != null && mIModel != null) {
            // The view gets the whole page here instead of split values, unlike the subject and
            // top-score lists.
            mIModel.getArticleList(pageNo, pageSize, indexs, title)
                    .compose(RxScheduler.<BaseResponse<BasePage<GetArticleList>>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<BasePage<GetArticleList>>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<GetArticleList>>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(BasePage<GetArticleList> page) throws Exception {
                            // The whole page goes to the view, which reads the paging flags itself.
                            mIView.getArticleListSuccess(page);
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            mIView.getArticleListFailed();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    //文章数量、学分、积分和排名
    @Override
    public void getArticleCount() {
        if (mIView != null && mIModel != null) {
            // Carries no arguments; a single count object is loaded per call.
            mIModel.getArticleCount()
                    .compose(RxScheduler.<BaseResponse<GetArticleCount>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<GetArticleCount>>bindToLife())
                    .subscribe(new BaseObserver<GetArticleCount>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(GetArticleCount getArticleCount) throws Exception {
                            // The count object is handed to the view unchanged.
                            mIView.getArticleCountSuccess(getArticleCount);
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }
}
