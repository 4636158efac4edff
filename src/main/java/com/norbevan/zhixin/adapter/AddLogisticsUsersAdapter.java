/*
 * BaseAdapter for a grid of staff entries, where each cell shows one user's avatar and name from
 * the list given to the constructor. getView reuses recycled cells through a holder stored as the
 * view's tag, so only new cells are inflated and searched by id.
 */
package com.norbevan.zhixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.OperationsUserBean;

import java.util.List;

/**
 * 人员网格的适配器：每格显示一个工作人员的头像和昵称。
 * The list is held by reference, so changes to it show up after notifyDataSetChanged.
 */
public class AddLogisticsUsersAdapter extends BaseAdapter {

    private Context mContext;
    private List<OperationsUserBean> data;

    public AddLogisticsUsersAdapter(Context mContext, List<OperationsUserBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled cell is available; the holder is then created once
        // for the new view and kept as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_logistics_users, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_header = convertView.findViewById(R.id.iv_header);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OperationsUserBean bean = data.get(position);
        // Every bind reloads the avatar and resets the name, because a recycled cell still shows
        // the previous user; the not-logged-in mipmap is passed along with the address.
        GlideUtil.loadImage(mContext, bean.getUserImgUrl(), R.mipmap.user_notloggedin, viewHolder.iv_header);
        viewHolder.tv_name.setText(bean.getUserName());

        return convertView;
    }

    public static class ViewHolder {
        ImageView iv_header;
        TextView tv_name;
    }
}
