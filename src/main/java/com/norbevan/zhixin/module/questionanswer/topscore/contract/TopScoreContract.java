/*
 * Declares the model, view and presenter for a ranking screen. The model loads another user's
 * details and a paged score list selected by number and type.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreData;

import io.reactivex.Observable;

import java.util.List;

public interface TopScoreContract {
    interface ITopScoreModel extends IBaseModel {

        Observable<BaseResponse<OtherUserDetailsBean>> getOtherUserDetails(String userId);

        /**
         * All four arguments are strings, including the page number and page size; the result
         * wraps a BasePage of TopScoreData.
         */
        Observable<BaseResponse<BasePage<TopScoreData>>> getSubjectTypeByNumber(String number, String type, String currentPage, String pageSize);
    }

    interface ITopScoreView extends IBaseView {

        void setUserInfo(OtherUserDetailsBean otherUserDetailsBean);

        /**
         * Receives one page of ranking data with two page flags. A failure comes through
         * getSubjectTypeByNumberFailed with no details.
         */
        void getSubjectTypeByNumberSuccess(List<TopScoreData> data, boolean nextPage, boolean lastPage);

        void getSubjectTypeByNumberFailed();

    }

    abstract class ITopScorePresenter extends BasePresenter<TopScoreContract.ITopScoreModel, TopScoreContract.ITopScoreView> {
        public abstract void getOtherUserDetails(String userId);

        public abstract void getSubjectTypeByNumber(String number, String type, String currentPage, String pageSize);
    }
}
