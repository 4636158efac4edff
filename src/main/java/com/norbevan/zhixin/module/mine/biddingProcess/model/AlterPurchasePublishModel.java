/*
 * Supplies the network calls for editing an existing purchase posting: loading its current
 * details, uploading attached files and submitting the changed fields. Each method gets an API
 * proxy from the shared RetrofitFactory and returns the Observable without subscribing. Threading,
 * lifecycle binding and result handling are left to the presenter.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.api.ReleaseApi;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.AlterPurchasePublishContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class AlterPurchasePublishModel implements AlterPurchasePublishContract.IAlterPurchasePublishModel {

    public static AlterPurchasePublishModel newInstance() {
        return new AlterPurchasePublishModel();
    }
    @Override
    public Observable<BaseResponse<BiddingDetailsBean>> getBiddingDetailsInfo(String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .getPurchaseInfo(id);
    }
    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> files) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class)
                .uploadFiles(files);
    }

    @Override
    public Observable<BaseResponse> updatePur(String id, String title, String summary,String purMoney, String fulillDate, String ext2) {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class)
                .updatePur(id, title,summary,purMoney,fulillDate,ext2);
    }
}
