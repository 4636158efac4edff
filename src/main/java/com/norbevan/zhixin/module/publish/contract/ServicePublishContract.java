/*
 * MVP contract for publishing a service listing. The view is told when the release parameters load
 * or fail, when uploaded image URLs come back, and when the service release succeeds. The
 * presenter accepts local Files, while the model expects MultipartBody.Part objects.
 * ServiceRelease takes a category id, the name, price and contact fields, and the image URLs as a
 * String[].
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

public interface ServicePublishContract {

    interface IServiceProductsView extends IBaseView {
        void getServiceProductsSuccess(ReleaseParameterBeen serviceProducts);

        void getServiceProductsFailed();

        void uploadFilesSuccess(List<String> urls);

        void ServiceReleaseSuccess();

    }

    //P--Presenter
    abstract class IServiceProductsPresenter extends BasePresenter<IServiceProductsModel, IServiceProductsView> {

        public abstract void getServiceProducts();

        public abstract void uploadFiles(List<File> fileList);

        public abstract void ServiceRelease(String categoryId, String name, String price, String contactName, String contactPhone, String[] imageUrl);

    }

    //M--数据处理层 将结果以 Observable 返回给 p 层
    interface IServiceProductsModel extends IBaseModel {
        Observable<BaseResponse<ReleaseParameterBeen>> getServiceProducts();

        /**
         * Unlike the other model calls, the upload returns a raw Map, not a BaseResponse.
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> parts);

        /**
         * The price and contact fields are passed as Strings; the BaseResponse carries no typed
         * payload.
         */
        Observable<BaseResponse> ServiceRelease(String categoryId, String name, String price, String contactName, String contactPhone, String[] imageUrl);

    }
}
