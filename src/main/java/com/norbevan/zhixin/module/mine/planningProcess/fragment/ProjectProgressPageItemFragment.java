/*
 * Shows one tab's paged list of project progress entries, with pull-to-refresh and load-more
 * paging. The tab id comes from the fragment arguments. initView builds the list and adapter once,
 * and initData starts the first fetch once. Refresh, load-more and the first load all go through
 * getListData to the presenter, whose replies come back through getListSuccess or getListFailed.
 * Those callbacks update the adapter, the empty view and pageNo. Tapping a row opens the details
 * screen for that entry's id.
 */
package com.norbevan.zhixin.module.mine.planningProcess.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.ProjectProgressPageAdapter;
import com.norbevan.zhixin.bean.ProjectProgressBean;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanDetailsActivity;
import com.norbevan.zhixin.module.mine.planningProcess.contract.ProjectProgressContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.ProjectProgressModel;
import com.norbevan.zhixin.module.mine.planningProcess.presenter.ProjectProgressPresenter;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

public class ProjectProgressPageItemFragment extends BaseMvpFragment<ProjectProgressPresenter, ProjectProgressModel> implements ProjectProgressContract.IProjectProgressView {

    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Mirror of the rows loaded so far; item clicks read ids from it by position, and the
     * empty-state checks use its size.
     */
    private List<ProjectProgressBean> mDataList = new ArrayList<>();
    private ProjectProgressPageAdapter adapter;

    private EmptyView2 emptyView;

    /**
     * One-based page index sent with each request: refresh resets it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Guards that make initView and initData run their bodies only once per fragment instance,
     * even if the base class calls them again.
     */
    private boolean alreadyInitView = false;
    private boolean alreadyInitData = false;

    private String tabId;

    private SwipeRefreshLayout.OnRefreshListener refreshListener= new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page number is raised before the request; getListFailed steps it back when the
            // load-more fails.
            pageNo++;
            getListData();
        }
    };

    /**
     * Passes the tapped row's id as serId, with planType 0, and starts the details screen for a
     * result under request code 1008.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("serId", mDataList.get(position).getId());
            bundle.putInt("planType", 0);
            startActivityForResult(MaintenancePlanDetailsActivity.class, bundle, 1008);
        }
    };

    /**
     * Factory that stores the tab id in the arguments so initView can read it back.
     */
    public static ProjectProgressPageItemFragment newInstance(String tabId) {
        ProjectProgressPageItemFragment fragment = new ProjectProgressPageItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Returns early after the first call so the adapter, listeners and empty view are not
        // built a second time.
        if (alreadyInitView) return;
        alreadyInitView = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString("tabId");
        }

        //设置请求的显示样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        //设置适配器类型
        adapter = new ProjectProgressPageAdapter(R.layout.project_progress_page_item, mDataList);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        //初始化没有数据的显示
        emptyView = new EmptyView2(mContext);
        // The adapter shows this loading state while its list is empty, until a reply turns it
        // into an empty or failed message.
        emptyView.showLoading();
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();

        // The first page is requested only once; later loads come from the refresh and load-more
        // listeners.
        if (alreadyInitData) return;
        alreadyInitData = true;

        getListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_progress_item;
    }

    //刷新数据
    public void refreshData(){
        // Shows the spinner when refresh is called directly, and page 1 is requested again.
        mSwipeRefreshLayout.setRefreshing(true);
        pageNo =1;
        getListData();
    }

    //获取列表数据
    private void getListData() {
        LogUtil.d("tabId:" + tabId);
        // The presenter calls back either getListSuccess or getListFailed with the outcome.
        mPresenter.getOrderList(pageNo, pageSize,tabId);
    }

    @NonNull
    @Override
    protected ProjectProgressPresenter initPresenter() {
        return ProjectProgressPresenter.newInstance();
    }

    @Override
    public void getListSuccess(List<ProjectProgressBean> data, boolean isRefresh, boolean hasMore) {
        // The spinner is stopped in both callbacks so that it also ends after a load-more reply.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh swaps in the new page, and a later page is appended after the rows already
        // shown.
        if(isRefresh){
            mDataList.clear();
            adapter.setNewData(data);
        }else{
            adapter.addData(data);
        }
        mDataList.addAll(data);
        // loadMoreEnd(true) stops further paging and hides the end-of-list footer;
        // loadMoreComplete allows the next load-more.
        if(hasMore){
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd(true);
        }

        // An empty first page shows a "no records" message with a pull-to-refresh hint in the
        // empty view.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("暂无记录", null, "(下拉刷新)");
        }
    }

    @Override
    public void getListFailed(String msg) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed later page is rolled back: for example, if loading page 3 fails, pageNo
        // returns to 2 and the footer offers a retry. A failed page 1 keeps pageNo at 1.
        if(pageNo > 1){
            pageNo--;
            adapter.loadMoreFail();
        }

        // With nothing loaded, the error text goes in the empty view; otherwise the rows stay and
        // only a toast appears.
        if(mDataList.size() == 0){
            emptyView.showEmptyResult("加载失败", msg, "(下拉刷新)");
        }else{
            showToast("加载失败");
        }
    }
}
