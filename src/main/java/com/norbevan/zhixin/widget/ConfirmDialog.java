/*
 * Confirmation dialog whose texts are put into the fragment arguments Bundle by newInstance, read
 * back in onCreate, and applied to the layout's views in convertView. Only the texts go through
 * the Bundle; the click callback is a plain field set on the instance with the chainable
 * setCancelConfirOption. Either button dismisses the dialog before the matching callback method
 * runs, and with no callback set a click only dismisses.
 */
package com.norbevan.zhixin.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;

/**
 * 确认对话框
 * 备注：绑定事件在场景持有该实例.
 */

public class ConfirmDialog extends BaseDialog {

    private boolean isShowTitle;//是否展示title
    private String title;//标题
    private String content;//内容
    private String cancel;//取消
    private String confirm;//确定
    private CancelConfirOption mCancelConfirOption;


    public ConfirmDialog setCancelConfirOption(CancelConfirOption cancelConfirOption) {
        mCancelConfirOption = cancelConfirOption;
        return this;
    }

    public ConfirmDialog() {
    }

    /**
     * Note the order: the five-argument form takes confirm before cancel, so this passes 确定 as the
     * confirm text and 取消 as the cancel text, with the title shown.
     */
    public static ConfirmDialog newInstance(String title, String content) {
        return newInstance(true,title,content,"确定","取消");
    }

    public static ConfirmDialog newInstance(boolean isShowTitle, String title, String content, String confirm, String cancel) {
        Bundle args = new Bundle();
        args.putBoolean("isShowTitle", isShowTitle);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancel", cancel);
        args.putString("confirm", confirm);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: title hidden and all texts null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowTitle = bundle.getBoolean("isShowTitle");
            title = bundle.getString("title");
            content = bundle.getString("content");
            cancel = bundle.getString("cancel");
            confirm = bundle.getString("confirm");
        }
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        if (!isShowTitle) {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        }
        // An empty or null cancel text makes a single-button dialog: the cancel view and the
        // v_center divider are both hidden.
        if (StringUtil.isEmpty(cancel)) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.v_center).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_center).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_content, content);
        holder.setText(R.id.tv_cancel, cancel);
        holder.setText(R.id.tv_confirm, confirm);

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCancelConfirOption != null) {
                    mCancelConfirOption.cancel();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mCancelConfirOption != null) {
                    mCancelConfirOption.confirm();
                }
            }
        });
    }

    /**
     * Implemented by the hosting screen; these methods are called only from the two button
     * listeners in convertView, so closing the dialog any other way calls neither.
     */
    public interface CancelConfirOption {
        void confirm();

        void cancel();
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_confirm;
    }

}
