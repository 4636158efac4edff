/*
 * Shows each BidInvitingBean as a row with its release name, an open-time line and a status label
 * chosen from its state. States 2 and 3 get explicit texts. Every other state blanks the time line
 * and hides the status.
 */
package com.norbevan.zhixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.BidInvitingBean;

import java.util.List;

public class BidInvitingPageAdapter extends BaseQuickAdapter<BidInvitingBean, BaseViewHolder> {
    public BidInvitingPageAdapter(int layoutResId, List<BidInvitingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidInvitingBean item) {
        helper.setText(R.id.tv_title, item.getReleaseName());

        TextView tv_status = helper.getView(R.id.tv_status);

        // State 2 shows 未完成 with a fixed "not opened" time. State 3 shows 已完成 with the formatted
        // end purchase date.
        if (item.getState() == 2) {
            helper.setText(R.id.tv_end_time, "开标时间：未开标");
            // The status is set back to VISIBLE in both known states because a recycled row may
            // still be INVISIBLE from an earlier item.
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("未完成");
        } else if (item.getState() == 3) {
            helper.setText(R.id.tv_end_time, "开标时间：" + DateUtil.getDay(item.getEndPurchaseDate()));
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已完成");
        } else {
            // Other states hide the status but keep its space, and clear the end-time text
            // so a recycled view shows none.
            helper.setText(R.id.tv_end_time, "");
            tv_status.setVisibility(View.INVISIBLE);
        }
    }
}
