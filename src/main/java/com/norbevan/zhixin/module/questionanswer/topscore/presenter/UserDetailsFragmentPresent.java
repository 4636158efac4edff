/*
 * Presenter for the article list on a user's detail page: getOtherUserArticalList gets the request
 * from UserDetailsModel, which chooses the API overload by gradeId. It passes the request through
 * the scheduler transformer and the view's bindToLife transformer, then subscribes with a
 * BaseObserver. The loading dialog opens in onStart and closes in onFinish. A result page goes to
 * setUserArticalList, while an error is only logged and the view gets no failure call.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.UserDetailsContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.UserDetailsModel;

public class UserDetailsFragmentPresent extends UserDetailsContract.IUserDetailsFragmentPresent {
    public static UserDetailsFragmentPresent getInstance(){
        return new UserDetailsFragmentPresent();
    }
    /**
     * Each call returns a new UserDetailsModel.
     */
    @Override
    public UserDetailsContract.IUserDetailsModel getModel() {
        return UserDetailsModel.getInstance();
    }

    @Override
    public void getOtherUserArticalList(String userId, String majorId, String gradeId, String pageSize) {
        // Nothing is requested, and no dialog opens, while the view or model is null.
        if(mIView==null||mIModel==null)return;
        mIModel.getOtherUserArticalList(userId,majorId,gradeId,pageSize)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<OtherUserArticleBean>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<OtherUserArticleBean> bean) throws Exception {
                        // Hands over the results together with the page's refresh and load-more
                        // flags, untouched.
                        mIView.setUserArticalList(bean.getResults(),bean.isRefresh(),bean.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String msg) throws Exception {
                        super.onError(msg);
                        LogUtil.e(msg);
                    }
                });


    }

    @Override
    public void onStart() {

    }
}
