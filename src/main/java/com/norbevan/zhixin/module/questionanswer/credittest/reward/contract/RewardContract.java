/*
 * Declares the three roles of the reward list screen. The model returns one page of records as an
 * RxJava Observable, the presenter is asked for a page, and the view receives either that page
 * with refresh and more-pages flags or a bare failure call.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;

import io.reactivex.Observable;

import java.util.List;

public interface RewardContract {


    /**
     * 悬赏列表Model层
     */
    interface IRewardModel extends IBaseModel {

        /**
         * Page number, page size and list selector all travel as strings. The fragments pass "1"
         * for the outgoing list and "2" for the incoming one.
         */
        Observable<BaseResponse<BasePage<RewardFragmentData>>> reward(String pageNo, String pageSize, String index);
    }


    /**
     * 悬赏列表View层
     */
    interface IRewardView extends IBaseView{
        /**
         * isRefresh tells the view to replace its rows instead of appending, and hasMore tells it
         * whether another page may be requested.
         */
        void rewardSuccess(List<RewardFragmentData> entity,boolean isRefresh,boolean hasMore);

        void rewardFailed();
    }


    /**
     * 悬赏列表Presenter
     */
    abstract class IRewardPresenter extends BasePresenter<IRewardModel, IRewardView>{
        /**
         * The fragments call this and react only through rewardSuccess and rewardFailed, so
         * results are expected there rather than returned.
         */
        public abstract void reward(String pageNo, String pageSize, String index);

    }
}
