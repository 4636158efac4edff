/*
 * Contract tying the login screen's view, model and presenter together. The model turns an
 * account, a password and a push client id into an Observable of a wrapped User. The presenter
 * takes the same three inputs and hands the user to the view's loginSuccess.
 */
package com.norbevan.zhixin.module.login.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.User;

import io.reactivex.Observable;

/**
 * 登录的契约类
 */
public interface LoginContract {

    interface ILoginView extends IBaseView {
        void loginSuccess(User user);
    }

    interface ILoginModel extends IBaseModel {
        Observable<BaseResponse<User>> login(String account, String password, String getuiCid);
    }

    /**
     * The generic arguments fix the model and view types that BasePresenter holds for subclasses.
     */
    abstract class ILoginPresenter extends BasePresenter<ILoginModel, ILoginView> {
        public abstract void login(String account, String password, String getuiCid);
    }

}
