/*
 * Uploads files and creates the article for the question publish screen. uploadFile builds form
 * parts from the files and reports the returned URL, in the same way as the input screen's
 * presenter. createArticle forwards twelve string fields to the model and reports success to the
 * view. Both check that the view and model exist, apply the scheduler and bindToLife transforms,
 * and show a loading dialog for the length of the request.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionPublishContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AskQuestionPublishModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskQuestionPublishPresenter extends AskQuestionPublishContract.IAskQuestionPublishPresenter {

    public static AskQuestionPublishPresenter newInstance() {
        return new AskQuestionPublishPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void uploadFile(List<File> fileList) {

        // With no view or model nothing is sent; an empty list makes OkHttp's build() throw,
        // because a multipart body needs at least one part.
        if (mIView != null && mIModel != null) {

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // every file is sent as a "file" form part
            for (int i = 0; i < fileList.size(); i++) {
                // Every part uses the fixed media type "multipart/form-data" no matter what kind
                // of file it is.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Every file goes under the same field name "file", with its own filename, so
                // three files become three "file" parts.
                builder.addFormDataPart("file", fileList.get(i).getName(), requestBody);
            }

            // The parts are taken out of the built body and passed as a list, in the order of
            // fileList.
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

                            // Success is only a code equal to "0"; otherwise a toast is shown and
                            // the view is not called back.
                            if ("0".equals(result.getCode())) {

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

    @Override
    public void createArticle(String articleTitle, String articleContent, String labels, String userId, String articleType, String articleImg, String createType, String createObject, String complaint, String questionId, String articleId, String course) {

        // Same null guard as uploadFile; with no view or model nothing is sent and no callback
        // runs.
        if (mIView != null && mIModel != null) {

            // The twelve strings go to the model in declaration order, and the compiler can't
            // catch a swap between them.
            mIModel.createArticle(articleTitle, articleContent, labels, userId, articleType, articleImg, createType, createObject, complaint, questionId, articleId, course)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(Object result) throws Exception {
                            // The Object result is not read; the view only learns that creation
                            // succeeded.
                            mIView.createArticleSuccess();
                        }

                        @Override
                        protected void onFinish() {
                            // The dialog is closed in onFinish, as in the other BaseObserver
                            // calls.
                            mIView.dismissLoadingDialog();
                        }

                    });

        }

    }

    /**
     * Returns a new AskQuestionPublishModel on every call.
     */
    @Override
    public AskQuestionPublishContract.IAskQuestionPublishModel getModel() {
        return AskQuestionPublishModel.newInstance();
    }

}
