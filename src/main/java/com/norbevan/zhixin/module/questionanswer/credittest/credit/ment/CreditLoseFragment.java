/*
 * Shows a paged, pull-to-refresh list of CreditFragmentData rows through CreditPresenter, sending
 * entryExit 1 with index 2 and pages of 10. initData builds the list and adapter and requests page
 * 1. A pull-to-refresh sets pageNo to 1 and requests again, while reaching the list's end raises
 * pageNo and requests the next page. Every request reads the fields when getSubjectTypeByNumber
 * runs. Results come back through the two ICreditView callbacks, which end the spinner and update
 * the adapter's rows and load-more state.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.ment;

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
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditFragMentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditModel;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter.CreditPresenter;

import java.util.ArrayList;
import java.util.List;

public class CreditLoseFragment extends BaseMvpFragment<CreditPresenter, CreditModel>
        implements CreditContract.ICreditView {

    /**
     * Filled by CreditLoseFragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.credit_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.credit_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<CreditFragmentData> mDataList;
    private CreditFragMentAdapter mCreditFragmentAdapter;
    /**
     * Read on every request. pageNo starts at 1. A refresh resets it to 1, a load-more raises it,
     * and a failed load-more lowers it.
     */
    private int index = 2;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Always 1 in this class and sent as the last request argument. CreditGetFragment sends 2 and
     * CreditAllFragment sends null.
     */
    private Integer entryExit = 1 ;

    public static CreditLoseFragment newInstance() {
        return new CreditLoseFragment();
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
                // The result handlers decide refresh versus load-more by isRefreshing(), so the
                // spinner is switched on before asking.
                mSwipeRefreshLayout.setRefreshing(true);
                // Returns to the first page. For example, after page 5 a refresh requests page 1.
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        mDataList = new ArrayList<>();
        // The adapter is created first, because the result handlers write into it as soon as a
        // reply arrives.
        initAdapter();
        getSubjectTypeByNumber();
    }

    private void initAdapter() {
        mCreditFragmentAdapter = new CreditFragMentAdapter(R.layout.fragment_credit_item_layout, mDataList);
        mCreditFragmentAdapter.openLoadAnimation();
        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //上拉加载
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, for example from 1 to 2. A failure then lowers it
                // back to 1.
                pageNo ++;
                getSubjectTypeByNumber();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(mCreditFragmentAdapter);
    }

    private void getSubjectTypeByNumber() {
        mPresenter.getSubjectTypeByNumber(index, pageNo, pageSize, entryExit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_recycler;
    }

    @Override
    public void getSubjectTypeByNumberSuccess(final List<CreditFragmentData> list, boolean isFrist, boolean isData) {
        // The spinner only runs for a pull-to-refresh, so it is stopped on any result.
        if (mSwipeRefreshLayout.isRefreshing()) {
             mSwipeRefreshLayout.setRefreshing(false);
        }
        // isFrist selects whether the incoming rows replace the list shown or are appended to it.
        if (isFrist){
            mDataList.clear();
            mCreditFragmentAdapter.setNewData(list);
        }else {
            mCreditFragmentAdapter.addData(list);
        }
        mDataList.addAll(list);
        // isData false means no further pages. loadMoreEnd(true) then stops more requests, while
        // loadMoreComplete allows another load when the end is reached again.
        if (isData){
            mCreditFragmentAdapter.loadMoreComplete();
        }else {
            mCreditFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        // A failed refresh stops the spinner. A failed load-more undoes its increment and
        // marks the load as failed so it can be requested again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mCreditFragmentAdapter.loadMoreFail();
        }
    }



}
