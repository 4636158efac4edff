/*
 * Shows the title of each GetByNewWH.AssistantBean in the wh_tv_item text view of the layout
 * passed to the constructor, one row per list entry.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetByNewWH;

import java.util.List;

public class HomeNewWHAdapterOne extends BaseQuickAdapter<GetByNewWH.AssistantBean, BaseViewHolder> {
    /**
     * The layout id given here must contain a view with id wh_tv_item, since convert writes only
     * to it.
     */
    public HomeNewWHAdapterOne(int layoutResId, @Nullable List<GetByNewWH.AssistantBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final GetByNewWH.AssistantBean assistantBean) {
        helper.setText(R.id.wh_tv_item, assistantBean.getTitle());
    }


}
