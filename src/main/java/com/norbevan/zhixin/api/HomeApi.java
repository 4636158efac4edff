/*
 * Retrofit calls behind the home screen: notices, newest products and services, product and
 * service details, reviews, major types, external companies, the knowledge base and product
 * search. Several methods share one path and differ only in the fields they send or the bean they
 * decode into, so the server sees the same request whichever method produced it. Retrofit leaves
 * out any @Field whose value is null, while primitive int fields are always sent.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;
import com.norbevan.zhixin.bean.HomeSearchBeen;
import com.norbevan.zhixin.bean.MajorTypeBeen;
import com.norbevan.zhixin.bean.MerchantBeen;
import com.norbevan.zhixin.bean.NewProductBeen;
import com.norbevan.zhixin.bean.NewsNoticeBeen;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getByNew and both getAllServiceAndMaterial overloads post to api/newproduct/getByNew.do.
 * getByNew takes its paging as String and the others take it as Integer, but each becomes the same
 * text, so pageNo 1 and pageNo "1" both send pageNo=1. getMerchant and getAllBusinessList also
 * share the external-company list path: the first sends int fields, and the second sends strings
 * that include companyTitle.
 */
public interface HomeApi {

    /**
     * 获取最新公告
     */
    @FormUrlEncoded
    @POST("api/noticelist/getNoticeList.do")
    Observable<BaseResponse<BasePage<NewsNoticeBeen>>>   getNewNotice(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * 删除最新公告
     */
    @FormUrlEncoded
    @POST("api/noticelist/delNoticeList.do")
    Observable<Map>   detailtNotice(@Field("id") String id);

    /**
     * 获取最新产品耗材配件
     */
    @FormUrlEncoded
    @POST("api/newproduct/getByNew.do")
    Observable<BaseResponse<BasePage<GetByNew>>>   getByNew(@Field("pageNo")String pageNo,@Field("pageSize") String pageSize,@Field("index") String index);



    /**
     * 全部的文章和耗材产品
     */
    @FormUrlEncoded
    @POST("api/newproduct/getByNew.do")
    Observable<BaseResponse<BasePage<AllServiceMaterialBean>>>   getAllServiceAndMaterial(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("index")String index, @Field("purchaseType")String purchaseType);
    /**
     * Adds releaseName to the four fields above. Because Retrofit omits null fields, calling this
     * overload with releaseName null sends the same body as the four-argument form, and a null
     * pageNo or pageSize Integer is also left out rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("api/newproduct/getByNew.do")
    Observable<BaseResponse<BasePage<AllServiceMaterialBean>>>   getAllServiceAndMaterial(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("index")String index, @Field("purchaseType")String purchaseType,@Field("releaseName")String releaseName);


    /**
     * 最新产品详情
     */
    @FormUrlEncoded
    @POST("api/newproduct/selNewProductInfo.do")
    Observable<BaseResponse<NewProductBeen>> getNewProduct(@Field("newProductId") String newProductId);

    /**
     * 所有服务
     */
    @FormUrlEncoded
    @POST("api/service/selectServiceInfo.do")
    Observable<BaseResponse<ServiceDetailsBeen>>  getServiceDetails(@Field("serviceId") String serviceId);

    /**
     * 服务评论
     */
    @FormUrlEncoded
    @POST("api/score/getByShopList.do")
    Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>>  getServiceEvaDetails(@Field("pageNo") String pageNo,@Field("pageSize") String pageSize,@Field("id") String id);


    /**
     * 专业性质分类
     */
    @POST("api/majortype/getAll.do")
    Observable<BaseResponse<MajorTypeBeen>>  getMajorType();


    /**
     * 外联企业
     */
    @FormUrlEncoded
    @POST("api/externalcompany/getExternalCompanyList.do")
    Observable<BaseResponse<BasePage<MerchantBeen>>> getMerchant(@Field("pageNo") int pageNo,@Field("pageSize") int pageSize,@Field("userType") int userType);

    /**
     * 获取所有商家
     */
    @FormUrlEncoded
    @POST("api/externalcompany/getExternalCompanyList.do")
    Observable<BaseResponse<BasePage<CooperationCompanyBean>>> getAllBusinessList(@Field("pageNo") String pageNo,@Field("pageSize") String pageSize,@Field("companyTitle") String companyTitle,@Field("userType") String userType);

    /**
     * 知识百科
     */
    @FormUrlEncoded
    @POST("api/assistantType/getOneLevel.do")
    Observable<BaseResponse<GetByNewWH>>  getByNewWH(@Field("typeId") String typeId);


    /**
     * 全部知识百科
     */
    @FormUrlEncoded
    @POST("api/assistant/getByTitle.do")
    Observable<BaseResponse<List<GetByNewWHSearch>>>  getByNewSearchWH(@Field("title") String title);

    /**
     * 根据商品名搜索商品
     */
    @FormUrlEncoded
    @POST("api/purchase/getPurchaseList.do")
    Observable<BaseResponse<BasePage<HomeSearchBeen>>> getHoewSearchList(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("releaseName") String releaseName);
}
