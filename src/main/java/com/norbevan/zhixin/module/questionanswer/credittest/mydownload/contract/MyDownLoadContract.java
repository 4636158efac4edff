/*
 * Sets out the MVP contract for the download list. The view gets either a failure callback, or a
 * page of results together with isRefresh and canLoadMore flags. The model returns a paged
 * BaseResponse as an RxJava Observable. The presenter exposes download with two string arguments,
 * and the implementation passes both to the model unchanged.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadData;

import io.reactivex.Observable;

import java.util.List;

public interface MyDownLoadContract {
    interface MyDownLoadView extends IBaseView {
        void getdownloadFailed();
        void getdownloadSuccess(List<MyDownLoadData> results,boolean isRefresh,boolean canLoadMore);
    }

    interface  MyDownLoadModel extends IBaseModel {
        Observable<BaseResponse<BasePage<MyDownLoadData>>> getMyDownLoad(String incId, String title);
    }

    abstract class MyDownLoadPresenter extends BasePresenter<MyDownLoadModel,MyDownLoadView> {
        public abstract void download(String title,String title1);
    }
}
