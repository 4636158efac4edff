/*
 * Shows a pull-to-refresh list of blank ReleaseFragmentData entries that are built locally, not
 * fetched. The fragment is both the swipe refresh listener and the adapter's load-more listener.
 * Both callbacks share mDataList and the page counter, and change them two seconds later through a
 * Runnable posted to a Handler. A refresh swaps in ten fresh items, each load-more appends ten
 * more and raises the page, and tapping any row opens ReleaseDetailsActivity.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.fragment;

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
import com.norbevan.zhixin.module.questionanswer.credittest.release.adapter.ReleaseFragmentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;
import com.norbevan.zhixin.module.questionanswer.details.release.ReleaseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 测评题库-发布
 */
public class ReleaseFragMent extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.release_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.release_fragment_list)
    RecyclerView mRecyclerView;
    private ReleaseFragmentAdapter mReleaseFragmentAdapter;
    private List<ReleaseFragmentData> mDataList = new ArrayList<>();
    /**
     * Count of load-more rounds so far. Only onLoadMoreRequested changes it; onRefresh rebuilds
     * the list without touching it.
     */
    private int page = 0;
    private View view;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置进度条的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        //设置适配器
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mReleaseFragmentAdapter = new ReleaseFragmentAdapter(R.layout.fragment_release_item_layout, mDataList);
        // The adapter is tied to mRecyclerView here, so the list must already have its layout
        // manager, which initView sets before it calls initAdapter.
        mReleaseFragmentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //监听
        mReleaseFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not read, so every row opens the same screen.
                mReleaseFragmentAdapter.notifyDataSetChanged();
                startActivity(ReleaseDetailsActivity.class);

            }
        });

        mRecyclerView.setAdapter(mReleaseFragmentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_recycler;
    }

    @Override
    protected void initData() {
        super.initData();

        // Seeds the first screen with ten empty entries, and no request is made.
        for (int i = 0; i < 10; i++) {
            ReleaseFragmentData data = new ReleaseFragmentData();
            mDataList.add(data);
        }
    }

    @Override
    public void onRefresh() {
        mReleaseFragmentAdapter.setEnableLoadMore(false);
        //这里的作用是防止下拉刷新的时候还可以上拉加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing before refilling leaves exactly ten items after every refresh, however
                // many pages had been loaded.
                mDataList.clear();
                for (int i = 0; i < 10; i++) {
                    ReleaseFragmentData data = new ReleaseFragmentData();
                    mDataList.add(data);
                }
                mReleaseFragmentAdapter.setNewData(mDataList);
                mReleaseFragmentAdapter.setEnableLoadMore(true);
                // The spinner is stopped only after the new data is in, so it stays visible for
                // the whole two-second wait.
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
                // The loop index is not used in the body; the bounds only fix the count at ten.
                // For example, page 2 runs i from 20 to 29, so after two load-mores without a
                // refresh the list holds 30 items.
                for (int i = page * 10; i < page * 10 + 10; i++) {
                    ReleaseFragmentData data = new ReleaseFragmentData();
                    mDataList.add(data);
                }
                mReleaseFragmentAdapter.setNewData(mDataList);
                // loadMoreComplete ends this round so the adapter may ask again. No end state is
                // set, so load-more keeps firing as the user scrolls.
                mReleaseFragmentAdapter.loadMoreComplete();

            }
        }, 2000);

    }


}
