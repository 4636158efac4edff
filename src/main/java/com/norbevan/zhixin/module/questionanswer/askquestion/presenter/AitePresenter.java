/*
 * Runs the follow-list, user search and follow requests and turns their results into view
 * callbacks. Each method checks that the view and model exist, applies the scheduler transform and
 * the view's bindToLife transform, then subscribes. A loading dialog is shown when the request
 * starts and hidden when it ends. The two paged calls use BaseObserver with a success and a
 * failure callback, while the follow call uses a plain Observer and reads the response code
 * itself.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AiteContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AiteModel;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AitePresenter extends AiteContract.IAitePresenter {

    public static AitePresenter newInstance() {
        return new AitePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getOthersFollow(String userID, String pageNum) {

        // If either the view or the model is null the request is skipped, and the view gets no
        // callback at all, not even a failure.
        if (mIView != null && mIModel != null) {

            mIModel.getOthersFollow(userID, pageNum)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<OthersBeen>>() {
                        @Override
                        protected void onStart() {
                            // The dialog is shown from the observer's start hook and dismissed in
                            // onFinish, so every request opens and closes its own dialog.
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<OthersBeen> result) throws Exception {
                            // The page's result list and its two paging flags go to the view
                            // unchanged.
                            mIView.getOthersFollowSuccess(result.getResults(), result.isRefresh(),
                                    result.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String err) throws Exception {
                            // The base handling runs first, and then the view is told so it can
                            // stop its refresh or load-more state.
                            super.onError(err);
                            mIView.getOthersFollowFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }

                    });

        }

    }

    @Override
    public void selByNickNameOrNumber(String nickNameOrNumber, String pageNum, String pageSize, String type) {

        // Same null guard as getOthersFollow; with no view or model, nothing is sent.
        if (mIView != null && mIModel != null) {
            mIModel.selByNickNameOrNumber(nickNameOrNumber, pageNum, pageSize, type)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<SelByNickNameOrNumber>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<SelByNickNameOrNumber> result) throws Exception {
                            // Search results use the same paging flags as the follow list, so the
                            // view can share its refresh and append logic.
                            mIView.selByNickNameOrNumberSuccess(result.getResults(), result.isRefresh(),
                                    result.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String err) throws Exception {
                            super.onError(err);
                            // The view's failure callback runs after the base error handling, as
                            // in getOthersFollow.
                            mIView.selByNickNameOrNumberFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }

                    });

        }

    }

    @Override
    public void userFollow(int searchType, int position, String followId, String type) {

        if (mIView != null && mIModel != null) {

            mIModel.userFollow(followId, type)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog opens on subscription, before the request is sent.
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map map) {

                            // Success means the "code" entry equals the String "0"; a missing
                            // entry, a null, or any other value, including a non-String object,
                            // goes to the toast branch.
                            if ("0".equals(map.get("code"))) {

                                // The searchType and position received by this method are returned
                                // as they came, with no data from the response.
                                mIView.userFollowSuccess(searchType, position);

                            } else {
                                ToastUtil.showToast("操作失败");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete is not called after an error
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("操作失败");
                        }

                        @Override
                        public void onComplete() {
                            // Dismissal after a normal response happens here, once the Map has
                            // been handled in onNext.
                            mIView.dismissLoadingDialog();
                        }

                    });

        }

    }

    /**
     * Returns a new model on every call.
     */
    @Override
    public AiteContract.IAiteModel getModel() {
        return AiteModel.newInstance();
    }

}
