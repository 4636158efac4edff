/*
 * Model for another user's paged follow list: getOtherFollow passes its three string arguments, in
 * the same order, to QuestionAnswerApi.getOthersUserFollow and returns that Observable for
 * OtherFollowPresenter to subscribe to.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.OtherFollowContract;

import io.reactivex.Observable;

public class OtherFollowModel implements OtherFollowContract.IOtherFollowModel {

    /**
     * Each call builds a new model.
     */
    public static OtherFollowModel newInstance() {
        return new OtherFollowModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<OthersBeen>>> getOtherFollow(String userId, String pageNum, String pageSize) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getOthersUserFollow(userId,pageNum,pageSize);
    }
}
