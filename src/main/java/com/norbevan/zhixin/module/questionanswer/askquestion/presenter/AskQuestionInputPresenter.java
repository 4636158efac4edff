/*
 * Uploads files picked on the question input screen and passes the returned file URL to the view.
 * uploadFile wraps each File in a multipart form part and sends the parts through the model. It
 * then shows a loading dialog for the length of the request and checks the response code before
 * calling the view.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.presenter;

import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionInputContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AskQuestionInputModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskQuestionInputPresenter extends AskQuestionInputContract.IAskQuestionInputPresenter {

    public static AskQuestionInputPresenter newInstance() {
        return new AskQuestionInputPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void uploadFile(List<File> fileList) {

        // With no view or model the upload is skipped; a null fileList would throw here when
        // size() is called, and an empty list makes OkHttp's build() throw because a multipart
        // body needs at least one part.
        if (mIView != null && mIModel != null) {

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // every file is sent as a "file" form part
            for (int i = 0; i < fileList.size(); i++) {
                // Each part's body uses the fixed type "multipart/form-data" rather than a type
                // based on the file's extension.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // For example, files a.jpg and b.png give two parts, both with the field name
                // "file" and with filenames a.jpg and b.png.
                builder.addFormDataPart("file", fileList.get(i).getName(), requestBody);
            }

            // Only the list of parts is kept; the built body serves just to collect them in the
            // order they were added.
            List<MultipartBody.Part> files = builder.build().parts();

            mIModel.uploadFile(files)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<FileUpload>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(FileUpload result) {

                            // Only a code equal to "0" counts as success; any other code shows a
                            // toast and never calls uploadFileSuccess.
                            if ("0".equals(result.getCode())) {

                                // A single fileUrl is passed on, even when several files were sent
                                // in one request.
                                mIView.uploadFileSuccess(result.getFileUrl());

                            } else {
                                ToastUtil.showToast("上传失败");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete is not called after an error
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("上传失败");
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });

        }

    }

    /**
     * Returns a new AskQuestionInputModel on every call.
     */
    @Override
    public AskQuestionInputContract.IAskQuestionInputModel getModel() {
        return AskQuestionInputModel.newInstance();
    }

}
