/*
 * Displays the outgoing reward list page by page through RewardPresenter, using index "1" so
 * amounts carry a minus sign. initData creates the list and adapter and requests page 1.
 * Pull-to-refresh resets pageNo to 1, and load-more increments it before requesting again. Replies
 * arrive through rewardSuccess, which replaces or appends rows and updates the footer, or through
 * rewardFailed, which stops the spinner or undoes the page step.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.fragment;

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
import com.norbevan.zhixin.module.questionanswer.credittest.reward.adapter.RewardFragMentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.contract.RewardContract;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardModel;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.presenter.RewardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏支出列表
 */
public class RewardOutPutFragment extends BaseMvpFragment<RewardPresenter, RewardModel> implements RewardContract.IRewardView {

    @BindView(R.id.reward_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.reward_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RewardFragMentAdapter mRewardFragmentAdapter;
    private List<RewardFragmentData> mDataList;
    /**
     * The 1-based page to request next. Load-more raises it before the request, and rewardFailed
     * lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Passed to the presenter as the list selector and to the adapter, where "1" yields a minus
     * sign.
     */
    private String index = "1";

    public static RewardOutPutFragment newInstance() {
        return new RewardOutPutFragment();
    }

    @Override
    @NonNull
    protected RewardPresenter initPresenter() {
        return RewardPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_recycler;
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
                // Set explicitly so the reply handlers can tell, through isRefreshing, whether
                // they answer a refresh or a load-more.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getRewardList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before initAdapter, which builds the adapter around this list.
        mDataList = new ArrayList<>();
        initAdapter();
        // The initial request uses pageNo 1 with no spinner showing.
        getRewardList();
    }

    private void initAdapter() {
        mRewardFragmentAdapter = new RewardFragMentAdapter(R.layout.fragment_reward_item_layout, mDataList,index);
        //  开启加载动画
        mRewardFragmentAdapter.openLoadAnimation();
        mRewardFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //  设置加载更多监听
        mRewardFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getRewardList();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mRewardFragmentAdapter);
    }

    private void getRewardList(){
        // pageNo 2 with pageSize 10 goes out as "2" and "10".
        mPresenter.reward(""+pageNo,""+pageSize,index);
    }

    @Override
    public void rewardSuccess(List<RewardFragmentData> entity,boolean isRefresh,boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On refresh the adapter switches to the received list; otherwise the page is appended to
        // the shown rows.
        if(isRefresh){
            mDataList.clear();
            mRewardFragmentAdapter.setNewData(entity);
        }else{
            mRewardFragmentAdapter.addData(entity);
        }
        mDataList.addAll(entity);
        // loadMoreComplete keeps load-more armed for the next page, while loadMoreEnd(true) stops
        // it and hides the footer.
        if(hasMore){
            mRewardFragmentAdapter.loadMoreComplete();
        }else{
            mRewardFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void rewardFailed() {
        // A refresh failure only stops the spinner. A load-more failure on page 4 returns pageNo
        // to 3, so the next load-more retries page 4. A failed first load leaves everything as it
        // was.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mRewardFragmentAdapter.loadMoreFail();
        }
    }
}
