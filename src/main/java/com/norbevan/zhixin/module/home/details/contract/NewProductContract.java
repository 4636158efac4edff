/*
 * Ties together the model, view and presenter of the new-product screen: the presenter's
 * getByNewProduct uses the model's Observable of a BaseResponse and answers through
 * getByNewProductSuccess or getByNewProductFailed.
 */
package com.norbevan.zhixin.module.home.details.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.NewProductBeen;

import io.reactivex.Observable;

/**
 * Contract for the new-product details screen.
 */
public interface NewProductContract {

    interface INewProductModel extends IBaseModel {
        Observable<BaseResponse<NewProductBeen>> getByNewProduct(String newProductId);
    }

    interface INewProductView extends IBaseView {
        /**
         * Receives the loaded product; CommodityDetailsActivity keeps it and hands it to its tabs.
         */
        void getByNewProductSuccess(NewProductBeen newProductBeen);

        void getByNewProductFailed();
    }

    abstract class INewProductPresenter extends BasePresenter<INewProductModel, INewProductView> {
        public abstract void getByNewProduct(String newProductId);
    }
}
