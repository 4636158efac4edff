/*
 * Binds ranked company entries to rows: logo image, title, remarks and score.
 */
package com.norbevan.zhixin.module.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import java.util.List;

/**
 *企业排行榜
 */
public class StarsScoreAdapter extends BaseQuickAdapter<CooperationCompanyBean, BaseViewHolder> {

    /**
     * The three constructors mirror BaseQuickAdapter's: layout with data, data only, and layout
     * only.
     */
    public StarsScoreAdapter(int laytoutResId, @Nullable List<CooperationCompanyBean> data) {
        super(laytoutResId, data);
    }

    public StarsScoreAdapter(@Nullable List<CooperationCompanyBean> data) {
        super(data);
    }

    public StarsScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperationCompanyBean item) {
        ImageView image= helper.getView(R.id.item_img);
        // Uses the GlideUtil overload without a placeholder resource, unlike the other adapters in
        // this package.
        GlideUtil.loadImage(mContext,item.getCompanyUrl(),image);

        helper.setText(R.id.item_title,item.getCompanyTitle());
        helper.setText(R.id.item_content,""+item.getRemarks());
        // Remarks and score are concatenated with an empty string so they are set as text.
        helper.setText(R.id.item_score,""+item.getScoreNumber());

    }

}
