/*
 * Fills each row of a release list from a ReleaseFragmentData item. The title goes into one text
 * view, and the content text goes into the other with every "&nbsp;" changed to a plain space.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;

import java.util.List;

public class ReleaseFragmentAdapter extends BaseQuickAdapter<ReleaseFragmentData,BaseViewHolder> {
    public ReleaseFragmentAdapter(int layoutResId, List<ReleaseFragmentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseFragmentData item) {
        helper.setText(R.id.release_fragment_title,item.getTitle());
        // Concatenating with "" turns a null content into the text "null" instead of throwing. For
        // example, "a&nbsp;b" is shown as "a b".
        helper.setText(R.id.release_fragment_time,(""+item.getContentText()).replace("&nbsp;"," "));
    }
}
