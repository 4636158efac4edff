/*
 * Binds OthersBeen records into list rows that show an avatar, a nickname, an optional major label
 * and a follow state. Taps on either follow control go to a FollowOption supplied by the caller.
 * The adapter keeps no follow state of its own. The caller gets only the row position and must
 * change that item's isFollow value, then refresh the row, for convert to swap the two follow
 * views.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import java.util.List;

public class AiteFollowAdapter extends BaseQuickAdapter<OthersBeen, BaseViewHolder> {
    /**
     * 关注选项
     */
    private FollowOption mFollowOption;

    public AiteFollowAdapter(int layoutResId, @Nullable List<OthersBeen> data, FollowOption option) {
        super(layoutResId, data);
        mFollowOption = option;
    }

    public AiteFollowAdapter(@Nullable List<OthersBeen> data) {
        super(data);
    }

    public AiteFollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OthersBeen item) {
        GlideUtil.loadImage(mContext, item.getCoverFollowIdHeadUrl(), (ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getCoverFollowNickName());

        // The major label is set to GONE or VISIBLE on every bind because recycled rows keep
        // whatever visibility the previous item left.
        if (StringUtil.isEmpty(item.getMajorName())) {
            helper.getView(R.id.tv_major_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_major_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_major_type, item.getMajorName());
        }

        // Exactly one of the two follow views is visible: an isFollow of 1 shows the followed
        // label, and any other value, such as 0, shows the follow button.
        if (1 == item.getIsFollow()) {
            helper.getView(R.id.tv_had_follow).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_follow).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.tv_had_follow).setVisibility(View.GONE);
            helper.getView(R.id.ll_follow).setVisibility(View.VISIBLE);
        }

        // The position is read when the tap happens, not when the row is bound, so it matches the
        // row's current place after items shift. RecyclerView may return -1 (NO_POSITION) while
        // the row is being removed.
        helper.getView(R.id.tv_had_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowOption != null) {
                    mFollowOption.followFollow(helper.getAdapterPosition());
                }
            }
        });

        // Both follow views report the same callback and position, so the receiver cannot tell
        // which view was tapped.
        helper.getView(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowOption != null) {
                    mFollowOption.followFollow(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 关注
     */
    public interface FollowOption {
        /**
         * 关注
         *
         * @param pos
         */
        void followFollow(int pos);
    }
}
