/*
 * Defines the MVP contract for editing single profile fields. Each presenter method has a model
 * method with the same name and arguments that returns an Observable of the server's response. The
 * view has one success callback, alterInfoSuccess, so the view cannot tell from it which edit
 * finished.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;

import io.reactivex.Observable;

public interface AlterMineInfoContract2 {

    abstract class IAlterMineInfoPresenter2 extends BasePresenter<IAlterMineInfoModel2, IAlterMineInfoView2> {


        public abstract void alterRealName(String realName);

        public abstract void alterNickName(String nickName);

        public abstract void alterCompanyName(String companyName);

        public abstract void alterIntroduction(String introduction);

        /**
         * Takes an int status, not text; the meaning of its values is not defined here.
         */
        public abstract void changeRealNameShowStatus(int status);

        public abstract void changeCompanyNameShowStatus(int status);

        /**
         * Has the same signature as alterUserInfo in AlterMineInfoContract, so both presenters
         * forward identical arguments.
         */
        public abstract void alterUserInfo(String type, int status, String val);
    }

    interface IAlterMineInfoModel2 extends IBaseModel {

        Observable<BaseResponse> alterRealName(String realName);

        Observable<BaseResponse> alterNickName(String nickName);

        Observable<BaseResponse> alterCompanyName(String companyName);

        Observable<BaseResponse> alterIntroduction(String introduction);

        Observable<BaseResponse> changeRealNameShowStatus(int status);

        Observable<BaseResponse> changeCompanyNameShowStatus(int status);

        Observable<BaseResponse> alterUserInfo(String type, int status, String val);
    }


    /**
     * No failure callback is declared, so errors can only reach the view through whatever
     * IBaseView provides.
     */
    interface IAlterMineInfoView2 extends IBaseView {

        void  alterInfoSuccess();

    }

}
