/*
 * Binds SelByNickNameOrNumber search results into rows with an avatar, nickname, optional major
 * label and follow state, mirroring the follow-list adapter. A tap on either follow control sends
 * the row position to SearchOption.searchFollow. The visible state comes only from each item's
 * isFollow field. To change what a row shows, the caller updates that field and notifies the
 * adapter.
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
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;

import java.util.List;

public class AiteSearchAdapter extends BaseQuickAdapter<SelByNickNameOrNumber, BaseViewHolder> {
    /**
     * 搜索关注
     */
    private SearchOption mSearchOption;

    public AiteSearchAdapter(int layoutResId, @Nullable List<SelByNickNameOrNumber> data, SearchOption option) {
        super(layoutResId, data);
        mSearchOption = option;
    }

    public AiteSearchAdapter(@Nullable List<SelByNickNameOrNumber> data) {
        super(data);
    }

    public AiteSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelByNickNameOrNumber item) {
        GlideUtil.loadImage(mContext, item.getHeadurl(), (ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getNickName());

        // An empty major name hides the label. A non-empty one re-shows it, which undoes a GONE
        // left on a recycled row.
        if (StringUtil.isEmpty(item.getMajorName())) {
            helper.getView(R.id.tv_major_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_major_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_major_type, item.getMajorName());
        }

        // An isFollow of 1 shows the already-followed label; every other value shows the follow
        // button, so the two views never appear together.
        if (1 == item.getIsFollow()) {
            helper.getView(R.id.tv_had_follow).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_follow).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.tv_had_follow).setVisibility(View.GONE);
            helper.getView(R.id.ll_follow).setVisibility(View.VISIBLE);
        }

        // Both listeners are re-created on each bind and read getAdapterPosition at tap time,
        // which keeps the reported index in line with the data after inserts or removals.
        helper.getView(R.id.tv_had_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchOption != null) {
                    mSearchOption.searchFollow(helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchOption != null) {
                    mSearchOption.searchFollow(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface SearchOption {
        /**
         * 关注
         *
         * @param pos
         */
        void searchFollow(int pos);
    }
}
