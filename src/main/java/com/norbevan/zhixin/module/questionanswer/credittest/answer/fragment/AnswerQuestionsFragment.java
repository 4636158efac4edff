/*
 * Fills a swipe-refreshable list with answer records requested page by page from
 * MyAnswerPresenter. pageNo drives every request: it is 1 for the first load and after a refresh,
 * and goes up by one each time the adapter asks for more. Results come back through
 * myAnswerSuccess, which replaces or extends the rows and opens or closes further loading, and
 * myAnswerFailed, which ends the spinner.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.fragment;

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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class AnswerQuestionsFragment extends BaseMvpFragment<MyAnswerPresenter, MyAnswerModel> implements MyAnswerContract.IMyAnswerView {
    @BindView(R.id.answer_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.answer_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<AnswerFragmentData.ResultsBean> mDataList;
    private AnswerFragmentAdapter mAnswerFragmentAdapter;
    /**
     * Current page; stays at 1 until load-more raises it, and returns to 1 on refresh.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static AnswerQuestionsFragment newInstance() {
        return new AnswerQuestionsFragment();
    }

    @NonNull
    @Override
    protected MyAnswerPresenter initPresenter() {
        return MyAnswerPresenter.newInstance();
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
                // Turning the spinner on here lets whichever callback answers turn it off through
                // its isRefreshing check.
                mSwipeRefreshLayout.setRefreshing(true);
                // Resetting to 1 makes the next request ignore the pages loaded so far, e.g. page
                // 5 becomes "1".
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before initAdapter, which passes it to the adapter as its starting
        // rows, and the adapter must exist before the request whose result it receives.
        mDataList = new ArrayList<>();
        initAdapter();
        getSubjectTypeByNumber();
    }

    private void initAdapter() {
        mAnswerFragmentAdapter = new AnswerFragmentAdapter(R.layout.fragment_answer_item_layout, mDataList);
        mAnswerFragmentAdapter.openLoadAnimation();
        mAnswerFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // With mRecyclerView attached, the adapter calls onLoadMoreRequested once the user scrolls
        // to the bottom of the list.
        mAnswerFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is increased before the request, and a failed load steps it
                // back.
                pageNo++;
                getSubjectTypeByNumber();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAnswerFragmentAdapter);
    }

    private void getSubjectTypeByNumber() {
        // Sends pageNo and pageSize as text, e.g. "3" and "10" for the third page.
        mPresenter.myAnswer(pageNo + "", pageSize + "");
    }

    /**
     * Rows are replaced when isRefresh is true and appended otherwise; isDatas true marks this
     * load-more done so another can follow, while false calls loadMoreEnd(true), which ends
     * loading and hides the end footer.
     */
    @Override
    public void myAnswerSuccess(List<AnswerFragmentData.ResultsBean> resultsBeans, boolean isRefresh, boolean isDatas) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            mDataList.clear();
            mAnswerFragmentAdapter.setNewData(resultsBeans);
        } else {
            mAnswerFragmentAdapter.addData(resultsBeans);
        }
        mDataList.addAll(resultsBeans);
        if (isDatas) {
            mAnswerFragmentAdapter.loadMoreComplete();
        } else {
            mAnswerFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void myAnswerFailed() {
        // The spinner is reset, a failed load-more steps the page back, and the list keeps
        // whatever it already shows.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Rolls back only a raised page, so a failure on page 4 leaves pageNo at 3 for the retry,
        // and the footer is switched to its failed state.
        if (pageNo > 1) {
            pageNo--;
            mAnswerFragmentAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_recycler;
    }
}
