/*
 * Presenter for a user's detail header and follow button, backed by UserDetailsModel.
 * getOtherUserDetails uses a BaseObserver that wraps the request in the loading dialog, passes the
 * bean to setUserInfo and only logs errors. followUser instead subscribes a plain RxJava Observer.
 * It shows the dialog on subscription, shows a toast and calls setFollowNum on each emitted map,
 * and dismisses the dialog on completion or error.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.UserDetailsContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.UserDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserDetailsPresent extends UserDetailsContract.IUserDetailsPresent {
    public static UserDetailsPresent getInstance(){
        return new UserDetailsPresent();
    }

    @Override
    public UserDetailsContract.IUserDetailsModel getModel() {
        return UserDetailsModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getOtherUserDetails(String userId) {
        // Returns before any request when the view or model is missing.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIModel.getOtherUserDetails(userId)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<OtherUserDetailsBean>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(OtherUserDetailsBean bean) throws Exception {
                        mIView.setUserInfo(bean);
                    }

                    @Override
                    protected void onError(String msg) throws Exception {
                        super.onError(msg);
                        LogUtil.e(msg);
                    }
                });
    }

    @Override
    public void followUser(String userId, String status) {
        // Returns without a request when the model or view is absent, so the dialog never opens.
        if(mIModel==null||mIView==null)return;
        mIModel.followUser(userId,status)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    // This is a plain Observer, not a BaseObserver, so the dialog opens here as
                    // soon as the subscription starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                        // The toast depends only on the status that was sent, not on the response
                        // map. "1" gives the follow-success text, and any other value, null
                        // included, gives the cancel-success text. setFollowNum then receives that
                        // same status.
                        if("1".equals(status))
                            ToastUtil.showToast("关注成功");
                        else ToastUtil.showToast("取消成功");
                        mIView.setFollowNum(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog with no toast or view update. RxJava delivers
                        // onError or onComplete as the terminal event, and both this handler and
                        // onComplete close the dialog.
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }
}
