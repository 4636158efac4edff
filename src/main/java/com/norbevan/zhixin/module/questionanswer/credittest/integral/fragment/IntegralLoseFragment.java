/*
 * Shows a paged, pull-to-refresh list of CreditFragmentData rows in a RecyclerView, fetched
 * through CreditPresenter with a fixed index of 1 and entryExit of 1. initData builds the adapter
 * and asks for page 1. Swipe-to-refresh resets pageNo to 1 and the adapter's load-more callback
 * advances it, and both go through getSubjectTypeByNumber. The presenter answers through
 * getSubjectTypeByNumberSuccess or getSubjectTypeByNumberFailed, which stop the refresh spinner,
 * update the adapter and mDataList, and set the load-more footer state. pageNo is the only paging
 * state, and all these paths share it.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditModel;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter.CreditPresenter;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.adapter.IntegralFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分支出
 */

public class IntegralLoseFragment extends BaseMvpFragment<CreditPresenter, CreditModel> implements CreditContract.ICreditView {

    @BindView(R.id.integral_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.integral_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Passed unchanged to the presenter on every request; nothing in this fragment changes it.
     */
    private int index = 1;
    /**
     * 1-based page to fetch next: set to 1 on refresh, incremented before a load-more request and
     * rolled back when that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Boxed value passed as the last presenter argument; it stays 1 for this fragment.
     */
    private Integer entryExit = 1;
    private IntegralFragmentAdapter mCreditFragmentAdapter;
    /**
     * Running copy of every row loaded since the last refresh; it is also the list handed to the
     * adapter's constructor.
     */
    private List<CreditFragmentData> mDataList;

    public static IntegralLoseFragment newInstance() {
        return new IntegralLoseFragment();
    }

    @NonNull
    @Override
    protected CreditPresenter initPresenter() {
        return CreditPresenter.newInstance();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Resetting to page 1 means the refresh asks for the first page again rather than
                // the next one.
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before initAdapter passes it to the adapter and before any success
        // callback calls clear or addAll on it.
        mDataList = new ArrayList<>();
        initAdapter();
        getSubjectTypeByNumber();
    }

    private void initAdapter() {
        mCreditFragmentAdapter = new IntegralFragmentAdapter(R.layout.fragment_integral_item_layout,mDataList);
        mCreditFragmentAdapter.openLoadAnimation();
        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The listener is attached together with mRecyclerView so the adapter can tell when the
        // user scrolls to the end. For example, after page 1 succeeds with more rows, reaching the
        // bottom raises pageNo to 2 and asks for page 2.
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSubjectTypeByNumber();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(mCreditFragmentAdapter);
    }

    private void getSubjectTypeByNumber() {
        // Every fetch reads pageNo at call time, so callers must set it first, as onRefresh and
        // onLoadMoreRequested do.
        mPresenter.getSubjectTypeByNumber(index, pageNo, pageSize, entryExit);
    }


    @Override
    public void getSubjectTypeByNumberSuccess(List<CreditFragmentData> list, boolean isRefresh, boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh result replaces the adapter's rows and restarts mDataList, while any other
        // page is appended to both.
        if (isRefresh) {
            mDataList.clear();
            mCreditFragmentAdapter.setNewData(list);
        } else {
            mCreditFragmentAdapter.addData(list);
        }
        mDataList.addAll(list);
        // With more pages, load-more is rearmed for the next scroll; otherwise loadMoreEnd(true)
        // stops paging and hides the footer.
        if (hasMore) {
            mCreditFragmentAdapter.loadMoreComplete();
        } else {
            mCreditFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more (pageNo above 1) rolls pageNo back, so a retry asks for the same
        // page. If page 3 fails, pageNo returns to 2 and the next scroll asks for 3 again. A
        // failed first page only stops the spinner.
        if (pageNo > 1) {
            pageNo--;
            mCreditFragmentAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_recycler;
    }
}
