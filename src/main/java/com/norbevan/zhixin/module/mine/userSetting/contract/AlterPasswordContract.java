/*
 * Defines the MVP contract for changing the password. getCode asks the server for a code for a
 * phone number, and updatePassWord sends the old password, the new password and a code. Each call
 * ends in its own view callback.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;

import io.reactivex.Observable;

public interface AlterPasswordContract {

    abstract class IAlterPasswordPresenter extends BasePresenter<IAlterPasswordModel, IAlterPasswordView> {
        public abstract void getCode(String phone);

        /**
         * Takes the code as a String, which is the same value type that getCode's request is
         * about.
         */
        public abstract void updatePassWord(String oldPassWord, String newPassWord, String code);
    }

    interface IAlterPasswordModel extends IBaseModel {
        Observable<BaseResponse> getCode(String phone);

        Observable<BaseResponse> updatePassWord(String oldPassWord, String newPassWord, String code);
    }


    /**
     * Only success callbacks are declared; failures are left to IBaseView.
     */
    interface IAlterPasswordView extends IBaseView {
        void  getCodeSuccess();

        void updateSuccess();
    }
}
