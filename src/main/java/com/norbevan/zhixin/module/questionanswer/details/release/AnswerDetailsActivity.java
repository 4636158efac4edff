/*
 * Shows one question with its body, like, comment and share counts, and its list of answers.
 * initView reads the "id" extra and sets up the list and the WebView. initData, every onResume and
 * the pull-to-refresh gesture each ask the presenter for the details. answerDetailsSuccess fills
 * the header, loads the cleaned HTML body and builds a new answer adapter. It also records the
 * question in a local SQLite table when no row exists yet. A like tap updates the count and icon
 * at once and sends the request, while isPraise changes only when the server confirms.
 */
package com.norbevan.zhixin.module.questionanswer.details.release;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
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
import com.norbevan.zhixin.module.questionanswer.credittest.problem.QuestionAnsweringActivity;
import com.norbevan.zhixin.module.questionanswer.details.adapter.AnswerDetailsAdapter;
import com.norbevan.zhixin.module.questionanswer.details.contract.AnswerDetailsContreact;
import com.norbevan.zhixin.module.questionanswer.details.model.AnswerDetailsModel;
import com.norbevan.zhixin.module.questionanswer.details.presenter.AnswerDetailsPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.HtmlUtil;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.util.TimeUtils;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.NoScrollWebView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 问答详情
 */
public class AnswerDetailsActivity extends BaseMvpActivity<AnswerDetailsPresenter, AnswerDetailsModel>
        implements AnswerDetailsContreact.IAnswerDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.fraction_tv)
    TextView fraction_tv;
    @BindView(R.id.show_all_tv)
    TextView show_all_tv;
    @BindView(R.id.show_all_img)
    ImageView show_all_img;
    @BindView(R.id.ret_article_detail)
    NoScrollWebView ret_article_detail;
    @BindView(R.id.release_details_good_num)
    TextView release_details_good_num;
    @BindView(R.id.release_details_replytoafew_num)
    TextView release_details_replytoafew_num;
    @BindView(R.id.release_details_share_num)
    TextView release_details_share_num;
    @BindView(R.id.answer_details_list)
    RecyclerView answer_details_list;
    @BindView(R.id.release_details_good_img)
    ImageView release_details_good_img;
    @BindView(R.id.answer_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.reply_img)
    ImageView reply_img;
    @BindView(R.id.publisher_tv)
    TextView publisher_tv;
    @BindView(R.id.answer_details_time_tv)
    TextView answer_details_time_tv;
    @BindView(R.id.release_details_head_good_rl)
    RelativeLayout release_details_head_good_rl;
    @BindView(R.id.release_details_head_replytoafew_rl)
    RelativeLayout release_details_head_replytoafew_rl;
    @BindView(R.id.release_details_head_share_rl)
    RelativeLayout release_details_head_share_rl;
    /**
     * 适配器
     */
    private AnswerDetailsAdapter mAdapter = null;

    /**
     * html
     */
    private String html;

    /**
     * Starts false, so the first tap on the show_all row makes the body visible and switches the
     * label to hide.
     */
    private Boolean isShowAll = false;
    /**
     * The question id from the launching intent; every request and every child screen uses it.
     */
    private String id;
    /**
     * The publisher's user id, filled from the details and opened by SeeUserClick.
     */
    private String userId;
    /**
     * Kept as a field so the item click listener can look up the tapped answer by its position.
     */
    private List<AnswerDetailsBeen.AnswerVosBean> mData;
    /**
     * A value of 0 means the publisher is named, and only then can their profile be opened.
     */
    private int isAnon;
    /**
     * Like state, 0 or 1, that decides which statusFlag the like button sends; the server value
     * replaces it on each load.
     */
    private int isPraise;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "问题详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        id = getIntent().getStringExtra("id");
        answer_details_list.setLayoutManager(new LinearLayoutManager(this));
        initWebView();
        initListaner();
    }


    /**
     * Pulling down reloads the whole detail; answerDetailsSuccess or answerDetailsFailed stops the
     * spinner again.
     */
    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getAnswerDetails(id);
            }
        });
    }

    /**
     * Server like state, used only by SetNice to choose the icon.
     */
    private int Nice_YorN;
    /**
     * The like count on screen, changed locally by one on each tap before the server replies.
     */
    private int Nice_num;

    /**
     * Any value other than 0 or 1 leaves the current icon as it is.
     */
    private void SetNice() {
        switch (Nice_YorN) {
            case 0:
                release_details_good_img.setImageResource(R.mipmap.like_line);
                break;
            case 1:
                release_details_good_img.setImageResource(R.mipmap.liked);
                break;
        }
    }

    @OnClick({R.id.release_details_head_share_rl, R.id.release_details_head_replytoafew_rl,
            R.id.show_all_rl, R.id.release_details_head_good_rl, R.id.reply_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.release_details_head_share_rl:
                // On confirm, the title and the body with its tags stripped are handed to the
                // system share.
                ConfirmDialog.newInstance(false, "", "确定要分享吗？", "确定", "取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                AppUtil.shareText(mContext, head_title.getText().toString(), HtmlUtil.StripHtml(html));
                            }
                        })
                        .setOutCancel(true)
                        .setMargin(40)
                        .show(getSupportFragmentManager());
                break;
            case R.id.release_details_head_replytoafew_rl:
                // The comment screen gets the question id, the signed-in user's avatar URL and
                // type "0".
                String url = SPAppUtil.getUser(mContext).getHeadurl();
                Intent intent = new Intent(AnswerDetailsActivity.this, CommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("headurl", url);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.show_all_rl:
                if (isShowAll) {
                    ret_article_detail.setVisibility(View.GONE);
                    show_all_tv.setText("显示");
                    show_all_img.setImageResource(R.mipmap.arrow_bottom);
                } else {
                    ret_article_detail.setVisibility(View.VISIBLE);
                    show_all_tv.setText("隐藏");
                    show_all_img.setImageResource(R.mipmap.arrow_top);
                }
                isShowAll = !isShowAll;
                break;

            case R.id.release_details_head_good_rl:
                // For example, with isPraise 0 and a count of 5, the request goes out with
                // statusFlag "1" and the screen shows 6 with the filled icon. Unliking sends "2"
                // and lowers the count.
                if (isPraise == 0) {
                    // The fixed position argument is passed back to userNiceSuccess, which does
                    // not read it.
                    mPresenter.setUserNice(id, "1", "1", 100000000);
                    Nice_num++;
                    release_details_good_num.setText("" + Nice_num);
                    release_details_good_img.setImageResource(R.mipmap.liked);
                } else if (isPraise == 1) {
                    mPresenter.setUserNice(id, "1", "2", 100000000);
                    Nice_num--;
                    release_details_good_num.setText("" + Nice_num);
                    release_details_good_img.setImageResource(R.mipmap.like_line);
                }
                break;

            case R.id.reply_img:
                // 跳转问答
                Intent intent1 = new Intent(AnswerDetailsActivity.this, QuestionAnsweringActivity.class);
                intent1.putExtra("title", head_title.getText().toString());
                intent1.putExtra("id", id);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // This first load fills the screen; setAdapter below adds nothing, because the adapter is
        // built in answerDetailsSuccess.
        mPresenter.getAnswerDetails(id);
        setAdapter();
    }

    @NonNull
    @Override
    protected AnswerDetailsPresenter initPresenter() {
        return AnswerDetailsPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_details;
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    public void commentSuccess(List<CommentBeen> data, boolean isRefresh, boolean canLoadMore) {

    }

    @Override
    public void CommentFailed() {

    }

    @Override
    public void setNiceAnswerSuccess() {

    }

    @Override
    public void setNiceAnswerFailed() {

    }

    @Override
    public void userNiceSuccess(int position) {
        // Flips the like state only after a "0" response, so the next tap sends the opposite
        // statusFlag.
        if (isPraise == 0) {
            isPraise = 1;
        } else if (isPraise == 1) {
            isPraise = 0;
        }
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

    /**
     * Scrollbars and the scroll container are off, so the body grows to its full height and
     * scrolls with the page.
     */
    private void initWebView() {
        ret_article_detail.setVerticalScrollBarEnabled(false);//垂直
        ret_article_detail.setHorizontalScrollBarEnabled(false);//水平
        ret_article_detail.setScrollContainer(false);
        ret_article_detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = ret_article_detail.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持页面手动适应
        webSettings.setLoadWithOverviewMode(true);
        //设置是否允许WebView使用缩放的功能
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        //内容自适应
        if (Build.VERSION.SDK_INT >= 19) {
            // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The second call replaces the first, so from Lollipop onward ALWAYS_ALLOW is the mode
            // in effect.
            ret_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            ret_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @OnClick(R.id.publisher_tv)
    public void SeeUserClick(View view) {
        // Anonymous questions have no profile link, so taps on the publisher name do nothing when
        // isAnon is not 0.
        if (isAnon == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", userId);
            startActivity(OtherUserDetailsActivity.class, bundle);
        }
    }

    @Override
    public void answerDetailsSuccess(AnswerDetailsBeen answerDetailsBeen, boolean refresh, boolean canLoadMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        userId = answerDetailsBeen.getPublisher();
        head_title.setText(answerDetailsBeen.getTitle());
        type_tv.setText(answerDetailsBeen.getSourceType());
        // Adding to an empty string turns the number into text; setText with a bare int would
        // treat it as a resource id.
        fraction_tv.setText("" + answerDetailsBeen.getOfferReward());
        isAnon = answerDetailsBeen.getIsAnonymous();
        // Values other than 0 or 1 leave the publisher label unchanged.
        if (("" + answerDetailsBeen.getIsAnonymous()).equals("0")) {
            publisher_tv.setText(answerDetailsBeen.getPublisherNickName());
        } else if (("" + answerDetailsBeen.getIsAnonymous()).equals("1")) {
            publisher_tv.setText("匿名发布");
        }
        answer_details_time_tv.setText(TimeUtils.longToDate(answerDetailsBeen.getPublisherDate()));
        html = answerDetailsBeen.getContent();
        // The img tags get width 100% first, then escaped quotes become plain quotes. Jsoup's
        // relaxed whitelist then drops any tag or attribute outside its list, while keeping img
        // src, width and height.
        String mHtml = Jsoup.clean(getNewContent(html).replace("\\\"", "\""), Whitelist.relaxed());
        // With an empty base URL, the cleaned markup is loaded as a standalone page.
        ret_article_detail.loadDataWithBaseURL("", mHtml, "text/html", "charset=UTF-8", null);
        release_details_good_num.setText("" + answerDetailsBeen.getCountNice());
        release_details_replytoafew_num.setText("" + answerDetailsBeen.getCountComment());
        release_details_share_num.setText("" + answerDetailsBeen.getShareNumber());
        Nice_num = answerDetailsBeen.getCountNice();
        // The count is written a second time from Nice_num, the value that later like taps adjust.
        release_details_good_num.setText("" + Nice_num);
        Nice_YorN = answerDetailsBeen.getIsPraise();
        SetNice();
        mData = answerDetailsBeen.getAnswerVos();
        // Each load builds a new adapter over the new answer list, so refreshing replaces the list
        // instead of appending to it.
        mAdapter = new AnswerDetailsAdapter(R.layout.layout_release_details_item, mData);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The answer is looked up in the field captured at this load, and its id opens
                // AnsProblemActivity.
                String answerId = mData.get(position).getId();
                Intent intent = new Intent(AnswerDetailsActivity.this, AnsProblemActivity.class);
                intent.putExtra("id", answerId);
                startActivity(intent);
            }
        });
        answer_details_list.setAdapter(mAdapter);
        // The server value overrides any local flips made since the last load.
        isPraise = answerDetailsBeen.getIsPraise();
        // The bean's own like flag and count are inverted, so 0 with 5 likes becomes 1 with 6.
        // Only the title and content are read from the bean afterwards.
        if (isPraise == 0) {
            answerDetailsBeen.setIsPraise(1);
            answerDetailsBeen.setCountNice(answerDetailsBeen.getCountNice() + 1);
        } else {
            answerDetailsBeen.setIsPraise(0);
            answerDetailsBeen.setCountNice(answerDetailsBeen.getCountNice() - 1);
        }

        /*
        数据库中尚无记录时写入
         */
        boolean b = new MySQLiteOpenHelper(AnswerDetailsActivity.this).getSelect(id);
        // getSelect reports whether this question id is already stored; if not, a row is added
        // with type "1", the title and the plain-text body.
        if (!b) {
            new MySQLiteOpenHelper(AnswerDetailsActivity.this).insert(id, "1", answerDetailsBeen.getTitle(), HtmlUtil.StripHtml(answerDetailsBeen.getContent()));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings back updated counts and answers after returning from
        // the comment or answer screens.
        mPresenter.getAnswerDetails(id);
    }

    /**
     * 处理文章图片被挤的问题
     */
    private String getNewContent(String htmlStr) {
        // parseBodyFragment wraps the fragment in html and body tags, and toString returns that
        // whole document, which is what the WebView loads.
        Document doc = Jsoup.parseBodyFragment(htmlStr);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // A width of 100% with auto height scales each image to the view width while keeping
            // its aspect ratio.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private String getHindImgContent(String content, String hint) {
        Document doc = Jsoup.parseBodyFragment(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Each image is replaced by a plain text node, so the preview keeps its text without
            // loading any pictures.
            element.replaceWith(new TextNode("<图片/展开查看>", ""));
        }
        return doc.toString();
    }

    @Override
    public void answerDetailsFailed() {
        // On failure only the spinner is stopped, and whatever was loaded before stays on screen.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Has no body; the answer list is set up in answerDetailsSuccess once data arrives.
     */
    private void setAdapter() {
    }
}
