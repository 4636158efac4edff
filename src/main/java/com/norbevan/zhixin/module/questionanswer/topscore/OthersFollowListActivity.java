/*
 * Shows a paged, pull-to-refresh list of the people followed by the user whose id arrives in the
 * launching Intent. initData reads that id, builds the adapter over mDataList and asks the
 * presenter for page 1. Pull-to-refresh resets pageNo to 1, and the adapter's load-more callback
 * increments it; both then call getOthersFollow. The presenter answers through
 * getSubjectTypeByNumberSuccess, which replaces or appends rows and updates the count in the
 * title, or through getSubjectTypeByNumberFailed. pageNo is shared by these paths, so it must
 * always name the page that was last requested.
 */
package com.norbevan.zhixin.module.questionanswer.topscore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.topscore.adapter.OthersAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.OtherFollowContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OtherFollowModel;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;
import com.norbevan.zhixin.module.questionanswer.topscore.presenter.OtherFollowPresenter;

import java.util.ArrayList;
import java.util.List;

public class OthersFollowListActivity extends BaseMvpActivity<OtherFollowPresenter, OtherFollowModel> implements OtherFollowContract.IOtherFollowView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.others_follow_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.others_follow_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built over mDataList in initAdapter, so that list must exist first.
     */
    private OthersAdapter mOthersAdapter;//列表的适配器
    /**
     * One-based page index; 1 means the first page.
     */
    private int pageNo =1;
    private int pageSize =10;
    /**
     * Cleared on a refresh and grown by each page received; its size is the count shown in the
     * title.
     */
    private List<OthersBeen> mDataList;//列表全部数据
    private String id;//他的id

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Placeholder title with an empty count; the first successful response rewrites it with
        // the real number.
        initTitleBar(mToolbar, "他关注的人（）");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Restarts paging so the next request asks for the first page again.
                pageNo =1;
                getOthersFollow();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The activity must be started with extras holding a String under "id"; without extras
        // getExtras returns null and this line fails.
        id = getIntent().getExtras().getString("id");
        // Created before initAdapter, which hands this list to the adapter.
        mDataList = new ArrayList<>();
        initAdapter();
        getOthersFollow();
    }

    @NonNull
    @Override
    protected OtherFollowPresenter initPresenter() {
        return OtherFollowPresenter.newInstance();
    }

    private void getOthersFollow() {
        // Page and size are sent as strings; for example, a second load-more after page 1 sends
        // "3" and "10" with the user id.
        mPresenter.getSubjectTypeByNumber(""+ pageNo,""+ pageSize,id);

    }

    private void initAdapter() {
        mOthersAdapter = new OthersAdapter(R.layout.layout_others_item, mDataList);
        mOthersAdapter.openLoadAnimation();
        mOthersAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; getSubjectTypeByNumberFailed steps it back if the
                // request fails.
                pageNo++;
                getOthersFollow();
            }
        }, mRecyclerView);
        mOthersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mOthersAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_others_follow_list;
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<OthersBeen> othersBeens, boolean isRefresh, boolean isHavaMore) {
        // Stops only the pull-to-refresh spinner; a load-more response leaves it untouched.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On a refresh the adapter gets the new page as its whole data set, and the running list
        // starts again from empty.
        if (isRefresh) {
            mDataList.clear();
            mOthersAdapter.setNewData(othersBeens);

        } else {
            mOthersAdapter.addData(othersBeens);
        }

        // Counting the rows here keeps the title total cumulative: after a refresh of 10 and one
        // more page of 4, it shows 14.
        mDataList.addAll(othersBeens);
        toolbar_title.setText("他关注的人("+mDataList.size()+")");
        // Tells the adapter whether to keep offering load-more; loadMoreEnd(true) stops paging and
        // hides the footer.
        if (isHavaMore) {
            mOthersAdapter.loadMoreComplete();
        } else {
            mOthersAdapter.loadMoreEnd(true);
        }
    }


    @Override
    public void getSubjectTypeByNumberFailed() {
        // On failure the spinner is stopped, a page advanced by a load-more is rolled back and the
        // adapter is told the load failed so it can be retried.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mOthersAdapter.loadMoreFail();
        }
    }
}
