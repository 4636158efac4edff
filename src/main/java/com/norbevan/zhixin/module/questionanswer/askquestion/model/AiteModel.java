/*
 * Implements the model for the follow-list, user search and follow calls by forwarding each
 * argument unchanged to the matching QuestionAnswerApi method. It holds no state, so each call
 * builds its request independently.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AiteContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import io.reactivex.Observable;

import java.util.Map;

public class AiteModel implements AiteContract.IAiteModel {

    /**
     * Returns a new instance on every call; none is cached or shared, which is harmless because
     * the class has no fields.
     */
    public static AiteModel newInstance() {
        return new AiteModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<OthersBeen>>> getOthersFollow(String userID, String pageNum) {
        // The API proxy is fetched from the factory on every call rather than kept in a field.
        return RetrofitFactory.getInstance()
                .createApi(QuestionAnswerApi.class)
                .getOthersFollow(userID, pageNum);
    }

    @Override
    public Observable<BaseResponse<BasePage<SelByNickNameOrNumber>>> selByNickNameOrNumber(String nickNameOrNumber,
                                                                                           String pageNum,
                                                                                           String pageSize,
                                                                                           String type) {

        // Arguments keep their order; all four are strings, so swapping two of them would still
        // compile and send wrong values.
        return RetrofitFactory.getInstance()
                .createApi(QuestionAnswerApi.class)
                .selByNickNameOrNumber(nickNameOrNumber, pageNum, pageSize, type);

    }

    /**
     * The response stays an untyped Map; checking its "code" entry is left to the presenter.
     */
    @Override
    public Observable<Map> userFollow(String followId, String type) {
        return RetrofitFactory.getInstance()
                .createApi(QuestionAnswerApi.class)
                .userFollow(followId, type);
    }

}
