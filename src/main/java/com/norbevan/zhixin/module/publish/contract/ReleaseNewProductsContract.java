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

/**
 * Contract for publishing a new product: load the form options, upload images, then submit.
 */
public interface ReleaseNewProductsContract {

    /**
     * Only success paths have callbacks that carry data. Failures surface as toasts, not through
     * this view.
     */
    interface IReleaseNewProductsView extends IBaseView {
        void getReleaseNewProductsSuccess(ReleaseParameterBeen releaseParameterBeen);

        /**
         * ReleaseNewProductsPresenter never calls it; a failed load gets BaseObserver's toast.
         */
        void getReleaseNewProductsFailed();

        void uploadFilesSuccess(List<String> urls);

        void newProductReleaseSuccess();

    }

    //P--Presenter
    abstract class IReleaseNewProductsPresenter extends BasePresenter<IReleaseNewProductsModel, IReleaseNewProductsView> {

        /**
         * Loads the form options; the result arrives through getReleaseNewProductsSuccess.
         */
        public abstract void getReleaseNewProducts();

        /**
         * Files are uploaded first; the URLs returned through uploadFilesSuccess go into
         * newProductRelease as pictureUrl.
         */
        public abstract void uploadFiles(List<File> fileList);

        /**
         * All fields go as strings except deliveryDate. pictureUrl takes the URLs that
         * uploadFilesSuccess returned.
         */
        public abstract void newProductRelease(String releaseTypeId, String releaseName, String scopeUse, String specification, String price,
                                               String unitId, String yield, String placeOrigin, int deliveryDate, String describes,
                                               String purchaseNotice, String[] pictureUrl);

    }

    //M--数据处理层 将结果以 Observable 返回给 p 层
    interface IReleaseNewProductsModel extends IBaseModel {
        /**
         * Wrapped in BaseResponse, unlike uploadFiles, which returns a bare Map.
         */
        Observable<BaseResponse<ReleaseParameterBeen>> getReleaseNewProducts();

        /**
         * The raw response is returned as an untyped Map, not wrapped in BaseResponse.
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> parts);

        /**
         * A raw BaseResponse: on success no data reaches the view, only newProductReleaseSuccess.
         */
        Observable<BaseResponse> newProductRelease(String releaseTypeId, String releaseName, String scopeUse, String specification, String price,
                                                   String unitId, String yield, String placeOrigin, int deliveryDate, String describes,
                                                   String purchaseNotice, String[] pictureUrl);

    }
}
