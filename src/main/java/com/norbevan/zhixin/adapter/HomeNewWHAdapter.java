/*
 * Lists the type names of GetByNewWH.AssistantAndDateVos entries, one per row in wh_tv_item. The
 * row count is the fixed show_num given at construction rather than the list size, for example 4
 * with a list of 10 shows only the first 4.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetByNewWH;

import java.util.List;

public class HomeNewWHAdapter extends BaseQuickAdapter<GetByNewWH.AssistantAndDateVos, BaseViewHolder> {
    private int show_num;
    public HomeNewWHAdapter(int layoutResId, @Nullable List<GetByNewWH.AssistantAndDateVos> data,int show_num) {
        super(layoutResId, data);
        this.show_num = show_num;
    }
    @Override
    protected void convert(BaseViewHolder helper, final GetByNewWH.AssistantAndDateVos assistantAndDateVos) {
        helper.setText(R.id.wh_tv_item, assistantAndDateVos.getTypeName());

    }

    @Override
    public int getItemCount() {
        // Replaces the list-based count, so show_num must not exceed the list size for every shown
        // position to have an item to bind.
        return show_num;
    }


}
