/*
 * Retrofit calls for services shared across screens: multipart file upload, the major-type list
 * and a version check, each returned as an RxJava Observable that sends its POST when subscribed.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.bean.MajortypeBean;
import com.norbevan.zhixin.bean.VersionCheckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * getMajortypeList posts to the same path as HomeApi.getMajorType but decodes the reply into
 * MajortypeBean, and the two upload calls send the same part list to different paths with
 * different result types.
 */
public interface CommonApi {
    //上传文件
    @Multipart
    @POST("api/fileuploadapi/uploadFiles.do")
    Observable<Map> uploadFiles(@Part List<MultipartBody.Part> file);

    //上传文件
    @Multipart
    @POST("api/fileuploadapi/uploadFile.do")
    Observable<FileUpload> uploadFile(@Part List<MultipartBody.Part> file);

    /**
     * 获取专业
     */
    @POST("api/majortype/getAll.do")
    Observable<BaseResponse<MajortypeBean>> getMajortypeList();

    /**
     * 检查版本
     */
    @POST("api/adminuser/selectEdition.do")
    Observable<BaseResponse<VersionCheckBean>> checkVersion();
}
