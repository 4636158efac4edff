/*
 * Declares one model and two view and presenter pairs for a user details screen. One pair loads
 * the profile and follows or unfollows the user. The other pages through the user's posts by
 * status. Both presenter classes bind the same model interface.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserDetailsContract {
    interface IUserDetailsModel extends IBaseModel {

        Observable<BaseResponse<OtherUserDetailsBean>> getOtherUserDetails(String userId);

        /**
         * Returns an untyped Map instead of the BaseResponse wrapper that the other two calls use.
         */
        Observable<Map> followUser(String userId, String type);//关注用户或取消关注

        Observable<BaseResponse<BasePage<OtherUserArticleBean>>> getOtherUserArticalList(String userId, String statusId, String currentPage, String pageSize);
    }

    interface IUserDetailsView extends IBaseView {

        void setUserInfo(OtherUserDetailsBean otherUserDetailsBean);
        void setUserInfoFild();

        void setFollowNum(String followNum);

    }

    abstract class IUserDetailsPresent extends BasePresenter<IUserDetailsModel, IUserDetailsView> {
        public abstract void getOtherUserDetails(String userId);

        public abstract void followUser(String followUserId, String followType);


    }
    interface IUserDetailsFragmentView extends IBaseView{

        /**
         * Receives one page of posts with two page flags; unlike the other views in this contract,
         * it declares no failure callback.
         */
        void setUserArticalList(List<OtherUserArticleBean> data, boolean nextPage, boolean lastPage);

    }
    /**
     * Shares IUserDetailsModel with IUserDetailsPresent but pairs it with the list-only view
     * above.
     */
    abstract class IUserDetailsFragmentPresent extends BasePresenter<IUserDetailsModel, IUserDetailsFragmentView>{
        public abstract void getOtherUserArticalList(String id, String status, String currentPage, String pageSize);
    }
}
