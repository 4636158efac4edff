/*
 * Binds each user to a list row. The row gets a name, an avatar loaded with a not-logged-in
 * placeholder, and a right-hand button whose text and colours depend on the user's isFollow value
 * and on the list the adapter serves. Taps on that button go to a listener that the screen
 * registers, together with the row's current position.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow.followadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.FollowListUser;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowListUser, BaseViewHolder> {

    /**
     * Compared against "fans" and "follow". It is read only when isFollow is 0; any other value
     * leaves the button's text and style untouched for that row.
     */
    private String type;
    private OnFollowClickListener followClickListener;

    public FollowAdapter(int layoutResId, List<FollowListUser> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FollowListUser item) {

        helper.setText(R.id.follow_item_name, item.getCoverFollowNickName());

        TextView followRight = helper.getView(R.id.follow_item_right);

        // For 0 the label depends on type: "fans" gets a blue 关注 prompt and "follow" gets a grey
        // 已关注. For 1 both lists show a grey 互相关注. Any other isFollow value changes nothing on the
        // button.
        switch (item.getIsFollow()) {
            case 0:
                if ("fans".equals(type)) {
                    followRight.setText("关注");
                    followRight.setTextColor(ResourceUtil.getColor(R.color.colorBlue));
                    followRight.setBackgroundResource(R.drawable.shape_radius_white_border_blue_5);
                } else if ("follow".equals(type)) {
                    followRight.setText("已关注");
                    followRight.setTextColor(ResourceUtil.getColor(R.color.colorFontBlackDarkWeak));
                    followRight.setBackgroundResource(R.drawable.shape_radius_gray_weakness);
                }
                break;
            case 1:
                helper.setText(R.id.follow_item_right, "互相关注");
                followRight.setTextColor(ResourceUtil.getColor(R.color.colorFontBlackDarkWeak));
                followRight.setBackgroundResource(R.drawable.shape_radius_gray_weakness);
                break;

        }

        ImageView userImageView = helper.getView(R.id.follow_item_user_iv);
        GlideUtil.loadImage(mContext, item.getCoverFollowIdHeadUrl(), R.mipmap.user_notloggedin, userImageView);

        // A fresh listener replaces the old one on every bind. The position is read at tap time,
        // so it reflects where the row is then. setFollowClickListener must have been called
        // before the first tap.
        followRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickListener.onFollowClick(v, helper.getAdapterPosition());
            }
        });

    }

    public interface OnFollowClickListener {
        void onFollowClick(View view, int position);
    }

    public void setFollowClickListener(OnFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }
}
