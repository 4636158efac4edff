/*
 * Shows the paged comments of one information item, lets the user post a comment and like or
 * unlike a comment, and reports back whether anything changed. Listeners ask the presenter for
 * pages through getListData, and results come back through the load, publish and like callbacks.
 * pageNo, mCommentList and the last clicked position and like icon are shared between those
 * listeners and callbacks. The first page is requested when the window first gains focus. The
 * close view, the toolbar back and the system back key all leave through back(), which returns the
 * needUpdate flag to the caller.
 */
package com.norbevan.zhixin.module.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.InformationCommentAdapter2;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.module.information.contract.InformationCommentContract;
import com.norbevan.zhixin.module.information.model.InformationCommentModel;
import com.norbevan.zhixin.module.information.presenter.InformationCommentPresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论页
 */
public class InformationComment extends BaseMvpActivity<InformationCommentPresenter, InformationCommentModel> implements InformationCommentContract.IInformationCommentView {

    /**
     * Passed by back() to setResult as this screen's result code.
     */
    public static final int InformationCommentRequestCode = 10234;

    @BindView(R.id.view_close)
    RelativeLayout view_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.comment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_send)
    ImageView iv_send;

    /**
     * Kept apart from the adapter's data: click handlers index into it by adapter position, and
     * both load callbacks check its size to choose between the empty view and a toast.
     */
    private List<InformationCommentBean> mCommentList=new ArrayList<>();
    private InformationCommentAdapter2 commentAdapter;
    private String informationId;//资讯id
    private EmptyView2 emptyView;
    /**
     * 1-based number of the page to request next; refresh, first load and a successful post all
     * reset it to 1.
     */
    private int pageNo=1;
    private int pageSize =10;
    private int totleCommentNum;//总的评论数量
    private AdminUserBean userMy;//当前登录用户
    /**
     * Set after a successful post or like change and returned to the caller as the needUpdate
     * extra.
     */
    boolean isNeedUpdateBack=false;//是否需要更新上一页
    private boolean isFirstLoad=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_comment2;
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        super.initView(savedInstanceState);
        StatusBarUtil.setAppBarColor(mActivity,ResourceUtil.getColor(R.color.colorWhite),true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置下拉刷新样式
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        commentAdapter=new InformationCommentAdapter2(R.layout.information_comment_item2,mCommentList);
        commentAdapter.openLoadAnimation();
        // The adapter calls loadMoreListene when the list is scrolled to its end, which requests
        // the next page.
        commentAdapter.setOnLoadMoreListener(loadMoreListene,mRecyclerView);
        commentAdapter.setOnItemChildClickListener(itemClick);
        mRecyclerView.setAdapter(commentAdapter);
        emptyView=new EmptyView2(mContext);
        // The empty view starts as a loading indicator and switches to a message only when a load
        // ends with nothing in mCommentList.
        emptyView.showLoading();
        commentAdapter.setEmptyView(emptyView);

        iv_send.setOnClickListener(sendListener);

        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        // Both values come from the opening intent; a missing count defaults to 0. The title is
        // set only here, from that passed-in count.
        informationId=intent.getStringExtra("id");
        totleCommentNum=intent.getIntExtra("totleCommentNum",0);
        tv_title.setText("全部 "+totleCommentNum+" 条评论");

        if (userMy==null&& SPAppUtil.isLogin(this)){
            userMy=SPAppUtil.getUser(this);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loading waits for the window to gain focus. isFirstLoad keeps later focus changes, such
        // as coming back from another window, from reloading.
        if (hasFocus){
            if (isFirstLoad){
                isFirstLoad=false;
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo=1;
                getListData();
            }
        }
    }

    //获取列表数据
    private void getListData(){
        // Replies arrive later in loadCommentSuccess or loadCommentFailed.
        mPresenter.getInfoComment(pageNo,pageSize,informationId);
    }

    @NonNull
    @Override
    protected InformationCommentPresenter initPresenter() {
        return InformationCommentPresenter.newInstance();
    }

    @Override
    public void loadCommentSuccess(List<InformationCommentBean> data, boolean refresh, boolean hasNext) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On refresh the old items are dropped and the adapter gets the new page; otherwise the
        // page is appended. In both cases mCommentList then receives data, so after a refresh it
        // holds only the first page.
        if (refresh){
            mCommentList.clear();
            commentAdapter.setNewData(data);
        }else {
            commentAdapter.addData(data);
        }
        mCommentList.addAll(data);
        // When there is no next page, load-more stops; loadMoreEnd(true) hides the end-of-list
        // footer instead of showing it.
        if (hasNext){
            commentAdapter.loadMoreComplete();
        }else {
            commentAdapter.loadMoreEnd(true);
        }

        if (mCommentList.size()==0){
            emptyView.showEmptyResult("暂无记录",null,"(下拉刷新)");
        }
    }

    @Override
    public void loadCommentFailed(String tip) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // With nothing loaded, the error tip takes the place of the list. With items already
        // shown, only a toast appears and the list stays.
        if (mCommentList.size()==0){
            emptyView.showEmptyResult("加载失败",tip,"(下拉刷新)");
        }else {
            showToast("加载失败");
        }
        // A failed refresh leaves pageNo at 1; only a failed later page is stepped back and
        // flagged on the load-more footer.
        if (pageNo>1){
            pageNo--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void publishCommentSuccess() {
        // Reloading from page 1 makes the new comment show up in the list.
        isNeedUpdateBack=true;
        showToast("发送成功");
        et_comment.setText("");
        mSwipeRefreshLayout.setRefreshing(true);
        pageNo=1;
        getListData();
    }

    @Override
    public void publishCommentFailed() {
        showToast("发送失败");
    }

    @Override
    public void optionNiceSuccess(String message) {
        isNeedUpdateBack=true;
        // itemOption and item_iv_like hold the last clicked row. The bounds check skips the update
        // if that position no longer exists, for example position 12 after a refresh left 10
        // items.
        if (itemOption>=0&&itemOption<mCommentList.size()){
            InformationCommentBean model=mCommentList.get(itemOption);
            if (model!=null){
                // The flag is flipped locally instead of reloading. The icon captured at click
                // time is changed directly, and the adapter is then redrawn.
                if (model.getIsPraise()==0){
                    model.setIsPraise(1);
                    showToast("点赞成功");
                    item_iv_like.setImageResource(R.mipmap.liked);
                }else {
                    model.setIsPraise(0);
                    showToast("取消点赞成功");
                    item_iv_like.setImageResource(R.mipmap.like_line);
                }
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void optionNiceFailed(String message) {
        if (itemOption>=0&&itemOption<mCommentList.size()){
            InformationCommentBean model=mCommentList.get(itemOption);
            if (model!=null) {
                if (model.getIsPraise() == 0) {//这里isPraise是指点赞操作前的状态
                    showToast("点赞失败");
                } else {
                    showToast("取消点赞失败");
                }
            }
        }
    }

    @Override
    public void toolBarBack() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void back() {
        // The close view, toolbar back and system back key all end here, so those exits always
        // hand needUpdate to the caller.
        Intent intent=new Intent();
        intent.putExtra("needUpdate",isNeedUpdateBack);
        setResult(InformationCommentRequestCode,intent);
        finish();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(true);
            pageNo=1;
            getListData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene=new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // pageNo is raised before the request and lowered again when loading fails, so a
            // retry asks for the same page.
            pageNo++;
            getListData();
        }
    };

    private int itemOption=-1;//item点击数据角标
    private ImageView item_iv_like;//点赞图标
    private BaseQuickAdapter.OnItemChildClickListener itemClick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Stored because the like callbacks get no position. A second click before the first
            // reply overwrites it.
            itemOption=position;
            final InformationCommentBean model=mCommentList.get(position);
            // view is the clicked child, so the like icon is looked up inside it.
            item_iv_like= view.findViewById(R.id.iv_like);
            switch (view.getId()) {
                case R.id.view_like://点赞/取消点赞
                    // The last argument is 2 to remove an existing like and 1 to add one, chosen
                    // from the row's current isPraise.
                    if (model.getIsPraise() == 1) {//取消点赞
                        mPresenter.createNice(2,model.getId(),2);
                    } else {//点赞
                        mPresenter.createNice(2,model.getId(),1);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener sendListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String edit=et_comment.getText().toString().trim();
            // Blank or whitespace-only input is rejected before the keyboard is hidden or the
            // presenter is called.
            if (StringUtil.isEmpty(edit)){
                showToast("请先输入评论");
                return;
            }
            AppUtil.hideSoftInput(et_comment);
            mPresenter.createInfoCommen(edit,informationId);
        }
    };

}
