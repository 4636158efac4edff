/*
 * Drives the Mine screen's two requests. Each method takes an Observable from the model, applies
 * RxScheduler's thread transform and the view's bindToLife lifecycle binding, and then subscribes
 * with a BaseObserver. That observer passes the unwrapped result, or a failure, to the matching
 * view callback. The model comes from getModel, and both requests are skipped whenever mIModel or
 * mIView is null.
 */
package com.norbevan.zhixin.module.mine.mineModule.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.module.mine.mineModule.contract.MineContract;
import com.norbevan.zhixin.module.mine.mineModule.model.MineModel;

public class MinePresenter extends MineContract.IMinePresenter {

    public static MinePresenter newInstance(){
        return new MinePresenter();
    }

    @Override
    public MineContract.IMineModel getModel() {
        // A new MineModel is created on each call.
        return MineModel.newInstance();
    }



    @Override
    public void onStart() {

    }

    @Override
    public void getMineInfo() {
        // Both fields must be non-null; otherwise the method returns without sending a request or
        // notifying the view.
        if(mIModel!=null&&mIView!=null){
            mIModel.getMineInfo().compose(RxScheduler.<BaseResponse<MineInfoBean>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<MineInfoBean>>bindToLife())
                    .subscribe(new BaseObserver<MineInfoBean>() {
                        @Override
                        protected void onSuccess(MineInfoBean mineInfoBean) throws Exception {
                            mIView.getMineInfoSuccess(mineInfoBean);
                        }

                        @Override
                        protected void onError(String msg) throws Exception {
                            mIView.getMineInfoFailed();
                        }

                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    @Override
    public void getArticleCount() {
        if(mIView!=null&&mIModel!=null){
            mIModel.getArticleCount().compose(RxScheduler.<BaseResponse<GetArticleCount>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<GetArticleCount>>bindToLife())
                    .subscribe(new BaseObserver<GetArticleCount>() {
                        @Override
                        protected void onSuccess(GetArticleCount getArticleCount) throws Exception {
                            mIView.getArticleCountSuccess(getArticleCount);
                        }

                        @Override
                        protected void onError(String msg) throws Exception {
                            // The base handling of the error message runs before the view is told
                            // that the request failed.
                            super.onError(msg);
                            mIView.getArticleFailed();
                        }

                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }

    }
}
