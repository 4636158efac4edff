/*
 * Declares the model, view and presenter roles for two requests keyed by the same id string. One
 * returns a single GetByNewWH in a BaseResponse. The other returns a plain list of
 * GetByNewWHSearch without paging.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;

import io.reactivex.Observable;

import java.util.List;

/**
 * 养护l列表
 */
public interface MoreNewsWHListContract {
    interface IMoreNewsWHListModel extends IBaseModel {

        Observable<BaseResponse<GetByNewWH>> getByNewWH(String byNew_id);
        Observable<BaseResponse<List<GetByNewWHSearch>>> getByNewSearchWH(String byNew_id);
    }

    /**
     * Each request has its own success and failure callback, so the two results reach the view
     * separately.
     */
    interface IMoreNewsWHListView extends IBaseView {
        void getByNewWHSuccess(GetByNewWH data);
        void getByNewWHFailed();

        void getByNewSearchWHSuccess(List<GetByNewWHSearch> data);
        void getByNewSearchWHFailed();

    }

    public abstract class IMoreNewsWHListPresenter extends BasePresenter<IMoreNewsWHListModel, IMoreNewsWHListView> {
        public abstract void getByNewWH(String byNew_id);
        public abstract void getByNewSearchWH(String byNew_id);
    }
}
