/*
 * Fills each credit record row with the content, the creation time formatted by
 * TimeUtils.longToDate, subNumber followed by "分", and a signed amount whose sign and text color
 * depend on entryExit.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class CreditFragMentAdapter extends BaseQuickAdapter<CreditFragmentData, BaseViewHolder> {
    public CreditFragMentAdapter(int layoutResId, List<CreditFragmentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditFragmentData item) {
        helper.setText(R.id.credit_fragment_title,item.getContent());
        TimeUtils timeUtils=new TimeUtils();
        helper.setText(R.id.credit_fragment_time,timeUtils.longToDate(item.getCreateTime()));
        helper.setText(R.id.credit_fragment_fraction,item.getSubNumber()+ "分");
        TextView textView=helper.getView(R.id.credit_fragment_fraction_state);
        // entryExit 1 prefixes "-" and 2 prefixes "+". For example, number 5 with entryExit 1
        // shows "-5" in #f23533. Other values set nothing, so a recycled row keeps its earlier
        // text and color.
        switch (item.getEntryExit()){
            case 1:
                helper.setText(R.id.credit_fragment_fraction_state,"-" + item.getNumber());
                textView.setTextColor(Color.parseColor("#f23533"));
                break;
            case 2:
                helper.setText(R.id.credit_fragment_fraction_state,"+" + item.getNumber());
                textView.setTextColor(Color.parseColor("#606060"));
                break;
        }
    }
}
