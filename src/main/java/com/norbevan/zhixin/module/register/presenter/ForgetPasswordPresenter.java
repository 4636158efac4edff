/*
 * Presenter for the password-reset screen. Each action checks that a view and a model are
 * attached, then sends the model's request through the shared scheduler transformer and the view's
 * bindToLife. It turns the response map into a view callback or a toast, and a loading dialog
 * stays open from subscription until completion or error. Both actions follow the same steps; only
 * the model call, the success callback and the fallback text differ.
 */
package com.norbevan.zhixin.module.register.presenter;

import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.register.Model.ForgetPasswordModel;
import com.norbevan.zhixin.module.register.contract.ForgetPasswordContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPasswordPresenter extends ForgetPasswordContract.forgetPasswordPresenter {

    public static ForgetPasswordPresenter newInstance() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void updatePassWord(String phone, String passWord, String code) {
        // When the view or the model is not attached, nothing happens: no request is sent and no
        // dialog appears.
        if (mIView != null && mIModel != null) {
            mIModel.updatePassWord(phone, passWord, code)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // Only a code equal to the String "0" counts as success. Any other
                            // code, or no code, is shown as a toast of the server's message field
                            // instead of a view callback.
                            if ("0".equals(value.get("code"))){
                                mIView.updatePassWordSuccess();
                            }else {
                                ToastUtil.showToast((String) value.get("message"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava calls either onError or onComplete, never both, so onComplete
                            // is called here by hand to close the loading dialog after a failure.
                            ToastUtil.showToast("修改失败，请稍后重试~");
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void getVerificationCode(String phone) {
        if (mIView != null && mIModel != null) {
            mIModel.getVerificationCode(phone)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // Success is reported only when the response code is "0"; otherwise
                            // the server message is shown.
                            if ("0".equals(value.get("code"))){
                                mIView.getVerificationCodeSuccess();
                            }else {
                                ToastUtil.showToast((String) value.get("message"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same error path as resetting the password: a fixed retry message is
                            // shown for any error the stream reports, and then the dialog is
                            // dismissed.
                            ToastUtil.showToast("获取失败，请稍后重试~");
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public ForgetPasswordContract.IForgetPasswordModel getModel() {
        // Returns a new model on each call.
        return ForgetPasswordModel.newInstance();
    }

    @Override
    public void onStart() {

    }


}
