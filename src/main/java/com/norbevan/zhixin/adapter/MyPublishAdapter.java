/*
 * Lists MyRelease entries. mIndex is fixed at construction and only picks the label shown before
 * the release type. The title, type name and minute-precision release time come from each item.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.MyRelease;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyRelease, BaseViewHolder> {
    /**
     * 1 selects the goods label and 2 the purchase label; any other value selects the service
     * label. The two constructors that take no index leave it at 0, so their rows show 服务类别：.
     */
    private int mIndex;

    public MyPublishAdapter(@LayoutRes int layoutResId, @Nullable List<MyRelease> data, int index) {
        super(layoutResId, data);
        mIndex = index;
    }

    public MyPublishAdapter(@Nullable List<MyRelease> data) {
        super(data);
    }

    public MyPublishAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyRelease item) {
        helper.setText(R.id.tv_title, item.getTitle());
        if (mIndex == 1) {
            helper.setText(R.id.tv_type_tip, "商品类别：");
        } else if (mIndex == 2) {
            helper.setText(R.id.tv_type_tip, "采购类别：");
        } else {
            helper.setText(R.id.tv_type_tip, "服务类别：");
        }
        helper.setText(R.id.tv_type, item.getReleaseTypeName());
        // Appending "" makes the setText argument a String, whatever type
        // DateUtil.formatDateToMinute returns.
        helper.setText(R.id.tv_time, DateUtil.formatDateToMinute(item.getReleaseDate()) + "");

    }
}
