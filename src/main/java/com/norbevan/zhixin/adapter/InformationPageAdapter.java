/*
 * Shows information articles as rows with a title, like count, comment count and an image loaded
 * through GlideUtil with a loading placeholder, using the layout id passed to the constructor.
 */
package com.norbevan.zhixin.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.InformationBean;

import java.util.List;

public class InformationPageAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    public InformationPageAdapter(int layoutResId, List<InformationBean> list) {
        super(layoutResId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InformationBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        helper.setText(R.id.title,item.getTitle());
        // Counts are turned into decimal text by appending them to an empty string.
        helper.setText(R.id.tv_zan_value,item.getCountNice()+"");
        helper.setText(R.id.tv_comment_value,item.getCountComment()+"");
        GlideUtil.loadImage(mContext, item.getUrl(), R.mipmap.loading_three, imageView);
    }
}
