/*
 * Shows a paged list of cooperating companies. The presenter's selCooperationList(pageNo,
 * pageSize, id) is answered through getCooperationListSuccess or getCooperationListFailed. pageNo
 * is shared state: pull-to-refresh resets it, load-more advances it, and a failed later page moves
 * it back. initView reads the intent extras and builds the adapter, and initData then requests the
 * first page with the spinner showing. A row click either returns the company to the caller or
 * opens its shop, depending on the mode flag read at start.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.CooperationCompanyAdapter2;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.CooperationCompanyContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.CooperationCompanyModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.CooperationCompanyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作单位
 * The companies that applied to cooperate on a purchase (its id as "id"). In list mode a company
 * opens its shop. With "isToSelectCompany" the screen picks the winner instead: the chosen
 * company's id ("extId") and name ("companyName") go back to the caller (request 1007) with result
 * code 1007.
 */
public class CooperationCompanyActivity extends BaseMvpActivity<CooperationCompanyPresenter, CooperationCompanyModel>
        implements CooperationCompanyContract.ICooperationCompanyView {

    /**
     * Used as the result code itself, not RESULT_OK, so callers must compare against this value.
     */
    public static final int SELECT_COMPANY_RESULT_CODE = 1007;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recycler_view;
    private TextView tv_empty;

    private CooperationCompanyAdapter2 mAdapter;
    private String id;
    private boolean isToSelectCompany;
    /**
     * Page to request next: 1 on refresh, raised before each load-more, lowered again when a later
     * page fails.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page; fixed at 10.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.screens_refresh_list;
    }

    @NonNull
    @Override
    protected CooperationCompanyPresenter initPresenter() {
        return CooperationCompanyPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Passed unchanged to every request; the intent extra is read only here.
        id = getIntent().getStringExtra("id");
        isToSelectCompany = getIntent().getBooleanExtra("isToSelectCompany", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, isToSelectCompany ? "选择合作单位" : "合作单位");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        recycler_view = findViewById(R.id.recycler_view);
        tv_empty = findViewById(R.id.tv_empty);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page.
                pageNo = 1;
                mPresenter.selCooperationList(pageNo, pageSize, id);
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CooperationCompanyAdapter2(R.layout.cooperation_item, new ArrayList<CooperationCompanyBean>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CooperationCompanyBean bean = mAdapter.getItem(position);
                if (isToSelectCompany) {
                    Intent intent = new Intent();
                    intent.putExtra("extId", bean.getId());
                    intent.putExtra("companyName", bean.getCompanyTitle());
                    // Finishes right after setting the result, so exactly one company is returned
                    // per visit.
                    setResult(SELECT_COMPANY_RESULT_CODE, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    // The shop type comes from the company's own userType here.
                    bundle.putString("type", bean.getUserType());
                    startActivity(ShopDetailActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; for example after page 1 the next scroll asks for
                // page 2.
                pageNo++;
                mPresenter.selCooperationList(pageNo, pageSize, id);
            }
        }, recycler_view);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner for the first load; both callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.selCooperationList(pageNo, pageSize, id);
    }

    @Override
    public void getCooperationListSuccess(List<CooperationCompanyBean> dataList, boolean isRefresh, boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            // The presenter decides isRefresh. A refresh replaces the rows and a later page
            // appends to them.
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            // Stops load-more. The true argument is BaseQuickAdapter's gone flag, which hides the
            // end footer.
            mAdapter.loadMoreEnd(true);
        }
        // Checked after the rows are updated, so it counts every loaded page, not just the latest
        // one.
        tv_empty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCooperationListFailed(String msg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // A first-page failure shows only the toast. A later page rolls pageNo back so the next
        // scroll retries it; for example page 3 fails, pageNo becomes 2, and the retry asks for 3
        // again.
        if (pageNo > 1) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void toolBarBack() {
        // Closes without setResult, so in select mode the caller receives no company.
        finish();
    }
}
