/*
 * Shows one news item by id: its title, source, date and HTML body in a WebView, a short preview
 * of its comments, and a like toggle. Loading waits until the window first gains focus. It then
 * asks the presenter for the details and the comment preview together, and pull-to-refresh repeats
 * both. The presenter answers through the load and option callbacks, which fill the views and keep
 * isNick and totleCommentNum current. Comment and like taps first pass the login check. The full
 * comment screen is opened for a result and can ask for the preview to be fetched again on return.
 */
package com.norbevan.zhixin.module.information.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DateUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.InformationCommentAdapter;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.bean.InformationDetailsBean;
import com.norbevan.zhixin.module.information.contract.InformationDetailsContract;
import com.norbevan.zhixin.module.information.model.InformationDetailsModel;
import com.norbevan.zhixin.module.information.presenter.InformationDetailsPresenter;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView2;
import com.norbevan.zhixin.widget.ListViewInScrollView;
import com.norbevan.zhixin.widget.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class InformationDetails extends BaseMvpActivity<InformationDetailsPresenter, InformationDetailsModel> implements InformationDetailsContract.IInformationDetailsView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.emptyView)
    EmptyView2 emptyView;

    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.article_title_tv)
    TextView article_title_tv;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.webViewNet)
    NoScrollWebView webViewNet;

    //底部评论
    @BindView(R.id.lv_comment)
    ListViewInScrollView lv_comment;
    /**
     * Feeds lv_comment from mCommentList; the comment callbacks change that list in place and then
     * call notifyDataSetChanged so the adapter redraws.
     */
    private InformationCommentAdapter commentAdapter;
    @BindView(R.id.tv_no_commant)
    TextView tv_no_commant;
    @BindView(R.id.tv_total_commant)
    TextView tv_total_commant;
    @BindView(R.id.iv_my_header)
    ShapeImageView iv_my_header;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.view_like)
    RelativeLayout view_like;
    @BindView(R.id.iv_my_like)
    ImageView iv_my_like;

    //上一个页面传递的参数
    private String informationId;
    /**
     * The logged-in user, read once in initData and used only for the header image; it stays null
     * when nobody was logged in at that moment.
     */
    private AdminUserBean userMy;

    private List<InformationCommentBean> mCommentList = new ArrayList<>();
    /**
     * Whether the current user has liked this item. It is set from getIsPraise on load and flipped
     * only after the presenter confirms a like or unlike, so it picks both the request to send and
     * the toast after a failure.
     */
    private boolean isNick = false;
    /**
     * Total comment count reported with the preview, handed on to the full comment screen.
     */
    private int totleCommentNum;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "资讯详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        commentAdapter = new InformationCommentAdapter(this,mCommentList);
        lv_comment.setAdapter(commentAdapter);
        lv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toMoreComment();
            }
        });

        tv_total_commant.setOnClickListener(toMoreCommentListener);
        tv_comment.setOnClickListener(toMoreCommentListener);

        view_like.setOnClickListener(clickNickListener);

        // Body and comment views stay hidden until the presenter's callbacks decide which of them
        // to show.
        sv_content.setVisibility(View.GONE);
        lv_comment.setVisibility(View.GONE);
        tv_no_commant.setVisibility(View.GONE);
        tv_total_commant.setVisibility(View.GONE);

        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        informationId = getIntent().getStringExtra("id");
        // The user is read only when logged in; otherwise userMy stays null and the header image
        // keeps its layout default.
        if(userMy == null && SPAppUtil.isLogin(this)){
            userMy = SPAppUtil.getUser(this);
        }
    }

    /**
     * Makes the first load run once, on first focus, rather than in initView; later focus changes,
     * such as closing a dialog or coming back from another screen, do not reload.
     */
    private boolean isFirstLoad = true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && isFirstLoad){
            isFirstLoad = false;
            sv_content.setVisibility(View.GONE);
            emptyView.showLoading();
            loadData();
        }
    }

    /**
     * Both requests start without waiting for each other. Only the details callbacks stop the
     * refresh spinner; the comment callbacks leave it alone.
     */
    private void loadData(){
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getDetails(informationId);
        mPresenter.getInfoComment(1,2,informationId);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    private void initWebView(){
        webViewNet.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webViewNet.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // On API 19 and up the layout algorithm is replaced by TEXT_AUTOSIZING, and on older
        // versions by NORMAL.
        if(Build.VERSION.SDK_INT>=19){
            webViewNet.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }else{
            webViewNet.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Mixed-content mode exists only from API 21, so older versions skip this call.
        if(Build.VERSION.SDK_INT >=21){
            webViewNet.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    // 让图片宽度适应屏幕
    private String getNewContent(String htmltext){
        // Parses the fragment into a full Jsoup document, so the returned text carries html, head
        // and body wrappers around the content.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    private View.OnClickListener toMoreCommentListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            toMoreComment();
        }
    };
    /**
     * Returns true when nobody is logged in, after showing a dialog whose confirm opens
     * LoginActivity. Callers return at once, so the user must repeat the tap after logging in.
     */
    private boolean neetToLogin(){
        if(!SPAppUtil.isLogin(mContext)){
            ConfirmDialog.newInstance(false,"","先进行登录？","确定","取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void confirm() {
                            startActivity(LoginActivity.class);
                        }
                    })
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());

            return true;
        }
        return false;
    }

    private void toMoreComment(){
        if(neetToLogin()){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id",informationId);
        bundle.putInt("totleCommentNum",totleCommentNum);
        // Request code 10234 must match the one checked in onActivityResult, or the refresh on
        // return never happens.
        startActivityForResult(InformationComment.class,bundle,10234);
    }

    private View.OnClickListener clickNickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(neetToLogin()){
                return;
            }
            // The third createNice argument is 2 while liked and 1 while not. isNick is not
            // changed here but in optionNiceSuccess.
            if(isNick) {
                mPresenter.createNice(1, informationId, 2);
            }else{
                mPresenter.createNice(1, informationId, 1);
            }
        }
    };

    @NonNull
    @Override
    protected InformationDetailsPresenter initPresenter() {
        return InformationDetailsPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.information_details;
    }

    @Override
    public void loadContentSuccess(InformationDetailsBean data) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        emptyView.hide();
        sv_content.setVisibility(View.VISIBLE);
        article_title_tv.setText(data.getTitle());
        tv_source.setText("来源："+data.getSource());
        tv_create_time.setText("发布时间："+ DateUtil.getDay(data.getCreateTime()));

        // Only a value of 1 marks the item liked; other values leave isNick and the icon as they
        // were.
        if(data.getIsPraise() == 1){
            isNick = true;
            iv_my_like.setImageResource(R.mipmap.liked);
        }

        // 还原被转义的引号
        String content = data.getContent().replace("\\\"","\"");
        // Cleaning runs on the unescaped text so attribute values parse. It keeps the relaxed tag
        // set plus a style attribute on any tag, and only then are image sizes rewritten. For
        // example, <img width=\"50\"> becomes <img width="50">, then <img width="100%"
        // height="auto">.
        String content_new = getNewContent(Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style")));

        webViewNet.loadDataWithBaseURL("",content_new,"text/html","charset=UTF-8",null);

        // The header loads only when initData found a logged-in user with a non-empty head URL.
        if(userMy != null && !StringUtil.isEmpty(userMy.getHeadurl())){
            GlideUtil.loadImage(mContext, userMy.getHeadurl(), R.mipmap.user_notloggedin, iv_my_header);
        }
        sv_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadContentFailed(String msg) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The hint asks the user to pull down, which runs loadData again and retries both
        // requests.
        emptyView.showEmptyResult("加载失败",msg,"（下拉刷新）");
    }

    @Override
    public void loadCommentSuccess(List<InformationCommentBean> data,int totleNum) {
        // Replaces the whole preview with the new result. The list is shown even when empty, with
        // tv_no_commant standing in. With totleNum 15 the link reads "查看全部 15 条评论".
        mCommentList.clear();
        mCommentList.addAll(data);

        lv_comment.setVisibility(View.VISIBLE);
        commentAdapter.notifyDataSetChanged();
        if(data.size() == 0){
            tv_no_commant.setText("暂无评论");
            tv_no_commant.setVisibility(View.VISIBLE);
            tv_total_commant.setVisibility(View.GONE);
        }else{
            tv_total_commant.setVisibility(View.VISIBLE);
            tv_total_commant.setText("查看全部 "+totleNum+" 条评论");
            tv_no_commant.setVisibility(View.GONE);
        }

        // Stored for toMoreComment, which passes it to InformationComment.
        this.totleCommentNum = totleNum;
    }

    @Override
    public void loadCommentFailed() {
        // Clears the old preview as well, so stale comments never sit beside the error text.
        mCommentList.clear();

        lv_comment.setVisibility(View.GONE);
        commentAdapter.notifyDataSetChanged();
        tv_no_commant.setText("加载评论失败,下拉可刷新");
        tv_no_commant.setVisibility(View.VISIBLE);
        tv_total_commant.setVisibility(View.GONE);
    }

    @Override
    public void optionNiceSuccess(String data) {
        // The flip happens only on success, so on failure isNick still tells which action failed:
        // true means the unlike failed.
        isNick = !isNick;
        if(isNick){
            showToast("点赞成功");
            iv_my_like.setImageResource(R.mipmap.liked);
        }else{
            showToast("取消点赞成功");
            iv_my_like.setImageResource(R.mipmap.like_line);
        }
    }

    @Override
    public void optionNiceFailed(String msg) {
        if(isNick){
            showToast("取消点赞失败");
        }else{
            showToast("点赞失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment preview is fetched again, and only when the comment screen returns an
        // intent with needUpdate true; a cancelled or empty result changes nothing.
        if(requestCode == 10234 && data != null){
            boolean needUpdate = data.getBooleanExtra("needUpdate",false);
            if(needUpdate){
                mPresenter.getInfoComment(1,2,informationId);
            }
        }
    }
}
