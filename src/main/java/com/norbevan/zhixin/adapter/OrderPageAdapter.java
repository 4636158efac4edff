/*
 * Binds WinBidOrderBean orders to rows. Each row gets the release name, customer, service start
 * date and order-taking date as labelled text. A status tag is chosen from the order state, and a
 * progress bar shows the finished count against the total count.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.WinBidOrderBean;

import java.util.List;

public class OrderPageAdapter extends BaseQuickAdapter<WinBidOrderBean, BaseViewHolder> {


    public OrderPageAdapter(@LayoutRes int layoutResId, @Nullable List<WinBidOrderBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WinBidOrderBean item) {
        helper.setText(R.id.tv_title, item.getReleaseName());
        helper.setText(R.id.tv_client, "服务客户：" + item.getCustomerName());
        helper.setText(R.id.tv_service_time, "服务时间：" + DateUtil.getDay(item.getStartDate()));
        helper.setText(R.id.tv_bid_time, "接单时间：" + DateUtil.getDay(item.getPurchaseDate()));
        TextView tvStatus = helper.getView(R.id.tv_status);
        // State -1 shows 待处理, 0 shows 处理中 and 1 shows 已完成. Each branch sets VISIBLE again because
        // a recycled row may still be hidden from an earlier item.
        if (item.getState() == -1) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("待处理");
        } else if (item.getState() == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("处理中");
        } else if (item.getState() == 1) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已完成");
        } else {
            // Other states hide the tag with INVISIBLE, which keeps its layout space, so the rest
            // of the row does not shift.
            tvStatus.setVisibility(View.INVISIBLE);
        }

        ProgressBar viewProgress = helper.getView(R.id.view_progress);
        // Max is set first so that progress is not clamped by a recycled row's old max; for
        // example, 3 done of 12 fills a quarter of the bar.
        viewProgress.setMax(item.getCountNumber());
        viewProgress.setProgress(item.getCountOkNumber());

    }
}
