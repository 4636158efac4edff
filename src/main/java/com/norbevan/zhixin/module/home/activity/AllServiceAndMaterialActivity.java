/*
 * Lists all materials or all services in pages of 10, with pull-to-refresh, load-more and a search
 * mode, and opens a bidding details screen for a tapped item. Intent extras choose the type (1
 * materials, 2 services) and whether this screen is the search screen. A normal screen loads page
 * 1 at start; a search screen waits for the search button. Each request passes through the
 * presenter, which answers through setDate and setDateFailed. pageNo, mLoaded and mList are shared
 * between those callbacks and the request paths.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.module.home.adapter.AllServiceAndMaterialRvAdapter;
import com.norbevan.zhixin.module.home.contract.AllServiceAndMaterialContract;
import com.norbevan.zhixin.module.home.model.AllServiceAndMaterialModel;
import com.norbevan.zhixin.module.home.presenter.AllServiceAndMaterialPresent;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: 全部物资或服务
 */
public class AllServiceAndMaterialActivity extends BaseMvpActivity<AllServiceAndMaterialPresent, AllServiceAndMaterialModel> implements AllServiceAndMaterialContract.IallModuleView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_view)
    TextView toolbarRightView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_un_search)
    LinearLayout llUnSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    // 页码： 默认 1
    private int pageNo = 1;
    // 每页的数目
    private int pageSize = 10;
    private AllServiceAndMaterialRvAdapter mAdapter;
    // 1 全部物资  2 全部服务
    private int mType;
    private List<AllServiceMaterialBean> mList;
    // 判断是否是搜索
    private boolean isSearch;
    /**
     * Cleared before each request and set when data arrives, so setDateFailed can tell a load-more
     * that returned nothing.
     */
    private boolean mLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_module;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        Bundle extras = getIntent().getExtras();
        mList = new ArrayList<>();
        // Without extras, isSearch stays false, both layouts keep their visibility from the layout
        // file, and no title is set here.
        if (extras != null) {
            isSearch = extras.getBoolean("is_search", false);
            if (isSearch) {
                rlSearch.setVisibility(View.VISIBLE);
                llUnSearch.setVisibility(View.GONE);
            } else {
                rlSearch.setVisibility(View.GONE);
                llUnSearch.setVisibility(View.VISIBLE);
            }
            String all_intent_type = extras.getString("all_intent_type", "");
            // 全部物资 or 全部服务
            if ("all_material".equals(all_intent_type)) {
                initTitleBar(toolbar, "全部物资");
                mType = 1;
            } else if ("all_service".equals(all_intent_type)) {
                initTitleBar(toolbar, "全部服务");
                mType = 2;
            }
        }

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        // Built after mType is read, since the adapter receives the type at construction.
        mAdapter = new AllServiceAndMaterialRvAdapter(R.layout.item_all_service_material, mList, mType);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves up before the request; if it fails, setDateFailed moves it
                // back, so 2 becomes 3 and then returns to 2.
                pageNo += 1;
                requestDate();
            }
        }, recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, and setDate then replaces the list instead of
                // appending.
                pageNo = 1;
                requestDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The tap position is read from mList, so mList must hold the same rows, in the
                // same order, as the adapter.
                b.putString("id", mList.get(position).getId());
                startActivity(BiddingDetailsActivity.class, b);
            }
        });
    }

    private void requestDate() {
        mLoaded = false;
        // The type goes as a string, e.g. "1" for materials; the keyword is sent only in search
        // mode, otherwise "".
        mPresenter.getListDate(pageNo, pageSize, "" + mType, isSearch ? etSearch.getText().toString().trim() : "", isSearch);
    }

    @Override
    protected void initData() {
        super.initData();

        // A search screen shows nothing until search_btn is pressed.
        if (!isSearch) {
            requestDate();
        }
    }

    @NonNull
    @Override
    protected AllServiceAndMaterialPresent initPresenter() {
        return AllServiceAndMaterialPresent.newInstance();
    }

    @OnClick({R.id.et_search, R.id.search_btn, R.id.tv_search, R.id.iv_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                break;
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search:
                // Opens a new instance of this same activity in search mode, with the same type;
                // this screen stays below it.
                Bundle b = new Bundle();
                if (mType == 1) {
                    b.putString("all_intent_type", "all_material");
                } else {
                    b.putString("all_intent_type", "all_service");
                }
                b.putBoolean("is_search", true);
                startActivity(AllServiceAndMaterialActivity.class, b);
                break;

            case R.id.search_btn:
                // A new search restarts from page 1 with the current keyword.
                pageNo = 1;
                requestDate();
                break;
            default:
                break;
        }
    }

    // 成功
    @Override
    public void setDate(List<AllServiceMaterialBean> children, boolean isRefresh, boolean hasMore) {
        mLoaded = true;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh replaces the adapter's data; any other page is appended after the rows already
        // shown.
        if (isRefresh) {
            mList.clear();
            mAdapter.setNewData(children);
        } else {
            mAdapter.addData(children);
        }
        // mList mirrors what was shown so taps can find item ids.
        mList.addAll(children);
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            // No more pages: passing true hides the end-of-list footer instead of showing it.
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void setDateFailed() {
        // The presenter calls this when every request ends, after success too. It stops the
        // refresh spinner; a load-more that brought no data rolls pageNo back so that the same
        // page is requested again next time.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a load-more that got no data rolls back; a failed first page stays at 1, e.g.
        // pageNo 1 with mLoaded false changes nothing here.
        if (!mLoaded && pageNo > 1) {
            pageNo -= 1;
            mAdapter.loadMoreFail();
        }
    }
}
