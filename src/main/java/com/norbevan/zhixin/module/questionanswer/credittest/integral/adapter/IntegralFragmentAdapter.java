/*
 * Fills one row of a points-history list from a CreditFragmentData: its content text, the creation
 * time formatted by TimeUtils, and a signed amount. entryExit chooses sign and color: 1 writes "-"
 * before the number and 2 writes "+", each in its own color, so number 5 with entryExit 1 shows
 * "-5".
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class IntegralFragmentAdapter extends BaseQuickAdapter<CreditFragmentData, BaseViewHolder> {


    public IntegralFragmentAdapter(int layoutResId, @Nullable List<CreditFragmentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditFragmentData item) {

        helper.setText(R.id.integral_fragment_title, item.getContent());

        TimeUtils timeUtils = new TimeUtils();
        helper.setText(R.id.integral_fragment_time, timeUtils.longToDate(item.getCreateTime()));

        TextView view = helper.getView(R.id.integral_fragment_fraction_state);

        // Any other entryExit value leaves the amount view untouched, so a recycled row keeps the
        // text and color of the item it showed before.
        switch (item.getEntryExit()) {
            case 1:

                helper.setText(R.id.integral_fragment_fraction_state, "-" + item.getNumber());

                view.setTextColor(Color.parseColor("#f23533"));

                break;

            case 2:

                helper.setText(R.id.integral_fragment_fraction_state, "+" + item.getNumber());

                view.setTextColor(Color.parseColor("#606060"));

                break;
        }

    }
}
