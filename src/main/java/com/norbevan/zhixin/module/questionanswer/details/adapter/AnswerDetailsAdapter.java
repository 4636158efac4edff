/*
 * Binds each answer row in the answer details list: the publisher's name, content, like and
 * comment counts, avatar with a not-logged-in placeholder, and formatted publish time, plus a
 * best-answer label and icon shown only for answers whose isNice value is 1.
 */
package com.norbevan.zhixin.module.questionanswer.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class AnswerDetailsAdapter extends BaseQuickAdapter<AnswerDetailsBeen.AnswerVosBean, BaseViewHolder> {

    public AnswerDetailsAdapter(int layoutResId, List<AnswerDetailsBeen.AnswerVosBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailsBeen.AnswerVosBean item) {
        helper.setText(R.id.release_details_item_name, "" + item.getPublisherNickName());
        // Literal &nbsp; entities in the content are replaced with plain spaces before display.
        helper.setText(R.id.release_details_item_context, item.getContentText().replace("&nbsp;", " "));
        helper.setText(R.id.release_details_item_good_and_comment_tv, item.getCountNice() + "赞 · " + item.getCountComment() + "评论");
        helper.setText(R.id.release_details_item_time_tv, "" + item.getPublisherDate());
        ImageView imageView = helper.getView(R.id.release_details_item_img);
        GlideUtil.loadImage(mContext, item.getPublisherHeadUrl(), R.mipmap.user_notloggedin, imageView);
        // The formatted date set here replaces the raw value set on the same view above.
        helper.setText(R.id.release_details_item_time_tv, TimeUtils.longToDate(item.getPublisherDate()));

        TextView optimum_item_tv = helper.getView(R.id.optimum_item_tv);
        ImageView optimum_img = helper.getView(R.id.optimum_img);
        // Both best-answer views are hidden first because BaseQuickAdapter reuses row views;
        // without this, a row bound to an isNice 0 answer after showing an isNice 1 answer would
        // keep the label and icon.
        optimum_item_tv.setVisibility(View.GONE);
        optimum_img.setVisibility(View.GONE);
        if (1 == item.getIsNice()) {
            optimum_item_tv.setVisibility(View.VISIBLE);
            optimum_img.setVisibility(View.VISIBLE);
            optimum_item_tv.setText("最佳回答");
            optimum_item_tv.setTextColor(optimum_item_tv.getResources().getColor(R.color.white));
        }


    }



}
