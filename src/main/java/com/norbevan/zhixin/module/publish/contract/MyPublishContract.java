/*
 * Declares the MVP roles for the paged list of the user's releases. The presenter's
 * myRelease(pageNo, pageSize, orderType) goes to the model, which returns the page as an
 * Observable of BaseResponse<BasePage<MyRelease>>. The view then receives either that page's items
 * with two flags or a failure callback.
 */
package com.norbevan.zhixin.module.publish.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MyRelease;

import io.reactivex.Observable;

import java.util.List;

public interface MyPublishContract {
    interface IMyPublishView extends IBaseView {
        /**
         * MyPublishFragment uses isRefresh to choose between replacing and appending its list, and
         * uses isHasNextPage to decide whether loading more stays enabled.
         */
        void showMyReleaseSuccess(List<MyRelease> myReleaseList, boolean isRefresh, boolean isHasNextPage);

        void showMyReleaseFailed();

    }

    //P--Presenter
    abstract class IMyPublishPresenter extends BasePresenter<IMyPublishModel, IMyPublishView> {
        public abstract void myRelease(int pageNo, int pageSize, int orderType);

    }

    //M--数据处理层 将结果以 Observable 返回给 p 层
    interface IMyPublishModel extends IBaseModel {
        Observable<BaseResponse<BasePage<MyRelease>>> myRelease(int pageNo, int pageSize, int orderType);

    }
}
