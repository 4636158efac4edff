/*
 * Binds one comment per list row: nickname, text, like count, avatar loaded through GlideUtil into
 * the row's ImageView, and a like icon chosen from the item's praise flag. BaseQuickAdapter calls
 * convert for each row it shows and reuses view holders between rows.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CommentBeen;

import java.util.List;

public class AnsProblemAdapter extends BaseQuickAdapter<CommentBeen, BaseViewHolder> {


    public AnsProblemAdapter(int layoutResId, List<CommentBeen> items) {
        super(layoutResId, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeen item) {
        helper.setText(R.id.comment_item_name, item.getPublisherNickName());
        helper.setText(R.id.comment_item_content, item.getContent());
        // Appending "" turns the count into text, e.g. 12 becomes "12"; a bare int handed to
        // setText would be taken as a string resource id.
        helper.setText(R.id.comment_item_num, item.getCountNice() + "");
        ImageView comment_item_head = helper.getView(R.id.comment_item_head);
        GlideUtil.loadImage(mContext, item.getPublisherHeadUrl(), comment_item_head);

        if (item.getIsPraise() == 0) {
            helper.setImageResource(R.id.comment_item_good,R.mipmap.like_line);
        } else if (item.getIsPraise() == 1){
            helper.setImageResource(R.id.comment_item_good,R.mipmap.liked);
        }
    }
}
