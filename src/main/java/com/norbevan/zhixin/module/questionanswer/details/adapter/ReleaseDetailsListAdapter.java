/*
 * Binds answer rows like the answer details list, with an extra mode flag: when judgeModify is
 * true, each row shows a blue "设置为最佳答案" label, and rows whose isNice is 1 show the white "最佳回答"
 * label with the icon in either mode. Both views are reset to hidden on every bind so reused rows
 * don't keep an earlier state.
 */
package com.norbevan.zhixin.module.questionanswer.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.List;

public class ReleaseDetailsListAdapter extends BaseQuickAdapter<AnswerDetailsBeen.AnswerVosBean, BaseViewHolder> {


    /**
     * Hold the views of the row bound most recently; each convert call overwrites them.
     */
    private ImageView optimum_img;
    private TextView optimum_item_tv;
    private String pos;

    public boolean isJudgeModify() {
        return judgeModify;
    }

    public void setJudgeModify(boolean judgeModify) {
        this.judgeModify = judgeModify;
    }

    /**
     * Read during each bind; changing it affects only rows bound afterwards, since the setter does
     * not rebind anything.
     */
    private boolean judgeModify=false;

    public ReleaseDetailsListAdapter(int layoutResId, List<AnswerDetailsBeen.AnswerVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailsBeen.AnswerVosBean item) {
        helper.setText(R.id.release_details_item_name, "" + item.getPublisherNickName());
        helper.setText(R.id.release_details_item_context, item.getContentText());
        helper.setText(R.id.release_details_item_good_and_comment_tv, item.getCountNice() + "赞 · " + item.getCountComment() + "评论");
        helper.setText(R.id.release_details_item_time_tv, "" + item.getPublisherDate());
        ImageView imageView = helper.getView(R.id.release_details_item_img);
        GlideUtil.loadImage(mContext, item.getPublisherHeadUrl(), imageView);
        helper.setText(R.id.release_details_item_time_tv, TimeUtils.longToDate(item.getPublisherDate()));

        optimum_item_tv = helper.getView(R.id.optimum_item_tv);
        optimum_img = helper.getView(R.id.optimum_img);
        optimum_item_tv.setVisibility(View.GONE);
        optimum_img.setVisibility(View.GONE);

        // In modify mode every row gets the label first; its text and color are set again on each
        // bind because row views are reused.
        if(isJudgeModify()){

            optimum_img.setVisibility(View.GONE);
            optimum_item_tv.setVisibility(View.VISIBLE);
            optimum_item_tv.setText("设置为最佳答案");
            optimum_item_tv.setTextColor(optimum_item_tv.getResources().getColor(R.color.colorBlue));


        }else{
            optimum_img.setVisibility(View.GONE);
            optimum_item_tv.setVisibility(View.GONE);


        }
        LogUtil.d("isJudgeModify():--------------"+isJudgeModify());


        // Checked after the mode branch so the best-answer state overrides the set-as-best label
        // when judgeModify is true.
        if (1 == item.getIsNice()) {
            optimum_item_tv.setVisibility(View.VISIBLE);
            optimum_img.setVisibility(View.VISIBLE);
            optimum_item_tv.setText("最佳回答");
            optimum_item_tv.setTextColor(optimum_item_tv.getResources().getColor(R.color.white));
        }



    }

    public void setNice() {
    }


}
