/*
 * Supplies the reward list request for the credit-test reward screen: each call builds the
 * QuestionAnswerApi proxy through RetrofitFactory and returns its getReward Observable
 * unsubscribed, leaving subscription and threading to the presenter.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.contract.RewardContract;

import io.reactivex.Observable;

public class RewardModel implements RewardContract.IRewardModel {

    public static RewardModel newInstance() {
        return new RewardModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<RewardFragmentData>>> reward(String label, String current_page, String page_size) {
        // Paging arguments are passed on as strings exactly as received.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getReward(label,current_page,page_size);
    }
}
