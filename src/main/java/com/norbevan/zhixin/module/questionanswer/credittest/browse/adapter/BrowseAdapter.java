/*
 * Binds each BrowseData item into a list row: the title and context texts come straight from the
 * item, and the head image is one of two bundled mipmap bitmaps, picked by the item's headurl
 * value.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.browse.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.browse.model.BrowseData;

import java.util.List;

public class BrowseAdapter extends BaseQuickAdapter<BrowseData, BaseViewHolder> {
    private BitmapDrawable bd;
    private Drawable drawable;
    private TextView text_view;
    public BrowseAdapter(int layoutResId, List<BrowseData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseData item) {
        helper.setText(R.id.browse_item_title,item.getTitle());
        //获取textview
        text_view=helper.getView(R.id.browse_item_context);
        helper.setText(R.id.browse_item_context,item.getContext());

        //获取传过来的地址
        String headurl=item.getHeadurl();

        //获取两张图片
        drawable = mContext.getResources().getDrawable(R.mipmap.question);
        // Both bitmaps are fetched again on every bind; the casts to BitmapDrawable require both
        // resources to be bitmap images.
        bd=(BitmapDrawable)drawable;
        Bitmap bt1=bd.getBitmap();
        drawable= mContext.getResources().getDrawable(R.mipmap.answer1);
        bd=(BitmapDrawable)drawable;
        Bitmap bt2=bd.getBitmap();
        // headurl "1" shows the question bitmap, and any other string, such as "2", shows answer1.
        if(headurl.equals("1")){
            helper.setImageBitmap(R.id.browse_head_img,bt1);
        }else {
            helper.setImageBitmap(R.id.browse_head_img,bt2);
        }



    }
}
