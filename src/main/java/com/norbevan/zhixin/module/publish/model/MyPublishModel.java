/*
 * Supplies the my-publish list: myRelease passes page number, page size and type straight to the
 * PublishApi endpoint built through the shared RetrofitFactory. It returns the observable
 * unsubscribed and leaves scheduling to the caller.
 */
package com.norbevan.zhixin.module.publish.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.PublishApi;
import com.norbevan.zhixin.bean.MyRelease;
import com.norbevan.zhixin.module.publish.contract.MyPublishContract;

import io.reactivex.Observable;

public class MyPublishModel implements MyPublishContract.IMyPublishModel {

    public static MyPublishModel newInstance(){
        return new MyPublishModel();
    }
    @Override
    public Observable<BaseResponse<BasePage<MyRelease>>> myRelease(int pageNum, int pageSize,int type) {
        return RetrofitFactory.getInstance().createApi(PublishApi.class).myRelease(pageNum,pageSize,type);
    }
}
