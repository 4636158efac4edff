/*
 * Binds GetArticleList articles for the Q&A news list. Each row gets the title, the content with
 * the &nbsp; entity turned into spaces, the like and comment counts, the publish time and the
 * answer count. The indexs field of each item decides whether the three answer-related views
 * appear.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

/**
 * 问答页 新闻适配器
 */
public class QuestionAnswerNewHotAdapter extends BaseQuickAdapter<GetArticleList, BaseViewHolder> {


    public QuestionAnswerNewHotAdapter(int layoutResId, @Nullable List<GetArticleList> data) {
        super(layoutResId, data);
    }

    public QuestionAnswerNewHotAdapter(@Nullable List<GetArticleList> data) {
        super(data);
    }

    public QuestionAnswerNewHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetArticleList item) {
        holder.setText(R.id.tv_title, item.getTitle());
        Log.d("tag", item.getContentText());
        // Only the literal &nbsp; sequence is replaced; any other HTML entities or tags in the
        // content stay as they are.
        holder.setText(R.id.tv_content, (item.getContentText()).replace("&nbsp;", " "));
        holder.setText(R.id.tv_praise_num, item.getCountNice() + "");
        holder.setText(R.id.tv_comment_num, item.getCountComment() + "");
        // TimeUtils.longToDate formats the publish timestamp, and appending "" makes the setText
        // argument a String.
        holder.setText(R.id.new_hot_item_time, TimeUtils.longToDate(item.getPublisherDate()) + "");
        TextView tvTip = holder.getView(R.id.tv_answer_spot);
        TextView tvAnswerNum = holder.getView(R.id.tv_answer_num);
        TextView tvAnswerTv = holder.getView(R.id.tv_answer_tv);


        tvAnswerNum.setText(item.getAnswerCount() + "");
        // indexs 1 hides the answer marker, count and caption with GONE, so they take no space,
        // and 0 shows all three. Any other value leaves their visibility as the recycled row had
        // it.
        if (item.getIndexs() == 1) {
            tvTip.setVisibility(View.GONE);
            tvAnswerNum.setVisibility(View.GONE);
            tvAnswerTv.setVisibility(View.GONE);
        } else if (item.getIndexs() == 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvAnswerNum.setVisibility(View.VISIBLE);
            tvAnswerTv.setVisibility(View.VISIBLE);
        }
    }
}
