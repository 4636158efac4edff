/*
 * DialogFragment base that inflates a subclass layout, lets the subclass fill it through a
 * ViewHolder, and sizes and places its window from settings chained before show. The setters only
 * store values; initParams applies them each time onStart runs. Width defaults to the screen width
 * less the margin on both sides, height to wrap content, and dim, bottom gravity, animation and
 * cancelability follow the stored fields.
 */
package com.norbevan.baselib.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norbevan.baselib.R;
import com.norbevan.baselib.util.DisplayUtil;

/**
 * 对话框基类
 * A subclass names its layout in setUpLayoutId() and fills the views in convertView(). The
 * setters return this dialog so calls can be chained before show(FragmentManager).
 */
public abstract class BaseDialog extends DialogFragment {

    private int mMargin;            //左右边距（dp）
    private int mWidth;             //宽度（px），0 时为屏幕宽度减去两侧边距
    private int mHeight;            //高度（px），0 时为 wrap_content
    private float mDimAmount = 0.5f;//背景昏暗度
    private boolean mShowBottom;    //是否在底部显示
    private boolean mOutCancel = true;//点击外部是否取消
    private int mAnimStyle;         //进出动画

    /**
     * 布局id
     */
    public abstract int setUpLayoutId();

    /**
     * 填充布局中的view
     */
    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_TITLE drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.baselib_BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setUpLayoutId(), container, false);
        // convertView runs before the view is returned, so listeners are in place before the
        // dialog first shows.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied here, where getDialog() already has its window.
        initParams();
    }

    private void initParams() {
        // getDialog() is null when the fragment does not show as a dialog, for example when
        // embedded as a plain view.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = mDimAmount;
            if (mShowBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            if (mWidth == 0) {
                // Example: a 1080 px screen with mMargin 15 and density 3 gives 1080 - 2 * 45 =
                // 990 px.
                lp.width = DisplayUtil.getWindowWidth() - 2 * dp2px(mMargin);
            } else {
                // Nonzero widths are used as given, including MATCH_PARENT (-1) and WRAP_CONTENT
                // (-2).
                lp.width = mWidth;
            }
            if (mHeight == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = mHeight;
            }
            if (mAnimStyle != 0) {
                // 0 keeps the animation from the dialog style.
                window.setWindowAnimations(mAnimStyle);
            }
            // Changes to the attributes object take effect only once written back through
            // setAttributes.
            window.setAttributes(lp);
        }
        // false blocks both the back key and taps outside, so the two always go together here.
        setCancelable(mOutCancel);
    }

    private int dp2px(int dp) {
        // Uses the fragment's resources, so it needs the fragment attached, which holds in
        // onStart.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 左右边距（dp）
     */
    public BaseDialog setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    /**
     * 宽高（px），可用 ViewGroup.LayoutParams.WRAP_CONTENT / MATCH_PARENT
     */
    public BaseDialog setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    /**
     * The amount runs from 0 for no dimming to 1 for fully dark.
     */
    public BaseDialog setDimAmout(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so shows made at different times get
        // different tags and can coexist in one manager.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
