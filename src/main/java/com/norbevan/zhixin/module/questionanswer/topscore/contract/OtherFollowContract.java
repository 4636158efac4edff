/*
 * Declares the model, view and presenter for paging through a user's follow list, with the
 * presenter bound to this contract's model and view types.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import io.reactivex.Observable;

import java.util.List;

public interface OtherFollowContract {
    interface IOtherFollowModel extends IBaseModel {

        /**
         * The page and size arguments are passed as strings, and the response wraps a BasePage of
         * OthersBeen.
         */
        Observable<BaseResponse<BasePage<OthersBeen>>> getOtherFollow(String userId, String page, String size);
    }

    interface IOtherFollowView extends IBaseView {

/**
 * Receives one page of items together with the nextPage and lastPage flags; a failure arrives
 * through the call below, with no details.
 */
void getSubjectTypeByNumberSuccess(List<OthersBeen> data, boolean nextPage, boolean lastPage);

void getSubjectTypeByNumberFailed();

    }

    abstract class IOtherFollowPresenter extends BasePresenter<OtherFollowContract.IOtherFollowModel, OtherFollowContract.IOtherFollowView> {
        public abstract void getSubjectTypeByNumber(String userId, String page, String size);
    }
}
