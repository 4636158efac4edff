package com.norbevan.zhixin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norbevan.zhixin.R;

import java.util.List;

/**
 * 单位下拉框
 * A drop-down of the given unit names, as wide as the row it opens from. A tap outside closes
 * it; a tap on a name is reported with the name and its position, and the holder closes it.
 */
public class PublishUnitCategoryPop extends PopupWindow {

    private OnPopItemClickListener mOnPopItemClickListener;

    public PublishUnitCategoryPop(Context context, int width, final List<String> list) {
        super(LayoutInflater.from(context).inflate(R.layout.widget_pop_unit_category, null),
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key and outside taps close the pop.
        setFocusable(true);
        setOutsideTouchable(true);
        // Without a background drawable, outside taps do not dismiss on older platforms. White
        // gives the list a visible backing.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // The root of widget_pop_unit_category must itself be the ListView, or this cast fails.
        ListView listView = (ListView) getContentView();
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.widget_pop_category_item, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPopItemClickListener != null) {
                    mOnPopItemClickListener.onPopItemClick(list.get(position), position);
                }
            }
        });
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        mOnPopItemClickListener = onPopItemClickListener;
    }

    public interface OnPopItemClickListener {
        void onPopItemClick(String value, int position);
    }
}
