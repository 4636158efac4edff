/*
 * Text-only placeholder with a title, a detail line and a refresh tip, all hidden after init.
 * showLoading reuses the detail line for a loading message, and showEmptyResult shows whichever
 * texts are non-empty. A refresh listener set on the whole inflated content makes any tap on the
 * view act as the refresh action.
 */
package com.norbevan.zhixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbevan.zhixin.R;

public class EmptyView2 extends RelativeLayout{

    private View viewContent;

    private TextView
            empty_view_title,
            empty_view_detail,
            empty_view_refresh_tip;

    public EmptyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView2(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context){
        // With attachToRoot true, inflate returns this view itself, so viewContent is the whole
        // EmptyView2 rather than a child.
        viewContent = LayoutInflater.from(context).inflate(R.layout.view_empty_layout2, this, true);

        empty_view_title = this.findViewById(R.id.empty_view_title);
        empty_view_detail = this.findViewById(R.id.empty_view_detail);
        empty_view_refresh_tip = this.findViewById(R.id.empty_view_refresh_tip);

        empty_view_title.setVisibility(View.GONE);
        empty_view_detail.setVisibility(View.GONE);
        empty_view_refresh_tip.setVisibility(View.GONE);
    }



    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Unlike showEmptyResult this leaves the view's own visibility unchanged, so it shows only if
     * the view is already visible.
     */
    public void showLoading() {

        empty_view_title.setVisibility(View.GONE);
        empty_view_refresh_tip.setVisibility(View.GONE);

        empty_view_detail.setVisibility(View.VISIBLE);
        empty_view_detail.setText("加载中...");

    }

    public void showEmptyResult(String title){
        showEmptyResult(title, null, null);
    }

    public void showEmptyResult(String title, String detail) {
        showEmptyResult(title, detail, null);

    }

    public void showEmptyResult(String title, String detail, String tip) {

        // Null and empty strings are treated alike here, unlike EmptyView, which only checks for
        // null.
        if (title != null && title.length() > 0){
            empty_view_title.setVisibility(View.VISIBLE);
            empty_view_title.setText(title);
        } else {
            empty_view_title.setVisibility(View.GONE);
        }

        if (detail != null && detail.length() > 0) {
            empty_view_detail.setVisibility(View.VISIBLE);
            empty_view_detail.setText(detail);
        } else {
            empty_view_detail.setVisibility(View.GONE);
        }

        if (tip != null && tip.length() > 0) {
            empty_view_refresh_tip.setVisibility(View.VISIBLE);
            empty_view_refresh_tip.setText(tip);
        }else {
            empty_view_refresh_tip.setVisibility(View.GONE);
        }

        setVisibility(View.VISIBLE);
    }

    /**
     * The listener stays set across later show calls, since none of them touch it.
     */
    public void setRefreshListener(OnClickListener onClickListener) {
        viewContent.setOnClickListener(onClickListener);
    }
}
