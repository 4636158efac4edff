/*
 * Fills a school experience row: it joins the start and end times with a dash and copies the name
 * and context text into their views.
 */
package com.norbevan.zhixin.module.mine.userSetting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.SchoolExperienceBeenTest;

import java.util.List;

public class SchoolExperienceAdapter extends BaseQuickAdapter<SchoolExperienceBeenTest,BaseViewHolder> {
    public SchoolExperienceAdapter(int layoutResId, @Nullable List<SchoolExperienceBeenTest> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolExperienceBeenTest item) {
        // Start "2015" and end "2019" give "2015—2019". Because Java concatenates strings, a null
        // end time appears as "2015—null".
        helper.setText(R.id.time,item.getStartTime()+"—"+item.getEndTime());
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.context,item.getContext());
    }
}
