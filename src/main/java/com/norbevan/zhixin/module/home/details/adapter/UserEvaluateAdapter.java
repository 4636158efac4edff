package com.norbevan.zhixin.module.home.details.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewProductBeen;

import java.util.List;

/**
 * 新产品详情的用户评价适配器。
 * 每条评价显示评价人头像、昵称、星级、评价内容和评价时间。
 */
public class UserEvaluateAdapter extends BaseQuickAdapter<NewProductBeen.UserScoresBean, BaseViewHolder> {

    /**
     * The five star views of a row, in order.
     */
    private static final int[] STAR_IDS = {R.id.star_img1, R.id.star_img2, R.id.star_img3, R.id.star_img4, R.id.star_img5};

    /**
     * data may be null; BaseQuickAdapter then starts with an empty list.
     */
    public UserEvaluateAdapter(int layoutResId, @Nullable List<NewProductBeen.UserScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductBeen.UserScoresBean item) {
        // The same binder serves the service and shop review rows.
        bindReview(mContext, helper, item.getHeadurl(), item.getNickName(), item.getScoreNumber(),
                item.getEvaluate(), item.getScoreDate());
    }

    /**
     * Fills a layout_user_evaluate_item row; the service and shop review adapters bind theirs with it too.
     */
    static void bindReview(Context context, BaseViewHolder helper, String headurl, String nickName,
                           int scoreNumber, String evaluate, long scoreDate) {
        // R.mipmap.user_notloggedin is the fallback image given to GlideUtil for the head.
        GlideUtil.loadImage(context, headurl, R.mipmap.user_notloggedin, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, nickName);
        // The first scoreNumber stars are red, the rest plain. Both states are set because the row
        // may be recycled from another review.
        for (int m = 0; m < STAR_IDS.length; m++) {
            // For example, scoreNumber 3 gives stars 1–3 red and 4–5 plain. Zero or less leaves
            // all plain; above 5 still shows only five red stars.
            helper.setImageResource(STAR_IDS[m], m < scoreNumber ? R.mipmap.star_red : R.mipmap.star_line);
        }
        helper.setText(R.id.tv_content, evaluate);
        helper.setText(R.id.tv_time, DateUtil.getDay(scoreDate));
    }
}
