/*
 * Presenter that loads the major-type list: getMajorType gets the request from the model and runs
 * it through the scheduler transformer, then through the view's bindToLife transformer. It
 * subscribes with a BaseObserver that opens the view's loading dialog in onStart, closes it in
 * onFinish and hands the result to getMajorTypeSuccess.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.MajorTypeBeen;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.GetMajorTypeContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.GetMajorTypeModel;

public class GetMajorTypePresenter extends GetMajorTypeContract.IGetMajorTypePresenter {
    public static GetMajorTypePresenter newInstance(){
        return new GetMajorTypePresenter();
    }

    @Override
    public void getMajorType() {
        // Returns silently when either the model or the view is not set, so no request is made and
        // no dialog appears.
        if(mIModel==null||mIView==null)return;
        mIModel.getMajorType()
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<MajorTypeBeen>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(MajorTypeBeen majorTypeBeen) throws Exception {
                        mIView.getMajorTypeSuccess(majorTypeBeen);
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

    /**
     * Supplies a new GetMajorTypeModel on every call.
     */
    @Override
    public GetMajorTypeContract.IGetMajorTypeModel getModel() {
        return GetMajorTypeModel.newIntence();
    }
}
