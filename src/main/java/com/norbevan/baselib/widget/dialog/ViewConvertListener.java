package com.norbevan.baselib.widget.dialog;

/**
 * 对话框视图回调
 * Called each time the dialog's view is created, with the views of the dialog's layout.
 */
public interface ViewConvertListener {

    /**
     * Views are looked up through the holder, which caches them by id.
     */
    void convertView(ViewHolder holder, BaseDialog dialog);
}
