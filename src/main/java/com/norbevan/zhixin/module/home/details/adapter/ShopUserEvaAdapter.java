/*
 * Turns a shop's review items into rows by passing each item's fields to
 * UserEvaluateAdapter.bindReview, so shop reviews look like service and product reviews.
 */
package com.norbevan.zhixin.module.home.details.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;

import java.util.List;

/**
 * 店铺的用户评价适配器（店铺详情和全部评价列表共用）。
 * 每条评价显示评价人头像、昵称、星级、评价内容和评价时间。
 */
public class ShopUserEvaAdapter extends BaseQuickAdapter<ShopDetailsEvaBeen.UserScoresBean, BaseViewHolder> {

    public ShopUserEvaAdapter(int layoutResId, @Nullable List<ShopDetailsEvaBeen.UserScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsEvaBeen.UserScoresBean item) {
        // scoreNumber sets how many of the five stars are red; for example, 3 gives three red
        // stars and two outline stars.
        UserEvaluateAdapter.bindReview(mContext, helper, item.getHeadurl(), item.getNickName(),
                item.getScoreNumber(), item.getEvaluate(), item.getScoreDate());
    }
}
