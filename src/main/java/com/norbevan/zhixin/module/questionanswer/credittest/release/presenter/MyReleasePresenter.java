/*
 * Drives the user's release list and post deletion between the view and MyReleaseModel. Each
 * request first checks that mIView and mIModel are present, applies RxScheduler's transform and
 * the view's bindToLife, and shows a loading dialog until the stream ends. List results reach the
 * view together with refresh and load-more flags. Delete results are read from a raw Map, and
 * delete errors are turned into toast messages by onConnentFailedHandle.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.questionanswer.credittest.release.contract.MyReleaseContract;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.MyReleaseModel;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

//我的发布的Presenter
public class MyReleasePresenter extends MyReleaseContract.IMyReleasePresenter {
    public static MyReleasePresenter newInstance() {
        return new MyReleasePresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void myRelease(String type,String pageNum, String pageSize) {
        // Returns silently when the view or the model is not attached, so no request is made and
        // no callback fires.
        if (null == mIView || null == mIModel) {
            return;
        }
        // BaseObserver's hooks map onto showing the dialog, delivering the page, reporting failure
        // and dismissing the dialog.
        mIModel.myRelease(type,pageNum,pageSize).compose(RxScheduler.rxSchedulerTransform()).compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<ReleaseFragmentData>>() {
                               @Override
                               protected void onStart() {
                                   mIView.showLoadingDialog();
                               }

                               @Override
                               protected void onSuccess(BasePage<ReleaseFragmentData> myReleaseBeanBasePage) throws Exception {
                                   mIView.myReleaseSuccess(myReleaseBeanBasePage.getResults(),myReleaseBeanBasePage.isRefresh(),myReleaseBeanBasePage.isCanLoadMore());
                               }

                               // Calls super.onError first, so the base error handling still runs
                               // before the view is told the load failed.
                               protected void onError(String errorMsg) throws Exception {
                                   super.onError(errorMsg);
                                   mIView.myReleaseFailed();
                               }

                               @Override
                               protected void onFinish() {
                                   mIView.dismissLoadingDialog();
                               }
                           }
                );
    }

    @Override
    public MyReleaseContract.IMyReleaseModel getModel() {
        // Supplies a new MyReleaseModel every time it is asked.
        return MyReleaseModel.newInstance();
    }

    public void deleteArticle(String id) {
        if (mIView == null || mIModel == null) return;
        mIModel.deleteArticle(id)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(@NonNull Map map) {
                        // Succeeds only when the code entry is the string "0". A numeric 0 or a
                        // missing code falls through to the failure toast, and calling equals on
                        // the literal avoids a null dereference.
                        if ("0".equals(map.get("code"))) {
                            mIView.deleteArticleSuccess();
                        } else {
                            ToastUtil.showToast("删除失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        onConnentFailedHandle(t);
                        // The dialog is dismissed in both onError and onComplete because a stream
                        // ends with exactly one of them.
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    //处理错误逻辑
    private void onConnentFailedHandle(Throwable t) {
        // Wrapped so that an exception while showing a toast is only printed and never escapes
        // into the Rx error path.
        try {
            if (t instanceof ApiException) {
                ApiException e = (ApiException) t;
                // Token expiry is checked first; it shows a toast and also posts a
                // TokenEvent.Token on RxBus2 for other subscribers.
                if (e.isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else if (e.getmErrorCode().equals("41")) {
                    ToastUtil.showToast("您的积分不足");
                } else {
                    if (StringUtil.isEmpty(t.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(t.getMessage());
                    }
                }
            } else if (t instanceof ConnectException
                    || t instanceof TimeoutException
                    || t instanceof SocketTimeoutException
                    || t instanceof NetworkErrorException
                    || t instanceof HttpException
                    || t instanceof UnknownHostException) {
                // Connection, timeout, unknown-host, network and HTTP status failures all produce
                // one network message; any other throwable gets the server-connection message.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
