/*
 * Binds each BiddingBean into a row with its release name, customer, bid date and a
 * state-dependent status label and open or award time. States 1, 2 and 3 each set their own status
 * text and time line. Any other state only hides the status.
 */
package com.norbevan.zhixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.BiddingBean;

import java.util.List;

public class BiddingPageAdapter extends BaseQuickAdapter<BiddingBean, BaseViewHolder> {
    public BiddingPageAdapter(int layoutResId, List<BiddingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingBean item) {
        helper.setText(R.id.tv_title, item.getReleaseName());
        helper.setText(R.id.tv_client, "服务客户：" + item.getCustomerName());
        // The bid date line is set for every state, regardless of the status branch below.
        helper.setText(R.id.tv_bid_create_time, "投标时间：" + DateUtil.getDay(item.getPurchaseDate()));

        TextView tv_status = helper.getView(R.id.tv_status);

        // State 1 shows 未开标 with no date. State 2 shows 未中标 with the end purchase date as the
        // opening time. State 3 shows 已中标 and labels the same date as the award time.
        if (item.getState() == 1) {
            // Each known state sets the status back to VISIBLE, so a row recycled from an unknown
            // state shows its label again.
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("未开标");
            helper.setText(R.id.tv_bid_success_time, "开标时间：未开标");
        } else if (item.getState() == 2) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("未中标");
            helper.setText(R.id.tv_bid_success_time, "开标时间：" + DateUtil.getDay(item.getEndPurchaseDate()));
        } else if (item.getState() == 3) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已中标");
            helper.setText(R.id.tv_bid_success_time, "中标时间：" + DateUtil.getDay(item.getEndPurchaseDate()));
        } else {
            // INVISIBLE keeps the status view's space so the row layout does not shift. This
            // branch sets no time text.
            tv_status.setVisibility(View.INVISIBLE);
        }
    }
}
