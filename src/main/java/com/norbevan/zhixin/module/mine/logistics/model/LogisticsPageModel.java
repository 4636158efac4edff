/*
 * Provides the model role of the logistics page contract. The presenter's getModel hands out a new
 * instance, and getLogisticsList takes the same page index, page size and tab id that the fragment
 * sends.
 */
package com.norbevan.zhixin.module.mine.logistics.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.LogisticsBean;
import com.norbevan.zhixin.module.mine.logistics.contract.LogisticsPageContract;

import io.reactivex.Observable;

/**
 * @function  物流
 */
public class LogisticsPageModel implements LogisticsPageContract.ILogisticsPageModel {

    public static LogisticsPageModel newInstance() {
        return new LogisticsPageModel();
    }


    @Override
    public Observable<BaseResponse<BasePage<LogisticsBean>>> getLogisticsList(int pageIndex, int pageSize, String tabId) {


        return null;
    }
}
