/*
 * Lists one of two plan kinds, chosen by the planType intent extra, with pull-to-refresh and paged
 * loading of ten items per page. The first window focus calls refreshData, which starts again at
 * page 1. Scrolling to the end advances pageNo and asks the presenter for the next page, and the
 * presenter answers through getListSuccess or getListFailed. Tapping an item opens its details,
 * and the add button opens a creation screen after the user confirms. When either screen returns
 * its success flag, the list reloads from page 1.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.MaintenancePlanAdapter;
import com.norbevan.zhixin.bean.MaintenancePlanBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanModel;
import com.norbevan.zhixin.module.mine.planningProcess.presenter.MaintenancePlanPresenter;
import com.norbevan.zhixin.widget.ConfirmDialog;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanActivity extends BaseMvpActivity<MaintenancePlanPresenter,MaintenancePlanModel> implements MaintenancePlanContract.IMaintenancePlanView{
    private int planType;//传入的计划类别

    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private MaintenancePlanAdapter adapter;
    /**
     * The activity's own record of loaded items. It is used to find the tapped item by position
     * and to decide whether a failure is shown in the empty view or as a toast.
     */
    private List<MaintenancePlanBean> mDataList = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private EmptyView2 emptyView;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Page number is advanced before the request, and getListFailed rolls it back if that
            // request fails.
            pageNo ++;
            mPresenter.getProjectList(pageNo,pageSize,planType);
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes mDataList, which getListSuccess keeps in step with the adapter's
            // rows by clearing it on refresh and appending every page.
            bundle.putString("serId",mDataList.get(position).getId());
            bundle.putInt("planType",planType);
            // onActivityResult matches request code 1008 to reload the list after an edit.
            startActivityForResult(MaintenancePlanDetailsActivity.class,bundle,1008);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only 1 and 2 are accepted; the default 0, or any other value, shows a toast and closes
        // the screen before the list is set up.
        planType = getIntent().getIntExtra("planType",0);
        if(planType==1){
            initTitleBar(mToolbar,"维护计划");
        }else if(planType == 2){
            initTitleBar(mToolbar,"技改项目");
        } else {
            showToast("参数异常，未能显示");
            finish();
            return;
        }
        StatusBarUtil.setAppBarColor(mActivity,ResourceUtil.getColor(R.color.colorBlue),false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new MaintenancePlanAdapter(R.layout.maintenance_plan_item,mDataList);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnLoadMoreListener(loadMoreListene,mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        emptyView = new EmptyView2(mContext);
        // The empty view starts out showing loading, and it switches to a message only if the list
        // is still empty after a response.
        emptyView.showLoading();
        adapter.setEmptyView(emptyView);
    }

    /**
     * Loading waits for the first time the window gains focus, so the first request starts once
     * the screen is visible; later focus changes are ignored.
     */
    private boolean isFirstLoad = true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus&&isFirstLoad){
            isFirstLoad = false;
            refreshData();
        }
    }

    private void refreshData(){
        // Every refresh restarts from page 1 and shows the spinner, which getListSuccess or
        // getListFailed turns off.
        pageNo = 1;
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getProjectList(pageNo,pageSize,planType);
    }

    @NonNull
    @Override
    protected MaintenancePlanPresenter initPresenter() {
        return MaintenancePlanPresenter.newInstance();
    }

    @OnClick(R.id.iv_add)
    void OnClick(View view){
        // The message stays empty for any other planType, but initView has already closed the
        // screen in that case.
        String mContent = "";
        if(planType==1){
            mContent = "是否创建维护计划？";
        }else if(planType == 2){
            mContent = "是否创建技改项目？";
        }
        ConfirmDialog.newInstance(false,"",mContent,"确定","取消")
                .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("fromWho","MaintenancePlanActivity");
                        bundle.putInt("planType" ,planType);
                        // Request code 1003 marks the result as coming from the add screen.
                        startActivityForResult(MaintenancePlanAddActivity.class,bundle,1003);
                    }

                    @Override
                    public void cancel() {

                    }
                }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }



    @Override
    public void getListSuccess(List<MaintenancePlanBean> dataList, boolean refresh, boolean hasMore) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // For example, a refresh that returns 10 items replaces both lists with those 10; a later
        // page of 4 is appended, giving 14 rows and 14 entries in mDataList.
        if(refresh){
            mDataList.clear();
            adapter.setNewData(dataList);
        }else {
            adapter.addData(dataList);
        }
        mDataList.addAll(dataList);
        // When hasMore is false, the adapter is told the end has been reached, so it stops asking
        // for further pages.
        if(hasMore){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd(true);
        }
        if(mDataList.size()==0){
            emptyView.showEmptyResult("暂无记录",null,"(下拉刷新)");
        }
    }

    @Override
    public void getListFailed(String msg) {
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(mDataList.size()==0){
            emptyView.showEmptyResult("加载失败",msg,"(下拉刷新)");
        }else {
            showToast("加载失败");
        }
        // A pageNo above 1 means the failed request was a load-more, so pageNo goes back to the
        // last loaded page and the adapter marks that load as failed. A failed refresh leaves
        // pageNo at 1.
        if(pageNo > 1){
            pageNo --;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== 1003){
            if(data!=null){
                // Reloads only when the returned Intent carries addPlanSuccess equal to 1; a null
                // Intent or a missing extra leaves the list as it is.
                if(data.getIntExtra("addPlanSuccess",0)==1){
                    refreshData();
                }
            }
        }else if(requestCode==1008){
            if(data!=null){
                if(data.getIntExtra("alterPlanSuccess",0)==1){
                    refreshData();
                }
            }
        }
    }

}
