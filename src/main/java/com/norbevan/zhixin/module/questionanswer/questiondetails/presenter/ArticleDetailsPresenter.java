/*
 * Drives the article detail screen by turning view requests into model calls and model results
 * into view callbacks. Each request method first checks that both view and model are set, gets an
 * Observable from the model, applies RxScheduler's transform and the view's bindToLife, and then
 * subscribes. Typed responses go through BaseObserver, which hands back the unwrapped data. Map
 * responses go through a plain Observer that treats a "code" of "0" as success and shows a toast
 * otherwise. The loading dialog is shown when the subscription starts and dismissed on completion
 * or error, and most error paths route their throwable through onConnentFailedHandle to pick a
 * message.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.module.questionanswer.questiondetails.contract.ArticleDetailsContract;
import com.norbevan.zhixin.module.questionanswer.questiondetails.model.ArticleDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class ArticleDetailsPresenter extends ArticleDetailsContract.IArticleDetailsPresenter{

    public static ArticleDetailsPresenter newInstance(){

        return new ArticleDetailsPresenter();
    }

    public ArticleDetailsPresenter(){}

    @Override
    public void getArticleDetails(String articleId) {
        // Does nothing when either the view or the model reference is null, so no request is
        // started without a screen to report back to; every request method below begins with the
        // same check.
        if (mIView == null || mIModel == null)
            return;
        // Applies RxScheduler's transform and then the view's bindToLife before subscribing; every
        // request method uses these same two steps in this order.
        mIModel.getArticleDetails(articleId)
                .compose(RxScheduler.<BaseResponse<ArticleDetailsBeen>>rxSchedulerTransform())
                .compose(mIView.<BaseResponse<ArticleDetailsBeen>>bindToLife())
                .subscribe(new BaseObserver<ArticleDetailsBeen>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ArticleDetailsBeen articleDetailsBeen) throws Exception {
                        // The article is passed on with the fixed flags true and false for this
                        // load path.
                        mIView.articleDetailsSuccess(articleDetailsBeen,true,false);
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        // BaseObserver's default handling of the message runs first, and only then
                        // is the view told that the load failed.
                        super.onError(message);
                        mIView.articleDetailsFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void setUserNice(String order_id, String replyId, String evalWeight, final int position) {
        if (mIView == null || mIModel == null)
            return;
        mIModel.setUserNice(order_id,replyId,evalWeight,position)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                        // Success requires the "code" entry to equal the string "0"; a missing
                        // code or a non-string value such as an Integer 0 fails the equals check
                        // and leads to the submit-failed toast.
                        if ("0".equals(map.get("code"))){
                            mIView.userNiceSuccess(position);
                        }else {
                            ToastUtil.showToast("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here as well as in onComplete because RxJava
                        // never calls onComplete after onError.
                        onConnentFailedHandle(e);
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void setReply(String order_id, String content, String imgs, String voice, String voiceTime, String anonymous,String replyId
    ,String to_user_id,String longitude,String latitude,String system,String ip_address) {
        if (mIView == null || mIModel == null)
            return;
        mIModel.setReply(order_id,content,imgs,voice,voiceTime,anonymous,replyId,to_user_id,longitude,latitude,system,ip_address)
                .compose(RxScheduler.<BaseResponse<Object>>rxSchedulerTransform())
                .compose(mIView.<BaseResponse<Object>>bindToLife())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // Uses the same "0" success rule, but reads the code through
                        // BaseResponse.getCode() instead of a map lookup.
                        if ("0".equals(objectBaseResponse.getCode())){
                            mIView.userReplySuccess();
                        }else {
                            ToastUtil.showToast("评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getComment(String order_id, String reply_id, String page, String perpage) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.getComment(order_id,reply_id,page,perpage)
                .compose(RxScheduler.<BaseResponse<BasePage<CommentBeen>>>rxSchedulerTransform())
                .compose(mIView.<BaseResponse<BasePage<CommentBeen>>>bindToLife())
                .subscribe(new BaseObserver<BasePage<CommentBeen>>() {
                    @Override
                    protected void onStart() {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<CommentBeen> commentBeenBasePage) throws Exception {
                    // Hands the view the page's result list together with its isRefresh and
                    // isCanLoadMore flags, so the view receives the paging state along with the
                    // data.
                    mIView.commentSuccess(commentBeenBasePage.getResults(),commentBeenBasePage.isRefresh(),commentBeenBasePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        super.onError(message);
                        mIView.CommentFailed();
                    }

                    @Override
                    protected void onFinish() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void setNiceAnswer(String reply_id) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.setNiceAnswer(reply_id)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                    // Any code other than "0" is reported to the user as the best answer already
                    // having been set.
                    if ("0".equals(map.get("code"))){
                        mIView.setNiceAnswerSuccess();
                    }else {
                        ToastUtil.showToast("您已设置最佳");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    // This toast is shown before onConnentFailedHandle, which may then show a
                    // second, more specific message.
                    ToastUtil.showToast("您已设置最佳");
                    onConnentFailedHandle(e);
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getNowIntegral() {
        if (mIView == null || mIModel == null)
            return;

        mIModel.getNowIntegral()
                .compose(RxScheduler.<BaseResponse<GetArticleCount>>rxSchedulerTransform())
                .compose(mIView.<BaseResponse<GetArticleCount>>bindToLife())
                .subscribe(new Observer<BaseResponse<GetArticleCount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<GetArticleCount> articleCountBaseResponse) {
                    mIModel.getNowIntegral();
                    }

                    @Override
                    public void onError(Throwable e) {
                    onConnentFailedHandle(e);
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void rewardUserMoney(String order_id, final String price) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.rewardUserMoney(order_id,price)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                    // For example, {"code":"0"} calls showRewardUserSuccess with the price that
                    // was sent, while {"code":"3"} shows the reward-failed toast.
                    if ("0".equals(map.get("code"))){
                    mIView.showRewardUserSuccess(price);
                    }else {
                        ToastUtil.showToast("打赏失败");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    // The reward-failed toast comes first, and then onConnentFailedHandle may add
                    // a toast naming the specific cause.
                    ToastUtil.showToast("打赏失败");
                    onConnentFailedHandle(e);
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void download(final String activityId) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.download(activityId)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                    // Code "41" is singled out as insufficient points, and any other non-"0" code
                    // gives the generic download-failed toast; for example, "41" leads to the
                    // points toast and "5" to the download-failed toast.
                    if ("0".equals(map.get("code"))){
                    // activityId is final so that it can be returned to the view here, telling it
                    // which item's download succeeded.
                    mIView.downloadSuccess(activityId);
                    }else if ("41".equals(map.get("code"))){
                        ToastUtil.showToast("您的积分不足");
                    }else {
                        ToastUtil.showToast("下载失败");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    onConnentFailedHandle(e);
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }


    @Override
    public void seeAll(final String activityId) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.seeAll(activityId)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                    // Uses the same code handling as download, with "0" reporting success along
                    // with the activity id and "41" meaning insufficient points.
                    if ("0".equals(map.get("code"))){
                    mIView.seeAllSuccess(activityId);
                    }else if ("41".equals(map.get("code"))){
                        ToastUtil.showToast("您的积分不足");
                    }else {
                        ToastUtil.showToast("下载失败");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    onConnentFailedHandle(e);
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void upComment(String type, String reply_id, String comment) {
        if (mIView == null || mIModel == null)
            return;

        mIModel.upComment(type,reply_id,comment)
                .compose(RxScheduler.<Map>rxSchedulerTransform())
                .compose(mIView.<Map>bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                    if ("0".equals(map.get("code"))){
                    mIView.upCommentSuccess();
                    }else {
                    ToastUtil.showToast("评论失败");
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    ToastUtil.showToast("评论失败");
                    mIView.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    mIView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Left empty because every request in this presenter is started by an explicit method call,
     * not by the presenter starting.
     */
    @Override
    public void onStart() {

    }

    @Override
    public ArticleDetailsContract.IArticleDetailsModel getModel() {
        // Supplies the model for this presenter; each call builds a new ArticleDetailsModel, which
        // is harmless because the model keeps no state.
        return ArticleDetailsModel.newInstance();
    }

    /**
     * Maps a failure to a single toast. An ApiException is checked in this order: token expiry
     * first, then error code "41", then its own message if there is one, and finally a generic
     * access-failed text. Connection, timeout, unknown-host, NetworkErrorException and Retrofit
     * HttpException failures all share one network-error toast, and any other throwable gets a
     * failed-to-connect-to-server toast.
     */
    private void onConnentFailedHandle(Throwable e){
        try {
            if (e instanceof ApiException){
                ApiException ex = (ApiException)e;
                if (ex.isTokenOverdue()){
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Besides the toast, a TokenEvent.Token is posted on RxBus2 so that a
                    // subscriber elsewhere can react to the expired session; this presenter does
                    // nothing further with it.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                }else if(ex.getmErrorCode().equals("41")){
                    ToastUtil.showToast("您的积分不足");
                }
                else if (!StringUtil.isEmpty(e.getMessage())){
                    ToastUtil.showToast(e.getMessage());
                }else {
                    ToastUtil.showToast("访问失败");
                }
            }else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof NetworkErrorException
                    || e instanceof HttpException || e instanceof UnknownHostException){
                ToastUtil.showToast("网络异常");
            }else {
                ToastUtil.showToast("连接服务器失败");
            }

        }catch (Exception ex){
            // Any exception raised while choosing or showing a message is printed and swallowed,
            // so the dismissLoadingDialog call that each caller makes next still runs.
            ex.printStackTrace();
        }
    }

}
