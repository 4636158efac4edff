/*
 * Shows a paged, pull-to-refresh list of GetByNew items fetched from MoreNewsListPresenter with a
 * fixed index of 3, and opens InformationDetails with the tapped item's id. initData builds the
 * adapter and asks for page 1. Refresh restarts at page 1, and reaching the end asks for the next
 * page. getByNewSuccess replaces or appends rows and re-arms or ends paging by the presenter's
 * flags, while getByNewFailed undoes a failed page step, so pageNo is the state all these paths
 * share.
 */
package com.norbevan.zhixin.module.home.fragment.newmore;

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
import com.norbevan.zhixin.adapter.HomeNewAdapter;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.home.contract.MoreNewsListContract;
import com.norbevan.zhixin.module.home.model.MoreNewsListModel;
import com.norbevan.zhixin.module.home.presenter.MoreNewsListPresenter;
import com.norbevan.zhixin.module.information.activity.InformationDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class MoreNewsListFragment3 extends BaseMvpFragment<MoreNewsListPresenter, MoreNewsListModel> implements MoreNewsListContract.IMoreNewsListView {

    /**
     * Package-private rather than private because MoreNewsListFragment3_ViewBinding assigns these
     * fields directly.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String mNewReleaseName;
    private Integer mNewPurchaseType;

    /**
     * Copy of the rows loaded so far: cleared on refresh and appended on every success, though
     * item clicks read the adapter's own list instead.
     */
    private List<GetByNew> mDataList;

    /**
     * 1-based page sent as a string beside pageSize: refresh sets it to 1, load-more raises it, a
     * failed load-more lowers it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeNewAdapter mHomeNewAdapter;
    /**
     * Third request parameter, fixed at 3 here; the adapter constructor gets the same value.
     */
    private Integer index = 3;


    public static MoreNewsListFragment3 newInstance() {
        return new MoreNewsListFragment3();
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
                // Forcing the spinner on lets the result callbacks tell a refresh from a load-more
                // through isRefreshing().
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                mPresenter.getByNew(pageNo + "", pageSize + "", index + "");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before the first request goes out, because getByNewSuccess appends
        // to it.
        mDataList = new ArrayList<>();
        initAdapter();
        mPresenter.getByNew(pageNo + "", pageSize + "", index + "");
    }

    private void initAdapter() {
        mHomeNewAdapter = new HomeNewAdapter(R.layout.information_page_item, new ArrayList<>(), 3);
        mHomeNewAdapter.openLoadAnimation();
        mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading the adapter's data keeps the position aligned with the row actually on
                // screen.
                List<GetByNew> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getId());
                startActivity(InformationDetails.class, bundle);
            }
        });
        mHomeNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; a failed load rolls it back, so a retry
                // asks for the same page.
                pageNo++;
                mPresenter.getByNew(pageNo + "", pageSize + "", index + "");
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mHomeNewAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_news_list1;
    }

    @NonNull
    @Override
    protected MoreNewsListPresenter initPresenter() {
        return MoreNewsListPresenter.newInstance();
    }

    @Override
    public void getByNewSuccess(List<GetByNew> getByNewList, boolean isRefresh, boolean isMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // true replaces the adapter's rows with this page; false appends it, e.g. a second page of
        // 10 becomes rows 11 to 20.
        if (isRefresh) {
            mDataList.clear();
            mHomeNewAdapter.setNewData(getByNewList);
        } else {
            mHomeNewAdapter.addData(getByNewList);
        }
        mDataList.addAll(getByNewList);
        // true re-arms load-more for the next page; false ends paging, and the true argument asks
        // the adapter to hide its end footer.
        if (isMore) {
            mHomeNewAdapter.loadMoreComplete();
        } else {
            mHomeNewAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getByNewFailed() {
        // A failed refresh only stops the spinner, as pageNo is already 1; a failed step from page
        // 2 to 3 drops pageNo back to 2. A failed first load, page 1 without refresh, changes
        // nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mHomeNewAdapter.loadMoreFail();
        }
    }
}
