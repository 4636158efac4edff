/*
 * Binds each MyDownLoadData item to one download list row. It fills the title, the content text
 * and the download time, which it formats from a long value with TimeUtils.longToDate.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadData;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

/**
 * Description: 我的下载列表的item
 */
public class MyDownLoadAdapter extends BaseQuickAdapter<MyDownLoadData,BaseViewHolder> {
    public MyDownLoadAdapter(int layoutResId,List<MyDownLoadData> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDownLoadData item) {
        helper.setText(R.id.download_item_title,item.getTitle());
        helper.setText(R.id.download_item_context, item.getContentText());
        // TimeUtils.longToDate turns the stored long download date into display text. Adding it to
        // "" makes sure setText always gets a String.
        helper.setText(R.id.download_item_time,""+TimeUtils.longToDate(item.getDownloadDate()));
    }
}
