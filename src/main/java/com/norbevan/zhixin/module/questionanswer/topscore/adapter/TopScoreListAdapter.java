/*
 * Binds ranking rows of TopScoreData in a quick-adapter list, showing the nickname, the score with
 * a "分" suffix, a one-based rank, a head image, an optional major type tag and a description. Two
 * maps keyed by user id come in through the setters and decide the description: one marks whether
 * the user is a company, the other holds the text. Each convert call stores the row's rank views
 * in fields and then calls SetOnColor, which styles those same views. The fields therefore only
 * hold the row currently being bound.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopScoreListAdapter extends BaseQuickAdapter<TopScoreData, BaseViewHolder> {
    /**
     * Views of the row currently being bound; convert reassigns them on each call, and SetOnColor
     * reads them.
     */
    private TextView onNumTv;
    private ImageView headImg;
    private ImageView onImg;
    private ImageView fractionRedboxImg;

    /**
     * Description text per user id. It starts empty, so no row gets text until setmCompanyMap
     * replaces it.
     */
    private Map<String, String> mCompanyMap = new HashMap<>();
    /**
     * Per user id, a value of 1 hides the description; any other value shows it.
     */
    private Map<String, Integer> mIsCompanyMap = new HashMap<>();

    public TopScoreListAdapter(int layoutResId, List<TopScoreData> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public void setmCompanyMap(Map<String, String> mCompanyMap) {
        this.mCompanyMap = mCompanyMap;
    }

    public void setmIsCompanyMap(Map<String, Integer> mIsCompanyMap) {
        this.mIsCompanyMap = mIsCompanyMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopScoreData item) {
        helper.setText(R.id.item_name_tv, item.getNickName());
        helper.setText(R.id.item_fraction_tv, item.getNumber() + "分");
        onNumTv = (TextView) helper.getView(R.id.item_on_num_tv);
        // getAdapterPosition is zero-based, so position 0 shows rank 1, and the same rank is
        // passed to SetOnColor.
        onNumTv.setText((helper.getAdapterPosition() + 1) + "");
        headImg = (ImageView) helper.getView(R.id.item_head_img);
        onImg = (ImageView) helper.getView(R.id.item_head_on_img);
        fractionRedboxImg = (ImageView) helper.getView(R.id.item_fraction_redbox_img);
        SetOnColor(helper.getAdapterPosition() + 1);

        GlideUtil.loadImage(mContext, item.getHeadurl(), R.mipmap.user_notloggedin, headImg);

        TextView type_tv = (TextView) helper.getView(R.id.item_type_tv);
        // Null and empty names both hide the tag. Calling equals on the literal cannot throw for
        // null, and the null check that follows catches that case.
        if (!"".equals(item.getMajorTypeName()) && item.getMajorTypeName() != null) {
            type_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_type_tv, item.getMajorTypeName());
        } else {
            type_tv.setVisibility(View.GONE);
        }

        TextView content_tv = (TextView) helper.getView(R.id.item_content_tv);
        // Scans every entry for the row's user id. A user missing from the map leaves the
        // description's visibility as the row last had it.
        for (Map.Entry<String, Integer> entry1 : mIsCompanyMap.entrySet()) {
            if (entry1.getKey().equals(item.getUserId())) {
                if (entry1.getValue() == 1) {//是企业,隐藏描述
                    content_tv.setVisibility(View.GONE);
                } else {//显示描述
                    content_tv.setVisibility(View.VISIBLE);
                }
            }
        }

        //添加描述 即企业介绍
        for (Map.Entry<String, String> entry : mCompanyMap.entrySet()) {
            // Runs after the company check, so a null description hides the text even for a user
            // flagged 0. For example, a user with flag 0 and null text ends up hidden.
            if (entry.getKey().equals(item.getUserId())) {
                if (entry.getValue() == null){
                    content_tv.setVisibility(View.GONE);
                }else {
                    // Only the text is set here, not visibility, so a company row stays hidden
                    // while still holding its description.
                    helper.setText(R.id.item_content_tv, entry.getValue());
                }

            }
        }
    }

    //    设置排名图标
    private void SetOnColor(int i) {
        // Ranks 1 to 10 show the red score box and ranks 1 to 3 also show a medal and colour.
        // Ranks 11 and up reset all three, because rows are recycled. Ranks 4 to 10 reset the
        // medal and colour first, so a reused top-three row does not keep them.
        if (i < 11) {
            onImg.setVisibility(View.GONE);
            onNumTv.setTextColor(Color.parseColor("#999999"));
            // For example, position 4 is rank 5, which gives a grey number, no medal and a visible
            // red score box.
            switch (i) {
                case 1:
                    onImg.setVisibility(View.VISIBLE);
                    onImg.setImageResource(R.mipmap.thefirst);
                    onNumTv.setTextColor(Color.parseColor("#ff7c1b"));
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    onImg.setVisibility(View.VISIBLE);
                    onImg.setImageResource(R.mipmap.thesecond);
                    onNumTv.setTextColor(Color.parseColor("#ffc71b"));
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    onImg.setVisibility(View.VISIBLE);
                    onImg.setImageResource(R.mipmap.thethird);
                    onNumTv.setTextColor(Color.parseColor("#fde040"));
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    fractionRedboxImg.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            onImg.setVisibility(View.GONE);
            onNumTv.setTextColor(Color.parseColor("#999999"));
            fractionRedboxImg.setVisibility(View.GONE);
        }

    }
}
