package com.norbevan.zhixin.module.home.details.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;

import java.util.List;

/**
 * 店铺的用户评价适配器（店铺详情和全部评价列表共用）。
 * 每条评价显示评价人头像、昵称、星级、评价内容和评价时间。
 */
public class ShopUserEvaAdapter extends BaseQuickAdapter<ShopDetailsEvaBeen.UserScoresBean, BaseViewHolder> {

    /**
     * The five star views of a row, in order.
     */
    private static final int[] STAR_IDS = {R.id.star_img1, R.id.star_img2, R.id.star_img3, R.id.star_img4, R.id.star_img5};

    public ShopUserEvaAdapter(int layoutResId, @Nullable List<ShopDetailsEvaBeen.UserScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsEvaBeen.UserScoresBean item) {
        GlideUtil.loadImage(mContext, item.getHeadurl(), R.mipmap.user_notloggedin, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickName());
        // The first scoreNumber stars are red, the rest plain. Both states are set because the row
        // may be recycled from another review.
        for (int m = 0; m < STAR_IDS.length; m++) {
            helper.setImageResource(STAR_IDS[m], m < item.getScoreNumber() ? R.mipmap.star_red : R.mipmap.star_line);
        }
        helper.setText(R.id.tv_content, item.getEvaluate());
        helper.setText(R.id.tv_time, DateUtil.getDay(item.getScoreDate()));
    }
}
