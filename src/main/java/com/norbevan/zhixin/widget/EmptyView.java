/*
 * Placeholder that switches between three states: hidden, a loading spinner, or an empty/error
 * result with an optional icon, title, detail text and reload button. Each show method sets every
 * child's visibility itself, so the states can be switched in any order, and then makes the whole
 * view visible.
 */
package com.norbevan.zhixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbevan.zhixin.R;

public class EmptyView extends RelativeLayout{

    private TextView empty_view_title,empty_view_detail;
    private ProgressBar iv_loading;
    private ImageView iv_empty;
    private Button btn_reload;

    /**
     * Only this two-argument constructor exists, so the view is created through XML inflation or
     * with an explicit AttributeSet.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this view makes the layout's views its children, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, true);
        empty_view_title = (TextView) this.findViewById(R.id.empty_view_title);
        empty_view_detail = (TextView) this.findViewById(R.id.empty_view_detail);
        iv_loading = (ProgressBar) this.findViewById(R.id.iv_loading);
        iv_empty = (ImageView) this.findViewById(R.id.iv_empty);
        btn_reload = (Button) this.findViewById(R.id.btn_reload);
    }

    /**
     * Changes only the label; the button shows only when showEmptyResult gets a listener.
     */
    public void setBtnText(String txt){
        btn_reload.setText(txt);
    }
    public void hide() {
        setVisibility(View.GONE);
    }

    public void showLoading() {
        iv_empty.setVisibility(View.GONE);
        empty_view_title.setVisibility(View.GONE);
        empty_view_detail.setVisibility(View.GONE);
        btn_reload.setVisibility(View.GONE);

        iv_loading.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
    }

    public void showEmptyResult(String title, String detail, OnClickListener onClickListener) {
        showEmptyResult(0, title, detail, onClickListener);
    }

    public void showEmptyResult(String title, String detail) {
        showEmptyResult(0, title, detail, null);
    }

    /**
     * Each part is shown only when given: icon id 0 hides the image, a null title or detail hides
     * that text (an empty string still shows), and a null listener hides the reload button.
     */
    public void showEmptyResult(int iconResId, String title, String detail, OnClickListener onClickListener) {
        iv_loading.setVisibility(View.GONE);

        if (iconResId != 0){
            iv_empty.setVisibility(View.VISIBLE);
            iv_empty.setImageResource(iconResId);
        } else {
            iv_empty.setVisibility(View.GONE);
        }

        if (title != null) {
            empty_view_title.setVisibility(View.VISIBLE);
            empty_view_title.setText(title);
        } else {
            empty_view_title.setVisibility(View.GONE);
        }

        if (detail != null) {
            empty_view_detail.setVisibility(View.VISIBLE);
            empty_view_detail.setText(detail);
        } else {
            empty_view_detail.setVisibility(View.GONE);
        }

        if (onClickListener != null) {
            btn_reload.setVisibility(View.VISIBLE);
            btn_reload.setOnClickListener(onClickListener);
        } else {
            btn_reload.setVisibility(View.GONE);
        }

        setVisibility(View.VISIBLE);
    }
}
