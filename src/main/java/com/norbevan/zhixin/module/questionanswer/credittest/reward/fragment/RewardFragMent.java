/*
 * Shows a swipe-refreshable, growing list of reward rows built entirely in memory, with no
 * presenter or network call. initData seeds ten empty records into mDataList, and the adapter is
 * built around that same list. Refresh and load-more each wait two seconds on a Handler, then
 * rebuild or extend that list and hand it back to the adapter. The adapter gets an empty index, so
 * no case in its switch writes the amount view.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.adapter.RewardFragMentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;

import java.util.ArrayList;
import java.util.List;

public class RewardFragMent extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.reward_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.reward_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shared with the adapter by reference, so rows added here are what setNewData redisplays.
     */
    private List<RewardFragmentData> mDataList = new ArrayList<>();
    private RewardFragMentAdapter mRewardFragmentAdapter;
    private View view;
    /**
     * Counts load-more rounds. It only sets the loop bounds and is not reset by onRefresh.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_recycler;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
    }


    private void initAdapter() {
        //  自定义layout
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.follow_item_layout, null);
        // No income or expense tab here: the amount is shown without a sign.
        mRewardFragmentAdapter = new RewardFragMentAdapter(R.layout.fragment_reward_item_layout, mDataList, "");
        //  设置加载更多监听
        mRewardFragmentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //  设置item的点击监听
        mRewardFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebinds every row on tap; no item state is changed first.
                mRewardFragmentAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mRewardFragmentAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < 10; i++) {
            RewardFragmentData rewardFragmentData = new RewardFragmentData();
            mDataList.add(rewardFragmentData);
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is switched off first so a scroll to the bottom cannot add rows while the
        // refresh is pending.
        mRewardFragmentAdapter.setEnableLoadMore(false);
        // A Handler made without a looper binds to the calling thread's looper, here the UI
        // thread, so the delayed block may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing and then refilling leaves exactly ten rows, whatever was loaded before.
                mDataList.clear();
                for (int i = 0; i < 10; i++) {
                    RewardFragmentData rewardFragmentData = new RewardFragmentData();
                    mDataList.add(rewardFragmentData);
                }

                mRewardFragmentAdapter.setNewData(mDataList);
                // Re-enabled only after the new rows are in place, matching the disable at the
                // start of the refresh.
                mRewardFragmentAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                // i only counts. Page 1 runs i from 10 to 19 and page 2 from 20 to 29, so each
                // call adds ten rows.
                for (int i = page * 10; i < (page * 10) + 10; i++) {
                    RewardFragmentData rewardFragmentData = new RewardFragmentData();
                    mDataList.add(rewardFragmentData);
                }

                mRewardFragmentAdapter.setNewData(mDataList);
                // Nothing ever ends loading, so every further scroll to the end adds ten more rows
                // after two seconds.
                mRewardFragmentAdapter.loadMoreComplete();
            }
        }, 2000);
    }
}
