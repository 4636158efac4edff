package com.norbevan.zhixin.module.questionanswer.askquestion.contract;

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
 * Contract for the publish screen: upload images, then create the question or article.
 */
public interface AskQuestionPublishContract {

    /**
     * Only success callbacks exist; errors reach the user as toasts.
     */
    interface IAskQuestionPublishView extends IBaseView {

        /**
         * One URL string comes back per upload call, even when several files were sent.
         */
        void uploadFileSuccess(String fileUrl);

        /**
         * The only signal the view gets; a failed publish is reported by a toast.
         */
        void createArticleSuccess();

    }

    interface IAskQuestionPublishModel extends IBaseModel {

        /**
         * Takes ready-made multipart parts; building them from files is the presenter's job.
         */
        Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileList);

        /**
         * The twelve fields of api/article/createArticle.do, in the API's order.
         */
        Observable<BaseResponse<Object>> createArticle(String indexs, String title, String sourceType, String content, String offerReward,
                                                       String fullTexts, String download, String isAnonymous, String pictureUrl,
                                                       String contentText, String remind, String pid);

    }

    /**
     * Files are uploaded first, and the returned URL is then passed to createArticle as
     * pictureUrl.
     */
    abstract class IAskQuestionPublishPresenter extends BasePresenter<IAskQuestionPublishModel, IAskQuestionPublishView> {

        /**
         * Takes plain files; the presenter turns them into multipart parts.
         */
        public abstract void uploadFile(List<File> fileList);

        /**
         * The same twelve string fields as the model, in the same order. pictureUrl is a single
         * string here, not an array.
         */
        public abstract void createArticle(String indexs, String title, String sourceType, String content, String offerReward,
                                           String fullTexts, String download, String isAnonymous, String pictureUrl,
                                           String contentText, String remind, String pid);

    }

}
