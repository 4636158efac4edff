/*
 * Presenter that runs a login request from the model and reports back to the view. It shows a
 * loading dialog on start, forwards the user to loginSuccess on success, logs errors and hides the
 * dialog on finish.
 */
package com.norbevan.zhixin.module.login.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.User;
import com.norbevan.zhixin.module.login.contract.LoginContract;
import com.norbevan.zhixin.module.login.model.LoginModel;

/**
 * 登录的presenter类
 * <p>
 * 由view来调用presenter
 */
public class LoginPresenter extends LoginContract.ILoginPresenter {

    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }

    @Override
    public void onStart() {
    }

    @Override
    public LoginContract.ILoginModel getModel() {
        // A new LoginModel is built on each call.
        return LoginModel.newInstance();
    }

    @Override
    public void login(String account, String password, String getuiCid) {
        // Does nothing when the model or view is missing, so a login made while detached is
        // dropped with no callback.
        if (mIModel == null || mIView == null) return;

        // Results are switched through the shared scheduler transform and tied to the view's
        // lifecycle by bindToLife.
        mIModel.login(account, password, getuiCid)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(User user) throws Exception {
                        mIView.loginSuccess(user);
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        LogUtil.d(message);
                        // After logging, the base observer's own error handling still runs.
                        super.onError(message);
                    }

                    @Override
                    protected void onFinish() {
                        // The dialog is dismissed here, paired with the dialog shown in onStart.
                        mIView.dismissLoadingDialog();
                    }
                });
    }
}
