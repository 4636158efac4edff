/*
 * Binds a user's posts to list rows with a type label, title, text, like and comment counts,
 * publish time and a head image. The head image URL is one value for every row, set through
 * setHead, and not read from each bean. Until setHead is called, the image loader is passed null
 * with the not-logged-in image as its placeholder resource.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class TestUserDetailsAdapter extends BaseQuickAdapter<OtherUserArticleBean, BaseViewHolder> {
    /**
     * Single head image URL shared by all rows; only setHead changes it.
     */
    private String head;
    public TestUserDetailsAdapter(@Nullable List<OtherUserArticleBean> data) {
        super(R.layout.layout_user_details_item, data);
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherUserArticleBean otherUserArticleBean) {
        //        0为我的提问 1为我的文章 2 为我的回答
        switch (otherUserArticleBean.getIndexs()) {
            // Only indexs values 0, 1 and 2 set the type label; any other value leaves the label
            // text as it was.
            case 0:
                holder.setText(R.id.user_answer_name, "提问");
                break;
            case 1:
                holder.setText(R.id.user_answer_name, "文章");
                break;
            case 2:
                holder.setText(R.id.user_answer_name, "回答");
                break;
        }
        holder.setText(R.id.user_answer_title, otherUserArticleBean.getTitle());
        holder.setText(R.id.user_answer_content, otherUserArticleBean.getContentText());
        // Joins the two counts into one line, e.g. 12 likes and 3 comments give "12 赞 · 3 评论".
        holder.setText(R.id.user_answer_tab, otherUserArticleBean.getCountNice() + " 赞 · " + otherUserArticleBean.getCountComment() + " 评论");
        holder.setText(R.id.user_time,""+TimeUtils.longToDate(otherUserArticleBean.getPublisherDate()));
        ImageView imageView=holder.getView(R.id.user_answer_head);
        GlideUtil.loadImage(mContext,head, R.mipmap.user_notloggedin,imageView);
    }
}
