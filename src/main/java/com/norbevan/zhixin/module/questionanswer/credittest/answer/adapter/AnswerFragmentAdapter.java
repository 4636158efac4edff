/*
 * Binds one answer record to a list row: the title, the content text with each "&nbsp;" entity
 * turned into a plain space, and the publisher date formatted by TimeUtils.longToDate.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class AnswerFragmentAdapter extends BaseQuickAdapter<AnswerFragmentData.ResultsBean, BaseViewHolder> {
    public AnswerFragmentAdapter(int layoutResId, List<AnswerFragmentData.ResultsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The adapter calls this for each row it binds, so getContentText must not return null, since
     * replace is called on its result.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnswerFragmentData.ResultsBean item) {
        helper.setText(R.id.answer_fragment_title ,item.getTitle());
        helper.setText(R.id.answer_fragment_context ,item.getContentText().replace("&nbsp;"," "));
        helper.setText(R.id.answer_fragment_time,TimeUtils.longToDate(item.getPublisherDate()));
    }
}
