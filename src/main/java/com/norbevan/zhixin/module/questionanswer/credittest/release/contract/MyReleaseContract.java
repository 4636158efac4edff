/*
 * Groups the MVP pieces of the release lists. The model returns Observables for a paged list query
 * and for a delete, the presenter runs them, and the view gets the outcome through success and
 * failure callbacks. Every query parameter is a string, and the fragments here send page numbers
 * such as "1" and a page size of "10".
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyReleaseContract {
    interface IMyReleaseView extends IBaseView{
        /**
         * isFirstPage tells the view to replace its rows instead of appending to them, and
         * isHasData tells it whether more pages may follow.
         */
        void myReleaseSuccess(List<ReleaseFragmentData> data, boolean isFirstPage, boolean isHasData);
        void myReleaseFailed();
        void deleteArticleSuccess();
        void deleteArticleFailed();
    }

    interface IMyReleaseModel extends IBaseModel{
        /**
         * The delete result comes back as a raw Map, not a typed response.
         */
        Observable<Map> deleteArticle(String id);
        /**
         * typeExt selects which releases are listed; the fragments here send "" and "2".
         */
        Observable<BaseResponse<BasePage<ReleaseFragmentData>>> myRelease(String pageNo, String pageSize, String typeExt);

    }

    abstract class IMyReleasePresenter extends BasePresenter<IMyReleaseModel,IMyReleaseView> {
        public abstract void myRelease(String pageNo, String pageSize, String typeExt);
        public abstract void deleteArticle(String id);

    }
}
