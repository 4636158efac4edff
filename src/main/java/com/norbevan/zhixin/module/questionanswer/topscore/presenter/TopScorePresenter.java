/*
 * Presenter for the score ranking screen, making two independent requests to TopScoreModel. Each
 * returns at once when the view or model is missing. Otherwise it runs the model's Observable
 * through the scheduler transformer and the view's bindToLife transformer before subscribing. The
 * ranking request shows the loading dialog and reports either a page or a failure, while the
 * user-details request runs without any dialog and only logs failures.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.TopScoreContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreData;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreModel;

public class TopScorePresenter extends TopScoreContract.ITopScorePresenter {
    public static TopScorePresenter newInstance() {
        return new TopScorePresenter();
    }

    @Override
    public void getSubjectTypeByNumber(String searchType, String majorId, String curPage, String pageSize) {

        if (mIView == null || mIModel == null) {
            return;
        }
        // All four arguments pass straight through. A request for curPage "2" with pageSize "10"
        // reaches the API as those same two strings.
        mIModel.getSubjectTypeByNumber(searchType,majorId,curPage,pageSize)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<TopScoreData>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<TopScoreData> basePage) throws Exception {
                        // Forwards the results list and the page's own refresh and load-more
                        // flags; no counting or merging happens here.
                        mIView.getSubjectTypeByNumberSuccess(basePage.getResults(),basePage.isRefresh(),basePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String msg) throws Exception {
                        super.onError(msg);
                        // After the base error handling, the view gets a failure call without the
                        // message.
                        mIView.getSubjectTypeByNumberFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getOtherUserDetails(String userId) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mIModel.getOtherUserDetails(userId)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<OtherUserDetailsBean>() {
                    // Left empty, so fetching user details shows and hides no loading dialog,
                    // unlike the ranking request.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(OtherUserDetailsBean bean) throws Exception {
                        mIView.setUserInfo(bean);
                    }

                    @Override
                    protected void onError(String msg) throws Exception {
                        super.onError(msg);
                        // Errors are only logged and the view is not notified, so setUserInfo
                        // never runs for a failed request.
                        LogUtil.e(msg);
                    }
                });
    }

    @Override
    public void onStart() {


    }

    @Override
    public TopScoreContract.ITopScoreModel getModel() {
        return TopScoreModel.newInstance();
    }
}
