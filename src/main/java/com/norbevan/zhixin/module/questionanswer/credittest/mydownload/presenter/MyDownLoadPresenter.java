/*
 * Loads the download list and hands the result to the view. download first checks that both a
 * model and a view are attached. It then asks the model for one page, applies RxScheduler's thread
 * transform and binds the stream to the view's lifecycle with bindToLife. The BaseObserver hooks
 * show a loading dialog on start and dismiss it on finish. In between they either pass the page's
 * results, isRefresh and canLoadMore to getdownloadSuccess, or call getdownloadFailed after the
 * base error handling. getModel creates a fresh MyDownLoadModel whenever it is called.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.contract.MyDownLoadContract;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadData;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadModel;

public class MyDownLoadPresenter extends MyDownLoadContract.MyDownLoadPresenter {

    public static MyDownLoadPresenter newInstance(){
        return new MyDownLoadPresenter();
    }
    @Override
    public MyDownLoadContract.MyDownLoadModel getModel() {
        return MyDownLoadModel.newInstance();
    }

    @Override
    public void download(String pageNo, String pageSize) {
        // If the model or the view is null, the request is skipped entirely, so no loading dialog
        // and no success or failure callback follow.
        if ((mIModel!=null)&&(mIView!=null)){
            mIModel.getMyDownLoad(pageNo,pageSize)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<MyDownLoadData>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<MyDownLoadData> myDownLoadDataBasePage) throws Exception {
                            // The page object carries both the item list and the flags, so the
                            // view itself decides whether to replace or append and whether more
                            // pages follow.
                            mIView.getdownloadSuccess(myDownLoadDataBasePage.getResults(),myDownLoadDataBasePage.isRefresh(),myDownLoadDataBasePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // Runs BaseObserver's own error handling before notifying the view, so
                            // the view only needs to update its own state.
                            super.onError(message);
                            mIView.getdownloadFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }


    @Override
    public void onStart() {

    }
}
