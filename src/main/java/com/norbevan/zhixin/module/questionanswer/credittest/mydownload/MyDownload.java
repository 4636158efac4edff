/*
 * Activity that shows paged MyDownLoadData rows fetched through MyDownLoadPresenter.download, with
 * pull-to-refresh and load-more. initView sets up the toolbar, status bar colour and refresh
 * listener, and initData creates the adapter and asks for page 1. Refresh resets pageNo to 1 and
 * load-more increments it; both call getMyDownLoad, and the presenter reports back through
 * getdownloadSuccess or getdownloadFailed. Tapping a row opens ArticleActivity for that row's
 * article id, and the toolbar back action finishes the activity.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.adapter.MyDownLoadAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.contract.MyDownLoadContract;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadData;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model.MyDownLoadModel;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.presenter.MyDownLoadPresenter;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载
 */
public class MyDownload extends BaseMvpActivity<MyDownLoadPresenter, MyDownLoadModel> implements MyDownLoadContract.MyDownLoadView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toobar_title;
    @BindView(R.id.download_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.download_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page number shared by refresh, load-more and the failure rollback.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MyDownLoadAdapter mOthersAdapter;
    /**
     * Collects every row loaded since the last refresh; it is also the first backing list given to
     * the adapter.
     */
    private List<MyDownLoadData> mDataList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "我的下载");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getMyDownLoad();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDataList = new ArrayList<>();
        initAdapter();
        // The request depends on mPresenter and on the adapter that initAdapter has just created,
        // which receives the result.
        getMyDownLoad();
    }

    private void getMyDownLoad() {
        // Both values are sent as decimal strings; for example, page 2 with 10 rows per page goes
        // out as "2" and "10".
        mPresenter.download(pageNo+"",pageSize+"");
    }

    private void initAdapter() {
        mOthersAdapter = new MyDownLoadAdapter(R.layout.layout_download_item,mDataList);
        mOthersAdapter.openLoadAnimation();
       mOthersAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting so getMyDownLoad reads the new page; getdownloadFailed
                // undoes this if the request fails.
                pageNo++;
                getMyDownLoad();
            }
        },mRecyclerView);
        mOthersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's article id is passed under the extra key "id". getItem reads
                // the adapter's current data at that position.
                Intent intent = new Intent(MyDownload.this, ArticleActivity.class);
                intent.putExtra("id", mOthersAdapter.getItem(position).getArticleId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mOthersAdapter);
    }


    @NonNull
    @Override
    protected MyDownLoadPresenter initPresenter() {
        return MyDownLoadPresenter.newInstance();
    }

    @Override
    public void toolBarBack(){
        // The toolbar back action closes this screen.
        finish();
    }

    @Override
    public void getdownloadSuccess(List<MyDownLoadData> list, boolean isRefresh, boolean hasMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh result replaces the adapter's rows and restarts mDataList, while any other
        // page is appended to both.
        if (isRefresh) {
            mDataList.clear();
            mOthersAdapter.setNewData(list);
        } else {
            mOthersAdapter.addData(list);
        }
        mDataList.addAll(list);
        // With more pages, load-more is rearmed; otherwise loadMoreEnd(true) stops paging and
        // hides the footer.
        if (hasMore) {
            mOthersAdapter.loadMoreComplete();
        } else {
            mOthersAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getdownloadFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only load-more failures roll pageNo back, so scrolling again retries the same page. If
        // page 2 fails, pageNo goes back to 1 and the next attempt asks for 2 again. A failed
        // first load only stops the spinner.
        if (pageNo > 1) {
            pageNo--;
            mOthersAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }
}
