/*
 * Declares the tab list load. The model returns every tab in one response without paging, and the
 * presenter exposes it as getTabs. The view gets either the list or a failure. InformationFragment
 * implements this view.
 */
package com.norbevan.zhixin.module.information.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.InformationTabBean;

import io.reactivex.Observable;

import java.util.List;

public interface InformationTabContract {
    interface IInformatTabView extends IBaseView {
        void getTabsSuccess(List<InformationTabBean> data);

        void getTabsFailed();
    }

    interface IInformationTabModel extends IBaseModel {
        Observable<BaseResponse<List<InformationTabBean>>> getTabs();
    }

    abstract class IInformatTabPresenter extends BasePresenter<IInformationTabModel, IInformatTabView> {
        public abstract void getTabs();
    }
}
