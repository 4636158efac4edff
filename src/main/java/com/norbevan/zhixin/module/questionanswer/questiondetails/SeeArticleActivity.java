/*
 * Shows one article's details: the article id comes from the "id" intent extra, and the presenter
 * is asked to load it. When the result arrives, articleDetailsSuccess fills the title, type and
 * publisher text, turns the content into HTML for the web view, and records the article in local
 * SQLite read history if it is not already there. Pull-to-refresh and each onResume send the same
 * request again. The swipe spinner is cleared on success or failure. The other contract callbacks
 * are left empty.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.questiondetails.adapter.ArticleAdapter;
import com.norbevan.zhixin.module.questionanswer.questiondetails.contract.ArticleDetailsContract;
import com.norbevan.zhixin.module.questionanswer.questiondetails.model.ArticleDetailsModel;
import com.norbevan.zhixin.module.questionanswer.questiondetails.presenter.ArticleDetailsPresenter;
import com.norbevan.zhixin.util.HtmlUtil;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.widget.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 描述：文章详情
 */

public class SeeArticleActivity extends BaseMvpActivity<ArticleDetailsPresenter, ArticleDetailsModel> implements ArticleDetailsContract.IArticleDetailsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ret_article_detail)
    NoScrollWebView ret_article_detail;
    @BindView(R.id.article_title_tv)
    TextView article_title;
    @BindView(R.id.article_type_tv)
    TextView article_type;
    @BindView(R.id.article_name_tv)
    TextView article_name;

    /**
     * Article id from the intent, or null if the extra is absent; it is passed unchanged to each
     * getArticleDetails call and to the read-history lookup and insert.
     */
    private String id;
    private List<ArticleDetailsBeen> mData = null;
    private ArticleAdapter mAdapter = null;
    /**
     * Last article body after the escape fixes and Jsoup clean-up in articleDetailsSuccess.
     */
    private String htmlStr;


    /**
     * Only constructs the object; this call does not start it or give it a window.
     */
    public static SeeArticleActivity newInstance() {
        return new SeeArticleActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_article;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "文章详情");
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        // Read here so the refresh listener, initData and onResume all request the same article.
        id = getIntent().getStringExtra("id");
        initWebView();
        initListaner();


    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until articleDetailsSuccess or articleDetailsFailed turns
                // it off.
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getArticleDetails(id);
            }
        });
    }

    private void initWebView() {
        ret_article_detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = ret_article_detail.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");//设置网页的编码
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        webSettings.setSupportZoom(true);// 设置是否支持缩放
        webSettings.setJavaScriptEnabled(true);//设置webView是否支持JavaScript
        // API 19 and above use TEXT_AUTOSIZING; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Both calls set the same settings object, so the later MIXED_CONTENT_ALWAYS_ALLOW is the
        // mode left in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            ret_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


    }

    /**
     * Jsoup.clean drops tags and attributes outside the relaxed list plus style. The result is
     * parsed again and every img is given width="100%" and height="auto" so images scale to the
     * view width. The returned string is the whole document, including the html, head and body
     * wrappers.
     */
    private String getNewContent(String htmltext) {
        String cleaned = Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(cleaned);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through articleDetailsSuccess or articleDetailsFailed.
        mPresenter.getArticleDetails(id);//获取文章详情
        setAdapter();
    }

    private void setAdapter() {
        mData = new ArrayList<>();

    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @NonNull
    @Override
    protected ArticleDetailsPresenter initPresenter() {
        return ArticleDetailsPresenter.newInstance();
    }

    @Override
    public void articleDetailsSuccess(ArticleDetailsBeen articleDetailsBeen, boolean isFromCache, boolean isFinished) {
        // Only clears the spinner if a pull-to-refresh or setRefreshing(true) turned it on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        article_title.setText(articleDetailsBeen.getTitle());
        article_type.setText("文章类型：" + articleDetailsBeen.getSourceType());
        // Concatenating with "" lets the flag be compared as text whatever its type. "0" shows the
        // nickname, "1" shows the anonymous label, and any other value leaves the previous text in
        // place.
        if ((articleDetailsBeen.getIsAnonymous() + "").equals("0")) {
            article_name.setText("发布人：" + articleDetailsBeen.getPublisherNickName());
        } else if ((articleDetailsBeen.getIsAnonymous() + "").equals("1")) {
            article_name.setText("发布人：匿名发布");
        }


        // replace is called on getContent directly, so the content must be non-null here.
        htmlStr = articleDetailsBeen.getContent();
        // Unescapes quotes and joins "< img" into "<img" so Jsoup reads a tag, not text. For
        // example, <img src=\"a.png\"> becomes <img src="a.png"> before cleaning.
        htmlStr = htmlStr.replace("\\\"", "\"");
        htmlStr = htmlStr.replace("< img", "<img");
        htmlStr = getNewContent(htmlStr);
        // An empty base URL is used, and "charset=UTF-8" is passed as the encoding argument.
        ret_article_detail.loadDataWithBaseURL("", htmlStr, "text/html", "charset=UTF-8", null);


        //保存到本地
        MySQLiteOpenHelper sqLiteOpenHelper = new MySQLiteOpenHelper(SeeArticleActivity.this);
        // getSelect returning true means the id is already stored, so an article is inserted only
        // once. "3" is passed as given, and the stored text is the raw content with HTML stripped.
        if (!sqLiteOpenHelper.getSelect(id)) {//新增阅读
            sqLiteOpenHelper.insert(id, "3", articleDetailsBeen.getTitle(), HtmlUtil.StripHtml(articleDetailsBeen.getContent()));
        }
        // The adapter is built over the reminds list and gets its load animation turned on here.
        mAdapter = new ArticleAdapter(R.layout.layout_article_comment_item, articleDetailsBeen.getReminds());
        mAdapter.openLoadAnimation();

    }

    @Override
    public void articleDetailsFailed() {
        // A failure only stops the spinner; views keep whatever they last showed.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the details are requested again every time.
        mPresenter.getArticleDetails(id);
    }

    /**
     * The shown code of this screen only calls getArticleDetails, and this and the other callbacks
     * below have empty bodies.
     */
    @Override
    public void upCommentSuccess() {

    }

    @Override
    public void upCommentFaild() {

    }

    @Override
    public void downloadSuccess(String fileMd5) {

    }

    @Override
    public void downloadFailed(String message) {

    }

    @Override
    public void commentSuccess(List<CommentBeen> commentBeen, boolean isFromCache, boolean isFinished) {

    }

    @Override
    public void CommentFailed() {

    }

    @Override
    public void userNiceSuccess(int type) {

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
    public void showRewardUserSuccess(String msg) {

    }

    @Override
    public void setNiceAnswerSuccess() {

    }

    @Override
    public void setNiceAnswerFailed() {

    }

    @Override
    public void seeAllSuccess(String msg) {

    }

    @Override
    public void seeAllFailed(String message) {

    }

    @Override
    public void getNowIntegralSuccess() {

    }

    @Override
    public void getgetNowIntegralFailed() {

    }
}
