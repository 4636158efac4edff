/*
 * Binds a list of CooperationCompanyBean records to rows of a ListView-style view, caching each
 * row's child views in a ViewHolder stored as the row's tag so recycled rows skip the lookups.
 * getView fills the company name and remarks (falling back to "--"), shows the score rounded up to
 * two decimals, labels it 高, 中 or 低 by threshold, and loads the first company image through
 * GlideUtil with a loading placeholder.
 */
package com.norbevan.zhixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CooperationCompanyAdapter extends BaseAdapter {

    private Context mContext;
    private List<CooperationCompanyBean> data;

    public CooperationCompanyAdapter(Context mContext, List<CooperationCompanyBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the company when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its views are looked up once; otherwise the holder saved in the tag is reused, and every
        // field below must be rewritten because it still shows the previous item.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.cooperation_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_company_name = convertView.findViewById(R.id.tv_company_name);
            viewHolder.tv_company_details = convertView.findViewById(R.id.tv_company_details);
            viewHolder.tv_pinfen = convertView.findViewById(R.id.tv_pinfen);
            viewHolder.tv_pinfen_standard = convertView.findViewById(R.id.tv_pinfen_standard);
            viewHolder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        CooperationCompanyBean bean = data.get(position);
        viewHolder.tv_company_name.setText(getDefatulStr(bean.getCompanyTitle(),"--"));
        viewHolder.tv_company_details.setText(getDefatulStr(bean.getRemarks(),"--"));
        // RoundingMode.UP rounds away from zero, so a fractional score such as 7.123 shows as
        // 7.13, and converting back to double drops trailing zeros, so 7.10 shows as 7.1.
        BigDecimal bg = BigDecimal.valueOf(bean.getScoreNumber()).setScale(2, RoundingMode.UP);
        viewHolder.tv_pinfen.setText(bg.doubleValue()+"");
        // The band uses the raw score, not the rounded text: 4.991 is displayed as 5.0 yet
        // labelled 低, and exactly 6 is 中.
        if(bean.getScoreNumber() > 6){
            viewHolder.tv_pinfen_standard.setText("高");
        }else if(bean.getScoreNumber() >= 5){
            viewHolder.tv_pinfen_standard.setText("中");
        }else{
            viewHolder.tv_pinfen_standard.setText("低");
        }
        GlideUtil.loadImage(mContext, bean.getFirstCompanyUrl(), R.mipmap.loading_three, viewHolder.iv_img);

        return convertView;
    }

    /**
     * Returns the fallback whenever StringUtil.isEmpty reports the value empty, otherwise the
     * value itself.
     */
    public String getDefatulStr(String data, String result){
        if(StringUtil.isEmpty(data)){
            return result;
        }
        return data;
    }

    public static class ViewHolder {
        TextView tv_company_name, tv_company_details, tv_pinfen, tv_pinfen_standard;
        ImageView iv_img;
    }
}
