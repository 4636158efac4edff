/*
 * Shows the same kind of paged, pull-to-refresh GetByNew list as MoreNewsListFragment1, but
 * requests index 2, renders rows with information_page_item and opens InformationDetails with the
 * tapped item's id. initData creates the adapter and requests page 1, a pull resets to page 1, and
 * each load-more asks for pageNo plus one. Answers arrive through getByNewSuccess and
 * getByNewFailed, which need the adapter that initData creates.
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

public class MoreNewsListFragment2 extends BaseMvpFragment<MoreNewsListPresenter, MoreNewsListModel> implements MoreNewsListContract.IMoreNewsListView {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<GetByNew> mDataList;
    private HomeNewAdapter mHomeNewAdapter;
    private String mNewReleaseName;
    private Integer mNewPurchaseType;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * index is sent unchanged as "2" with every request, while pageNo moves with refresh and
     * load-more.
     */
    private Integer index = 2;

    public static MoreNewsListFragment2 newInstance() {
        return new MoreNewsListFragment2();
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
                // Starting over at 1 means the next load-more asks for page 2, however far the
                // list had been paged.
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
        // Differs from the first list in its row layout and in the 2 passed to HomeNewAdapter; the
        // list stays empty until a page arrives.
        mHomeNewAdapter = new HomeNewAdapter(R.layout.information_page_item, new ArrayList<GetByNew>(), 2);
        mHomeNewAdapter.openLoadAnimation();
        mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data at the tapped position and passes
                // it to InformationDetails under "id".
                List<GetByNew> mList = adapter.getData();
                Bundle bs = new Bundle();
                bs.putString("id",  mList.get(position).getId() );
                startActivity(InformationDetails.class, bs);
            }
        });
        mHomeNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request and rolled back in getByNewFailed if it fails.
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
        // Same layout as MoreNewsListFragment1, so the binding looks up the same list_view and
        // mSwipeRefreshLayout ids.
        return R.layout.fragment_more_news_list1;
    }

    @Override
    public void getByNewSuccess(List<GetByNew> mHotSaleList, boolean isRefresh, boolean isHasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh answer replaces all rows and clears mDataList, a load-more answer appends;
        // mDataList then gets the same items either way.
        if (isRefresh){
            mDataList.clear();
            mHomeNewAdapter.setNewData(mHotSaleList);
        }else{
            mHomeNewAdapter.addData(mHotSaleList);
        }
        mDataList.addAll(mHotSaleList);

        // With isHasMore false, loadMoreEnd(true) ends paging and hides the footer, leaving pageNo
        // at the last page fetched.
        if (isHasMore){
            mHomeNewAdapter.loadMoreComplete();
        }else {
            mHomeNewAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getByNewFailed() {
        // A failed refresh just stops the spinner. A failed load-more moves pageNo back, e.g. 4 to
        // 3, and shows the failure footer. A failure of the first request from initData fits
        // neither branch and changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mHomeNewAdapter.loadMoreFail();
        }
    }
}
