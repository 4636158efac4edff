/*
 * Binds each reward record to one list row: its title, its creation time formatted by TimeUtils,
 * and the paid amount, whose sign depends on the index string fixed at construction.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class RewardFragMentAdapter extends BaseQuickAdapter<RewardFragmentData, BaseViewHolder> {

    /**
     * Chosen once per adapter and must not be null, since a string switch on null throws. Only "1"
     * and "2" write the amount view; any other value leaves it as the layout or a recycled row
     * left it.
     */
    private String index;

    public RewardFragMentAdapter(int layoutResId, List<RewardFragmentData> data,String index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardFragmentData item) {
        helper.setText(R.id.reward_fragment_title, item.getTitle());
        helper.setText(R.id.reward_fragment_time, TimeUtils.longToDate(item.getCreateDate()));
        // Example: a payNumber of 50 shows "-50" with index "1" and "+50" with index "2".
        switch (index) {
            case "1":
                helper.setText(R.id.reward_fragment_fraction_state, "-"+item.getPayNumber());
                break;
            case "2":
                helper.setText(R.id.reward_fragment_fraction_state, "+"+item.getPayNumber());
                break;
        }
    }
}
