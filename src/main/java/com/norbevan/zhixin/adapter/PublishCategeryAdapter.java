/*
 * Shows a list of category strings. A tap on a row's text is forwarded to an OnItemClickListener
 * together with the string and the row's position. The listener can be set or replaced at any time
 * because it is read only when the tap happens.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;

import java.util.List;

public class PublishCategeryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClickListener mListener;


    public PublishCategeryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.text_unit, item);
        // Each bind installs a new click listener on the text view, replacing the old one, so the
        // captured item always matches the row's current data. When mListener is null, a tap does
        // nothing.
        helper.getView(R.id.text_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getLayoutPosition is read when the tap happens, not at bind time, so it
                    // reflects where the row currently sits.
                    mListener.onAdapterItemClick(item, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onAdapterItemClick(String data, int position);
    }
}
