/*
 * Declares the details screen's MVP roles: loading one item's content by id, loading a page of its
 * comments and sending a nice action. Each model call returns an RxJava Observable, and the
 * presenter mirrors all three as abstract methods. The view has a success and a failure callback
 * for each of the three.
 */
package com.norbevan.zhixin.module.information.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.bean.InformationDetailsBean;

import io.reactivex.Observable;

import java.util.List;

public interface InformationDetailsContract {
    interface IInformationDetailsView extends IBaseView {
        void loadContentSuccess(InformationDetailsBean data);

        /**
         * Unlike loadContentFailed, this takes no message, so the view cannot show why comments
         * failed.
         */
        void loadCommentFailed();

        /**
         * Takes the comment list and an int num instead of the BasePage itself, so the presenter
         * implementation must unpack the page before calling this.
         */
        void loadCommentSuccess(List<InformationCommentBean> content, int num);

        void loadContentFailed(String s);

        void optionNiceSuccess(String msg);

        void optionNiceFailed(String msg);
    }

    interface IInformationDetailsModel extends IBaseModel {
        Observable<BaseResponse<InformationDetailsBean>> getDetails(String id);

        Observable<BaseResponse<BasePage<InformationCommentBean>>> getInfoComment(int pageNo, int pageSize, String id);//评论列表

        Observable<BaseResponse> createNice(int type, String id, int nice);
    }

    abstract class IInformationDetailsPresenter extends BasePresenter<IInformationDetailsModel, IInformationDetailsView> {
        public abstract void getDetails(String id);

        public abstract void getInfoComment(int pageNo, int pageSize, String id);

        public abstract void createNice(int type, String objId, int nice);
    }
}
