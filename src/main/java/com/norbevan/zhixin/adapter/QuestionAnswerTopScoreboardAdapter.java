/*
 * Renders a score leaderboard in which each row's rank is its adapter position plus one. The top
 * three ranks get a text colour and a medal image. Every row shows the user's avatar, nickname and
 * score with the 分 suffix.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetTopScore;

import java.util.List;

public class QuestionAnswerTopScoreboardAdapter extends BaseQuickAdapter<GetTopScore, BaseViewHolder> {


    public QuestionAnswerTopScoreboardAdapter(int layoutResId, @Nullable List<GetTopScore> data) {
        super(layoutResId, data);
    }

    public QuestionAnswerTopScoreboardAdapter(@Nullable List<GetTopScore> data) {
        super(data);
    }

    public QuestionAnswerTopScoreboardAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, GetTopScore item) {

        TextView tvRank = holder.getView(R.id.tv_rank);
        ImageView ivRank = holder.getView(R.id.iv_rank);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvScore = holder.getView(R.id.tv_score);

        // Rank 1 is orange with the thefirst medal; ranks 2 and 3 are yellow with thesecond and
        // thethird. For example, adapter position 2 gives rank 3.
        if (holder.getAdapterPosition() + 1 == 1) {
            tvRank.setTextColor(ResourceUtil.getColor(R.color.colorOrange));
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.thefirst);
        } else if (holder.getAdapterPosition() + 1 == 2) {
            tvRank.setTextColor(ResourceUtil.getColor(R.color.colorYellow));
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.thesecond);
        } else if (holder.getAdapterPosition() + 1 == 3) {
            tvRank.setTextColor(ResourceUtil.getColor(R.color.colorYellow));
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.thethird);
        } else {
            // Rows past third hide the medal with GONE, because a recycled row may still show a
            // medal from a top-three item. Their rank text colour is not set here.
            ivRank.setVisibility(View.GONE);
        }
        // The text is the same one-based rank, so adapter position 0 reads 1.
        tvRank.setText((holder.getAdapterPosition() + 1) + "");
        // Loads the head URL into ivIcon through GlideUtil, passing the user_notloggedin mipmap as
        // the drawable argument.
        GlideUtil.loadImage(mContext, item.getHeadurl(), R.mipmap.user_notloggedin, ivIcon);
        tvName.setText(item.getNickName());
        tvScore.setText(item.getNumber() + "分");
    }
}
