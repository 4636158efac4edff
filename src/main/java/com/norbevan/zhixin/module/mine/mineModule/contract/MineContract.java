/*
 * Defines the view, model and presenter roles for the Mine screen: the presenter asks the model
 * for the user's info and the article count, each returned as an Observable of BaseResponse, and
 * reports back to the view through one success and one failure callback per request.
 */
package com.norbevan.zhixin.module.mine.mineModule.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.MineInfoBean;

import io.reactivex.Observable;

public interface MineContract {

    interface IMineView extends IBaseView{
        void getMineInfoSuccess(MineInfoBean bean);
        void getMineInfoFailed();
        void getArticleCountSuccess(GetArticleCount bean);
        void getArticleFailed();
    }

    interface IMineModel extends IBaseModel{
        Observable<BaseResponse<MineInfoBean>> getMineInfo();
        Observable<BaseResponse<GetArticleCount>> getArticleCount();
    }

    abstract class IMinePresenter extends BasePresenter<IMineModel,IMineView>{
        public abstract void getMineInfo();
        public abstract void getArticleCount();
    }



}
