/*
 * Binds the password-reset screen's model, view and presenter. The presenter takes the user's
 * input and calls the model's Observable methods. It answers through the view's callbacks for
 * resetting the password and for requesting a code.
 */
package com.norbevan.zhixin.module.register.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 忘记密码
 */

public interface ForgetPasswordContract {
    interface IForgetPasswordModel extends IBaseModel{
        Observable<Map> updatePassWord(String phone,String passWord,String code);
        Observable<Map> getVerificationCode(String phone);
    }

    interface IForgetPasswordView extends IBaseView{

        void updatePassWordSuccess();

        void updatePassWordFiled();

        void getVerificationCodeSuccess();

        void getVerificationCodeFiled();
    }

    /**
     * Concrete presenters implement both actions; the model and view types come from the generic
     * parameters.
     */
    abstract class forgetPasswordPresenter extends BasePresenter<IForgetPasswordModel,IForgetPasswordView>{

        public abstract void updatePassWord(String phone,String passWord,String code);
        public abstract void getVerificationCode(String phone);

    }
}
