/*
 * Runs the answer screen's two requests, loading a subject type's questions and submitting an
 * answer, and reports each outcome to the view. Either request is skipped entirely when the view
 * or model is missing. Loading goes through BaseObserver, whose onSuccess and onError hooks call
 * the view's success or failure method. Submission uses a plain Observer because its response is a
 * raw Map, and its code field is checked here.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoAnswerContract;
import com.norbevan.zhixin.module.questionanswer.answergo.model.AnswerGoAnswerModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 开始答题界面的Presenter
 */
public class AnswerGoAnswerPresenter extends AnswerGoAnswerContract.IAnswerGoAnswerPresenter{

    public static AnswerGoAnswerPresenter newInstance(){
        return new AnswerGoAnswerPresenter();
    }

    @Override
    public AnswerGoAnswerContract.IAnswerGoAnswerModel getModel() {
        // Returns a new AnswerGoAnswerModel on each call.
        return AnswerGoAnswerModel.newInstance();
    }

    @Override
    public void getBySubjectTypeId(String subjectTypeId) {
        if (mIView != null && mIModel != null){
            mIModel.getBySubjectTypeId(subjectTypeId)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<List<GetBySubjectTypeId>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(List<GetBySubjectTypeId> getBySubjectTypeIdList) throws Exception {
                            mIView.getBySubjectTypeIdSuccess(getBySubjectTypeIdList);
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            mIView.getBySubjectTypeIdFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void testPaper(String studentId, String status, String answer, String id) {
        if (mIView != null && mIModel != null){
            mIModel.testPaper(studentId, status, answer, id)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            // The loading dialog opens at subscription; onError or onComplete
                            // closes it.
                            mIView.showLoadingDialog();

                        }

                        @Override
                        public void onNext(Map map) {
                            // Only a code equal to the string "0" counts as success. Any other
                            // value, or a missing code key, shows the failure toast without
                            // calling testPaperSuccess.
                            if ("0".equals(map.get("code"))){
                                //提交答案成功
                                mIView.testPaperSuccess();
                            } else {
                                // The dialog still closes when onComplete follows.
                                ToastUtil.showToast("提交失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete is not called after an error
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("提交失败");
                        }

                        @Override
                        public void onComplete() {
                            // At most one of onComplete and onError runs, so the dialog is
                            // dismissed at most once per request.
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * No work is done when the presenter starts.
     */
    @Override
    public void onStart() {

    }
}
