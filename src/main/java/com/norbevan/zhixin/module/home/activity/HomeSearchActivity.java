/*
 * Runs a paged keyword search through the presenter and shows the results in a load-more list.
 * search checks the typed text, stores it in keyword and asks for page 1. Pull-to-refresh and
 * load-more reuse that stored keyword with pageNo reset or raised. Replies come back to
 * getHomeSearchListSuccess, which replaces or appends rows and sets the load-more state, or to
 * getHomeSearchListFailed, which undoes a raised page number. keyword and pageNo are the state
 * shared by all these paths.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.HomeSearchBeen;
import com.norbevan.zhixin.module.home.contract.HomeSearchContract;
import com.norbevan.zhixin.module.home.model.HomeSearchModel;
import com.norbevan.zhixin.module.home.presenter.HomeSearchPresenter;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索
 * Searches the purchases by name (releaseName). Nothing is loaded until the user searches; a row
 * opens the purchase details.
 */
public class HomeSearchActivity extends BaseMvpActivity<HomeSearchPresenter, HomeSearchModel> implements HomeSearchContract.IHomeSearchView {

    private EditText et_search;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recycler_view;
    private TextView tv_empty;

    private HomeSearchAdapter mAdapter;
    /**
     * pageNo is 1 based; search, refresh and load-more each set it before calling the presenter,
     * and a failed later page takes it back by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The keyword of the last search; paging and refresh go on with it.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @NonNull
    @Override
    protected HomeSearchPresenter initPresenter() {
        return HomeSearchPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        et_search = findViewById(R.id.et_search);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        recycler_view = findViewById(R.id.recycler_view);
        tv_empty = findViewById(R.id.tv_empty);

        findViewById(R.id.iv_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to its default.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page with the stored keyword, not the text now
                // in the box; before any search that keyword is the empty string.
                pageNo = 1;
                mPresenter.getHomeSearchList(pageNo, pageSize, keyword);
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeSearchAdapter(R.layout.item_all_service_material, new ArrayList<HomeSearchBeen>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The purchase id is the only extra the details screen gets, under the key "id".
                bundle.putString("id", mAdapter.getItem(position).getId());
                startActivity(BiddingDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; getHomeSearchListFailed lowers it
                // again if the page cannot load.
                pageNo++;
                mPresenter.getHomeSearchList(pageNo, pageSize, keyword);
            }
        }, recycler_view);
        recycler_view.setAdapter(mAdapter);
    }

    private void search() {
        String key = et_search.getText().toString().trim();
        // Empty or space-only input is refused before any state changes, so the previous keyword
        // and list stay.
        if (key.length() == 0) {
            showToast("请输入搜索关键字");
            return;
        }
        // The keyword is stored before the request so later pages and refreshes ask for the same
        // search.
        keyword = key;
        pageNo = 1;
        mPresenter.getHomeSearchList(pageNo, pageSize, keyword);
    }

    @Override
    public void getHomeSearchListSuccess(List<HomeSearchBeen> data, boolean isRefresh, boolean isNomore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // isRefresh marks a first-page reply, which replaces the list; any other page is appended.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // The presenter passes isCanLoadMore here: true means another page can follow.
        if (isNomore) {
            mAdapter.loadMoreComplete();
        } else {
            // loadMoreEnd(true) stops further load-more requests and hides the end footer.
            mAdapter.loadMoreEnd(true);
        }
        // The empty hint depends on the whole list after the update, so an empty later page does
        // not show it.
        tv_empty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getHomeSearchListFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a later page is rolled back. Example: page 3 fails, pageNo becomes 2, and the next
        // load-more asks for 3 again. A failed first page leaves the shown list as it was.
        if (pageNo > 1) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * One purchase row: name, description, company and purchase date.
     */
    static class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchBeen, BaseViewHolder> {

        HomeSearchAdapter(int layoutResId, @Nullable List<HomeSearchBeen> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeSearchBeen item) {
            helper.setText(R.id.tv_tittle, item.getReleaseName());
            // A null description shows as empty; the + "" turns the value into text.
            helper.setText(R.id.tv_content, item.getDescribes() == null ? "" : item.getDescribes() + "");
            // A null company leaves the row as " | " followed by the date from
            // TimeUtils.longToDate.
            helper.setText(R.id.tv_place_time, (item.getComName() == null ? "" : item.getComName()) + " | " + TimeUtils.longToDate(item.getPurchaseDate()));
        }
    }
}
