/*
 * Drives the answer-input screen through two requests that the view calls separately: turning
 * local files into multipart parts and uploading them, and posting the reply through the model.
 * Each request is dropped silently if no view or model is attached. Each one shows a loading
 * dialog on subscribe, closes it on error or completion, and treats only a code of "0" as success;
 * anything else becomes a toast.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.presenter;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.QuestionAnsContract;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.model.QuestionAnsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionAnsPresenter extends QuestionAnsContract.IQuestionAnsInputPresenter {

    public static QuestionAnsPresenter newInstance() {
        return new QuestionAnsPresenter();
    }

    @Override
    public void QuestionAnsFileFile(List<File> fileList) {
        if (mIView != null && mIModel != null) {
            // The FORM type makes the builder a multipart/form-data body; only its parts are kept
            // and passed to the model's upload call.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < fileList.size(); i++) {
                // Each file becomes a body that OkHttp reads from disk when the request is
                // written, not at this point.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Every part uses the field name "file" together with the file's own name, e.g.
                // a.jpg and b.png give two parts both named "file".
                builder.addFormDataPart("file", fileList.get(i).getName(), imageBody);
            }
            // An empty list skips build(), which OkHttp rejects with an IllegalStateException when
            // no part was added; the upload then goes out with an empty parts list.
            List<MultipartBody.Part> parts = fileList.isEmpty()
                    ? new ArrayList<MultipartBody.Part>() : builder.build().parts();

            mIModel.uploadFile(parts)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<FileUpload>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(FileUpload fileUpload) {
                            if ("0".equals(fileUpload.getCode())) {
                                // Only the URL string from the response reaches the view; a
                                // non-zero code never calls QuestionAnsFileSuccess.
                                mIView.QuestionAnsFileSuccess(fileUpload.getFileUrl());
                            } else {
                                ToastUtil.showToast("上传失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast("上传失败");
                            // The dialog closes here or in onComplete, whichever terminal event
                            // RxJava delivers.
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setReply(String id, String intro, String extraValue, String title,String parentId,String rootId,String categoryId,String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge) {
        if (mIView != null && mIModel != null) {
            mIModel.setReply(id, intro, extraValue, title,parentId,rootId,categoryId,publisherId,publisherNickName,publisherZhixinid,publisherHeadUrl,publisherPriviledge)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<Object> baseResponse) {
                            // Same handling as AnsProblemPresenter.setReply, but the request goes
                            // through QuestionAnsModel.
                            if ("0".equals(baseResponse.getCode())) {
                                mIView.userReplySuccess();
                            } else {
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
    }

    /**
     * Returns a new QuestionAnsModel on each call; the model has no state of its own.
     */
    @Override
    public QuestionAnsContract.IQuestionAnsInputModel getModel() {
        return QuestionAnsModel.newInstance();
    }

    /**
     * Empty: uploads and replies start only when the view calls them.
     */
    @Override
    public void onStart() {

    }
}
