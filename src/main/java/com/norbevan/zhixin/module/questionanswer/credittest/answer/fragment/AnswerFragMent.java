/*
 * Shows the current user's answers in a RecyclerView, paged by pageNo and pageSize. Data flows one
 * way: initData, pull-to-refresh and the adapter's load-more each call the presenter's myAnswer,
 * and the presenter answers through myAnswerSuccess or myAnswerFailed. pageNo is the only paging
 * state the fragment keeps. Refresh resets it to 1 and load-more advances it, so the presenter's
 * isRefresh flag decides whether a result replaces or extends the list. A tap on a row opens
 * AnswerDetailsActivity for that answer.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.fragment;

import android.content.Intent;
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
import com.norbevan.zhixin.module.questionanswer.credittest.answer.adapter.AnswerFragmentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.contract.MyAnswerContract;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.MyAnswerModel;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.presenter.MyAnswerPresenter;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 测评题库-回答
 * The user's answers as a paged list with pull-to-refresh; a row opens the question it answers.
 */
public class AnswerFragMent extends BaseMvpFragment<MyAnswerPresenter, MyAnswerModel> implements MyAnswerContract.IMyAnswerView {
    @BindView(R.id.answer_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.answer_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AnswerFragmentAdapter mAnswerFragmentAdapter;
    /**
     * The page last requested. It starts at 1, so the first load and a refresh ask for the same
     * page.
     */
    private int pageNo = 1;
    /**
     * Sent with every request; with 10, page 3 is requested as "3" and "10", since both values are
     * turned into strings.
     */
    private int pageSize = 10;

    public static AnswerFragMent newInstance() {
        return new AnswerFragMent();
    }

    @NonNull
    @Override
    protected MyAnswerPresenter initPresenter() {
        return MyAnswerPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_recycler;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until myAnswerSuccess or myAnswerFailed turns it off, and
                // both check isRefreshing first.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                mPresenter.myAnswer(pageNo + "", pageSize + "");
            }
        });
        mAnswerFragmentAdapter = new AnswerFragmentAdapter(R.layout.fragment_answer_item_layout,
                new ArrayList<AnswerFragmentData.ResultsBean>());
        mAnswerFragmentAdapter.openLoadAnimation();
        mAnswerFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // As in AnswerActivity, the question is opened by the answer's problem id.
                Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                intent.putExtra("id", mAnswerFragmentAdapter.getItem(position).getProblemId());
                startActivity(intent);
            }
        });
        mAnswerFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request, so the call asks for the next
                // page. With pageNo 2, the request is for page 3.
                pageNo++;
                mPresenter.myAnswer(pageNo + "", pageSize + "");
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAnswerFragmentAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is loaded here with pageNo still 1.
        mPresenter.myAnswer(pageNo + "", pageSize + "");
    }

    @Override
    public void myAnswerSuccess(List<AnswerFragmentData.ResultsBean> results, boolean isRefresh, boolean canLoadMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh result replaces the whole list; any other result is appended below the rows
        // already shown.
        if (isRefresh) {
            mAnswerFragmentAdapter.setNewData(results);
        } else {
            mAnswerFragmentAdapter.addData(results);
        }
        // loadMoreComplete lets the adapter ask for another page at the list's end.
        // loadMoreEnd(true) stops further requests and hides the load-more footer instead of
        // showing an end message.
        if (canLoadMore) {
            mAnswerFragmentAdapter.loadMoreComplete();
        } else {
            mAnswerFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void myAnswerFailed() {
        // A failure only stops the spinner; the list and pageNo are left as they are.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
