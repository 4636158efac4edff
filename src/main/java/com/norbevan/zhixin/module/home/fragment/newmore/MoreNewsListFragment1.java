/*
 * Shows a paged, pull-to-refresh list of GetByNew items for index 1, ten per page, and opens
 * CommodityDetailsActivity with a tapped item's id. initData builds the adapter and asks the
 * presenter for page 1, a pull sets pageNo back to 1 and asks again, and the adapter's load-more
 * callback asks for the next page. The presenter answers through getByNewSuccess or
 * getByNewFailed, which use mHomeNewAdapter and so rely on initData having run first.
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
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.home.model.MoreNewsListModel;
import com.norbevan.zhixin.module.home.presenter.MoreNewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MoreNewsListFragment1 extends BaseMvpFragment<MoreNewsListPresenter, MoreNewsListModel> implements MoreNewsListContract.IMoreNewsListView {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<GetByNew> mDataList;
    private HomeNewAdapter mHomeNewAdapter;

    /**
     * pageNo is the page last requested; all three values go out as decimal strings, e.g. "2",
     * "10", "1" for the second page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Integer index = 1;

    public static MoreNewsListFragment1 newInstance() {
        return new MoreNewsListFragment1();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //显示“正在刷新”状态
                mSwipeRefreshLayout.setRefreshing(true);
                // After a pull, the next load-more asks for page 2 whatever page had been reached
                // before.
                pageNo = 1;

                mPresenter.getByNew(pageNo+"", pageSize+"" , index+"");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDataList = new ArrayList<>();
        initAdapter();
        mPresenter.getByNew(pageNo+"", pageSize+"" , index+"");
    }

    private void initAdapter() {
        // The adapter starts with its own empty list; rows appear only when getByNewSuccess hands
        // it a page.
        mHomeNewAdapter = new HomeNewAdapter(R.layout.item_home_new, new ArrayList<GetByNew>(), 1);
        mHomeNewAdapter.openLoadAnimation();
        mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() is the list the adapter is showing, so position indexes it directly
                // and the tapped row's id goes out under the key "id".
                List<GetByNew> mList = adapter.getData();
                Bundle bs = new Bundle();
                bs.putString("id",  mList.get(position).getId() );
                startActivity(CommodityDetailsActivity.class, bs);
            }
        });
        mHomeNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request and lowered again if it fails, so the next
                // load-more retries that page.
                pageNo++;
                mPresenter.getByNew(pageNo+"", pageSize+"", index+"");
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(mHomeNewAdapter);
    }

    @NonNull
    @Override
    protected MoreNewsListPresenter initPresenter() {
        return MoreNewsListPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_news_list1;
    }

    @Override
    public void getByNewSuccess(List<GetByNew> mHotSaleList, boolean isRefresh, boolean isHasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh answer replaces all rows and empties mDataList first, a load-more answer
        // appends; either way mDataList then receives the same items, so it mirrors what the
        // adapter shows.
        if (isRefresh){
            mDataList.clear();
            mHomeNewAdapter.setNewData(mHotSaleList);
        }else{
            mHomeNewAdapter.addData(mHotSaleList);
        }
        mDataList.addAll(mHotSaleList);

        // When isHasMore is false, loadMoreEnd(true) stops further load-more requests and hides
        // the footer, so pageNo stays at the last page loaded.
        if (isHasMore){
            mHomeNewAdapter.loadMoreComplete();
        }else {
            mHomeNewAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getByNewFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mHomeNewAdapter.loadMoreFail();
        }
    }
}
