package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service for publishing purchases, new products and services. For the three create
 * calls, pictureUrl is a String array. Retrofit sends one pictureUrl field for each array element,
 * not one comma-separated string as the parameter docs describe. In updatePur, pictureUrl is a
 * single String, so an update must join the URLs itself before calling. In NewProductRelease,
 * deliveryDate is a primitive int and is always sent, while the other fields are strings that may
 * be null and are then left out. All of these return a raw BaseResponse with no type parameter, so
 * the result payload is not typed.
 */
public interface ReleaseApi {

    /**
     * 项目看版接口
     */
    @POST("api/releasetype/initParameter.do")
    Observable<BaseResponse<ReleaseParameterBeen>> getRelease();


    /**
     * 发布接口
     *
     * @param releaseTypeId    项目类别Id
     * @param releaseName      项目名称
     * @param region           所属地区
     * @param specification    规格
     * @param purchaseNumber   采购数量
     * @param unitId           计量单位Id
     * @param isTendering      是否招标
     * @param describes        项目描述
     * @param pictureUrl       图片地址，逗号隔开
     * @param requirement      技术要求
     * @param purchaseType     采购类型 1:政府采购  2:企业采购
     * @param comRequirement   商务需求
     */
    @FormUrlEncoded
    @POST("api/purchase/createPurchase.do")
    Observable<BaseResponse> PurchaseRelease(@Field("releaseTypeId") String releaseTypeId,
                                             @Field("releaseName") String releaseName,
                                             @Field("region") String region,
                                             @Field("specification") String specification,
                                             @Field("purchaseNumber") String purchaseNumber,
                                             @Field("unitId") String unitId,
                                             @Field("isTendering") String isTendering,
                                             @Field("describes") String describes,
                                             @Field("pictureUrl") String[] pictureUrl,
                                             @Field("requirement") String requirement,
                                             @Field("purchaseType") String purchaseType,
                                             @Field("comRequirement") String comRequirement);


    /**
     * 新产品发布发布
     *
     * @param releaseTypeId   项目类别Id
     * @param releaseName     项目名称
     * @param scopeUse        使用范围
     * @param specification   规格
     * @param price           参考价格
     * @param unitId          计量单位Id
     * @param yield           产量
     * @param placeOrigin     产地
     * @param deliveryDate    交货期
     * @param describes        描述
     * @param purchaseNotice  采购须知
     * @param pictureUrl      图片地址，逗号隔开
     */
    @FormUrlEncoded
    @POST("api/newproduct/createNewProduct.do")
    Observable<BaseResponse> NewProductRelease(@Field("releaseTypeId") String releaseTypeId,
                                               @Field("releaseName") String releaseName,
                                               @Field("scopeUse") String scopeUse,
                                               @Field("specification") String specification,
                                               @Field("price") String price,
                                               @Field("unitId") String unitId,
                                               @Field("yield") String yield,
                                               @Field("placeOrigin") String placeOrigin,
                                               @Field("deliveryDate") int deliveryDate,
                                               @Field("describes") String describes,
                                               @Field("purchaseNotice") String purchaseNotice,
                                               @Field("pictureUrl") String[] pictureUrl);


    /**
     * 服务大厅发布
     *
     * @param serviceName    服务名称
     * @param releaseTypeId  项目类别Id
     * @param requirement     服务内容
     * @param describes       详细描述
     * @param qualifications 资质要求
     * @param pictureUrl     图片地址，逗号隔开
     */
    @FormUrlEncoded
    @POST("api/service/createService.do")
    Observable<BaseResponse> ServicePublish(@Field("serviceName") String serviceName,
                                            @Field("releaseTypeId") String releaseTypeId,
                                            @Field("requirement") String requirement,
                                            @Field("describes") String describes,
                                            @Field("qualifications") String qualifications,
                                            @Field("pictureUrl") String[] pictureUrl);


    /**
     * 我的采购编辑
     *
     * @param id 采购Id
     * @param region 需求地区
     * @param requirement 技术要求
     * @param pictureUrl 图片地址，逗号隔开
     * @param comRequirement 商务需求
     * @param describes 详细描述
     */
    @FormUrlEncoded
    @POST("api/purchase/updatePur.do")
    Observable<BaseResponse> updatePur(@Field("id") String id,
                                       @Field("region") String region,
                                       @Field("pictureUrl") String pictureUrl,
                                       @Field("requirement") String requirement,
                                       @Field("comRequirement") String comRequirement,
                                       @Field("describes") String describes);

}
