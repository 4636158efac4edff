/*
 * Runs the fans screen's requests. Each method first checks that model and view are both present,
 * then calls the model and applies the shared scheduler transform and the view's bindToLife before
 * subscribing. The list request goes through a BaseObserver, which hands the page's results and
 * paging flags to fansSuccess or calls fansFailed. The follow toggle uses a plain Observer that
 * shows a toast, calls setFollowNum with the sent flag, and hides the loading dialog on completion
 * or error.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.FollowListUser;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.contract.FansContract;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.model.FansModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FansPresenter extends FansContract.IFansPresenter {

    public static FansPresenter newInstance(){
        return new FansPresenter();
    }

    @Override
    public void fans(String uid, String page) {
        // When either is missing the request is never made and the view receives no callback at
        // all.
        if (mIModel != null && mIView != null){
            mIModel.fans(uid,page)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<FollowListUser>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<FollowListUser> response) throws Exception {
                            mIView.fansSuccess(response.getResults(),response.isRefresh(),response.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // The base error handling runs first, and only then is the view told
                            // that the page failed.
                            super.onError(message);
                            mIView.fansFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void followUser(final String uid, final String follow) {

        if (mIModel != null && mIView != null){
            mIModel.followUser(uid,follow)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog opens at subscription, before the response; onError or
                            // onComplete closes it.
                            mIView.showLoadingDialog();

                        }

                        @Override
                        public void onNext(Map map) {
                            // Only "1" counts as a follow. Any other value, null included, is
                            // treated as a cancel: follow "0" shows 取消成功 and sends "0" to
                            // setFollowNum.
                            if ("1".equals(follow)) {
                                ToastUtil.showToast("关注成功");
                            }else {
                                ToastUtil.showToast("取消成功");
                            }
                            mIView.setFollowNum(follow);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }

    }

    @Override
    public FansContract.IFansModel getModel() {
        // Builds a new FansModel on every call instead of reusing one.
        return FansModel.newInstance();
    }
}
