/*
 * Answers the fragment's list request by building five sample logistics rows locally and passing
 * them straight to the view without using the model. The page index, page size and tab id it
 * receives do not affect the rows it returns.
 */
package com.norbevan.zhixin.module.mine.logistics.presenter;

import com.norbevan.zhixin.bean.LogisticsBean;
import com.norbevan.zhixin.module.mine.logistics.contract.LogisticsPageContract;
import com.norbevan.zhixin.module.mine.logistics.model.LogisticsPageModel;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPagePresenter extends LogisticsPageContract.ILogisticsPagePresenter {

    public static LogisticsPagePresenter newInstance() {
        return new LogisticsPagePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getLogisticsList(int pageIndex, int pageSize, String tabId) {
        List<LogisticsBean> data = new ArrayList<>();
        // Every row gets the same id, project name, send time in epoch milliseconds and status.
        for (int i=0; i<5; i++){
            LogisticsBean bean = new LogisticsBean();
            bean.setId("0");
            bean.setProjectName("三峡集团近期三个电风场");
            bean.setSendTime(1543229199000L);
            bean.setStatus("未完成");
            data.add(bean);
        }
        // refresh true with hasLoadMore false makes the fragment replace its list and end paging
        // after this one result.
        mIView.getListSuccess(data, true, false);
    }

    @Override
    public LogisticsPageContract.ILogisticsPageModel getModel() {
        return LogisticsPageModel.newInstance();
    }

}
