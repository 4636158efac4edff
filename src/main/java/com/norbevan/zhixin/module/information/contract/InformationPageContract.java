/*
 * Declares the paged item list for one publishItemId. The model returns an Observable of a
 * BasePage response, and the presenter exposes the same request. The view gets a success with
 * paging flags, a failure with a message, and an end call. InformationItemFragment implements this
 * view.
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

public interface InformationPageContract {
    interface IInformatPageView extends IBaseView {
        void getInformationListSuccess(List<InformationBean> data, boolean pullToRefresh, boolean hasMore);

        void getInformationListFailed(String msg);

        /**
         * In InformationItemFragment, this only stops the refresh spinner.
         */
        void getInformationListEnd();
    }

    interface IInformationPageModel extends IBaseModel {
        Observable<BaseResponse<BasePage<InformationBean>>> getInformationList(int pageNo, int pageSize, String publishItemId);
    }

    abstract class IInformatPagePresenter extends BasePresenter<IInformationPageModel, IInformatPageView> {
        public abstract void getInformationList(int pageNo, int pageSize, String publishItemId);
    }
}
