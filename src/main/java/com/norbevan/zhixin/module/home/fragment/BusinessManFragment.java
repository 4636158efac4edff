package com.norbevan.zhixin.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.CooperationCompanyAdapter2;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.contract.AllBusinessmanContract;
import com.norbevan.zhixin.module.home.model.AllBusinessmanModel;
import com.norbevan.zhixin.module.home.presenter.AllBusinessmanPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户列表
 * One tab of 全部商户: the merchants of one user type ("4" 物资商户 = suppliers, "3" 服务商户 =
 * outsourcing units), paged, filtered by the keyword the activity's search passes in. A merchant
 * opens its shop.
 */
public class BusinessManFragment extends BaseMvpFragment<AllBusinessmanPresent, AllBusinessmanModel>
        implements AllBusinessmanContract.IAllBusinessmanView {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recycler_view;
    private TextView tv_empty;

    private CooperationCompanyAdapter2 mAdapter;
    /**
     * Without arguments the tab lists type "4".
     */
    private String userType = "4";
    /**
     * Company-name keyword of the last search; "" lists all.
     */
    private String keyword = "";
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Cleared before every request and set on success. setDateListFailed runs after successful
     * requests too, so this is what tells it a request really failed.
     */
    private boolean mLoaded;

    /**
     * A fragment for the merchants of the given user type, "4" or "3".
     */
    public static BusinessManFragment getInstance(String userType) {
        BusinessManFragment fragment = new BusinessManFragment();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_man;
    }

    @NonNull
    @Override
    protected AllBusinessmanPresent initPresenter() {
        return AllBusinessmanPresent.getInstance();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (getArguments() != null) {
            // A missing "userType" key also falls back to "4".
            userType = getArguments().getString("userType", "4");
        }
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_empty = view.findViewById(R.id.tv_empty);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadList();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CooperationCompanyAdapter2(R.layout.cooperation_item, new ArrayList<CooperationCompanyBean>());
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getItem(position).getId());
                bundle.putString("type", userType);
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                loadList();
            }
        }, recycler_view);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadList();
    }

    private void loadList() {
        // Reset before each request so that a success from an earlier page cannot hide a failure
        // of this one.
        mLoaded = false;
        mPresenter.getAllBusinessList(pageNo, pageSize, keyword, userType);
    }

    /**
     * 搜索商户
     * Called by AllBusinessmanActivity's search button for the page shown; with isRefresh the
     * list starts again from the first page.
     */
    public void searchBusinessManList(String key, String fragmentType, boolean isRefresh) {
        // A null key becomes "", which lists all merchants. The caller's type replaces this tab's
        // type.
        keyword = key == null ? "" : key;
        userType = fragmentType;
        // Without isRefresh the current pageNo is requested again.
        if (isRefresh) {
            pageNo = 1;
        }
        // Before the view and presenter exist nothing is requested. The stored keyword is then
        // used by the first loadList from initData.
        if (mPresenter != null && getView() != null) {
            loadList();
        }
    }

    @Override
    public void setDateList(List<CooperationCompanyBean> list, boolean isRefresh, boolean isNomore) {
        mLoaded = true;
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The presenter passes isCanLoadMore here: true means another page can follow.
        if (isNomore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
        tv_empty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The presenter calls this when every request ends, after success too; it stops the
     * spinner, and if a next page brought no data it lets the footer offer a retry.
     */
    @Override
    public void setDateListFailed() {
        // Only a next page that brought no data is rolled back (for example 3 to 2). A failed
        // first page keeps pageNo at 1.
        if (!mLoaded && pageNo > 1) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
