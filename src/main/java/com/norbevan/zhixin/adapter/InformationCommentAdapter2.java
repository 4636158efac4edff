/*
 * Shows comment rows like the ListView comment adapter but through BaseQuickAdapter, which calls
 * convert for each row. Nickname, content, like count, like icon and avatar are bound the same
 * way, and taps on the view_like area are passed to the adapter's child-click listener.
 */
package com.norbevan.zhixin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.InformationCommentBean;

import java.util.List;

public class InformationCommentAdapter2 extends BaseQuickAdapter<InformationCommentBean, BaseViewHolder> {

    public InformationCommentAdapter2(int layoutResId, List<InformationCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, InformationCommentBean bean) {
        viewHolder.setText(R.id.tv_name,getDefatulStr(bean.getPublisherNickName(),"--"));
        viewHolder.setText(R.id.tv_like_num,bean.getCountNice()+"");
        viewHolder.setText(R.id.tv_comment,getDefatulStr(bean.getContent(),"--"));

        // Exactly 1 shows the liked icon; any other flag shows the unliked one.
        if(bean.getIsPraise() == 1){
            viewHolder.setImageResource(R.id.iv_like, R.mipmap.liked);
        }else{
            viewHolder.setImageResource(R.id.iv_like, R.mipmap.like_block);
        }
        ShapeImageView imageView = viewHolder.getView(R.id.iv_header);
        // Without an avatar address the placeholder is set directly, so a reused row never keeps
        // the previous commenter's avatar.
        if(!StringUtil.isEmpty(bean.getPublisherHeadUrl())){
            GlideUtil.loadImage(mContext, bean.getPublisherHeadUrl(), R.mipmap.user_notloggedin, imageView);
        }else{
            viewHolder.setImageResource(R.id.iv_header, R.mipmap.user_notloggedin);
        }
        // Registers view_like for BaseQuickAdapter's item-child click callback; the row's count
        // and icon change only when the list is updated and rebound.
        viewHolder.addOnClickListener(R.id.view_like);
    }

    public String getDefatulStr(String data, String result){
        if(StringUtil.isEmpty(data)){
            return result;
        }
        return data;
    }
}
