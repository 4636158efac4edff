package com.norbevan.zhixin.module.questionanswer.questiondetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.CommentActivity;
import com.norbevan.zhixin.module.questionanswer.comment.adapter.CommentAdapter;
import com.norbevan.zhixin.module.questionanswer.questiondetails.adapter.ArticleAdapter;
import com.norbevan.zhixin.module.questionanswer.questiondetails.contract.ArticleDetailsContract;
import com.norbevan.zhixin.module.questionanswer.questiondetails.model.ArticleDetailsModel;
import com.norbevan.zhixin.module.questionanswer.questiondetails.presenter.ArticleDetailsPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.HtmlUtil;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.util.TimeUtils;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleActivity extends BaseMvpActivity<ArticleDetailsPresenter, ArticleDetailsModel> implements
        ArticleDetailsContract.IArticleDetailsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.details_srl)
    NestedScrollView details_srl;

    @BindView(R.id.article_details_time)
    TextView article_details_time;  //发布时间
    @BindView(R.id.article_title_tv)
    TextView article_title;  //标题
    @BindView(R.id.article_type_tv)
    TextView article_type;

    @BindView(R.id.article_name_tv)
    TextView article_name;  //发布人
    @BindView(R.id.article_details_good_num)
    TextView article_details_good_num;  //点赞
    @BindView(R.id.article_details_replytoafew_num)
    TextView article_details_replytoafew_num;  //回复
    @BindView(R.id.article_details_share_num)
    TextView article_details_share_num;  //分享

    @BindView(R.id.article_details_good_img)
    ImageView article_details_good_img;  //点赞按钮

    @BindView(R.id.article_details_good_rl)
    RelativeLayout article_good;
    @BindView(R.id.article_details_replytoafew_rl)
    RelativeLayout article_replytoafew;
    @BindView(R.id.article_details_share_rl)
    RelativeLayout article_share;

    @BindView(R.id.ret_article_detail)
    WebView ret_article_detail;

    private List<ArticleDetailsBeen> mData = null;
    private ArticleAdapter mAdapter = null;
    private String id;    //主键id
    private ArticleDetailsBeen mArticleDetails;

    private String detailsId;    //详情id
    private String userid;
    private int isAnon;
    private String nick_name;
    private String integral;

    @BindView(R.id.comment_bottom_rl)  //底部评论布局
            LinearLayout comment_bottom_rl;
    @BindView(R.id.comment_rv)
    RecyclerView comment_rv;
    private CommentAdapter commentAdapter;
    private List<CommentBeen> mDataList;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.comment_head)
    ShapeImageView comment_head;

    private int isPraise;
    private int Nice_num;

    private int download_money;

    @BindView(R.id.see_all_tv)
    TextView see_all_tv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.all_bottom_ll)
    LinearLayout all_bottom_ll;
    @BindView(R.id.all_nice_img)
    ImageView all_nice_img;
    @BindView(R.id.tv_see_all_comment)
    TextView tv_see_all_comment;
    @BindView(R.id.tv_all_liked)
    TextView tv_all_liked;

    @BindView(R.id.rl_ret_article_detail) RelativeLayout rl_ret_article_detail;
    @BindView(R.id.iv_see_more_bottom_bg)
    ImageView iv_see_more_bottom_bg;


    private int fullTexts_money;
   private String htmlStr;

    public static ArticleActivity newInstance() {


        return new ArticleActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "文章详情");
        id = getIntent().getStringExtra("id");

        comment_rv.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        judgeSee();
        initWebView();

        initListaner();

    }

    private void judgeSee() {
        MySQLiteOpenHelper mySQLiteOpenHelper=new MySQLiteOpenHelper(this);
        if (mySQLiteOpenHelper.getSelect(id)
                ){
            SPAppUtil.saveUserIntegral(mContext, SPAppUtil.getUserIntegral(mContext) - fullTexts_money);
            see_all_tv.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
            all_bottom_ll.setVisibility(View.VISIBLE);
            iv_see_more_bottom_bg.setVisibility(View.GONE);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rl_ret_article_detail.setLayoutParams(ll);
            rl_ret_article_detail.requestLayout();
            ret_article_detail.requestLayout();
        }

    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //该方法写网络请求操作
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getArticleDetails(id);
                mPresenter.getComment("1", "3", id, "0");
            }
        });
    }

    private void initWebView() {

        //取消滚动
        ret_article_detail.setVerticalScrollBarEnabled(false);
        ret_article_detail.setHorizontalScrollBarEnabled(false);
        ret_article_detail.setScrollContainer(false);
        ret_article_detail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings setting = ret_article_detail.getSettings();
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= 19) {
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ret_article_detail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            ret_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            ret_article_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parseBodyFragment(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    protected void initData() {
        super.initData();

        mDataList = new ArrayList<>();
        //评论数据回复
        initCommentAdapter();

        setAdapter();

        GlideUtil.loadImage(mContext, SPAppUtil.getUser(mContext).getHeadurl(), R.mipmap.user_notloggedin, comment_head);

        SetComment();
    }

    private void SetComment() {
        comment_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    AppUtil.hideSoftInput(comment_et);

                    mPresenter.upComment("0", id, comment_et.getText().toString());

                }
                return false;
            }
        });

    }


    /**
     * 评论数据回复
     */
    private void initCommentAdapter() {
        commentAdapter = new CommentAdapter(R.layout.layout_comment_item, mDataList);
        commentAdapter.openLoadAnimation();
        commentAdapter.setIsis(1);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //头像点击事件
                if (view.getId() == R.id.comment_item_head_rl) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", commentAdapter.getItem(position).getUserId());
                    startActivity(OtherUserDetailsActivity.class, bundle);
                }
            }
        });
        comment_rv.setAdapter(commentAdapter);
    }


    private void setAdapter() {
        mData = new ArrayList<>();
    }

    @OnClick({R.id.comment_bottom_rl,
            R.id.article_details_replytoafew_rl,
            R.id.article_details_good_rl,
            R.id.article_details_share_rl,
            R.id.see_all_tv,
            R.id.all_share_ll,
            R.id.all_reward_ll,
            R.id.all_down_ll,
            R.id.all_nice_ll,
            R.id.all_comment_ll,
            R.id.tv_see_all_comment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.comment_bottom_rl:
                setComment();
                break;
            case R.id.article_details_replytoafew_rl:
                setComment();
                break;
            case R.id.article_details_good_rl:
                setNice();
                break;
            case R.id.see_all_tv:
                setAll();
                break;
            case R.id.article_details_share_rl:
            case R.id.all_share_ll:
                getShare("确定要分享么？");
                break;
            case R.id.all_reward_ll:
                if (SPAppUtil.getUser(this).getNickName().equals(nick_name)) {
                    showToast("自己不能打赏自己噢~");
                } else {
                    setRewardMoney(R.layout.layout_reward_money);   //打赏dialog
                }
                break;
            case R.id.all_down_ll:
                DownloadYesOrNo();
                break;
            case R.id.all_nice_ll:
                setNice();
                break;
            case R.id.all_comment_ll:
                setComment();
                break;
            case R.id.tv_see_all_comment:
                setComment();
                break;
            default:
                break;
        }
    }

    private void DownloadYesOrNo() {
        int height[] = new int[1];
        int width[] = new int[1];
        CommonDialog.newInstance().setLayoutId(R.layout.layout_download_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                TextView tv_download_dialog_now_money = (TextView) holder.getView(R.id.download_dialog_now_money);
                TextView rew_money_tv = (TextView) holder.getView(R.id.rew_money_tv);
                TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
                height[0] = ll.getHeight();
                width[0] = ll.getWidth();
                rew_money_tv.setText("（可用积分：" + SPAppUtil.getUserIntegral(mContext) + "）");
                tv_download_dialog_now_money.setText("需要 " + download_money + " 点积分");
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (download_money > SPAppUtil.getUserIntegral(mContext)) {
                            ToastUtil.showToast("您的积分不足");
                            dialog.dismiss();
                        } else {
                            mPresenter.download(id);
                            dialog.dismiss();
                        }
                    }
                });


            }
        }).setOutCancel(true).setSize((int) ((DisplayUtil.getWindowWidth() * 0.8)), height[0]).show(getSupportFragmentManager());
    }

    private void setAll() {
        int height[] = new int[1];
        int width[] = new int[1];
        CommonDialog.newInstance().setLayoutId(R.layout.layout_see_all_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                TextView tv_see_all_dialog_now_money = (TextView) holder.getView(R.id.see_all_dialog_now_money);
                TextView rew_money_tv = (TextView) holder.getView(R.id.rew_money_tv);
                TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
                height[0] = ll.getHeight();
                width[0] = ll.getWidth();
                rew_money_tv.setText("（可用积分：" + SPAppUtil.getUserIntegral(mContext) + "）");
                tv_see_all_dialog_now_money.setText("需要 " + fullTexts_money + " 点积分");
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fullTexts_money > SPAppUtil.getUserIntegral(mContext)) {
                            ToastUtil.showToast("您的积分不足");
                            dialog.dismiss();
                        } else {
                            mPresenter.seeAll(id);
                            dialog.dismiss();
                        }
                    }
                });


            }
        }).setOutCancel(true).setSize((int) ((DisplayUtil.getWindowWidth() * 0.8)), height[0]).show(getSupportFragmentManager());
    }

    private void setComment() {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("headurl", SPAppUtil.getUser(mContext).getHeadurl());
        intent.putExtra("id", id);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    private void setNice() {
        if (isPraise == 0) {
            mPresenter.setUserNice(id, "1", "1", 100000000);
        } else if (isPraise == 1) {
            mPresenter.setUserNice(id, "1", "2", 100000000);
        }
    }

    private void setRewardMoney(int layoutId) {
        int height[] = new int[1];
        int width[] = new int[1];
        CommonDialog.newInstance().setLayoutId(layoutId).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                //打赏积分数量
                final EditText rew_money_et = (EditText) holder.getView(R.id.rew_money_et);

                TextView rew_money_tv = (TextView) holder.getView(R.id.rew_money_tv);
                TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
                height[0] = ll.getHeight();
                width[0] = ll.getWidth();
                rew_money_tv.setText("（可用积分：" + SPAppUtil.getUserIntegral(mContext) + "）");

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(rew_money_et.getText().toString())) {
                            ToastUtil.showToast("打赏积分为空");
                            return;
                        } else if (Long.parseLong(rew_money_et.getText().toString()) > SPAppUtil.getUserIntegral(mContext)) {
                            ToastUtil.showToast("打赏积分不足");
                            return;
                        }

                        dialog.dismiss();
                        mPresenter.rewardUserMoney(id, rew_money_et.getText().toString());
                    }
                });
            }
        }).setOutCancel(true).setSize((int) ((DisplayUtil.getWindowWidth() * 0.8)), height[0]).show(getSupportFragmentManager());
    }

    private void getShare(String msg) {
        ConfirmDialog.newInstance(false, "", msg, "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
            @Override
            public void confirm() {
                // The title only: the full text is paid for with points (see_all_tv).
                AppUtil.shareText(mContext, article_title.getText().toString(), null);
            }

            @Override
            public void cancel() {
            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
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

    private void SetNice(int ispraise) {
        switch (ispraise) {
            case 0:
                article_details_good_img.setImageResource(R.mipmap.like_line);
                all_nice_img.setImageResource(R.mipmap.like_line);

                break;
            case 1:
                article_details_good_img.setImageResource(R.mipmap.liked);
                all_nice_img.setImageResource(R.mipmap.liked);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.article_name_tv)
    public void UserDetails(View view) {
        if (isAnon == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", userid);
            startActivity(OtherUserDetailsActivity.class, bundle);
        }
    }

    @Override
    public void articleDetailsSuccess(ArticleDetailsBeen bean, boolean loadMore, boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mArticleDetails = bean;
        detailsId = bean.getId();
        userid = bean.getPublisher();
        article_title.setText(bean.getTitle());
        article_type.setText("文章类型：" + bean.getSourceType());
        nick_name = bean.getPublisherNickName();
        isAnon = bean.getIsAnonymous();
        //匿名
        if (("" + bean.getIsAnonymous()).equals("0")) {
            article_name.setText("" + bean.getPublisherNickName());
        } else if (("" + bean.getIsAnonymous()).equals("1")) {
            article_name.setText("匿名发布");
        }

        article_details_time.setText(TimeUtils.longToDate(bean.getPublisherDate()));

        Nice_num = bean.getCountNice();
        article_details_good_num.setText(Nice_num+"");
        tv_all_liked.setText(Nice_num+"");

        article_details_replytoafew_num.setText(bean.getCountComment() + "");

        article_details_share_num.setText(bean.getShareNumber() + "");

        SetNice(bean.getIsPraise());

        htmlStr = bean.getContent();
        htmlStr = getNewContent(htmlStr).replace("\\\"", "\"");
        ret_article_detail.loadDataWithBaseURL("", htmlStr, "text/html", "charset=UTF-8", null);

        mAdapter = new ArticleAdapter(R.layout.layout_article_comment_item, bean.getReminds());
        mAdapter.openLoadAnimation();

        isPraise = mArticleDetails.getIsPraise();
        download_money = mArticleDetails.getDownload();
        fullTexts_money = mArticleDetails.getFullTexts();
    }

    @Override
    public void articleDetailsFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        //请求错误
    }

    @Override
    public void setNiceAnswerSuccess() {

    }

    @Override
    public void setNiceAnswerFailed() {

    }

    @Override
    public void userNiceSuccess(int num) {
        if (isPraise == 0) {
            article_details_good_img.setImageResource(R.mipmap.liked);
            all_nice_img.setImageResource(R.mipmap.liked);
            Nice_num = Nice_num + 1;
            article_details_good_num.setText(Nice_num+"");
            tv_all_liked.setText(Nice_num+"");
            isPraise = 1;
        } else if (isPraise == 1) {
            article_details_good_img.setImageResource(R.mipmap.like_line);
            all_nice_img.setImageResource(R.mipmap.like_line);
            Nice_num = Nice_num - 1;
            article_details_good_num.setText(Nice_num+"");
            tv_all_liked.setText(Nice_num+"");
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

    @Override
    public void commentSuccess(List<CommentBeen> bean, boolean loadMore, boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (loadMore) {
            mDataList.clear();
            commentAdapter.setNewData(bean);
        } else {
            commentAdapter.addData(bean);
        }
        mDataList.addAll(bean);
        if (hasMore) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void CommentFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getNowIntegralSuccess() {

    }

    @Override
    public void getgetNowIntegralFailed() {

    }

    @Override
    public void showRewardUserSuccess(final String reward_money) {
        ConfirmDialog.newInstance(false, "", "打赏成功", "确定", "").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
            @Override
            public void confirm() {

                int nowIntegral = SPAppUtil.getUserIntegral(mContext) - Integer.parseInt(reward_money);
                SPAppUtil.saveUserIntegral(mContext, nowIntegral);
                dismissLoadingDialog();
            }

            @Override
            public void cancel() {
                //取消
            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }

    @Override
    public void downloadSuccess(String result) {
        SPAppUtil.saveUserIntegral(mContext, SPAppUtil.getUserIntegral(mContext) - download_money);
        long nowLong = new Date().getTime();
        String fileTitle = toFileNamePart(article_title.getText().toString());
        FileUtils.writeTxtToFile(htmlStr, "/sdcard/智新助手/", fileTitle + TimeUtils.YearDateDetails(nowLong) + ".html");
        FileUtils.writeTxtToFile(HtmlUtil.StripHtml(htmlStr), "/sdcard/智新助手/", fileTitle + TimeUtils.YearDateDetails(nowLong) + ".txt");
        showToast("下载完成");
    }

    private static String toFileNamePart(String title) {
        if (title == null) {
            return "";
        }
        return title.replace('/', '_').replace('\\', '_').replace('\u0000', '_');
    }

    @Override
    public void downloadFailed(String error) {
        showToast("下载失败，请稍后重试");
    }

    @Override
    public void seeAllSuccess(String result) {
        MySQLiteOpenHelper mySQLiteOpenHelper=new MySQLiteOpenHelper(this);
        if (!mySQLiteOpenHelper.getSelect(id)){
            mySQLiteOpenHelper.insert(id, "3", mArticleDetails.getTitle(), HtmlUtil.StripHtml(mArticleDetails.getContent()));
        }
        SPAppUtil.saveUserIntegral(mContext, SPAppUtil.getUserIntegral(mContext) - fullTexts_money);
        see_all_tv.setVisibility(View.GONE);
        bottom_ll.setVisibility(View.GONE);
        all_bottom_ll.setVisibility(View.VISIBLE);
        iv_see_more_bottom_bg.setVisibility(View.GONE);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rl_ret_article_detail.setLayoutParams(ll);
        rl_ret_article_detail.requestLayout();
        ret_article_detail.requestLayout();
    }

    @Override
    public void seeAllFailed(String error) {
        showToast("操作失败，请稍后重试~");
    }

    @Override
    public void upCommentSuccess() {
        showToast("评论成功");
        comment_et.setText("");
        mPresenter.getComment("1", "3", id, "0");
    }

    @Override
    public void upCommentFaild() {
        showToast("评论失败，请重新尝试");
        comment_et.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPresenter.getArticleDetails(id);
        mPresenter.getComment("1", "3", id, "0");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details2;
    }

}
