/*
 * Declares keyword search over items. The model query returns a page of InformationBean for
 * pageNo, pageSize and keyword, and the presenter exposes the same request. The view gets the
 * results with paging flags, or a failure that carries no message.
 */
package com.norbevan.zhixin.module.information.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.InformationBean;

import io.reactivex.Observable;

import java.util.List;

public interface InformationSearchContract {
    interface IInformationSearchView extends IBaseView {
        void getInformationListSuccess(List<InformationBean> data, boolean pullToRefresh, boolean hasMore);

        void getInformationListFailed();
    }

    interface IInformationSearchModel extends IBaseModel {
        Observable<BaseResponse<BasePage<InformationBean>>> searchInfoContentList(int pageNo, int pageSize, String keyword);
    }

    abstract class IInformatPagePresenter extends BasePresenter<IInformationSearchModel, IInformationSearchView> {
        public abstract void searchInfoContentList(int pageNo, int pageSize, String keywork);
    }
}
