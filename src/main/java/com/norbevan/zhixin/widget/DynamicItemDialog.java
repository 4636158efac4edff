/*
 * Choice dialog that builds one text row per DynamicItemBean in the list, separated by divider
 * lines, plus a fixed cancel view. Picking a row or cancel dismisses the dialog and then reports
 * through ItemCallback. The callback, like the list, is set through chainable setters on the
 * instance rather than through arguments.
 */
package com.norbevan.zhixin.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.DynamicItemBean;

import java.util.List;

/**
 * 发布动态的选择
 * 备注：绑定事件在场景持有该实例.
 */

public class DynamicItemDialog extends BaseDialog {


    private ItemCallback itemCallback;
    private List<DynamicItemBean> itemDataList;

    public DynamicItemDialog() {
    }

    public static DynamicItemDialog newInstance() {
        DynamicItemDialog fragment = new DynamicItemDialog();
        return fragment;
    }

    public DynamicItemDialog setItemDataList(List<DynamicItemBean> itemDataList) {
        this.itemDataList = itemDataList;
        return this;
    }

    public DynamicItemDialog setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        LinearLayout layoutDynamic = (LinearLayout) holder.getView(R.id.layout_dynamic);
        // A null or empty list leaves only the cancel view.
        if (itemDataList != null && itemDataList.size() > 0) {
            for (int i = 0; i < itemDataList.size(); i++) {
                // Captured as final so each click listener reports its own item.
                final DynamicItemBean dynamicItemBean = itemDataList.get(i);
                // A divider goes before every row but the first, so n items give n−1 lines.
                if (i != 0) {
                    layoutDynamic.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_line, layoutDynamic, false));
                }
                // Inflating with the parent but without attaching lets the row take layout params
                // from layoutDynamic before addView adds it.
                TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dialog_dynamic_item_itemtext, layoutDynamic, false);
                itemView.setText(dynamicItemBean.getName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (itemCallback != null) {
                            itemCallback.itemClick(dynamicItemBean);
                        }
                    }
                });
                layoutDynamic.addView(itemView);
            }
        }
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (itemCallback != null) {
                    itemCallback.cancleClick();
                }
            }
        });
    }

    /**
     * itemClick receives the tapped row's bean; cancleClick fires only for the cancel view.
     */
    public interface ItemCallback {
        void itemClick(DynamicItemBean dynamicItemBean);

        void cancleClick();
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_dynamic_item;
    }

}
