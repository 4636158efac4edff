/*
 * Declares the comment screen's three MVP roles. The model's calls return RxJava Observables for a
 * page of comments, for posting a comment and for a nice action. The presenter has matching
 * abstract entry points. The view receives a success or failure callback for each of those three
 * actions. BasePresenter is typed by both the model and the view, which ties the two together.
 */
package com.norbevan.zhixin.module.information.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.InformationCommentBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface InformationCommentContract {
 public interface IInformationCommentView extends IBaseView {
     void loadCommentSuccess(List<InformationCommentBean> data, boolean pullToRefresh, boolean hasMore);

     void loadCommentFailed(String msg);

     void publishCommentSuccess();

     void publishCommentFailed();

     void optionNiceSuccess(String msg);

     void optionNiceFailed(String msg);
 }

 interface IInformationCommentModel extends IBaseModel {
     Observable<BaseResponse<BasePage<InformationCommentBean>>> getInfoComment(int pageNo, int pageSize, String id);//评论列表

     /**
      * Posting returns a raw Map instead of a BaseResponse, so callers read the result fields by
      * key.
      */
     Observable<Map> createInfoCommen(String id, String content);//发表评论

     Observable<BaseResponse> createNice(int type, String id, int nice);
 }

 abstract class IInformationCommentPresenter extends BasePresenter<IInformationCommentModel, IInformationCommentView> {
     public abstract void getInfoComment(int pageNo, int pageSize, String id);

     public abstract void createInfoCommen(String id, String content);

     public abstract void createNice(int type, String objId, int nice);
 }
}
