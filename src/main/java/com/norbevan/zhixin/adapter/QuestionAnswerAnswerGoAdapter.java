/*
 * Lists SubjectType entries for the Q&A page by writing each subject name into the row title. The
 * three constructors differ only in whether the layout and the data are given up front.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.SubjectType;

import java.util.List;

/**
 * Desc:问答页 答案去哪儿的适配器
 */
public class QuestionAnswerAnswerGoAdapter extends BaseQuickAdapter<SubjectType, BaseViewHolder> {


    public QuestionAnswerAnswerGoAdapter(int layoutResId, @Nullable List<SubjectType> data) {
        super(layoutResId, data);
    }

    public QuestionAnswerAnswerGoAdapter(@Nullable List<SubjectType> data) {
        super(data);
    }

    public QuestionAnswerAnswerGoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectType item) {
        holder.setText(R.id.tv_title, item.getSubjectName());
    }
}
