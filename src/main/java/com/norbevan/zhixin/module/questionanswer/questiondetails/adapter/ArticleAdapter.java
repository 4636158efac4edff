/*
 * Builds one list row per remind entry for BaseQuickAdapter. Each row loads the avatar through
 * GlideUtil and sets the name and content text views.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleDetailsBeen.RemindsBean, BaseViewHolder> {

    public ArticleAdapter(int layoutResId, List<ArticleDetailsBeen.RemindsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArticleDetailsBeen.RemindsBean item) {
        ImageView head = baseViewHolder.getView(R.id.comment_item_head);
        // mContext is the context held by BaseQuickAdapter.
        GlideUtil.loadImage(mContext, item.getHeadurl(), head);
        baseViewHolder.setText(R.id.comment_item_name,item.getNickName());
        // The content view is given the item's id, not any other text field.
        baseViewHolder.setText(R.id.comment_item_content,item.getId());

    }
}
