/*
 * Builds the request for a paged list of services and materials, choosing one of two HomeApi
 * overloads depending on whether a keyword search is wanted; the class holds no fields.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.module.home.contract.AllServiceAndMaterialContract;

import io.reactivex.Observable;

public class AllServiceAndMaterialModel implements AllServiceAndMaterialContract.IallModuleModel {

    public static  AllServiceAndMaterialModel newInstance(){

        return new AllServiceAndMaterialModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<AllServiceMaterialBean>>> getAllMaterialAndService(Integer pageNum, Integer pageSize, String categoryId, String keywords,boolean iAllSearch) {


        // When iAllSearch is true the keywords are forwarded; otherwise the overload without
        // keywords is called, so a search term passed together with false has no effect. Both
        // branches send the same fixed "4" as the third argument.
        if (iAllSearch){

            return  RetrofitFactory.getInstance().createApi(HomeApi.class).getAllServiceAndMaterial(pageNum, pageSize, "4" ,categoryId,keywords);
        }else {

            return  RetrofitFactory.getInstance().createApi(HomeApi.class).getAllServiceAndMaterial(pageNum, pageSize, "4" ,categoryId);
        }




    }
}
