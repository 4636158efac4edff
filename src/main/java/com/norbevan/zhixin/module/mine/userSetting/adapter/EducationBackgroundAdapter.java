/*
 * Fills an education row by copying five strings from each item into the time, name, major,
 * education and curriculum views. No formatting is done, and there are no click handlers.
 */
package com.norbevan.zhixin.module.mine.userSetting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.EducationBackgroundBeenTest;

import java.util.List;

public class EducationBackgroundAdapter extends BaseQuickAdapter<EducationBackgroundBeenTest,BaseViewHolder> {

    public EducationBackgroundAdapter(int layoutResId, @Nullable List<EducationBackgroundBeenTest> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationBackgroundBeenTest item) {
        // The item's values are shown exactly as they are; the adapter does no date formatting and
        // no null check.
        helper.setText(R.id.time,item.getTime());
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.major,item.getMajor());
        helper.setText(R.id.education,item.getEducation());
        helper.setText(R.id.curriculum,item.getCurriculum());
    }
}
