package com.norbevan.zhixin.module.questionanswer.credittest.problem.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.FileUpload;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for the answer input screen: upload images, then post the answer.
 */
public interface QuestionAnsContract {

    interface IQuestionAnsInputView extends IBaseView {

        void QuestionAnsFileSuccess(String fileUrl);

        void userReplySuccess();

        /**
         * QuestionAnsPresenter never calls it; failures are reported by a toast.
         */
        void userReplyFaild();

    }

    /**
     * Every argument is a string, including the flags and the reward, matching how the API takes
     * them.
     */
    interface IQuestionAnsInputModel extends IBaseModel {

        /**
         * Takes ready-built multipart parts. Turning files into parts is the presenter's job.
         */
        Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileParts);

        /**
         * An answer is an article with indexs "2" whose pid is the question id; the twelve fields
         * of api/article/createArticle.do are passed in the API's order.
         */
        Observable<BaseResponse<Object>> setReply(String indexs, String title, String sourceType, String content, String offerReward,
                                                  String fullTexts, String download, String isAnonymous, String pictureUrl,
                                                  String contentText, String remind, String pid);

    }

    abstract class IQuestionAnsInputPresenter extends BasePresenter<IQuestionAnsInputModel, IQuestionAnsInputView> {

        /**
         * Takes plain files; the presenter turns them into multipart parts.
         */
        public abstract void QuestionAnsFileFile(List<File> fileList);

        /**
         * Same twelve strings, in the same order as the model's setReply. They are positional, so
         * swapping two of them still compiles but posts the wrong fields.
         */
        public abstract void setReply(String indexs, String title, String sourceType, String content, String offerReward,
                                      String fullTexts, String download, String isAnonymous, String pictureUrl,
                                      String contentText, String remind, String pid);

    }

}
