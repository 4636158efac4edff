/*
 * Shows a paged list of user evaluations for one shop, whose id arrives in the "id" intent extra.
 * The presenter is asked for a page with pageNo, pageSize and that id, and answers through
 * ShopEvaListSuccess or ShopEvaListFailed. Pull to refresh sets pageNo back to 1, and scrolling to
 * the end raises it by one. The success handler replaces or appends rows and keeps load more
 * enabled or ends it, as the presenter's flags say. The failure handler undoes the page step, so
 * pageNo is state shared by the request and its outcome.
 */
package com.norbevan.zhixin.module.home.activity;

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
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.contract.ShopEvaListContract;
import com.norbevan.zhixin.module.home.details.adapter.ShopUserEvaAdapter;
import com.norbevan.zhixin.module.home.model.ShopEvaListModel;
import com.norbevan.zhixin.module.home.presenter.ShopEvaListPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaListActivity   extends BaseMvpActivity<ShopEvaListPresenter, ShopEvaListModel> implements ShopEvaListContract.IShopEvaListView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * One-based page counter; with pageSize 10 the second page is requested as "2" and "10".
     */
    private int  pageNo=1;
    private int pageSize=10;
    /**
     * Given to the adapter as its first data list and filled again in ShopEvaListSuccess.
     */
    private List<ShopDetailsEvaBeen.UserScoresBean> mlist;
    private ShopUserEvaAdapter userEvaluateAdapter;
    private String  id;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleBar(mToolbar, "全部评价");
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The launching intent must carry extras; a missing bundle throws here, and a missing key
        // leaves id null for every request.
        id=getIntent().getExtras().getString("id");
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                // A refresh always restarts from the first page, whatever page load more had
                // reached.
                pageNo = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mlist = new ArrayList<>();
        initAdapter();
        getData();
    }


    @NonNull
    @Override
    protected ShopEvaListPresenter initPresenter() {
        return ShopEvaListPresenter.newInstance();
    }

    private void initAdapter() {
        userEvaluateAdapter = new ShopUserEvaAdapter(R.layout.layout_user_evaluate_item, mlist);
        userEvaluateAdapter.openLoadAnimation();
        // Tapping an evaluation opens that evaluator's profile, passing the item's score user id
        // under "id".
        userEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle. putString("id",userEvaluateAdapter.getItem(position).getScoreUserId());
                startActivity(OtherUserDetailsActivity.class,bundle);
            }
        });
        // Fires when the list is scrolled to its end; binding to mRecyclerView lets the adapter
        // watch that view's scrolling.
        userEvaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed request steps it back.
                pageNo++;
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(userEvaluateAdapter);
    }
    private void getData() {
        mPresenter.getShopEvaList(pageNo + "", pageSize+ "",id);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_eva_list;
    }

    @Override
    public void ShopEvaListSuccess(List<ShopDetailsEvaBeen> shopDetailsEvaBeen, boolean isReflush, boolean isLoadmore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isReflush) {
            mlist.clear();
            userEvaluateAdapter.setNewData(shopDetailsEvaBeen.get(0).getUserScores());

        } else {
            userEvaluateAdapter.addData(shopDetailsEvaBeen.get(0).getUserScores());
        }
        mlist.addAll(shopDetailsEvaBeen.get(0).getUserScores());
        if (isLoadmore) {
            userEvaluateAdapter.loadMoreComplete();
        } else {
            userEvaluateAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void ShopEvaListFailed() {
        // A failed refresh only stops the spinner and leaves pageNo alone. A failed load more
        // rolls the page back, for example from 3 to 2, so the next scroll asks for page 3 again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            userEvaluateAdapter.loadMoreFail();
        }
    }
}
