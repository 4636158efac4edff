/*
 * Binds each OthersBeen to a row of a quick-adapter list, showing the nickname and a follow label
 * chosen from the follow flag.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import java.util.List;

public class OthersAdapter extends BaseQuickAdapter<OthersBeen,BaseViewHolder> {
    public OthersAdapter(int layoutResId, List<OthersBeen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OthersBeen item) {
        helper.setText(R.id.others_name,item.getCoverFollowNickName());
        // The flag is turned into a string before matching, so 0 gives "已关注" and 1 gives "互相关注";
        // any other value leaves the label text as it was.
        switch (""+item.getIsFollow()){
            case "0":
                helper.setText(R.id.others_follow,"已关注");
                break;
            case "1":
                helper.setText(R.id.others_follow,"互相关注");
                break;
        }
    }
}
