/*
 * Shows one tab of the user's releases as a pull-to-refresh list that loads more pages on scroll.
 * The index from the arguments is sent to the presenter as orderType, handed to the adapter, and
 * used to pick which detail screen an item tap opens. pageNo is the shared paging state: refresh
 * resets it to 1, load-more increments it before asking, and failure takes the increment back.
 * Success either replaces or appends the adapter's data, depending on the isRefresh flag the
 * presenter reports.
 */
package com.norbevan.zhixin.module.publish.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.MyPublishAdapter;
import com.norbevan.zhixin.bean.MyRelease;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.publish.contract.MyPublishContract;
import com.norbevan.zhixin.module.publish.model.MyPublishModel;
import com.norbevan.zhixin.module.publish.presenter.MyPublishPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyPublishFragment extends BaseMvpFragment<MyPublishPresenter, MyPublishModel> implements MyPublishContract.IMyPublishView {

    @BindView(R.id.srl_my_publish)
    SwipeRefreshLayout srl_my_publish;
    @BindView(R.id.rv_my_publish)
    RecyclerView rv_my_publish;
    @BindView(R.id.not_rl)
    RelativeLayout not_rl;

    /**
     * Stays 1 when no arguments are set. OnItemClick only installs a tap listener for 1, 2 and 3.
     */
    private int index = 1;
    private MyPublishAdapter mMyPublishAdapter;
    /**
     * Pages are numbered from 1, and every request asks for pageSize, which is 10 items.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_publish;
    }

    /**
     * Putting index in the arguments Bundle lets it be read back in initData, including after the
     * system recreates the fragment.
     */
    public static MyPublishFragment newInstance(int index) {
        MyPublishFragment myPublishFragment = new MyPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        myPublishFragment.setArguments(bundle);
        return myPublishFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        rv_my_publish.setLayoutManager(new LinearLayoutManager(mContext));
        srl_my_publish.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        rv_my_publish.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        initListaner();
    }

    private void initListaner() {
        srl_my_publish.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srl_my_publish.setRefreshing(true);
                // Resetting to 1 makes the refresh fetch the first page again, whatever page
                // load-more had reached.
                pageNo = 1;
                getMyRelease();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index", 1);
        }
        // The adapter is created empty before the first request, so showMyReleaseSuccess always
        // has an adapter to fill. rv_my_publish must already be bound here, because the adapter
        // attaches to it.
        initMyPublishAdapter(new ArrayList<MyRelease>());
        getMyRelease();

    }


    @NonNull
    @Override
    protected MyPublishPresenter initPresenter() {
        return MyPublishPresenter.newInstance();
    }

    private void getMyRelease() {
        // The tab index is what the presenter receives as orderType.
        mPresenter.myRelease(pageNo, pageSize, index);
    }

    private void initMyPublishAdapter(List<MyRelease> myReleaseList) {
        mMyPublishAdapter = new MyPublishAdapter(R.layout.item_my_publish, myReleaseList, index);
        mMyPublishAdapter.openLoadAnimation();
        // BaseQuickAdapter calls this listener when rv_my_publish is scrolled to the end of the
        // loaded items.
        mMyPublishAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it. A failed request rolls pageNo back.
                pageNo++;
                getMyRelease();
            }
        }, rv_my_publish);
        rv_my_publish.setAdapter(mMyPublishAdapter);

    }


    @Override
    public void showMyReleaseSuccess(List<MyRelease> myReleaseList, boolean isRefresh, boolean isHasNextPage) {
        if (srl_my_publish.isRefreshing()) {
            srl_my_publish.setRefreshing(false);
        }
        // For example, a refresh that returns 10 items replaces the list. A load of page 2 that
        // returns 4 items appends them, giving 14, and if there is no next page, loadMoreEnd(true)
        // stops further load-more calls.
        if (isRefresh) {
            mMyPublishAdapter.setNewData(myReleaseList);
        } else {
            mMyPublishAdapter.addData(myReleaseList);
        }
        if (isHasNextPage) {
            mMyPublishAdapter.loadMoreComplete();
        } else {
            mMyPublishAdapter.loadMoreEnd(true);
        }
        if (myReleaseList.size() == 0) {
            not_rl.setVisibility(View.VISIBLE);
        } else {
            not_rl.setVisibility(View.GONE);
        }
        // The tap listener is installed again after each successful load.
        OnItemClick(myReleaseList);

    }

    // Item lookups go through the adapter, which holds every loaded page
    private void OnItemClick(List<MyRelease> myReleaseList) {
        // Each case passes the tapped item's id under "id". Case 1 opens CommodityDetailsActivity,
        // case 2 opens BiddingDetailsActivity, and case 3 opens ShopDetailActivity with an extra
        // "type" of "3".
        switch (index) {
            case 1:
                mMyPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", ((MyRelease) adapter.getItem(position)).getId());
                        Log.d("tag", ((MyRelease) adapter.getItem(position)).getId());
                        startActivity(CommodityDetailsActivity.class, mBundle);
                    }
                });
                break;
            case 2:
                mMyPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", ((MyRelease) adapter.getItem(position)).getId());
                        startActivity(BiddingDetailsActivity.class, mBundle);
                    }
                });
                break;
            case 3:
                mMyPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("id", ((MyRelease) adapter.getItem(position)).getId());
                        Log.d("tag", ((MyRelease) adapter.getItem(position)).getId());
                        mBundle.putString("type", "3");
                        startActivity(ShopDetailActivity.class, mBundle);
                    }
                });
                break;
        }
    }

    @Override
    public void showMyReleaseFailed() {
        if (srl_my_publish.isRefreshing()) {
            srl_my_publish.setRefreshing(false);
        }
        // Only a failed load-more has pageNo above 1. For example, if page 3 fails, pageNo goes
        // back to 2, so the next load-more asks for page 3 again. A failed first load or refresh
        // leaves pageNo at 1 and does not mark load-more as failed.
        if (pageNo > 1) {
            pageNo--;
            mMyPublishAdapter.loadMoreFail();
        }
    }

}
