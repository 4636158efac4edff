/*
 * Shows one answer's detail screen: a header with the publisher, counters and like state, the
 * answer body in a WebView, and a paged comment list. The answer HTML is cleaned with Jsoup and
 * its images are resized before loading. Comment paging shares pageNo and pageSize across
 * pull-to-refresh, load-more and onResume; commentSuccess and CommentFailed use the
 * SwipeRefreshLayout's refreshing state to tell a refresh from a load-more. A like on the answer
 * changes the header at once and then calls setUserNice. A like on a comment passes the row
 * position and changes the row only in userNiceSuccess. Rewards are checked against locally stored
 * points, which are reduced after a successful reward.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem;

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
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AnsProblemBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.CommentActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.adapter.AnsProblemAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.AnsProblemContract;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.model.AnsProblemModel;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.presenter.AnsProblemPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.CommonDialog;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class AnsProblemActivity extends BaseMvpActivity<AnsProblemPresenter, AnsProblemModel> implements AnsProblemContract.IAnsProblemView {
    @BindView(R.id.ans_problem_rv)
    RecyclerView ans_problem_rv;
    @BindView(R.id.ret_article_detail)
    NoScrollWebView ret_ans_problem;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.comment_reply_head)
    ShapeImageView comment_reply_head;
    @BindView(R.id.comment_reply_title)
    TextView comment_reply_title;
    @BindView(R.id.comment_reply_name)
    TextView comment_reply_name;

    @BindView(R.id.release_details_head_good_rl)
    RelativeLayout release_details_head_good_rl;//点赞
    @BindView(R.id.release_details_head_replytoafew_rl)
    RelativeLayout release_details_head_replytoafew_rl;//评论
    @BindView(R.id.release_details_head_share_rl)
    RelativeLayout release_details_head_share_rl;//分享

    @BindView(R.id.release_details_good_num)
    TextView release_details_good_num;
    @BindView(R.id.release_details_replytoafew_num)
    TextView release_details_replytoafew_num;
    @BindView(R.id.release_details_share_num)
    TextView release_details_share_num;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.release_details_good_img)
    ImageView release_details_good_img;




    //自己的id
    private String id;
    /**
     * Comment paging state; pageNo grows with each load-more and is reset to 1 by pull-to-refresh
     * and onResume, which always request page 1 directly.
     */
    private int pageNo = 1;
    /**
     * Matches the literal "10" that pull-to-refresh and onResume send, so every comment request
     * asks for pages of the same size.
     */
    private int pageSize = 10;
    private AnsProblemAdapter mAdapter = null;
    private List<CommentBeen> mData = null;
    /**
     * Set from the answer's publisher in ansProblemSuccess and stays null until that arrives. A
     * click on the avatar passes it to OtherUserDetailsActivity.
     */
    private String userId;//          用户id
    /**
     * The current user's like state for the answer, seeded from getIsPraise and flipped locally on
     * each tap. SetNice and the like click only react to 0 or 1.
     */
    private int Nice_YorN;
    /**
     * Seeded from getCountNice and changed by one on each local like or unlike tap, before the
     * server has answered.
     */
    private int Nice_num;//点赞 数
    private int isPraise;//  判断用户是否点赞,0=未点赞，1=已点赞


    @Override
    @NonNull
    protected AnsProblemPresenter initPresenter() {
        return AnsProblemPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ans_problem;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "回答详情");
        mSwipeLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);

        toolbar_right_view.setText("打赏");
        toolbar_right_view.setTextColor(ResourceUtil.getColor(R.color.colorBlue));
        // This id is sent with every presenter call on this screen: the answer load, comment
        // pages, likes on the answer and rewards.
        id = getIntent().getStringExtra("id");

        ans_problem_rv.setLayoutManager(new LinearLayoutManager(this));
        initListaner();
        initWebView();

    }

    private void initListaner() {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // commentSuccess and CommentFailed check isRefreshing to tell a refresh from a
                // load-more. Setting it here means a failed refresh does not roll back pageNo.
                mSwipeLayout.setRefreshing(true);
                pageNo = 1;
                // Only the comment list is reloaded; the answer header is not requested again. The
                // literals match the reset pageNo and the pageSize of 10.
                mPresenter.getComment("1", "10", id, "0");
            }
        });
    }

    private void SetNice(){
        // Values other than 0 and 1 leave the icon as it is.
        switch (Nice_YorN){
            case 0:
                release_details_good_img.setImageResource(R.mipmap.like_line);
                break;
            case 1:
                release_details_good_img.setImageResource(R.mipmap.liked);
                break;
        }
    }

    private void setIsPraise(int isPraise1){
        isPraise = isPraise1;
    }

    @OnClick({R.id.comment_reply_head,R.id.toolbar_right_view,R.id.release_details_head_good_rl,R.id.release_details_head_replytoafew_rl,R.id.release_details_head_share_rl})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.comment_reply_head:
                // Opens the publisher's profile with the userId taken from the loaded answer.
                Bundle bundle = new Bundle();
                bundle.putString("id",userId);
                startActivity(OtherUserDetailsActivity.class,bundle);
                break;
                //打赏
            case R.id.toolbar_right_view:
                // A user may not reward their own answer. This is judged by comparing the stored
                // nickname with the displayed publisher name, so if they match, only a toast is
                // shown and no dialog opens.
                if(SPAppUtil.getUser(this).getNickName().equals(comment_reply_name.getText().toString())){
                    showToast("自己不能打赏自己噢~");
                }else {
                    setRewardMoney(R.layout.layout_reward_money);
                }
                break;

            //点赞
            case R.id.release_details_head_good_rl:
                // The header updates before the request goes out. For example, with a count of 5
                // and state 0, a tap shows 6, sets the state to 1 and sends "1"; the next tap
                // shows 5 again and sends "2".
                if (Nice_YorN == 1){// 1点赞
                    release_details_good_img.setImageResource(R.mipmap.like_line);
                    Nice_num--;
                    release_details_good_num.setText(""+Nice_num);
                    Nice_YorN =0;
                    // Unless the list holds that many rows, this position is past the adapter's
                    // item count, so userNiceSuccess returns at its bounds check and no comment
                    // row is changed.
                    mPresenter.setUserNice(this.id,"1","2",100000000);
                }else if (Nice_YorN == 0){
                    release_details_good_img.setImageResource(R.mipmap.liked);
                    Nice_num++;
                    release_details_good_num.setText(""+Nice_num);
                    Nice_YorN =1;
                    mPresenter.setUserNice(this.id,"1","1",100000000);
                }

                break;
            //评论
            case R.id.release_details_head_replytoafew_rl:

                // Passes the answer id, the current user's avatar URL and type "1" to
                // CommentActivity. Returning from it triggers onResume, which reloads the
                // comments.
                String headurl = SPAppUtil.getUser(mContext).getHeadurl();
                Intent intent = new Intent(this,CommentActivity.class);
                intent.putExtra("id",this.id);
                intent.putExtra("headurl",headurl);
                intent.putExtra("type","1");
                startActivity (intent);
                break;
            //分享
            case R.id.release_details_head_share_rl:
                // Sharing only happens after the user confirms, and it shares the answer title
                // text.
                ConfirmDialog.newInstance(false, "", "确定要分享吗？", "确定", "取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                AppUtil.shareText(mContext, comment_reply_title.getText().toString(), null);
                            }
                        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());

                break;
        }


    }

    private void setRewardMoney(int layoutId) {
        final int[] ii = new int[1];
        final int[] jj = new int[1];
        BaseDialog dialog = CommonDialog.newInstance()
                .setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        final EditText editText = holder.getView(R.id.rew_money_et);
                        TextView tv_rew = holder.getView(R.id.rew_money_tv);
                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        TextView tv_confirm = holder.getView(R.id.tv_confirm);
                        LinearLayout ll = holder.getView(R.id.ll);

                        ii[0] = ll.getHeight();
                        jj[0] = ll.getWidth();
                        tv_rew.setText("（可用积分："+SPAppUtil.getUserIntegral(mContext)+"）");
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty entry is rejected first. Otherwise the amount is
                                // compared with the stored points: with 50 points, entering 80
                                // shows "打赏积分不足" and keeps the dialog open.
                                if("".equals(editText.getText().toString())){
                                    ToastUtil.showToast("打赏积分为空");
                                    return;
                                }
                                if (Long.parseLong(editText.getText().toString()) > SPAppUtil.getUserIntegral(mContext)) {
                                    ToastUtil.showToast("打赏积分不足");
                                    return;
                                }
                                // The dialog closes before the request is sent. The stored points
                                // are reduced later, in showRewardUserSuccess.
                                dialog.dismiss();
                                mPresenter.rewardUserMoney(AnsProblemActivity.this.id,editText.getText().toString());
                            }
                        });
                    }
                })
                .setOutCancel(true);
        // The dialog is 80% of the window width, for example 864 pixels on a 1080-pixel-wide
        // window.
        dialog.setSize((int)(DisplayUtil.getWindowWidth()*0.8),ii[0]).show(getSupportFragmentManager());
    }


    @Override
    protected void initData() {
        super.initData();
        // The answer and page 1 of comments are requested here, and setAdapter builds the list
        // that commentSuccess fills.
        mPresenter.getAnsProblem(id);
        mPresenter.getComment(pageNo + "", pageSize + "", id, "0");
        setAdapter();

    }

    private void setAdapter() {
        mData = new ArrayList<>();
        mAdapter = new AnsProblemAdapter(R.layout.layout_comment_item, mData);
        mAdapter.openLoadAnimation();
        //设置上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is incremented before the request goes out and is decremented if the
                // request fails.
                pageNo++;
                mPresenter.getComment(pageNo + "", pageSize + "", id, "0");
            }
        }, ans_problem_rv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's current praise state decides the request: 0 sends "1" and 1 sends "2".
                // The position is passed back so userNiceSuccess can update that row, and any
                // other state sends nothing.
                if(mData.get(position).getIsPraise() == 0){

                    mPresenter.setUserNice(mData.get(position).getId(),"2","1",position);


                }else if (mData.get(position).getIsPraise() == 1){

                    mPresenter.setUserNice(mData.get(position).getId(),"2","2",position);

                }

            }
        });

        ans_problem_rv.setAdapter(mAdapter);
    }


    private void initWebView() {
        ret_ans_problem.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = ret_ans_problem.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        //让WebView支持可以对大小进行调整
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGER);

        // TEXT_AUTOSIZING is only available from KITKAT, so older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ret_ans_problem.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ret_ans_problem.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //WebView加载https和http混乱的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from LOLLIPOP. The second call replaces the first,
            // so MIXED_CONTENT_ALWAYS_ALLOW is the mode that ends up in effect.
            ret_ans_problem.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            ret_ans_problem.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    private String getNewContent(String htmltext) {

        // Jsoup.clean with the relaxed whitelist drops tags and attributes outside that list, such
        // as scripts. The result is then parsed again so its images can be edited.
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed()));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Makes every image fill the WebView's width and keep its aspect ratio instead of
            // overflowing the screen.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void ansProblemSuccess(AnsProblemBeen been, boolean isRefresh, boolean canLoadMore) {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        userId = been.getPublisher();
        comment_reply_title.setText(been.getTitle());
        comment_reply_name.setText(been.getPublisherNickName());
        // After cleaning, backslash-escaped quotes are turned back into plain quotes, and "< img"
        // is joined back into "<img".
        String content = getNewContent(been.getContent()).replace("\\\"", "\"").replace("< img", "<img");
        ret_ans_problem.loadDataWithBaseURL("", content, "text/html", "charset=UTF-8", null);
        release_details_good_num.setText(""+been.getCountNice());
        release_details_replytoafew_num.setText(""+ been.getCountComment());
        release_details_share_num.setText(""+ been.getShareNumber());
        // These seed the local like state that the header like button then changes without waiting
        // for the server.
        Nice_num = been.getCountNice();
        Nice_YorN = been.getIsPraise();
        release_details_good_num.setText(""+Nice_num);
        GlideUtil.loadImage(mContext, been.getPublisherHeadUrl(), R.mipmap.user_notloggedin, comment_reply_head);


        isPraise = been.getIsPraise();
        SetNice();
    }

    @Override
    public void ansProblemFailed() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void userNiceSuccess(int position) {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        // Skips the positions the answer-level like sends, and any position that no longer exists
        // after the list was reloaded.
        if(position >= mAdapter.getItemCount()){
            return;
        }
        // Flips the row's state and count only after the server succeeds. For example, isPraise 0
        // with a count of 3 becomes isPraise 1 with a count of 4, and only that row is redrawn.
        if (mAdapter.getItem(position).getIsPraise() ==0){
            mAdapter.getItem(position).setIsPraise(1);
            mAdapter.getItem(position).setCountNice(mAdapter.getItem(position).getCountNice()+1);
        }else {
            mAdapter.getItem(position).setIsPraise(0);
            mAdapter.getItem(position).setCountNice(mAdapter.getItem(position).getCountNice()-1);
        }
        mAdapter.notifyItemChanged(position);
    }





    @Override
    public void setNiceAnswerFailed() {

    }

    @Override
    public void setNiceAnswerSuccess() {

    }

    @Override
    public void userReplySuccess() {

    }

    @Override
    public void userReplyFaild() {

    }

    @Override
    public void userNiceFaild() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void commentSuccess(List<CommentBeen> results, boolean isRefresh, boolean canLoadMore) {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        // A refresh page replaces the adapter's data, while any other page is appended to it.
        if (isRefresh == true) {
            mData.clear();
            mAdapter.setNewData(results);
        } else {
            mAdapter.addData(results);
        }
        // The item click handler reads praise state from mData, so the loaded results are added to
        // it as well.
        mData.addAll(results);
        if (canLoadMore) {
            mAdapter.loadMoreComplete();
        } else {
            // No more pages: load-more stops, and the true argument hides the end footer.
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void CommentFailed() {
        // A failed refresh only stops the spinner. A failed load-more undoes the increment, so
        // after a failed request for page 3, pageNo goes back to 2 and the next scroll asks for
        // page 3 again.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void showRewardUserSuccess(final String money) {
        // Subtracts the reward from the stored points as soon as the reward succeeds.
        int i = SPAppUtil.getUserIntegral(mContext)-Integer.parseInt(money);
        // For example, 50 stored points and a reward of "20" save 30, and the next reward dialog
        // shows that figure as the available points.
        SPAppUtil.saveUserIntegral(mContext,i);
        dismissLoadingDialog();
        ConfirmDialog.newInstance(false, "", "打赏成功", "确定", "")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                    }
                }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, page 1 of the comments is reloaded and the
        // paging starts again from 1.
        pageNo = 1;
        mPresenter.getComment("1","10",id,"0");
    }



    @Override
    public void toolBarBack() {
        finish();
    }
}
