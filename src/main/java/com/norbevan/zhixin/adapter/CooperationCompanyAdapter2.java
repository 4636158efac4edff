/*
 * Shows the same company rows as the ListView adapter but through BaseQuickAdapter, which calls
 * convert for each visible row with the layout id given to the constructor. Name, score rounding,
 * band thresholds and image loading match that adapter, but the remarks line is shown differently.
 */
package com.norbevan.zhixin.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CooperationCompanyAdapter2 extends BaseQuickAdapter<CooperationCompanyBean, BaseViewHolder> {

    public CooperationCompanyAdapter2(int layoutResId, List<CooperationCompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, CooperationCompanyBean bean) {
        viewHolder.setText(R.id.tv_company_name, getDefatulStr(bean.getCompanyTitle(),"--"));
        // Empty remarks leave the details line blank instead of "--", while non-empty remarks get
        // a "--" prefix, so "abc" becomes "--abc".
        if (StringUtil.isEmpty(bean.getRemarks())){
            viewHolder.setText(R.id.tv_company_details,"");
        }else {
            viewHolder.setText(R.id.tv_company_details,"--"+bean.getRemarks());
        }
        // Rounded up to two decimals, for example 5.001 shows as 5.01, while the band below still
        // tests the raw score.
        BigDecimal bg = BigDecimal.valueOf(bean.getScoreNumber()).setScale(2, RoundingMode.UP);
        viewHolder.setText(R.id.tv_pinfen,bg.doubleValue()+"");
        if(bean.getScoreNumber() > 6){
            viewHolder.setText(R.id.tv_pinfen_standard,"高");
        }else if(bean.getScoreNumber() >= 5){
            viewHolder.setText(R.id.tv_pinfen_standard,"中");
        }else{
            viewHolder.setText(R.id.tv_pinfen_standard,"低");
        }
        ImageView imageView = viewHolder.getView(R.id.iv_img);
        GlideUtil.loadImage(mContext, bean.getFirstCompanyUrl(), R.mipmap.loading_three, imageView);

    }
    /**
     * Gives the fallback text when StringUtil.isEmpty reports the value empty, used here only for
     * the company name.
     */
    public String getDefatulStr(String data, String result){
        if(StringUtil.isEmpty(data)){
            return result;
        }
        return data;
    }

}
