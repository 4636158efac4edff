/*
 * Feeds the search results list: each row is inflated once, its views cached in a ViewHolder
 * stored as the row's tag, and filled from the SearchListData at that position. The title goes
 * through highlight, which colours matches of the keyword given to setContext_et. That keyword is
 * read only when a row is drawn, so it has to be set before the list is refreshed for new rows to
 * use it.
 */
package com.norbevan.zhixin.module.questionanswer.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchListData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.LinkedList;

/**
 * 搜索结果列表的适配器：标题（搜索关键字高亮）、内容摘要和发布时间。
 * The list is the activity's own, so rows change after notifyDataSetChanged.
 */
public class SearchListAdapter extends BaseAdapter {

    private LinkedList<SearchListData> mData;
    private Context mContext;
    /**
     * 搜索关键字，标题中出现的部分会高亮显示
     */
    private String context_et;

    public SearchListAdapter(LinkedList<SearchListData> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setContext_et(String context_et) {
        this.context_et = context_et;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle; otherwise the holder kept in its
        // tag is reused and findViewById is skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_list, parent, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchListData item = mData.get(position);
        holder.tv_title.setText(highlight(item.getTitle()));
        // Non-breaking space entities in the content are shown as plain spaces, as on the Q&A tab.
        String content = item.getContentText();
        // A null content becomes an empty string, so a recycled row never keeps the previous row's
        // text.
        holder.tv_content.setText(content == null ? "" : content.replace("&nbsp;", " "));
        holder.tv_time.setText(TimeUtils.longToDate(item.getPublisherDate()));

        return convertView;
    }

    /**
     * Colours every occurrence of the keyword in the text; with no keyword the text is shown as
     * it is.
     */
    private CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        // The empty keyword returns early; indexOf("") matches at every index, so without this
        // check the loop below would never move past a zero-length match.
        if (context_et == null || context_et.length() == 0) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(context_et);
        while (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.colorApp)),
                    start, start + context_et.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the end of the match, so matches never overlap: in "aaa" the
            // keyword "aa" colours only 0 to 2. Matching is case-sensitive.
            start = text.indexOf(context_et, start + context_et.length());
        }
        return spannableString;
    }

    public static class ViewHolder {
        TextView tv_title, tv_content, tv_time;
    }
}
