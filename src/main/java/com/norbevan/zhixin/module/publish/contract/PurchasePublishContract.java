/*
 * MVP contract for publishing a purchase request. The view is told when the release parameters
 * arrive, when images are uploaded, with their URL strings, and when the release is posted. The
 * presenter takes local Files for upload while the model takes MultipartBody.Part objects, so the
 * step from files to parts lies between the two. PurchaseRelease takes the image URLs as a
 * String[] alongside the other form fields.
 */
package com.norbevan.zhixin.module.publish.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface PurchasePublishContract {

    interface IPurchaseProductsView extends IBaseView {
        void getPurchaseProductsSuccess(ReleaseParameterBeen purchaseProducts);

        void getPurchaseProductsFailed();

        void uploadFilesSuccess(List<String> urls);

        void PurchaseReleaseSuccess();

    }

    //P--Presenter
    abstract class IPurchaseProductsPresenter extends BasePresenter<IPurchaseProductsModel, IPurchaseProductsView> {

        public abstract void getPurchaseProducts();

        public abstract void uploadFiles(List<File> fileList);

        /**
         * Every form field, including the price, the quantity and both MOQ bounds, is passed as a
         * String.
         */
        public abstract void PurchaseRelease(String userId, String specificationId, String warehouseName, String suggestedPrice, String harvestQuantity, String quantityUnit, String name, String phone, String[] imageUrl, String remarks,String minMoq ,String maxMoq);

    }

    //M--数据处理层 将结果以 Observable 返回给 p 层
    interface IPurchaseProductsModel extends IBaseModel {
        Observable<BaseResponse<ReleaseParameterBeen>> getPurchaseProducts();

        /**
         * The reply is an untyped Map rather than a BaseResponse, so whoever consumes it has to
         * pull the URLs out of the map themselves.
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> parts);

        /**
         * The BaseResponse has no payload type; callers can only read its status.
         */
        Observable<BaseResponse> PurchaseRelease(String userId, String specificationId, String warehouseName, String suggestedPrice, String harvestQuantity, String quantityUnit, String name, String phone, String[] imageUrl, String remarks,String minMoq ,String maxMoq);

    }
}
