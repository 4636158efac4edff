/*
 * Shows each string of the list in a row's text_unit view and reports clicks on that view, with
 * the string and row position, to one optional listener.
 */
package com.norbevan.zhixin.widget.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;

import java.util.List;

public class PublishCategeryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Null until setListener runs; clicks are then ignored.
     */
    private PublishCategeryAdapter.OnItemClickListener mListener;

    public PublishCategeryAdapter(int id, @Nullable List<String> data) {
        super(id,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.text_unit,item);
        // Rebound on every bind, so a recycled row reports its current item.
        helper.getView(R.id.text_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Position is read at click time, not bind time.
                    mListener.onAdapterItemClick(item, helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onAdapterItemClick(String name, int pos);
    }

    public void setListener(PublishCategeryAdapter.OnItemClickListener listener) {
        mListener = listener;
    }
}
