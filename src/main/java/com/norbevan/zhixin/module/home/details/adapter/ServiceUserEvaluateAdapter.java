/*
 * Fills each row of a service's reviews by handing the review's avatar url, nickname, star count,
 * text and date to UserEvaluateAdapter.bindReview, so all review lists share one binding routine.
 */
package com.norbevan.zhixin.module.home.details.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;

import java.util.List;

/**
 * 服务详情的用户评价适配器。
 * 每条评价显示评价人头像、昵称、星级、评价内容和评价时间。
 */
public class ServiceUserEvaluateAdapter extends BaseQuickAdapter<ServiceDetailsBeen.UserScoresBean, BaseViewHolder> {

    public ServiceUserEvaluateAdapter(int layoutResId, @Nullable List<ServiceDetailsBeen.UserScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailsBeen.UserScoresBean item) {
        // Same fields, in the same order as bindReview's parameters.
        UserEvaluateAdapter.bindReview(mContext, helper, item.getHeadurl(), item.getNickName(),
                item.getScoreNumber(), item.getEvaluate(), item.getScoreDate());
    }
}
