/*
 * Shows a list of blank CreditFragmentData items with pull-to-refresh and load-more, filled
 * locally without any presenter or network call. initData puts ten items in mDataList, the list
 * the adapter is built on in initAdapter. The fragment is itself the refresh and load-more
 * listener. Each of those posts its work to a Handler to run 2000 ms later on the calling thread,
 * then passes mDataList to the adapter with setNewData.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.ment;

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
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditFragMentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;

import java.util.ArrayList;
import java.util.List;

public class CreditFragMent extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.credit_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.credit_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with the object, so it exists whether initView's adapter setup or initData's filling
     * runs first.
     */
    private List<CreditFragmentData> mDataList = new ArrayList<>();
    private CreditFragMentAdapter mCreditFragmentAdapter;
    private View view;
    /**
     * Number of load-more rounds so far, starting at 0. Only the load-more path raises it.
     */
    private int page = 0;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
    }

    private void initAdapter() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCreditFragmentAdapter = new CreditFragMentAdapter(R.layout.fragment_credit_item_layout, mDataList);
        view = layoutInflater.inflate(R.layout.follow_item_layout, null);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mCreditFragmentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCreditFragmentAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mCreditFragmentAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < 10; i++) {
            CreditFragmentData data = new CreditFragmentData();
            mDataList.add(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_recycler;
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off for the two seconds of a refresh, so a load-more task does not
        // add to mDataList while it is being rebuilt. It is switched back on once the refresh
        // ends.
        mCreditFragmentAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                // Always refills with exactly ten items, so after a refresh the list has ten rows
                // however many it had before.
                for (int i = 0; i < 10; i++) {
                    CreditFragmentData data = new CreditFragmentData();
                    mDataList.add(data);
                }
                mCreditFragmentAdapter.setNewData(mDataList);
                mCreditFragmentAdapter.setEnableLoadMore(true);
                // Ends the spinner that SwipeRefreshLayout turned on when the swipe began.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With page starting at 0, the first call makes it 1 and the loop runs i from 10
                // to 19. The second call makes it 2 and runs 20 to 29. Each call appends ten
                // items.
                page++;
                for (int i = page * 10; i < page * 10 + 10; i++) {
                    CreditFragmentData data = new CreditFragmentData();
                    mDataList.add(data);
                }
                mCreditFragmentAdapter.setNewData(mDataList);
                // Marks this round as done, so the next scroll to the end can start another.
                // Nothing here ends loading, so the list keeps growing by ten.
                mCreditFragmentAdapter.loadMoreComplete();
            }
        }, 2000);

    }
}
