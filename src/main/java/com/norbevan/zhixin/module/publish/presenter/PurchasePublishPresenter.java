/*
 * Drives the purchase-publishing screen through three requests. getPurchaseProducts loads the
 * form's release parameters, uploadFiles turns local files into multipart parts and collects the
 * picture identifiers returned, and PurchaseRelease submits the form. Each request returns at once
 * when the view or model is missing, runs on RxScheduler's schedulers bound to the view's
 * lifecycle, and shows the loading dialog while it runs. The two requests with plain Observers
 * share onConnentFailedHandle to turn a thrown error into a toast, and PurchaseRelease uses
 * onErrorHandle for a failed server reply.
 */
package com.norbevan.zhixin.module.publish.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.module.publish.contract.PurchasePublishContract;
import com.norbevan.zhixin.module.publish.model.PurchasePublishMidel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class PurchasePublishPresenter extends PurchasePublishContract.IPurchaseProductsPresenter {
    public static PurchasePublishPresenter newInstance (){
        return new PurchasePublishPresenter();
    }

    /**
     * Left empty; requests start only when one of the methods below is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getPurchaseProducts() {
        if (mIModel == null || mIView == null )return;
        mIModel.getPurchaseProducts()
                .compose(RxScheduler.<ReleaseParameterBeen>rxSchedulerTransform())
                .compose(mIView.<ReleaseParameterBeen>bindToLife())
                .subscribe(new BaseObserver<ReleaseParameterBeen>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ReleaseParameterBeen releaseParameterBeen) throws Exception {
                        mIView.getPurchaseProductsSuccess(releaseParameterBeen);
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }

                });
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFiles(List<File> files) {
        if (mIView == null || mIModel == null)return;

        // The builder is used only to produce parts; the built body is discarded and its part list
        // is what gets sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes a part named "files" carrying the file's own name. An empty list makes
        // build() throw IllegalStateException, since OkHttp requires at least one part, and this
        // happens before any dialog is shown.
        for (int i = 0 ; i< files.size(); i++){
            // Every file is labelled multipart/form-data whatever its actual content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),files.get(i));
            builder.addFormDataPart("files",files.get(i).getName(),requestBody);
        }
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();
        mIModel.uploadFiles(parts)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                        // Success means the code value equals the string "0"; the picture
                        // identifiers then sit under keys "0", "1" and so on.
                        if ("0".equals(map.get("code"))){
                            List<String> picturlIds = new ArrayList<>();
                            // Collects values under consecutive keys from "0" and stops at the
                            // first missing key. For example, keys "0", "1" and "2" with no "3"
                            // give three identifiers, while a map missing "1" yields only the
                            // value under "0".
                            for (int i = 0;  map.containsKey("" + i); i++){
                                picturlIds.add((String) map.get("" + i));
                            }
                            mIView.uploadFilesSuccess(picturlIds);
                        }else if ("21".equals(map.get("code"))){
                            ToastUtil.showToast("图片过大");
                        } else {
                            ToastUtil.showToast("图片上传失败" + map.get("code"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so it is called here by
                        // hand; otherwise the loading dialog would stay on screen after a failure.
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 采购发布
     */
    @Override
    public void PurchaseRelease(String title, String content, String category, String contact, String phone, String address, String province, String city, String[] picture, String email, String minPrice, String maxPrice) {
        if (mIView == null || mIModel == null)return;
        mIModel.PurchaseRelease(title,content,category,contact,phone,address,province,city,picture,email,minPrice,maxPrice)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response with isSuccess false still arrives through onNext, so it is
                        // routed to onErrorHandle for a toast instead of to onError.
                        if (baseResponse.isSuccess()){
                            mIView.PurchaseReleaseSuccess();
                        }else {
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in uploadFiles, onComplete is invoked manually so the dialog closes
                        // on failure too.
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public PurchasePublishContract.IPurchaseProductsModel getModel() {
        return PurchasePublishMidel.newInstance();
    }

    /**
     * Shows the server's message when it is non-null and non-empty, otherwise a fixed
     * server-connection-failed text. Any exception while showing the toast is printed and
     * swallowed, so reporting never throws back into the observer.
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        try {
            ToastUtil.showToast(baseResponse.getMessage() != null && !StringUtil.isEmpty(baseResponse.getMessage()) ? baseResponse.getMessage() : "服务器连接失败");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Classifies a thrown error into one toast. An ApiException with an expired token prompts a
     * new login and posts TokenEvent.Token on RxBus2 for any subscriber to act on. Other
     * ApiExceptions show their message, or a generic access-failed text when it is empty.
     * Connection, timeout, unknown-host and HTTP status errors share one network-error toast, and
     * everything else gets a connect-to-server-failed toast. Exceptions raised here are printed
     * and swallowed.
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            if (e instanceof ApiException){
                if (((ApiException) e).isTokenOverdue()){
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                }else {
                    if (StringUtil.isEmpty(e.getMessage())){
                        ToastUtil.showToast("访问失败");
                    }else {
                        ToastUtil.showToast(e.getMessage());
                    }
                }
            }else if (e instanceof ConnectException ||
                    e instanceof TimeoutException ||
                    e instanceof SocketTimeoutException ||
                    e instanceof NetworkErrorException ||
                    e instanceof HttpException ||
                    e instanceof UnknownHostException) {
                ToastUtil.showToast("网络异常");
            }
            else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
