/*
 * Defines the three roles of one screen feature: a view that receives paged user lists and follow
 * results, a model that returns RxJava Observables for the server calls, and an abstract presenter
 * whose three methods match the model's calls one to one. A presenter call runs the matching model
 * request and then reports back through the view callbacks.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AiteContract {

    interface IAiteView extends IBaseView {

        /**
         * The refresh and canLoadMore flags are copied unchanged from the page wrapper the server
         * returns, so the view decides from them whether to replace or append rows.
         */
        void getOthersFollowSuccess(List<OthersBeen> list, boolean refresh, boolean canLoadMore);

        void getOthersFollowFailed();

        void selByNickNameOrNumberSuccess(List<SelByNickNameOrNumber> list, boolean refresh, boolean canLoadMore);

        void selByNickNameOrNumberFailed();

        /**
         * searchType and position are never sent to the server; the presenter hands them back
         * unchanged so the caller can match the result to the row it came from.
         */
        void userFollowSuccess(int searchType, int position);

    }

    interface IAiteModel extends IBaseModel {

        /**
         * Page numbers and sizes are passed as strings and forwarded to the request as they are.
         */
        Observable<BaseResponse<BasePage<OthersBeen>>> getOthersFollow(String userID, String pageNum);

        Observable<BaseResponse<BasePage<SelByNickNameOrNumber>>> selByNickNameOrNumber(String nickNameOrNumber,
                                                                                        String pageNum,
                                                                                        String pageSize,
                                                                                        String type);

        /**
         * Unlike the two paged calls, this one returns a raw Map, so the presenter reads the
         * "code" entry itself instead of relying on a response wrapper.
         */
        Observable<Map> userFollow(String followId, String type);

    }

    abstract class IAitePresenter extends BasePresenter<IAiteModel, IAiteView> {

        public abstract void getOthersFollow(String userID, String pageNum);

        public abstract void selByNickNameOrNumber(String nickNameOrNumber, String pageNum, String pageSize, String type);

        public abstract void userFollow(int searchType, int position, String followId, String type);

    }

}
