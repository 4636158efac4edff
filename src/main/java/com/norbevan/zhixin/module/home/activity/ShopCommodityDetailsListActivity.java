/*
 * Shows a paged product list for one shop. The shop id and a type code come from the intent
 * extras, and each request asks the presenter for page pageNo of pageSize items. The presenter
 * answers through ShopCommodityDetailsListSuccess or ShopCommodityDetailsListFailed. On success
 * the rows are either replaced or appended, and mlist is kept in step with the adapter so a click
 * can find its item by position. Pull-to-refresh resets pageNo to 1, load-more raises it, and a
 * failed load-more lowers it back. initView must read id and type before getData first runs.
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
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.module.home.adapter.ShopListAdapter;
import com.norbevan.zhixin.module.home.contract.ShopCommodityDetailsListContract;
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.home.model.ShopCommodityDetailsListModel;
import com.norbevan.zhixin.module.home.presenter.ShopCommodityDetailsListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ShopCommodityDetailsListActivity extends BaseMvpActivity<ShopCommodityDetailsListPresenter, ShopCommodityDetailsListModel>
        implements ShopCommodityDetailsListContract.IShopCommodityDetailsListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)

    RecyclerView mRecyclerView;
    /**
     * 1-based page number sent with each request; only the refresh listener resets it, and only a
     * failed load-more lowers it.
     */
    private int pageNo = 1;
    /**
     * Items per page; it never changes, so every request asks for 10.
     */
    private int pageSize = 10;
    private ShopListAdapter shopListAdapter;
    /**
     * Mirror of the rows the adapter shows, used by the item click listener to turn a position
     * into a product id.
     */
    private List<ShopReleaseListBeen> mlist;
    /**
     * Shop id from the intent extras, sent unchanged with every request.
     */
    private String id;
    /**
     * Type code from the extras; it is passed to the presenter, and on click "4" opens product
     * details while "3" does nothing.
     */
    private String type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "商品列表");
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");//企业id
        type = extras.getString("type");
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo to 1 makes the next request fetch the first page again; the
                // spinner is turned off in whichever presenter callback answers.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getData();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // mlist must exist before initAdapter, which builds the adapter on it, and before getData,
        // whose results are added to it.
        mlist = new ArrayList<>();
        initAdapter();
        getData();

    }

    private void initAdapter() {
        shopListAdapter = new ShopListAdapter(R.layout.item_home_new, mlist);
        shopListAdapter.openLoadAnimation();
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the product up in mlist, which tracks the adapter's rows, by the clicked
                // position.
                String id = mlist.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only type "4" navigates; type "3" and any other value leave the click without
                // effect.
                if (type.equals("3")) {
                    //服务类型在此列表中不跳转
                } else if (type.equals("4")) {
                    startActivity(CommodityDetailsActivity.class, bundle);
                }
            }
        });
        shopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request and is lowered again on failure, so a failed
                // page is requested again on the next load-more.
                pageNo++;
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(shopListAdapter);
    }

    private void getData() {
        // Page number and size are sent as strings, together with the shop id and type from the
        // extras; for example, after two load-mores this asks for page "3" of size "10".
        mPresenter.getShopCommodityDetailsList("" + pageNo, "" + pageSize, id, type);
    }

    @NonNull
    @Override
    protected ShopCommodityDetailsListPresenter initPresenter() {
        return ShopCommodityDetailsListPresenter.newInstance();
    }


    @Override
    public void ShopCommodityDetailsListSuccess(List<ShopReleaseListBeen> shopReleaseListBeen, boolean isRefresh, boolean hasMore) {
        // However the result arrives, a running refresh spinner is stopped first.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh clears mlist and replaces the adapter's data, while a load-more appends to it;
        // the addAll below then leaves mlist holding the same rows as the adapter in both cases.
        if (isRefresh) {
            mlist.clear();
            shopListAdapter.setNewData(shopReleaseListBeen);
        } else {
            shopListAdapter.addData(shopReleaseListBeen);
        }
        mlist.addAll(shopReleaseListBeen);
        // When hasMore is true, load-more stays active for the next page; otherwise
        // loadMoreEnd(true) ends paging.
        if (hasMore) {
            shopListAdapter.loadMoreComplete();
        } else {
            shopListAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void ShopCommodityDetailsListFailed() {
        // A failed refresh only stops the spinner. A failed load-more, for example page 3, puts
        // pageNo back to 2 and marks the footer as failed. A failed first load, with pageNo 1 and
        // no spinner, changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            shopListAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_commodity_details_list;
    }
}
