/*
 * Presenter for uploading files. uploadFiles wraps each File as a form-data part, sends all parts
 * in one request through the model, and shows a loading dialog while it runs. A successful
 * response carries the URLs under numbered keys, which are collected into a list for the view.
 * Failure codes become toasts, and stream errors are mapped to messages by exception type.
 */
package com.norbevan.zhixin.module.register.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.register.Model.UpFileModel;
import com.norbevan.zhixin.module.register.contract.UpFileContract;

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

/**
 * 上传文件
 */
public class UpFilePresenter extends UpFileContract.IUpFilePresenter {

    public static UpFilePresenter newInstance(){
        return new UpFilePresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void uploadFiles(List<File> files) {
        // With no view or model attached, nothing is built or sent.
        if (mIView != null && mIModel != null){
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Each file becomes a part named "files" carrying its own file name, so several files
            // arrive as one repeated form field.
            for (int i = 0; i < files.size(); i++) {
                //MediaType.parse()里面是上传的文件类型。
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                //给上传的文件添加文件头
                builder.addFormDataPart("files", files.get(i).getName(), imageBody);
            }
            // OkHttp's build() throws IllegalStateException when no part was added, so callers
            // must pass at least one file. Only the parts are kept and handed to the model.
            final List<MultipartBody.Part> parts = builder.build().parts();
            mIModel.uploadFiles(parts)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {

                            // On code "0", URLs are read from keys "0", "1", "2" and onward until
                            // the first missing key. For example, {"code":"0","0":a,"1":b} gives
                            // [a, b], and if key "1" is missing, every key after "0" is dropped.
                            if ("0".equals(value.get("code"))){
                                List<String> list = new ArrayList<>();
                                int i = 0;
                                while (true){
                                    if (value.containsKey(i + "")){
                                        String url = (String) value.get(i + "");
                                        list.add(url);
                                    }else {
                                        break;
                                    }
                                    i++;
                                }
                                // The list is empty when key "0" is absent, and the view still
                                // gets the success callback.
                                mIView.uploadFilesSuccess(list);
                            }else if ("21".equals(value.get("code"))){
                                // Code "21" has its own fixed message.
                                ToastUtil.showToast("图片过大");

                            }else {
                                // Any other code is shown as a toast with the raw code value
                                // appended to a fixed message.
                                ToastUtil.showToast("图片上传失败"+value.get("code"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An errored stream ends without onComplete, so it is called here by
                            // hand so that the dialog still closes.
                            onConnentFailedHandle(e);
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();

                        }
                    });
        }
    }

    @Override
    public UpFileContract.IUpFileModel getModel() {
        // Supplies a new UpFileModel on each call.
        return UpFileModel.newInstance();
    }

    /**
     * 错误信息的处理
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        // Falls back to a fixed text when the response message is null or empty; any exception
        // here is only printed.
        try {
            ToastUtil
                    .showToast(baseResponse.getMessage() == null || StringUtil.isEmpty(baseResponse.getMessage())
                            ? "服务器连接失败" : baseResponse.getMessage());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络连接的错误的信息处理
     *
     * @param throwble
     */
    private void onConnentFailedHandle(Throwable throwble) {
        // Exceptions are caught and printed, so nothing escapes from onError.
        try {
            if (throwble instanceof ApiException) {
                // 如果该异常是token过期的异常，则需要重新登陆
                if (((ApiException) throwble).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // An expired token also posts TokenEvent.Token on RxBus2 for other
                    // subscribers; other ApiExceptions show their own message or a fallback.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    if (StringUtil.isEmpty(throwble.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(throwble.getMessage());
                    }
                }
            } else {
                // The six network-level exception types share one message; anything else gets a
                // generic connection-failure message.
                if (throwble instanceof ConnectException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof TimeoutException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof SocketTimeoutException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof NetworkErrorException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof HttpException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof UnknownHostException) {
                    ToastUtil.showToast("网络异常");
                } else {
                    ToastUtil.showToast("连接服务器失败");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
