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
 * 类别下拉框
 * A full-width drop-down of the given names under its anchor, as high as the holder asks (the
 * rest of the screen); the part below the list is a shade that closes it. A tap on a name is
 * reported with the name and its position; the holder closes the pop itself.
 */
public class PublishGoodsCategoryPop extends PopupWindow {

    private OnPopItemClickListener mOnPopItemClickListener;

    public PublishGoodsCategoryPop(Context context, int height, final List<String> list) {
        // Inflating with a null root drops the layout's own root size. The popup size comes from
        // MATCH_PARENT and height instead.
        super(LayoutInflater.from(context).inflate(R.layout.widget_pop_goods_category, null),
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Transparent, so the list and the shade show only the colours their layout gives them.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = getContentView();
        ListView listView = contentView.findViewById(R.id.pop_list);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.widget_pop_category_item, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPopItemClickListener != null) {
                    // The name is read from the same list the adapter shows, so position maps
                    // straight to it.
                    mOnPopItemClickListener.onPopItemClick(view, list.get(position), position);
                }
            }
        });
        contentView.findViewById(R.id.pop_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shade dismisses the pop. An item tap leaves closing to the holder.
                dismiss();
            }
        });
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        mOnPopItemClickListener = onPopItemClickListener;
    }

    public interface OnPopItemClickListener {
        void onPopItemClick(View view, String value, int position);
    }
}
