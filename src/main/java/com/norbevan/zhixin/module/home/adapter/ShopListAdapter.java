/*
 * Binds a shop's released items to rows: the name, the first picture, the release date with an
 * optional ship-within-days note, and the yield count.
 */
package com.norbevan.zhixin.module.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

/**
 * 商铺页面  发布内容布局adapter
 */
public class ShopListAdapter extends BaseQuickAdapter<ShopReleaseListBeen, BaseViewHolder> {


    public ShopListAdapter(int layoutResId, @Nullable List<ShopReleaseListBeen> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopReleaseListBeen item) {

        helper.setText(R.id.item_title,item.getNName());
        //设置图片
        String[] url = item.getPictureUrl().split(";");
        if (url != null && url.length > 0) {
            ImageView image= helper.getView(R.id.item_img);
            GlideUtil.loadImage(mContext,url[0],R.mipmap.nopicture,image);
        }
        // Sets the plain release date first, so it remains when the delivery value is outside 1 to
        // 3.
        helper.setText(R.id.item_deliverydate,TimeUtils.longToDate(item.getReleaseDate()));
        if (!"null".equals(item.getDeliveryDate())){
            // Delivery values 1 to 3 overwrite the date line: value 2 with release date D gives "D
            // | 2天内发货" (ships within 2 days).
            switch (item.getDeliveryDate()){
                case 1:
                    helper.setText(R.id.item_deliverydate,TimeUtils.longToDate(item.getReleaseDate())+" | "+1+"天内发货");
                    break;
                case 2:
                    helper.setText(R.id.item_deliverydate,TimeUtils.longToDate(item.getReleaseDate())+" | "+2+"天内发货");
                    break;
                case 3:
                    helper.setText(R.id.item_deliverydate,TimeUtils.longToDate(item.getReleaseDate())+" | "+3+"天内发货");
                    break;
            }
        }
        // Concatenation with an empty string turns the yield into text before setText.
        helper.setText(R.id.item_new_num,""+item.getYield());
    }

}
