/*
 * Binds each service or material listing to a row of the given layout. The title comes from the
 * release name and the description goes into the content view. A place-and-time line is built from
 * the company name and the formatted purchase date. BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.norbevan.zhixin.module.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class AllServiceAndMaterialRvAdapter extends BaseQuickAdapter<AllServiceMaterialBean, BaseViewHolder> {

    public AllServiceAndMaterialRvAdapter(int laytoutResId, @Nullable List<AllServiceMaterialBean> data, int type) {
        super(laytoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllServiceMaterialBean item) {
        helper.setText(R.id.tv_tittle, item.getReleaseName());
        // When describes is null the content view is cleared.
        if (item.getDescribes() != null) {
            // Concatenation with an empty string turns the description into text before it is set.
            helper.setText(R.id.tv_content, "" + item.getDescribes());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        helper.setText(R.id.tv_place_time, item.getComName() + " | " + TimeUtils.longToDate(item.getPurchaseDate()));

    }

}
