/*
 * Binds each LogisticsBean to one row of a BaseQuickAdapter list, using the layout id the caller
 * supplies. convert fills the project title, a labelled send time and the status text, which is
 * shown as the item provides it.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.LogisticsBean;

import java.util.List;

public class LogisticsPageAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {


    public LogisticsPageAdapter(@LayoutRes int layoutResId, @Nullable List<LogisticsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        helper.setText(R.id.tv_title, item.getProjectName());
        // The send time is formatted by DateUtil.getDay and prefixed with the fixed label 发货时间：.
        helper.setText(R.id.tv_send_time, "发货时间：" + DateUtil.getDay(item.getSendTime()));
        helper.setText(R.id.tv_status, item.getStatus());
    }
}
