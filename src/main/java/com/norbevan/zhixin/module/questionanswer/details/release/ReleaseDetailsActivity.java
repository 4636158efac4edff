/*
 * Shows one of the user's own questions, using the id from the launch intent, and reloads it
 * through the presenter on every resume. answerDetailsSuccess redraws the header, the HTML body,
 * the like/comment/share counts and the answer list. The adapter's judge flag is the shared state
 * for adopting an answer. The title-bar button flips it, the item click reads it to either confirm
 * and send setNiceAnswer or open the answer, and each load clears it and hides the button once a
 * best answer exists or there are no answers. Likes go through setUserNice, after which the icon
 * and count change locally without a reload.
 */
package com.norbevan.zhixin.module.questionanswer.details.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.CommentActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.AnsProblemActivity;
import com.norbevan.zhixin.module.questionanswer.details.adapter.ReleaseDetailsListAdapter;
import com.norbevan.zhixin.module.questionanswer.details.contract.AnswerDetailsContreact;
import com.norbevan.zhixin.module.questionanswer.details.model.AnswerDetailsModel;
import com.norbevan.zhixin.module.questionanswer.details.presenter.AnswerDetailsPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 问答详情-发布
 * One of my own questions (opened from 我的发布 with the question id as "id"): the question, its
 * counts and its answers. "采纳" in the title bar switches the answer list into choosing mode,
 * where tapping an answer makes it the best answer (adopt); otherwise an answer opens its details.
 */
public class ReleaseDetailsActivity extends BaseMvpActivity<AnswerDetailsPresenter, AnswerDetailsModel>
        implements AnswerDetailsContreact.IAnswerDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.answer_details_list)
    RecyclerView answer_details_list;
    @BindView(R.id.release_details_head_good_rl)
    RelativeLayout release_details_head_good_rl;
    @BindView(R.id.release_details_head_replytoafew_rl)
    RelativeLayout release_details_head_replytoafew_rl;
    @BindView(R.id.release_details_head_share_rl)
    RelativeLayout release_details_head_share_rl;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.fraction_tv)
    TextView fraction_tv;
    @BindView(R.id.publisher_tv)
    TextView publisher_tv;
    @BindView(R.id.release_details_good_num)
    TextView release_details_good_num;
    @BindView(R.id.release_details_good_img)
    ImageView release_details_good_img;
    @BindView(R.id.release_details_replytoafew_num)
    TextView release_details_replytoafew_num;
    @BindView(R.id.release_details_share_num)
    TextView release_details_share_num;
    @BindView(R.id.ret_article_detail)
    NoScrollWebView ret_article_detail;
    @BindView(R.id.fraction_et)
    EditText fraction_et;

    /**
     * Question id from the intent extra "id", or null if that extra is absent; every request on
     * this screen and the comment screen use it.
     */
    private String id;
    /**
     * Holds the judge flag (isJudgeModify) that decides what tapping an answer does; the title-bar
     * button, each load and a successful adopt all change it.
     */
    private ReleaseDetailsListAdapter mAdapter;
    /**
     * 0 not liked by me, 1 liked; flipped when the like request succeeds.
     */
    private int isPraise;
    /**
     * Like count shown beside the icon; each load sets it, and each successful like or unlike
     * moves it by one, e.g. 7 becomes 8 after liking.
     */
    private int niceNum;
    /**
     * True once one of the answers is the best answer; the question can then not adopt again.
     */
    private boolean hasBestAnswer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_details;
    }

    @NonNull
    @Override
    protected AnswerDetailsPresenter initPresenter() {
        return AnswerDetailsPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "问题详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);
        id = getIntent().getStringExtra("id");
        // The button starts hidden; only answerDetailsSuccess shows it, and only when there are
        // answers and none is the best one yet.
        toolbar_right_view.setText("采纳");
        toolbar_right_view.setVisibility(View.GONE);
        // The WebView is configured here, before any content is loaded into it in
        // answerDetailsSuccess.
        initWebView();

        answer_details_list.setLayoutManager(new LinearLayoutManager(this));
        answer_details_list.setNestedScrollingEnabled(false);
        // Starts with an empty list; each load replaces the data through setNewData.
        mAdapter = new ReleaseDetailsListAdapter(R.layout.layout_release_details_item,
                new ArrayList<AnswerDetailsBeen.AnswerVosBean>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before branching and made final so the dialog's confirm callback still has
                // the tapped answer after this click handler has returned.
                final AnswerDetailsBeen.AnswerVosBean answer = mAdapter.getItem(position);
                if (mAdapter.isJudgeModify()) {
                    ConfirmDialog.newInstance(false, "", "确定设置为最佳答案吗？", "确定", "取消")
                            .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                                @Override
                                public void confirm() {
                                    // Sends the answer's own id, not the question id; the reply
                                    // arrives in setNiceAnswerSuccess or setNiceAnswerFailed.
                                    mPresenter.setNiceAnswer(answer.getId());
                                }

                                @Override
                                public void cancel() {
                                }
                            })
                            .setOutCancel(true)
                            .setMargin(40)
                            .show(getSupportFragmentManager());
                } else {
                    // In reading mode the tapped answer opens its own screen, with the answer id
                    // passed as "id".
                    Intent intent = new Intent(ReleaseDetailsActivity.this, AnsProblemActivity.class);
                    intent.putExtra("id", answer.getId());
                    startActivity(intent);
                }
            }
        });
        answer_details_list.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so new answers and comments show up.
        mPresenter.getAnswerDetails(id);
    }

    @OnClick({R.id.toolbar_right_view, R.id.release_details_head_good_rl,
            R.id.release_details_head_replytoafew_rl, R.id.release_details_head_share_rl})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_view:
                // Switches the answer list between reading and choosing the best answer.
                mAdapter.setJudgeModify(!mAdapter.isJudgeModify());
                // The label follows the new flag: "取消" while choosing, "采纳" while reading.
                toolbar_right_view.setText(mAdapter.isJudgeModify() ? "取消" : "采纳");
                // Binds every row again so each row is drawn with the new flag.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.release_details_head_good_rl:
                // The third argument is "1" while not liked and "2" while liked, so a tap asks for
                // the opposite of the current state. isPraise changes only in userNiceSuccess, so
                // two taps before a reply send the same value twice.
                if (isPraise == 0) {
                    mPresenter.setUserNice(id, "1", "1", 100000000);
                } else {
                    mPresenter.setUserNice(id, "1", "2", 100000000);
                }
                break;
            case R.id.release_details_head_replytoafew_rl:
                // Opens the comments of this question, passing the current user's avatar url from
                // saved user data and type "0".
                Intent intent = new Intent(ReleaseDetailsActivity.this, CommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("headurl", SPAppUtil.getUser(mContext).getHeadurl());
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.release_details_head_share_rl:
                ConfirmDialog.newInstance(false, "", "确定要分享吗？", "确定", "取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                // Only the title text is shared; the question body is not part of
                                // it.
                                AppUtil.shareText(mContext, head_title.getText().toString(), null);
                            }
                        })
                        .setOutCancel(true)
                        .setMargin(40)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private void initWebView() {
        ret_article_detail.setVerticalScrollBarEnabled(false);
        ret_article_detail.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = ret_article_detail.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Overview mode starts the page zoomed out so its full width fits the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * 处理文章图片被挤的问题
     */
    private String getNewContent(String htmlStr) {
        // parseBodyFragment wraps the fragment in a full html/head/body document, and toString
        // returns that whole document; an empty input gives just the wrapper.
        Document doc = Jsoup.parseBodyFragment(htmlStr);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every img gets width 100% and height auto, replacing any size it had, so images
            // scale to the view width and keep their aspect ratio.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void answerDetailsSuccess(AnswerDetailsBeen answerDetailsBeen, boolean refresh, boolean canLoadMore) {
        head_title.setText(answerDetailsBeen.getTitle());
        type_tv.setText(answerDetailsBeen.getSourceType());
        // Concatenating with "" turns the value into text, so setText never treats a number as a
        // resource id.
        fraction_tv.setText("" + answerDetailsBeen.getOfferReward());
        if (answerDetailsBeen.getIsAnonymous() == 1) {
            publisher_tv.setText("匿名发布");
        } else {
            publisher_tv.setText(answerDetailsBeen.getPublisherNickName());
        }
        // A null body is treated as empty so the parser always gets a string.
        String content = answerDetailsBeen.getContent() == null ? "" : answerDetailsBeen.getContent();
        // Images are widened first, then backslash-escaped quotes (\") become plain quotes.
        // Jsoup.clean then keeps only the tags and attributes of the relaxed whitelist, which
        // still allows img width and height, and returns the body markup.
        String html = Jsoup.clean(getNewContent(content).replace("\\\"", "\""), Whitelist.relaxed());
        // The string is loaded as text/html with an empty base URL and no history URL.
        ret_article_detail.loadDataWithBaseURL("", html, "text/html", "charset=UTF-8", null);

        // Server values replace any local like changes on each load.
        isPraise = answerDetailsBeen.getIsPraise();
        niceNum = answerDetailsBeen.getCountNice();
        showNice();
        release_details_replytoafew_num.setText("" + answerDetailsBeen.getCountComment());
        release_details_share_num.setText("" + answerDetailsBeen.getShareNumber());

        List<AnswerDetailsBeen.AnswerVosBean> answers = answerDetailsBeen.getAnswerVos();
        if (answers == null) {
            answers = new ArrayList<>();
        }
        // Reset before scanning because the field still holds the previous load's result; answers
        // flagged isNice 0, 1, 0 give true.
        hasBestAnswer = false;
        for (AnswerDetailsBeen.AnswerVosBean answer : answers) {
            if (answer.getIsNice() == 1) {
                hasBestAnswer = true;
            }
        }
        // Choosing is offered only while there are answers and none has been chosen yet.
        if (hasBestAnswer || answers.size() == 0) {
            // Choosing is switched off before setNewData, so the rows are redrawn in reading mode.
            mAdapter.setJudgeModify(false);
            toolbar_right_view.setVisibility(View.GONE);
        } else {
            toolbar_right_view.setVisibility(View.VISIBLE);
            // The flag survives reloads while no answer is adopted, e.g. when returning from an
            // answer screen while choosing, so the label is set from it again.
            toolbar_right_view.setText(mAdapter.isJudgeModify() ? "取消" : "采纳");
        }
        mAdapter.setNewData(answers);
        // This empty-answers hint is looked up by id on every load, not through a bound field.
        findViewById(R.id.tv_no_answer).setVisibility(answers.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showNice() {
        release_details_good_num.setText("" + niceNum);
        release_details_good_img.setImageResource(isPraise == 1 ? R.mipmap.liked : R.mipmap.like_line);
    }

    @Override
    public void answerDetailsFailed() {
    }

    @Override
    public void userNiceSuccess(int nice) {
        // Flips the local state instead of reloading: not liked with 7 becomes liked with 8, and
        // liked with 8 becomes not liked with 7.
        if (isPraise == 0) {
            isPraise = 1;
            niceNum++;
        } else {
            isPraise = 0;
            niceNum--;
        }
        showNice();
    }

    @Override
    public void userNiceFaild() {
    }

    @Override
    public void userReplySuccess() {
    }

    @Override
    public void userReplyFaild() {
    }

    @Override
    public void commentSuccess(List<CommentBeen> data, boolean refresh, boolean canLoadMore) {
    }

    @Override
    public void CommentFailed() {
    }

    @Override
    public void setNiceAnswerSuccess() {
        showToast("采纳成功");
        // Choosing is switched off before the reload; the reload then sees the adopted answer and
        // hides the button.
        mAdapter.setJudgeModify(false);
        mPresenter.getAnswerDetails(id);
    }

    @Override
    public void setNiceAnswerFailed() {
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
