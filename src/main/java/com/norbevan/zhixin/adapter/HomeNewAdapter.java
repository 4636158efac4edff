/*
 * Serves five different row layouts from one adapter, choosing how to bind a GetByNew item by the
 * type passed to the first constructor. Each case writes into view ids that only exist in the
 * layout for that type, so the layout id and type given together must match. Types 2 and 3 bind
 * the same fields, as do 4 and 5; the two shorter constructors leave type at 0, which matches no
 * case, so their rows are never filled.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class HomeNewAdapter extends BaseQuickAdapter<GetByNew, BaseViewHolder> {
    /**
     * Selects the binding branch in convert; set only by the three-argument constructor.
     */
    private int type;

    public HomeNewAdapter(int layoutResId, @Nullable List<GetByNew> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * type stays 0 here, so convert binds nothing for rows of this adapter.
     */
    public HomeNewAdapter(@Nullable List<GetByNew> data) {
        super(data);
    }

    public HomeNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetByNew item) {
        switch (type) {
            case 1:
                ImageView imageView = helper.getView(R.id.item_img);
                GlideUtil.loadImage(mContext, item.getPictureUrl(), R.mipmap.loading_three, imageView);
                helper.setText(R.id.item_title, item.getReleaseName());
                // Only delivery dates 1, 2 and 3 produce text, for example 2 gives "<release date>
                // | 2天内发货"; any other value skips setText, so a recycled row keeps the text of the
                // item it showed before.
                switch (item.getDeliveryDate()) {
                    case 1:
                        helper.setText(R.id.item_deliverydate, TimeUtils.longToDate(item.getReleaseDate()) + " | " + "1天内发货");
                        break;
                    case 2:
                        helper.setText(R.id.item_deliverydate, TimeUtils.longToDate(item.getReleaseDate()) + " | " + "2天内发货");
                        break;
                    case 3:
                        helper.setText(R.id.item_deliverydate, TimeUtils.longToDate(item.getReleaseDate()) + " | " + "3天内发货");
                        break;
                }
                // Yield is appended to an empty string to turn the number into its decimal text.
                helper.setText(R.id.item_new_num, item.getYield() + "");
                break;
            // Cases 2 and 3 bind identically and need iv_img, title, tv_zan_value and
            // tv_comment_value in the layout.
            case 2:
                ImageView imageView2 = helper.getView(R.id.iv_img);

                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.tv_zan_value, item.getCountNice() + "");
                helper.setText(R.id.tv_comment_value, item.getCountComment() + "");

                GlideUtil.loadImage(mContext, item.getUrl(), R.mipmap.loading_three, imageView2);
                break;
            case 3:
                ImageView imageView3 = helper.getView(R.id.iv_img);
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.tv_zan_value, item.getCountNice() + "");
                helper.setText(R.id.tv_comment_value, item.getCountComment() + "");

                GlideUtil.loadImage(mContext, item.getUrl(), R.mipmap.loading_three, imageView3);

                break;
            case 4:
                helper.setText(R.id.tv_tittle, item.getReleaseName());
                // A null description leaves tv_content untouched, so a reused row can still show
                // the previous item's description.
                if(item.getDescribes() != null){
                    helper.setText(R.id.tv_content, item.getDescribes()+"");
                }
                // The purchase date is formatted by TimeUtils.YearDateDetails and joined after the
                // company name as "name | time".
                String timeStr = TimeUtils.YearDateDetails(item.getPurchaseDate());
                helper.setText(R.id.tv_place_time, item.getComName()+" | "+timeStr);
                break;
            case 5:
                // Same binding as case 4, against a layout with the same view ids.
                helper.setText(R.id.tv_tittle, item.getReleaseName());
                if(item.getDescribes() != null){
                    helper.setText(R.id.tv_content, item.getDescribes()+"");
                }
                String timeStr2 = TimeUtils.YearDateDetails(item.getPurchaseDate());
                helper.setText(R.id.tv_place_time, item.getComName()+" | "+timeStr2);
                break;
        }
    }

}
