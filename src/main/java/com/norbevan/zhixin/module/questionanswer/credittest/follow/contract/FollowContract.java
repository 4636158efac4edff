/*
 * Declares the roles for the screen listing users being followed. The presenter fetches a page
 * through the model's follow Observable or toggles a follow through followUser. It passes results
 * to the view through followSuccess, followFailed and setFollowNum.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.FollowListUser;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FollowContract {

    interface IFollowView extends IBaseView {

        //我关注人的列表
        void followSuccess(List<FollowListUser> listUsers, boolean isRefresh, boolean canLoadMore);

        void followFailed();

        //设置关注人数
        void setFollowNum(String type);

    }

    interface IFollowModel extends IBaseModel {

        //我的关注
        Observable<BaseResponse<BasePage<FollowListUser>>> follow(String uid, String page);

        //粉丝关注
        Observable<Map> followUser(String uid, String follow);


    }

    abstract  class IFollowPresenter extends BasePresenter<IFollowModel, IFollowView>{

        //我的关注
        public abstract void follow(String uid, String page);

        //粉丝关注
        public abstract void followUser(String uid, String follow);


    }

}
