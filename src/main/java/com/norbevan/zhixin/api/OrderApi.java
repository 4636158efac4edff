/*
 * Retrofit calls for bidding, orders and service work: listing the user's cooperations,
 * invitations and orders, reading a purchase, keeping maintenance work orders and their progress,
 * scoring, and creating, ending or deleting purchases and cooperations. Each paged list sends
 * pageNo and pageSize as ints, so they are always in the form. Several paths are declared twice,
 * with and without a filter field. The shorter overload leaves the key out entirely, which is a
 * different request from sending an empty string.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.BidInvitingBean;
import com.norbevan.zhixin.bean.BiddingBean;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.MaintenancePlanBean;
import com.norbevan.zhixin.bean.MaintenancePlanDetailsBean;
import com.norbevan.zhixin.bean.ProjectProgressBean;
import com.norbevan.zhixin.bean.WinBidOrderBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Some parameters are sent under keys that differ from their Java names: delPur sends purId as id,
 * insertServiceInfo sends serviceMainUserList as serviceMains, and getProgressOfWork sends
 * isMyServiceEnable as state. selCooperationList and searchCooperationList share one path, the
 * first filtering by purchaseId and the second by companyTitle. insertServiceInfo takes eight
 * String arguments after serviceType in a fixed order, so swapping two still compiles and posts
 * each value under the other's key.
 */
public interface OrderApi {

    /**
     * 查看我的招标/竞标 Recruitment
     *
     * @param index 0投标(All)，1招标(MyInvite)，2询价(MyInquiry)，3待结单(WaitOrder)，4已结对
     *              (WinOrder)，5已发放红包(RedPaper)，6抢东西红包(GrabRedPaper),7:攻防 （SubjectLabel）
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyCooperation.do")
    Observable<BaseResponse<BasePage<BiddingBean>>> getMyCooperation(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("index") String index);

    /**
     * Same path and paging with no index key in the form, which is not the same as passing "0",
     * the first code in the list above.
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyCooperation.do")
    Observable<BaseResponse<BasePage<BiddingBean>>> getMyCooperation(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 查看我的招标邀请 BidInviting
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyCooperation.do")
    Observable<BaseResponse<BasePage<BidInvitingBean>>> getMyBidInviting(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("index") String index);

    /**
     * getMyBidInviting also posts to the getMyCooperation path and differs only in decoding pages
     * of BidInvitingBean; this overload likewise sends no index key.
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyCooperation.do")
    Observable<BaseResponse<BasePage<BidInvitingBean>>> getMyBidInviting(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查看我的订单 先行订单 winnningOrder
     * <p>
     * INSTRUCTION('SU','招标'),
     * GRABIN('GI','抢标'),
     * INQUIRY('IN','询价'),
     * LONGTERM('LT','长期性'),
     * STAGEDEVELOPMENT ('SR','阶段性研发'),
     * VERIFICATION('VE','论证'),
     *
     * <p>HAVEBID('HB','已中标/已报价(询价中的)'),
     * NOTHINGBID('NB','所需货物/未中标'),
     * INDENT('IT','订单'),
     * UNDERWAY('UY','进行中'),
     * ACCEPTANCE('AC','验收'),
     * COMPLETED('AD','完成')
     *
     * @param index ,7:攻防 （SubjectLabel）
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyOrder.do")
    Observable<BaseResponse<BasePage<WinBidOrderBean>>> getMyOrder(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("index") String index);

    /**
     * Order list without the index key. A caller that needs one status must use the three-argument
     * form, because this one sends only pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("api/cooperation/getMyOrder.do")
    Observable<BaseResponse<BasePage<WinBidOrderBean>>> getMyOrder(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 查看我的(新需求/询价/竞标)
     */

    @FormUrlEncoded
    @POST("api/purchase/getPurchaseInfo.do")
    Observable<BaseResponse<BiddingDetailsBean>> getPurchaseInfo(@Field("id") String id);

    /**
     * 维保计划
     *
     * @param serviceType 1:商品维保，2.项目日程，3.服务考勤
     */
    @FormUrlEncoded
    @POST("api/serviceinfo/getServiceInfoList.do")
    Observable<BaseResponse<BasePage<MaintenancePlanBean>>> getServiceInfoList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("serviceType") int serviceType);

    /**
     * 创建评分评价表
     *
     * @param index 1：我购买的(合作，投标)，2：我应聘的(简历)
     */
    @FormUrlEncoded
    @POST("api/score/insertScore.do")
    Observable<BaseResponse> insertScore(@Field("scoreNumber") int scoreNumber,
                                         @Field("evaluate") String evaluate,
                                         @Field("scorePictureUrl") String scorePictureUrl,
                                         @Field("sourceId") String sourceId,
                                         @Field("index") int index);

    /**
     * 获取合作列表
     */
    @FormUrlEncoded
    @POST("api/cooperation/selCooperationList.do")
    Observable<BaseResponse<BasePage<CooperationCompanyBean>>> selCooperationList(@Field("pageNo") int pageNo,
                                                                                  @Field("pageSize") int pageSize,
                                                                                  @Field("purchaseId") String purchaseId);

    /**
     * 合作状态修改
     */
    @FormUrlEncoded
    @POST("api/servicemain/updateServiceMain.do")
    Observable<BaseResponse> updateServiceMain(@Field("id") String id,
                                               @Field("state") int state,
                                               @Field("picture") String picture);

    /**
     * 获取工单详情
     */
    @FormUrlEncoded
    @POST("api/serviceinfo/selServiceInfo.do")
    Observable<BaseResponse<MaintenancePlanDetailsBean>> selServiceInfo(@Field("serId") String serId);

    /**
     * 生成工单
     *
     * @param serviceType         1:商品维保，2.项目日程，3.服务考勤
     * @param projectName         工单名称
     * @param serviceCustomer     客户(机构或企业或个人)
     * @param startDate           开始时间
     * @param place               地点
     * @param arrangement         项目计划
     * @param cooperationId       合作ID
     * @param tenderingId         招标ID
     * @param serviceMainUserList 安排工单
     */
    @FormUrlEncoded
    @POST("api/serviceinfo/insertServiceInfo.do")
    Observable<BaseResponse> insertServiceInfo(@Field("serviceType") int serviceType,
                                               @Field("projectName") String projectName,
                                               @Field("serviceCustomer") String serviceCustomer,
                                               @Field("startDate") String startDate,
                                               @Field("place") String place,
                                               @Field("arrangement") String arrangement,
                                               @Field("cooperationId") String cooperationId,
                                               @Field("tenderingId") String tenderingId,
                                               @Field("serviceMains") String serviceMainUserList);

    /**
     * 创建合作
     */
    @FormUrlEncoded
    @POST("api/cooperation/createCooperation.do")
    Observable<BaseResponse> createCooperation(@Field("purchaseId") String purchaseId);


    /**
     * 搜索合作列表
     */
    @FormUrlEncoded
    @POST("api/cooperation/selCooperationList.do")
    Observable<BaseResponse<BasePage<CooperationCompanyBean>>> searchCooperationList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("companyTitle") String companyTitle);

    /**
     * 终结东西
     */
    @FormUrlEncoded
    @POST("api/purchase/endPur.do")
    Observable<BaseResponse> endPur(@Field("purId") String purId, @Field("extId") String extId);


    /**
     * 删除东西
     */
    @FormUrlEncoded
    @POST("api/purchase/delPur.do")
    Observable<BaseResponse> delPur(@Field("id") String purId);


    /**
     * 获取工作进度
     */
    @FormUrlEncoded
    @POST("api/serviceinfo/getProgressOfWork.do")
    Observable<BaseResponse<BasePage<ProjectProgressBean>>> getProgressOfWork(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("state") String isMyServiceEnable);

    /**
     * 获取工作进度
     */
    @FormUrlEncoded
    @POST("api/serviceinfo/getProgressOfWork.do")
    Observable<BaseResponse<BasePage<ProjectProgressBean>>> getProgressOfWork(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

}
