/*
 * MVP contract for the start-page list on the publish screen. The presenter's getStartPage(type)
 * asks the model, whose Observable carries a BaseResponse wrapping a list of StartPage, and the
 * view gets either that list or a failure call.
 */
package com.norbevan.zhixin.module.publish.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.StartPage;

import io.reactivex.Observable;

import java.util.List;

public interface PublishContract {
    interface IPublishView extends IBaseView {
        void getStartPageSuccess(List<StartPage> list);

        void getStartPageFailed();

    }

    //P--Presenter
    abstract class IPublishPresenter extends BasePresenter<IPublishModel, IPublishView> {
        public abstract void getStartPage(int type);
    }

    //M--数据处理层 将结果以 Observable 返回给 p 层
    interface IPublishModel extends IBaseModel {
        /**
         * The type argument is passed through unchanged from the presenter call.
         */
        Observable<BaseResponse<List<StartPage>>> getStartPage(int type);
    }
}
