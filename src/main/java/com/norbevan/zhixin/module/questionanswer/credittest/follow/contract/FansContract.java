/*
 * Declares the roles for the fans list screen. The presenter asks the model for a page of fans, or
 * to change a follow state, and gets an Observable back for each. It then reports to the view
 * through fansSuccess, fansFailed and setFollowNum. Ids, pages and the follow flag stay strings
 * throughout.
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

public interface FansContract {

    interface IFansView extends IBaseView {

        //粉丝列表
        void fansSuccess(List<FollowListUser> listUsers, boolean isRefresh, boolean canLoadMore);

        void fansFailed();

        //设置关注人数
        void setFollowNum(String type);

    }

    interface IFansModel extends IBaseModel {

        //粉丝列表
        Observable<BaseResponse<BasePage<FollowListUser>>> fans(String uid, String page);

        //粉丝关注
        Observable<Map> followUser(String uid, String follow);

    }

    abstract class IFansPresenter extends BasePresenter<IFansModel, IFansView> {

        //粉丝列表
        public abstract void fans(String uid, String page);

        //粉丝关注
        public abstract void followUser(String uid, String follow);

    }
}
