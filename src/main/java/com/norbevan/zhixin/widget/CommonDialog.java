package com.norbevan.zhixin.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;

/**
 * 通用对话框
 * The holder names the layout with setLayoutId and fills it in its ViewConvertListener, so one
 * class serves every one-off dialog (photo choice, rules, pickers...).
 * 备注：绑定事件在场景持有该实例.
 */
public class CommonDialog extends BaseDialog {

    private static final String KEY_LAYOUT_ID = "layoutId";

    private int mLayoutId;
    /**
     * A plain field set by the holder, so it is gone after the fragment is recreated; the layout
     * id is kept in the saved state so the recreated dialog can still be drawn.
     */
    private ViewConvertListener mConvertListener;

    /**
     * A public no-argument constructor lets the system recreate the fragment after a configuration
     * change.
     */
    public CommonDialog() {
    }

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only the layout id comes back, so a recreated dialog shows its layout without the
            // texts and click handlers the listener would set.
            mLayoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is written after super so it sits in the same bundle onCreate reads.
        outState.putInt(KEY_LAYOUT_ID, mLayoutId);
    }

    @Override
    public int setUpLayoutId() {
        return mLayoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // Without a listener the layout is left as inflated.
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }
}
