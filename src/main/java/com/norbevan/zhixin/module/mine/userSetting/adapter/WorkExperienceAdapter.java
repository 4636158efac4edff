/*
 * Fills a work experience row with a start–end time range, the company, the position and the
 * context text. It reuses the view ids of the education row layout.
 */
package com.norbevan.zhixin.module.mine.userSetting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.WorkExperienceBeenTest;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<WorkExperienceBeenTest,BaseViewHolder> {
    public WorkExperienceAdapter(int layoutResId, @Nullable List<WorkExperienceBeenTest> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkExperienceBeenTest item) {
        // Start "2018" and end "2020" give "2018—2020"; a null part is shown as the text "null".
        helper.setText(R.id.time,item.getStartTime()+"—"+item.getEndTime());
        // The company goes into the view named name and the position into the view named major.
        helper.setText(R.id.name,item.getCompany());
        helper.setText(R.id.major,item.getPosition());
        helper.setText(R.id.context,item.getContext());
    }
}
