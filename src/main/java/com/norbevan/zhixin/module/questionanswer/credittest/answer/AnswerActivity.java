/*
 * Shows the user's answers as a paged list with pull-to-refresh and load-more. initView sets up
 * the toolbar, status bar colour, layout manager and swipe listener, and initData then builds the
 * adapter and requests the first page through MyAnswerPresenter. The pageNo field is the shared
 * state: a refresh resets it to 1, a load-more increments it, and the success or failure callback
 * either merges the page into the adapter or steps pageNo back. Tapping a row opens
 * AnswerDetailsActivity with that item's problem id.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.adapter.AnswerFragmentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.contract.MyAnswerContract;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.MyAnswerModel;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.presenter.MyAnswerPresenter;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseMvpActivity<MyAnswerPresenter, MyAnswerModel> implements MyAnswerContract.IMyAnswerView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.answer_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.answer_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AnswerFragmentAdapter mAnswerFragmentAdapter;
    /**
     * Holds the page currently being requested, starting at 1; it changes only through a refresh
     * reset, a load-more increment and the failure rollback.
     */
    private int pageNo = 1;
    /**
     * Number of items per page, sent with every request.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"我的回答");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color
                .colorBlue),false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the spinner explicitly so the callbacks can use isRefreshing to tell a
                // refresh response from a load-more response.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        getSubjectTypeByNumber();
    }
    @NonNull
    @Override
    protected MyAnswerPresenter initPresenter() {
        return MyAnswerPresenter.newInstance();
    }

    private void getSubjectTypeByNumber() {
        // Converts the page arguments to strings; for example, pageNo 2 and pageSize 10 are sent
        // as "2" and "10".
        mPresenter.myAnswer(pageNo+"",pageSize+"");
    }

    // 回答整体适配器
    private void initAdapter() {
        mAnswerFragmentAdapter = new AnswerFragmentAdapter(R.layout.fragment_answer_item_layout,
                new ArrayList<AnswerFragmentData.ResultsBean>());

        mAnswerFragmentAdapter.openLoadAnimation();
        mAnswerFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnswerActivity.this, AnswerDetailsActivity.class);
                // Passes the tapped item's problem id to the details screen under the extra key
                // "id".
                intent.putExtra("id",mAnswerFragmentAdapter.getItem(position).getProblemId());
                startActivity(intent);

            }
        });
        mAnswerFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request and is rolled back in myAnswerFailed if
                // the load-more fails, so the next attempt asks for the same page again.
                pageNo++;
                getSubjectTypeByNumber();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAnswerFragmentAdapter);
    }

    @Override
    public void myAnswerSuccess(List<AnswerFragmentData.ResultsBean> results, boolean isRefresh, boolean canLoadMore) {
        // Stops the pull-to-refresh spinner if this response answers a refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // When isRefresh is true the adapter's list is replaced; when false, the page is appended
        // after the items already shown.
        if (isRefresh) {
            mAnswerFragmentAdapter.setNewData(results);
        } else {
            mAnswerFragmentAdapter.addData(results);
        }
        // When more pages remain, the load-more footer is reset for the next request; otherwise
        // loadMoreEnd(true) stops paging, and its true argument hides the end-of-list footer.
        if (canLoadMore) {
            mAnswerFragmentAdapter.loadMoreComplete();
        } else {
            mAnswerFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void myAnswerFailed() {
        // A failed refresh only stops the spinner and keeps pageNo at 1. A failed load-more steps
        // back one page, for example from 3 to 2, and marks the footer as failed. A failed first
        // load that is not a refresh, with pageNo still 1, changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mAnswerFragmentAdapter.loadMoreFail();
        }
    }
}
