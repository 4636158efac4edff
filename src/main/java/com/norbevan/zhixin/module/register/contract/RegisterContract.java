/*
 * Binds the registration screen's model, view and presenter. The presenter forwards form input to
 * the model's Observable calls and answers through the view's register and code callbacks.
 */
package com.norbevan.zhixin.module.register.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 注册
 */
public interface RegisterContract {

    interface IRegisterModel extends IBaseModel{
        Observable<Map> register(String phone,String pwd,int type,String code,String inviteCode);
        Observable<Map> getCode(String phone);
    }

    interface IRegisterView extends IBaseView{

        void registerSuccess();
        void registerFiled();
         void getCodeSuccess();

         void getCodeFiled();
    }

    /**
     * The presenter method is named getcode and the model method getCode; both fetch a
     * verification code for the given phone.
     */
    abstract class IRegisterPresenter extends BasePresenter<IRegisterModel,IRegisterView>{
        public abstract void register(String phone,String pwd,int type,String code,String inviteCode);
        public abstract void getcode(String phone);

    }

}
