/*
 * Renders MaintenancePlanBean rows. convert writes the project name, service customer and start
 * date into labelled text views. It turns the plan's finished count and total count into the fill
 * of a ProgressBar.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.MaintenancePlanBean;

import java.util.List;

public class MaintenancePlanAdapter extends BaseQuickAdapter<MaintenancePlanBean, BaseViewHolder> {
    public MaintenancePlanAdapter(@LayoutRes int layoutResId, @Nullable List<MaintenancePlanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenancePlanBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
        helper.setText(R.id.tv_client, "服务客户：" + item.getServiceCustomer());
        helper.setText(R.id.tv_service_time, "服务时间：" + DateUtil.getDay(item.getStartDate()));
        ProgressBar viewProgress = helper.getView(R.id.view_progress);
        // Max is set before progress because ProgressBar clamps progress to its current max, and a
        // recycled row's smaller max would otherwise cut the value off. With countNumber 10 and
        // countOkNumber 4, the bar shows 40%.
        viewProgress.setMax(item.getCountNumber());
        viewProgress.setProgress(item.getCountOkNumber());
    }
}
