/*
 * Shows a paged, pull-to-refresh list of GetByNew items fetched from MoreNewsListPresenter with a
 * fixed index of 4, using item_all_service_material rows and opening BiddingDetailsActivity with
 * the tapped item's id. initData builds the adapter and asks for page 1, refresh restarts at page
 * 1 and reaching the end asks for the next page. getByNewSuccess replaces or appends rows and
 * re-arms or ends paging by the presenter's flags, while getByNewFailed undoes a failed page step.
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
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标讯
 */
public class MoreNewsListFragment4 extends BaseMvpFragment<MoreNewsListPresenter, MoreNewsListModel> implements MoreNewsListContract.IMoreNewsListView {

    /**
     * Package-private so MoreNewsListFragment4_ViewBinding can assign these fields directly.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String mNewReleaseName;
    private Integer mNewPurchaseType;

    /**
     * Mirror of the loaded rows: cleared on refresh, appended on each success; clicks use the
     * adapter's list.
     */
    private List<GetByNew> mDataList;

    /**
     * Shared page counter: refresh resets it to 1, load-more raises it, a failed load-more lowers
     * it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeNewAdapter mHomeNewAdapter;
    /**
     * Third request parameter, fixed at 4 here and also passed to the adapter constructor.
     */
    private Integer index = 4;


    public static MoreNewsListFragment4 newInstance() {
        return new MoreNewsListFragment4();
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
                // Turning the spinner on marks this request as a refresh for the isRefreshing()
                // checks in both callbacks.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                mPresenter.getByNew(pageNo + "", pageSize + "", index + "");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the first request, since getByNewSuccess adds every page to it.
        mDataList = new ArrayList<>();
        initAdapter();
        mPresenter.getByNew(pageNo + "", pageSize + "", index + "");
    }

    private void initAdapter() {
        mHomeNewAdapter = new HomeNewAdapter(R.layout.item_all_service_material, new ArrayList<>(), 4);
        mHomeNewAdapter.openLoadAnimation();
        mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetByNew> data = adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getId());
                startActivity(BiddingDetailsActivity.class, bundle);
            }
        });
        mHomeNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page goes up before the request and is lowered again on failure.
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
        if (isRefresh) {
            mDataList.clear();
            // On refresh this page replaces the adapter's rows; otherwise it is appended after
            // them.
            mHomeNewAdapter.setNewData(getByNewList);
        } else {
            mHomeNewAdapter.addData(getByNewList);
        }
        mDataList.addAll(getByNewList);
        // isMore true re-arms load-more; false stops paging and hides the adapter's end footer.
        if (isMore) {
            mHomeNewAdapter.loadMoreComplete();
        } else {
            mHomeNewAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getByNewFailed() {
        // A failed refresh just stops the spinner; a failed load-more from page 3 to 4 sets pageNo
        // back to 3 and shows the retry state, so the retry asks for page 4 again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mHomeNewAdapter.loadMoreFail();
        }
    }
}
