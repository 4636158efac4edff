package com.norbevan.zhixin.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewsNoticeBeen;
import com.norbevan.zhixin.module.chat.ChatListActivity;
import com.norbevan.zhixin.module.chat.RongCloudPushManager;
import com.norbevan.zhixin.module.chat.receiver.RongCloudEvent;
import com.norbevan.zhixin.module.home.adapter.NewsNoticeAdapter;
import com.norbevan.zhixin.module.home.contract.NewsNoticeContract;
import com.norbevan.zhixin.module.home.model.NewsNoticModel;
import com.norbevan.zhixin.module.home.presenter.NewsNoticePresenter;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.AnsProblemActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class NewsNoticeActivity extends BaseMvpActivity<NewsNoticePresenter, NewsNoticModel> implements NewsNoticeContract.INewsNoticeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int pageNo = 1;
    private int pageSize = 10;
    private List<NewsNoticeBeen> mDataList;
    private NewsNoticeAdapter newsNoticeAdapter;
    private int deteiltOn;
    @BindView(R.id.private_letter_tv)
    TextView private_letter_tv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "消息中心");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListaner();
        RxBus2.getInstance().register(this);
        private_letter_tv.setText(RongCloudPushManager.UN_READ_COUNT+"");
        private_letter_tv.setVisibility(RongCloudPushManager.UN_READ_COUNT == 0 ?
                View.GONE : View.VISIBLE);
    }

    private void SetRecyclerView() {
        mRecyclerView.setLayoutManager((new LinearLayoutManager(mContext)));
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getList();
            }
        });
    }

    private void getList() {
        mPresenter.getNewsNotice(pageNo     + "", pageSize + "");
    }

    @Override
    protected void initData() {
        super.initData();
        mDataList = new ArrayList<>();
        initAdapter();
        getList();
    }

    private void initAdapter() {
        newsNoticeAdapter = new NewsNoticeAdapter(R.layout.layout_news_notice_item, mDataList);
        newsNoticeAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(newsNoticeAdapter);
        newsNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (newsNoticeAdapter.getItem(position).getSourceType()) {
                    case 1:
                        Intent every = new Intent(NewsNoticeActivity.this, AnsProblemActivity.class).putExtra("id", newsNoticeAdapter.getItem(position).getSourceId());
                        startActivity(every);
                        break;
                    case 2:
                        Intent self = new Intent(NewsNoticeActivity.this, AnswerDetailsActivity.class).putExtra("id", newsNoticeAdapter.getItem(position).getSourceId());
                        startActivity(self);
                        break;
                    case 3:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", newsNoticeAdapter.getItem(position).getSenderId());
                        startActivity(OtherUserDetailsActivity.class, bundle2);
                        break;
                }
            }
        });
        newsNoticeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmDialog.newInstance(false, "", "确定要删除这条记录么？", "确定", "取消")
                        .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                            @Override
                            public void cancel() {
                                finish();
                            }

                            @Override
                            public void confirm() {
                                mPresenter.detailtNotice(mDataList.get(position).getId());
                                mDataList.remove(position);
                            }
                        })
                        .setOutCancel(true)
                        .setMargin(40)
                        .show(getSupportFragmentManager());
                return true;
            }
        });
        newsNoticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getList();
            }
        }, mRecyclerView);
    }

    @NonNull
    @Override
    protected NewsNoticePresenter initPresenter() {
        return NewsNoticePresenter.newInstance();
    }

    @OnClick(R.id.private_letter_rl)
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.private_letter_rl:
                if (StringUtil.isEmpty(SPAppUtil.getUser(mContext).getRongyunId())){
                    showToast("您暂无私信账号");
                }else {
                    RongCloudPushManager.UN_READ_COUNT = 0;
                    private_letter_tv.setText("0");
                    startActivity(ChatListActivity.class);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_notice;
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    public void getNewsNoticeSuccess(List<NewsNoticeBeen> mNewsNoticeList, boolean isRefresh, boolean isHasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            mDataList.clear();
            newsNoticeAdapter.setNewData(mNewsNoticeList);
        } else {
            newsNoticeAdapter.addData(mNewsNoticeList);
        }
        mDataList.addAll(mNewsNoticeList);
        if (isHasMore) {
            newsNoticeAdapter.loadMoreComplete();
        } else {
            newsNoticeAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getNewsNoticeFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            newsNoticeAdapter.loadMoreFail();
        }
    }

    @Override
    public void detailtNoticeSuccess() {
        newsNoticeAdapter.setNewData(mDataList);
    }

    @Override
    public void detailtNoticeFailed() {

    }


    @Subscribe
    public void onRxBusEvent(RongCloudEvent event) {
        if (event.type == RongCloudEvent.UN_READ_COUNT) {
            private_letter_tv.setText(RongCloudPushManager.UN_READ_COUNT+"");
            private_letter_tv.setVisibility(RongCloudPushManager.UN_READ_COUNT == 0 ?
                    View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus2.getInstance().unRegister(this);
    }

}
