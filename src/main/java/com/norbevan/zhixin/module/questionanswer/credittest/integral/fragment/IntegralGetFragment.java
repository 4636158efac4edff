/*
 * Lists only points-history entries requested with entryExit 2, the value IntegralFragmentAdapter
 * shows with a "+" sign, loading them page by page through CreditPresenter. Pull-to-refresh sets
 * pageNo to 1, load-more raises it, and both send the same four-value request. The presenter
 * replies through the success callback, whose isRefresh flag picks replace or append and whose
 * hasMore flag keeps or ends paging, or through the failed callback. Apart from entryExit and the
 * failure handling, it behaves like IntegralAllFragment.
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
 * 获取
 */

public class IntegralGetFragment extends BaseMvpFragment<CreditPresenter, CreditModel>
        implements CreditContract.ICreditView {


    /**
     * Sent unchanged with every request.
     */
    private int index = 1;

    /**
     * One-based page number that refresh resets, load-more raises and a failed load-more lowers
     * again.
     */
    private int pageNo = 1;

    /**
     * Rows requested per page.
     */
    private int pageSize = 10;

    /**
     * Fixed at 2 for this tab and passed with every request.
     */
    private Integer entryExit = 2;


    public static IntegralGetFragment newInstance() {
        return new IntegralGetFragment();
    }

    /**
     * Package-visible so IntegralGetFragment_ViewBinding can assign and clear them.
     */
    @BindView(R.id.integral_fragment_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.integral_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private IntegralFragmentAdapter mCreditFragmentAdapter;

    private List<CreditFragmentData> mDataList;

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
                // Turning the spinner on here is what lets the callbacks recognise this answer as
                // a refresh through isRefreshing.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Created before initAdapter because the adapter is constructed with this list.
        mDataList = new ArrayList<>();

        initAdapter();

        // Initial request with pageNo 1 and the spinner off.
        getSubjectTypeByNumber();


    }

    private void initAdapter() {

        mCreditFragmentAdapter = new IntegralFragmentAdapter(R.layout.fragment_integral_item_layout, mDataList);

        mCreditFragmentAdapter.openLoadAnimation();

        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }


        });

        // Bound to mRecyclerView so the request fires when the list is scrolled to its end.
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // pageNo is advanced before the request and is rolled back when the request
                // fails, so the next load-more retries the same page.
                pageNo += 1;

                getSubjectTypeByNumber();


            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mCreditFragmentAdapter);
    }

    private void getSubjectTypeByNumber() {

        mPresenter.getSubjectTypeByNumber(index, pageNo, pageSize, entryExit);
    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<CreditFragmentData> listData, boolean isRefresh, boolean hasMore) {

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // The presenter's isRefresh flag, not pageNo, decides whether rows replace or extend the
        // list.
        if (isRefresh) {

            mDataList.clear();

            mCreditFragmentAdapter.setNewData(listData);
        } else {
            mCreditFragmentAdapter.addData(listData);
        }


        mDataList.addAll(listData);

        // loadMoreComplete keeps paging open for the next scroll to the end; loadMoreEnd(true)
        // stops it and hides the footer.
        if (hasMore) {
            mCreditFragmentAdapter.loadMoreComplete();
        } else {

            mCreditFragmentAdapter.loadMoreEnd(true);
        }

    }


    @Override
    public void getSubjectTypeByNumberFailed() {

        // On failure the spinner is stopped and a failed load-more is reset to retry the page.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Checked independently of the spinner; a refresh has already reset pageNo to 1, so only a
        // failed load-more rolls back, for example from page 4 to 3.
        if (pageNo > 1) {
            pageNo -= 1;
            mCreditFragmentAdapter.loadMoreFail();
        }

    }


    /**
     * Shares its layout with IntegralAllFragment, so both use the same view ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_recycler;
    }
}
