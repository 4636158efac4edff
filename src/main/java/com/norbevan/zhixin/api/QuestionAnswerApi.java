/*
 * Declares the question-and-answer backend calls as a Retrofit service: articles, comments, credit
 * flows and rankings, rewards, follows, downloads, user lookups and test papers. Every method
 * except getArticleCount is form-encoded, so each @Field value goes into the POST body under the
 * quoted key, not under the Java parameter name. Paged calls take pageNo and pageSize and return
 * BaseResponse wrapping a BasePage of a bean. Action calls such as upComment, userFollow,
 * setNiceAnswer, testPaper and delete return a raw Map that callers read themselves. The methods
 * share no state, and each returns an Observable for one request.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.bean.FollowListUser;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;
import com.norbevan.zhixin.bean.GetTopScore;
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadData;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuestionAnswerApi {

    /**
     * 发布文章公共接口
     */
    @FormUrlEncoded
    @POST("api/article/createArticle.do")
    Observable<BaseResponse<Object>> createArticle(@Field("indexs") String indexs,/*4.3.需求方；4.4.供应商*/
                                                   @Field("title") String title,
                                                   @Field("sourceType") String sourceType,
                                                   @Field("content") String content,/*文章内容*/
                                                   @Field("offerReward") String offerReward,
                                                   @Field("fullTexts") String fullTexts,
                                                   @Field("download") String download,
                                                   @Field("isAnonymous") String isAnonymous,
                                                   @Field("pictureUrl") String pictureUrl,
                                                   @Field("contentText") String contentText,/* 文章标签*/
                                                   @Field("remind") String remind,/* 通知*/
                                                   @Field("pid") String pid);


    /**
     * 通过专业类别id查询子专业类别
     *
     * @param subjectTypeId 专业领域类别id
     */
    @FormUrlEncoded
    @POST("api/subject/getBySubjectTypeId.do")
    Observable<BaseResponse<List<GetBySubjectTypeId>>> getBySubjectTypeId(@Field("subjectTypeId") String subjectTypeId);

    /**
     * 获取专业领域类别信息
     *
     * @param index    是否参加答题标识（0为参加 1为不参加）
     * @param pageNo   页码
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("api/subjecttype/getByNumber.do")
    Observable<BaseResponse<BasePage<SubjectType>>> getSubjectTypeByNumber(@Field("index") int index,
                                                                           @Field("pageNo") int pageNo,
                                                                           @Field("pageSize") int pageSize);

    /**
     * 文章详情
     *
     * @param pageNo    页码
     * @param pageSize  数量
     * @param id        id 不传为主文章 传为对应id的评论回复 4.9.文章详情使用的获取回复信息列表接口还有原文和补充内容，调用查询所有第一级评论接口 4.14.用户回复调的也是这个
     * @param orderBy 排序方式 1代表按时间倒序 2代表按时间正序
     */
    @FormUrlEncoded
    @POST("api/comment/getComment.do")
    Observable<BaseResponse<BasePage<CommentBeen>>> getComment(@Field("pageNo") String pageNo,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("id") String id,
                                                               @Field("orderBy") String orderBy);

    /**
     * 发布文章/答题/评论 接口
     *
     * @param type             type为1
     * @param id               假如是文章或答案评论，这个要置空
     * @param content          评论内容
     */
    @FormUrlEncoded
    @POST("api/comment/createComment.do")
    Observable<Map> upComment(@Field("type") String type,
                              @Field("id") String id,
                              @Field("content") String content);


    /**
     * 积分详情
     *
     * @param pageNo 页码
     * @param pageSize 数量
     * @param entryExit 0全部 1收入 2支出
     */
    @FormUrlEncoded
    @POST("api/integralflow/getIntegralFlow.do")
    Observable<BaseResponse<BasePage<CreditFragmentData>>> getCreaitAllList(@Field("indexs") int indexs,
                                                                            @Field("pageNo") int pageNo,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("entryExit") Integer entryExit);

    /**
     * 获取当月积分 年度
     *
     * @param type 0为全部 1为年度 2为月度
     */
    @FormUrlEncoded
    @POST("api/userfraction/getUserFraction.do")
    Observable<BaseResponse<List<CreditActivityData>>> getCreditNum(@Field("index") int type);

    /**
     * 查询当前用户悬赏列表
     *
     * @param pageNo 页码
     * @param index 悬赏类型 1 下载材料2 文章3 需求订单4 供应订单
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/reward/getUserReward.do")
    Observable<BaseResponse<BasePage<RewardFragmentData>>> getReward(@Field("pageNo") String pageNo,
                                                                     @Field("pageSize") String pageSize,
                                                                     @Field("index") String index);

    /**
     * 查询当前用户发布文章列表
     *
     * @param pageNo 页码
     * @param index 类型 4.3.需求方；4.4.供应商
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/article/getArticle.do")
    Observable<BaseResponse<BasePage<ReleaseFragmentData>>> getReleaseList(@Field("pageNo") String pageNo,
                                                                           @Field("pageSize") String pageSize,
                                                                           @Field("index") String index);

    /**
     * 查询当前用户关注列表
     *
     * @param pageNo 页码
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/follow/getUserFollowList.do")
    Observable<BaseResponse<BasePage<FollowListUser>>> getFollowList(@Field("pageNo") String pageNo,
                                                                     @Field("pageSize") String pageSize);

    /**
     * 查询当前用户粉丝列表
     *
     * @param pageNo 页码
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/follow/getCoverFollowList.do")
    Observable<BaseResponse<BasePage<FollowListUser>>> getFansList(@Field("pageNo") String pageNo,
                                                                   @Field("pageSize") String pageSize);

    /**
     * 获取积分排行
     *
     * @param pageNo 页码
     * @param pageSize 每页数据量
     * @param type 1 本周2 本月3 本年
     * @param majorTypeId 专业类别id
     */
    @FormUrlEncoded
    @POST("api/integralflow/getTopScore.do")
    Observable<BaseResponse<BasePage<TopScoreData>>> getIntegralranking(@Field("pageNo") String pageNo,
                                                                        @Field("pageSize") String pageSize,
                                                                        @Field("type") String type,
                                                                        @Field("majorTypeId") String majorTypeId);


    /**
     * 查询当前用户回答
     *
     * @param pageNo 页码
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/article/getMyAnswer.do")
    Observable<BaseResponse<BasePage<AnswerFragmentData.ResultsBean>>> getMyAnswer(@Field("pageNo") String pageNo,
                                                                                   @Field("pageSize") String pageSize);
    /**
     * 查询当前用户下载列表
     *
     * @param pageNo 页码
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/download/getByUserId.do")
    Observable<BaseResponse<BasePage<MyDownLoadData>>> getMyDownLoad(@Field("pageNo") String pageNo,
                                                                     @Field("pageSize") String pageSize);
    /**
     * 关注别人
     *
     * @param userId 关注用户ID
     * @param type 1为取消2为关注
     */
    @FormUrlEncoded
    @POST("api/follow/userFollow.do")
    Observable<Map> userFollow(@Field("userId") String userId,
                               @Field("index") String type);

    /**
     * 关注别人
     *
     * @param userId 关注用户ID
     * @param type 1为取消2为关注
     */
    @FormUrlEncoded
    @POST("api/follow/userFollow.do")
    Observable<Map> followUser(@Field("userId") String userId, @Field("index") String type);

    //******************** 他人文章详情************

    /**
     * 根据用户ID查询文章列表
     *
     * @param pageNo   页码
     * @param pageSize 每页数据量
     * @param userId   用户ID 必传
     */
    @FormUrlEncoded
    @POST("api/article/getArticleByIndexs.do")
    Observable<BaseResponse<BasePage<OtherUserArticleBean>>> getOtherUserArticleList(@Field("pageNo") String pageNo,
                                                                                     @Field("pageSize") String pageSize,
                                                                                     @Field("userId") String userId);

    /**
     * 根据用户ID和类型查询文章列表
     *
     * @param pageNo   页码
     * @param pageSize 每页数据量
     * @param indexs   文章类型
     * @param userId   用户ID 必传
     */
    @FormUrlEncoded
    @POST("api/article/getArticleByIndexs.do")
    Observable<BaseResponse<BasePage<OtherUserArticleBean>>> getOtherUserArticleList(@Field("pageNo") String pageNo,
                                                                                     @Field("pageSize") String pageSize,
                                                                                     @Field("indexs") String indexs,
                                                                                     @Field("userId") String userId);

    /**
     * 查询他人信息
     *
     * @param id 用户ID id
     */
    @FormUrlEncoded
    @POST("api/adminuser/selectInfoByOthers.do")
    Observable<BaseResponse<OtherUserDetailsBean>> getOtherUserDetails(@Field("id") String id);

    /**
     * 查询当前用户关注列表
     *
     * @param pageNo   页码
     * @param pageSize 每页数据量
     */
    @FormUrlEncoded
    @POST("api/follow/getUserFollowList.do")
    Observable<BaseResponse<BasePage<OthersBeen>>> getOthersFollow(@Field("pageNo") String pageNo,
                                                                   @Field("pageSize") String pageSize);

    /**
     * 查询当前用户关注列表
     *
     * @param id 传当前用户ID 不传为自己
     */
    @FormUrlEncoded
    @POST("api/follow/getUserFollowList.do")
    Observable<BaseResponse<BasePage<OthersBeen>>> getOthersUserFollow(@Field("pageNo") String pageNo,
                                                                       @Field("pageSize") String pageSize,
                                                                       @Field("id") String id);

    /**
     * 采纳最佳答案
     *
     * @param answerId 回答ID answerId
     */
    @FormUrlEncoded
    @POST("api/article/adopt.do")
    Observable<Map> setNiceAnswer(@Field("answerId") String answerId);

    /**
     * 查询专业能人榜
     *
     * @param pageNo      页码
     * @param pageSize    每页数量
     * @param type        1 本周2 本月3 本年
     * @param majorTypeId 专业类别id
     */
    @FormUrlEncoded
    @POST("api/integralflow/getTopScore.do")
    Observable<BaseResponse<BasePage<GetTopScore>>> getTopScore(@Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("type") int type,
                                                                @Field("majorTypeId") String majorTypeId);


    /**
     * 昵称搜索
     *
     * @param index    1代表推送时用的数据，会排除当前用户 否则会显示出自己
     */
    @FormUrlEncoded
    @POST("api/adminuser/selByNickNameOrNumber.do")
    Observable<BaseResponse<BasePage<SelByNickNameOrNumber>>> selByNickNameOrNumber(@Field("pageNo") String pageNo,
                                                                                   @Field("pageSize") String pageSize,
                                                                                   @Field("index") String index,
                                                                                   @Field("nickName") String nickName);


    /**
     * 获取文章列表
     */
    @FormUrlEncoded
    @POST("api/article/getArticleList.do")
    Observable<BaseResponse<BasePage<GetArticleList>>> getArticleList(@Field("pageNo") int pageNo,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("indexs") int indexs,
                                                                      @Field("title") String title);

    /**
     * 获取除试卷外的所有文章的数量
     */
    @POST("api/article/getArticleCount.do")
    Observable<BaseResponse<GetArticleCount>> getArticleCount();


    /**
     * @param number        每道试题数量
     * @param title         对应标题
     * @param subNumber     试卷数量
     * @param subjectTypeId 专业类别id
     */
    @FormUrlEncoded
    @POST("api/userfraction/testPaper.do")
    Observable<Map> testPaper(@Field("number") String number,
                              @Field("title") String title,
                              @Field("subNumber") String subNumber,
                              @Field("subjectTypeId") String subjectTypeId);


    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("api/article/delArticle.do")
    Observable<Map> delete(@Field("articleId") String articleId);
}
