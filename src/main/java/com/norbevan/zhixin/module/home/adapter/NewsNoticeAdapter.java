/*
 * Renders notification rows, choosing the title text, the avatar placeholder and the filled views
 * by the notification's source type. Each handled branch fills the same three text views. It also
 * loads the sender's head picture through GlideUtil into the ShapeImageView.
 */
package com.norbevan.zhixin.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewsNoticeBeen;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

/**
 * 消息通知
 */
public class NewsNoticeAdapter  extends BaseQuickAdapter<NewsNoticeBeen, BaseViewHolder> {
    public NewsNoticeAdapter( int laytoutResId, List<NewsNoticeBeen> data) {
        super(laytoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsNoticeBeen item) {
        // Source type 1 is an answer to the user's question, 2 is an @-mention asking for an
        // answer, and 3 is a follow. Any other value sets nothing, so a recycled row keeps
        // whatever it last showed.
        switch (item.getSourceType()) {
            case 1:
                ShapeImageView shapeImageView1 = helper.getView(R.id.user_head_img);
                GlideUtil.loadImage(mContext, item.getSenderHeadUrl(), R.mipmap.user_notloggedin, shapeImageView1);
                // The title is the sender's nickname plus a fixed suffix: nickname A gives "A
                // 回答了你的问题" (answered your question).
                helper.setText(R.id.title_tv,item.getSenderNickName()+" 回答了你的问题");
                helper.setText(R.id.time_tv,TimeUtils.longToDate(item.getNotificationTime()));
                helper.setText(R.id.contont_tv,""+item.getSourceContent());
                break;
            case 2:
                ShapeImageView shapeImageView2 = helper.getView(R.id.user_head_img);
                GlideUtil.loadImage(mContext, item.getSenderHeadUrl(), R.mipmap.user_notloggedin, shapeImageView2);
                helper.setText(R.id.title_tv,item.getSenderNickName()+" @了你回答问题");
                helper.setText(R.id.time_tv,TimeUtils.longToDate(item.getNotificationTime()));
                helper.setText(R.id.contont_tv,""+item.getSourceContent());
                break;
            case 3:
                helper.setText(R.id.title_tv,"关注");
                helper.setText(R.id.time_tv,TimeUtils.longToDate(item.getNotificationTime()));
                helper.setText(R.id.contont_tv,item.getSourceContent());
                ShapeImageView shapeImageView3 = helper.getView(R.id.user_head_img);
                // Follow rows use a fixed title, and the follow icon instead of the logged-out
                // avatar as the Glide placeholder.
                GlideUtil.loadImage(mContext, item.getSenderHeadUrl(), R.mipmap.icon_focuson, shapeImageView3);
                break;
        }
    }
}
