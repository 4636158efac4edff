/*
 * Shows ProjectProgressBean rows with the project name, the winning company, the service start
 * date and a progress bar. The row is filled the same way as in MaintenancePlanAdapter, but the
 * customer field is labelled 中标公司：.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ProjectProgressBean;

import java.util.List;

public class ProjectProgressPageAdapter extends BaseQuickAdapter<ProjectProgressBean, BaseViewHolder> {

    public ProjectProgressPageAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectProgressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectProgressBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
        helper.setText(R.id.tv_service_company, "中标公司：" + item.getServiceCustomer());
        helper.setText(R.id.tv_service_time, "服务时间：" + DateUtil.getDay(item.getStartDate()));
        ProgressBar viewProgress = helper.getView(R.id.view_progress);
        // Setting max before progress keeps the value from being clamped to a recycled row's max;
        // 5 of 5 gives a full bar.
        viewProgress.setMax(item.getCountNumber());
        viewProgress.setProgress(item.getCountOkNumber());

    }
}
