/*
 * Binds each CommentBeen to a comment row: name, text, like count, avatar and a like icon that
 * depends on isPraise. It registers the head and like-count areas as child click targets, so taps
 * on them reach the activity's onItemChildClick.
 */
package com.norbevan.zhixin.module.questionanswer.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CommentBeen;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBeen, BaseViewHolder> {

    private ImageView img;
    private TextView tv;
    /**
     * When set to 1, convert hides the like icon and count on every row it binds afterwards.
     */
    private int Isis = 0;

    public int getIsis() {
        return Isis;
    }

    public void setIsis(int isis) {
        Isis = isis;
    }

    public CommentAdapter(int layoutResId, List<CommentBeen> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBeen item) {
        helper.setText(R.id.comment_item_name, item.getPublisherNickName());
        helper.setText(R.id.comment_item_content, item.getContent());
        helper.setText(R.id.comment_item_num, item.getCountNice()+"");
        // Without these registrations the activity's OnItemChildClickListener would get no taps
        // from these two areas.
        helper.addOnClickListener(R.id.comment_item_head_rl).addOnClickListener(R.id.comment_item_num_rl);
        ImageView head = helper.getView(R.id.comment_item_head);
        GlideUtil.loadImage(mContext, item.getPublisherHeadUrl(), R.mipmap.user_notloggedin, head);
        // img and tv are overwritten on each bind and refer only to the row bound last.
        img = helper.getView(R.id.comment_item_good);
        tv = helper.getView(R.id.comment_item_num);
        // isPraise 0 shows the outline icon and 1 shows the filled icon. Any other value leaves
        // the image as it was.
        if (item.getIsPraise() == 0) {
            helper.setImageResource(R.id.comment_item_good, R.mipmap.like_line);
        } else if (item.getIsPraise() == 1) {
            helper.setImageResource(R.id.comment_item_good, R.mipmap.liked);
        }
        if (getIsis() == 1) {
            img.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }

    }


}
