/*
 * Lists the points history in a RecyclerView, loaded page by page through CreditPresenter, with
 * pull-to-refresh and load-more. Pull-to-refresh resets pageNo to 1 and load-more advances it;
 * both send the same request, and the presenter answers through the success or failed callback.
 * The isRefresh and hasMore flags it returns decide whether rows replace or extend the list and
 * whether load-more stays active. entryExit is left null here, while IntegralGetFragment sends 2.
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
 * 全部
 */

public class IntegralAllFragment extends BaseMvpFragment<CreditPresenter, CreditModel> implements CreditContract.ICreditView {


    public static IntegralAllFragment newInstance() {
        return new IntegralAllFragment();
    }

    /**
     * Sent unchanged with every request.
     */
    private int index = 1;

    /**
     * One-based page number shared by refresh, load-more and the failure rollback.
     */
    private int pageNo = 1;

    /**
     * Rows requested per page.
     */
    private int pageSize = 10;

    /**
     * Null on this tab and passed to the presenter as is.
     */
    private Integer entryExit;

    /**
     * Package-visible so IntegralAllFragment_ViewBinding can assign and clear them.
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
                // The spinner state is what both callbacks test with isRefreshing to tell a
                // refresh answer from a load-more answer.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Must exist before initAdapter, which constructs the adapter with this list.
        mDataList = new ArrayList<>();

        initAdapter();

        // First load: pageNo is 1 and the spinner is off.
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

        // The load-more trigger is tied to mRecyclerView, so it fires when the list scrolls to its
        // end.
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // pageNo is advanced before the request and is rolled back when the request
                // fails. The next load-more after a failure therefore retries the same page.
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

        // Replace-or-append is decided by the presenter's isRefresh flag, not by the local pageNo.
        if (isRefresh) {

            mDataList.clear();

            mCreditFragmentAdapter.setNewData(listData);
        } else {
            mCreditFragmentAdapter.addData(listData);
        }


        mDataList.addAll(listData);

        // loadMoreComplete lets the next scroll to the bottom request another page;
        // loadMoreEnd(true) stops paging and hides the footer.
        if (hasMore) {
            mCreditFragmentAdapter.loadMoreComplete();
        } else {

            mCreditFragmentAdapter.loadMoreEnd(true);
        }


    }


    @Override
    public void getSubjectTypeByNumberFailed() {

        // The else-if means a failed refresh only stops the spinner; a failed load-more at pageNo
        // 3 drops it to 2 and shows the retry footer, and a failed first load at pageNo 1 changes
        // nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo -= 1;
            mCreditFragmentAdapter.loadMoreFail();
        }
    }

    /**
     * Same layout as IntegralGetFragment, which is why both bindings look up the same ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_recycler;
    }


}
