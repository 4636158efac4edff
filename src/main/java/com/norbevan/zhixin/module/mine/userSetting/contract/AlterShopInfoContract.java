/*
 * Defines the MVP contract for loading and editing the user's shop details. The presenter fetches
 * the shop, uploads files, and sends an update of five string fields. The model returns
 * Observables and the view gets callbacks for each result.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ShopDetailsBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AlterShopInfoContract {

    abstract class IAlterShopInfoPresenter extends BasePresenter<IAlterShopInfoModel, IAlterShopInfoView> {

        public abstract void getMyShopInfo();

        /**
         * Takes Files; the model's uploadFiles below takes multipart parts, so the presenter
         * builds them.
         */
        public abstract void uploadFiles(List<File> fileList);

        public abstract void updateExternalCompany(String name, String desc, String company, String getUserInfo, String s);
    }

    interface IAlterShopInfoModel extends IBaseModel {

        Observable<BaseResponse<ShopDetailsBean>> getMyShopInfo();

        /**
         * Returns a raw Map, and the presenter turns it into the list of strings passed to
         * uploadFileSuccess.
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> fileList);

        /**
         * Five strings are passed straight through, in the same order the presenter method takes
         * them.
         */
        Observable<BaseResponse> updateExternalCompany(String name, String desc, String company, String getUserInfo, String s);
    }


    interface IAlterShopInfoView extends IBaseView {
        void getShopInfoSuccess(ShopDetailsBean bean);

        void uploadFileSuccess(List<String> s);

        /**
         * The failure callback receives a String named shopId.
         */
        void getShopInfoFailed(String shopId);

        void updateSuccess();
    }
}
