/*
 * Renders each GetBySubjectTypeId question as a numbered title with an optional single or multiple
 * choice label. Beneath it sits a tag flow of answer options and, in check mode, a line listing
 * the correct answer keys. Tapping an option calls Option.onItemClick with the question's row
 * position and the option's index. Highlighting comes only from each answer's isSelect flag, so
 * the caller must update that flag and refresh the row for the selection to change.
 */
package com.norbevan.zhixin.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AnswerGoAnswerAdapter extends BaseQuickAdapter<GetBySubjectTypeId, BaseViewHolder> {
    private Option mOption;
    /**
     * When true, every row shows the correct-answer line. Only the four-argument constructor can
     * set it; the other constructors leave it false.
     */
    private boolean mCheckAnswer;

    public AnswerGoAnswerAdapter(int layoutResId, @Nullable List<GetBySubjectTypeId> data, Option option, boolean checkAnswer) {
        super(layoutResId, data);
        mOption = option;
        mCheckAnswer = checkAnswer;
    }

    public AnswerGoAnswerAdapter(@Nullable List<GetBySubjectTypeId> data) {
        super(data);
    }

    public AnswerGoAnswerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBySubjectTypeId item) {
        // The plain title is set first and then replaced further down with an indented spanned
        // copy.
        helper.setText(R.id.tv_title, item.getTitle());

        LinearLayout ll_index = helper.getView(R.id.ll_index);
        TextView tv_index = helper.getView(R.id.tv_index);
        TextView tv_choice_type = helper.getView(R.id.tv_choice_type);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_true_answer = helper.getView(R.id.tv_true_answer);

        // The choice label appears only for titleType 1. Within that case, answerType 1 reads 单选
        // and any other value reads 多选.
        if (item.getTitleType() == 1) {
            tv_choice_type.setVisibility(View.VISIBLE);
            if (item.getAnswerType() == 1) {
                tv_choice_type.setText("单选");
            } else {
                tv_choice_type.setText("多选");
            }
        } else {
            tv_choice_type.setVisibility(View.GONE);
        }
        // Numbering is one-based, e.g. adapter position 0 shows "1、", and it is taken at bind
        // time.
        tv_index.setText((helper.getAdapterPosition() + 1) + "、");

        // The index block is measured by hand before layout so that its width is available now for
        // computing the title indent.
        DisplayUtil.measureWidthAndHeight(ll_index);
        int index_width = ll_index.getMeasuredWidth();
        int index_height = ll_index.getMeasuredHeight();

        // indent the first line of the title so it starts after the index label
        SpannableString fullText = new SpannableString(item.getTitle());
        // The first line is indented by the index width plus 5dp and later lines by 0. For
        // example, a 40px index on a density-2 screen gives 40 + 10 = 50px.
        fullText.setSpan(new LeadingMarginSpan.Standard(index_width + DisplayUtil.dp2px(5), 0), 0, fullText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_title.setText(fullText);

        // The row position passed here is captured as final, so option taps report the position
        // from this bind.
        initQuestionArticleTypeAdapter((TagFlowLayout) helper.getView(R.id.tfl_item_answer_go_answer), helper.getAdapterPosition(), item.getAnswerList());

        if (mCheckAnswer) {
            tv_true_answer.setVisibility(View.VISIBLE);

            String trueAnswer = "";
            // Keys are joined with no separator, e.g. keys A and C give "正确答案：AC". An empty list
            // leaves only the prefix.
            for (GetBySubjectTypeId.GetBySubjectTypeIdAnswer answer : item.getTrueAnswerList()) {
                trueAnswer += answer.getAnswerKey();
            }
            tv_true_answer.setText("正确答案：" + trueAnswer);
        } else {
            tv_true_answer.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化答案选择
     */
    private void initQuestionArticleTypeAdapter(TagFlowLayout tagFlowLayout, final int position, List<GetBySubjectTypeId.GetBySubjectTypeIdAnswer> lables) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        // A new TagAdapter is set on every bind, replacing the previous one, so a recycled flow
        // layout shows this item's options.
        tagFlowLayout.setAdapter(new TagAdapter<GetBySubjectTypeId.GetBySubjectTypeIdAnswer>(lables) {
            @Override
            public View getView(FlowLayout parent, int position, GetBySubjectTypeId.GetBySubjectTypeIdAnswer s) {
                // Inflating with the flow layout as parent but not attaching gives the tag its
                // layout params; the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_item_answer_go_answer,
                        tagFlowLayout, false);
                tv.setText(s.getAnswerKey() + "、" + s.getAnswerValue());

                // Selected options get white text on the blue shape, and unselected ones get black
                // text on the white shape, recalculated each time the tag view is built.
                if (s.isSelect()) {
                    tv.setTextColor(ResourceUtil.getColor(R.color.colorWhite));
                    tv.setBackgroundResource(R.drawable.shape_radius_blue_5);
                } else {
                    tv.setTextColor(ResourceUtil.getColor(R.color.colorFontBlack));
                    tv.setBackgroundResource(R.drawable.shape_radius_white_5);
                }

                return tv;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int answerPosition, FlowLayout parent) {
                // Here position is the question row captured at bind time, and answerPosition is
                // the tapped tag's index within that question.
                if (null != mOption) {
                    mOption.onItemClick(position, answerPosition);
                }
                return true;
            }
        });
    }

    /**
     * This is the callback the caller implements to receive option taps; it gets the question row
     * and the option index.
     */
    public interface Option {
        void onItemClick(int position, int answerPosition);
    }
}
