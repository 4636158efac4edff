/*
 * Loads new-product details for the attached view. It asks the model for the request, composes the
 * scheduler transform and the view's lifecycle binding, and subscribes. It then tells the view
 * about success or failure, showing a loading dialog at start and dismissing it at finish. It
 * depends on the inherited mIModel and mIView being set before getByNewProduct is called.
 */
package com.norbevan.zhixin.module.home.details.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.NewProductBeen;
import com.norbevan.zhixin.module.home.details.contract.NewProductContract;
import com.norbevan.zhixin.module.home.details.model.NewProductModel;

public class NewProductPresenter extends NewProductContract.INewProductPresenter {
    public static NewProductPresenter newInstance(){
        return new NewProductPresenter();
    }

    @Override
    public void getByNewProduct(String newProductId) {
        // If either side is not attached, the request is skipped silently: no dialog appears and
        // neither view callback fires.
        if (mIModel==null||mIView==null){
            return;
        }
        mIModel.getByNewProduct(newProductId).compose(RxScheduler.rxSchedulerTransform()).
                compose(mIView.bindToLife()).subscribe(new BaseObserver<NewProductBeen>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(NewProductBeen newProductBeen) throws Exception {
                        // The view receives the parsed bean directly, while failures arrive
                        // without the error message.
                        mIView.getByNewProductSuccess(newProductBeen);
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        mIView.getByNewProductFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public NewProductContract.INewProductModel getModel() {
        // Returns a fresh NewProductModel on each call.
        return NewProductModel.newInstance();
    }


}
