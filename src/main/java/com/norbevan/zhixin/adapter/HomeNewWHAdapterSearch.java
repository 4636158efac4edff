/*
 * Shows the title of each GetByNewWHSearch result in the wh_tv_item text view of the supplied
 * layout, one row per list entry.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetByNewWHSearch;

import java.util.List;

public class HomeNewWHAdapterSearch extends BaseQuickAdapter<GetByNewWHSearch, BaseViewHolder> {
    /**
     * The layout id given here must contain wh_tv_item; the list may be null, as the annotation
     * allows.
     */
    public HomeNewWHAdapterSearch(int layoutResId, @Nullable List<GetByNewWHSearch> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final GetByNewWHSearch getByNewWHSearch) {
        helper.setText(R.id.wh_tv_item, getByNewWHSearch.getTitle());
    }


}
