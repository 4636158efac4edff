package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ShopDetailsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getShopInfo is marked FormUrlEncoded and sends its id parameter as the "id" form field.
 * getMyShopInfo posts to the same path with no body, and
 * updateExternalCompany takes companyUrl as a single comma-joined string.
 */
public interface ShopApi {

    /**
     * 获取其他供应Fragment的信息
     *
     * @param id 用户ID 必传
     */
    @FormUrlEncoded
    @POST("api/externalcompany/getExternalCompanyInfo.do")
    Observable<BaseResponse<ShopDetailsBean>> getShopInfo(@Field("id") String id);


    /**
     * 我的 获取我的供应列表
     */
    @POST("api/externalcompany/getExternalCompanyInfo.do")
    Observable<BaseResponse<ShopDetailsBean>> getMyShopInfo();


    /**
     * 修改外部公司信息
     * @param companyTitle 公司称呼
     * @param companyAdds   公司地址
     * @param businessHours 营业时间
     * @param remarks 备注
     * @param companyUrl 图片地址逗号隔开
     */
    @FormUrlEncoded
    @POST("api/externalcompany/updateExternalCompany.do")
    Observable<BaseResponse> updateExternalCompany(@Field("companyTitle") String companyTitle,
                                                   @Field("companyAdds") String companyAdds,
                                                   @Field("businessHours") String businessHours,
                                                   @Field("remarks") String remarks,
                                                   @Field("companyUrl") String companyUrl);
}
