/*
 * Declares the three roles of the search screen. The model returns a paged search response as an
 * Observable. The presenter requests a page by page number, size, index and keyword. The view
 * receives either the result list with its refresh and load-more flags or a failure callback.
 */
package com.norbevan.zhixin.module.questionanswer.search.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchListData;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {

    interface ISearchModel extends IBaseModel {

        Observable<BaseResponse<BasePage<SearchListData>>> getSearchList(int pageNo, int pageSize, int index, String keyword);
    }

    interface ISearchView extends IBaseView {

        void getSearchListSuccess(List<SearchListData> list, boolean isRefresh, boolean canLoadMore);

        void getSearchListFailed();
    }

    abstract class ISearchPresenter extends BasePresenter<ISearchModel, ISearchView>{

        /**
         * 获取搜索界面分页信息
         */
        public abstract void getSearchList(int pageNo, int pageSize, int index, String keyword);
    }
}
