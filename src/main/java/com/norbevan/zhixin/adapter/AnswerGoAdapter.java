/*
 * Shows each SubjectType as a row containing only its subject name. The three constructors come
 * from BaseQuickAdapter and take a layout, data, or both.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.SubjectType;

import java.util.List;

public class AnswerGoAdapter extends BaseQuickAdapter<SubjectType, BaseViewHolder> {
    public AnswerGoAdapter(int layoutResId, @Nullable List<SubjectType> data) {
        super(layoutResId, data);
    }

    public AnswerGoAdapter(@Nullable List<SubjectType> data) {
        super(data);
    }

    public AnswerGoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectType item) {
        // Only the title view is bound; other views in the layout keep their inflated content.
        helper.setText(R.id.tv_title, item.getSubjectName());
    }
}
