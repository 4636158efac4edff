/*
 * Shows every kind of release the user has made in a paged list with pull-to-refresh. initData
 * creates the list and the adapter and then requests the first page. A refresh resets pageNo to 1,
 * reaching the end of the list raises it by one, and every request goes through getReleaseList
 * with an empty typeExt. Results come back to myReleaseSuccess, which replaces or appends rows, or
 * to myReleaseFailed, which rolls back a failed page. A tap opens a screen chosen by the row's
 * indexs value, and a long press deletes the row after confirmation and then reloads the first
 * page.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.fragment;

import android.content.Intent;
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
import com.norbevan.zhixin.module.questionanswer.credittest.release.adapter.ReleaseFragmentAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.release.contract.MyReleaseContract;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.MyReleaseModel;
import com.norbevan.zhixin.module.questionanswer.credittest.release.model.ReleaseFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.release.presenter.MyReleasePresenter;
import com.norbevan.zhixin.module.questionanswer.details.release.ReleaseDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAllFragment extends BaseMvpFragment<MyReleasePresenter, MyReleaseModel> implements MyReleaseContract.IMyReleaseView{
    @BindView(R.id.release_fragment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.release_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ReleaseFragmentAdapter mReleaseFragmentAdapter;
    private List<ReleaseFragmentData> mDataList;
    /**
     * The page to request next. It starts at 1 and is shared by refresh, load-more and the reload
     * after a delete.
     */
    private int pageNo = 1;
    /**
     * Rows per request, sent to the presenter as "10".
     */
    private int pageSize = 10;
    public ReleaseAllFragment() {
    }
    public static ReleaseAllFragment newInstance() {
        ReleaseAllFragment fragment = new ReleaseAllFragment();
        return fragment;
    }
    @Override
    @NonNull
    protected MyReleasePresenter initPresenter() {
        return MyReleasePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_recycler;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // LinearLayoutManager stacks the rows vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until myReleaseSuccess or myReleaseFailed turns it off.
                mSwipeRefreshLayout.setRefreshing(true);
                // pageNo is reset before the request so that page "1" is sent and its result
                // replaces the list.
                pageNo=1;
                getReleaseList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before initAdapter because the adapter is built around this list.
        mDataList = new ArrayList<>();
        initAdapter();
        getReleaseList();
    }

    private void initAdapter(){
        mReleaseFragmentAdapter = new ReleaseFragmentAdapter(R.layout.fragment_release_item_layout,mDataList);
        mReleaseFragmentAdapter.openLoadAnimation();
        mReleaseFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   String id = mReleaseFragmentAdapter.getItem(position).getId();
                   // indexs picks the screen to open: 1 opens ArticleActivity, 0 opens
                   // ReleaseDetailsActivity, and any other value does nothing. Both screens get
                   // the row id as the extra "id".
                   int indexs = mReleaseFragmentAdapter.getItem(position).getIndexs();
                   if(indexs==1){
                       Intent intent = new Intent(getActivity(),ArticleActivity.class);
                       intent.putExtra("id",id);
                       startActivity(intent);
                   }else if(indexs==0){
                       Intent intent = new Intent(getActivity(),ReleaseDetailsActivity.class);
                       intent.putExtra("id",id);
                       startActivity(intent);
                   }
            }
        });
        mReleaseFragmentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmDialog.newInstance(false, "", "删除这条内容么？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        // The row id is read when the user confirms. deleteArticleSuccess then
                        // reloads the first page, and deleteArticleFailed shows a toast.
                        mPresenter.deleteArticle(mReleaseFragmentAdapter.getItem(position).getId());
                    }

                    @Override
                    public void cancel() {

                    }
                }).setOutCancel(true).setMargin(40).show(getActivity().getSupportFragmentManager());
                // Returning true consumes the long press so that it is not also handled as a
                // click.
                return true;
            }
        });
        mReleaseFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 has loaded this asks for page 2, and myReleaseFailed
                // sets pageNo back to 1 if that request fails.
                pageNo++;
                getReleaseList();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(mReleaseFragmentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the first page again on every resume, so on first display this runs
        // alongside the request from initData.
        pageNo=1;
        getReleaseList();
    }

    /**
     * 获取当前页的发布列表
     */
    private void getReleaseList() {
        // Sends pageNo and pageSize as strings with an empty typeExt, so page 2 goes out as ("2",
        // "10", "").
        mPresenter.myRelease(pageNo+"",pageSize+"","");
    }

    //我的发布
    @Override
    public void myReleaseSuccess(List<ReleaseFragmentData> data, boolean isFirstPage, boolean isHasData) {
        // Ends the spinner when the request came from a swipe refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A first page replaces the adapter's rows and a later page is appended; for example, ten
        // rows followed by ten more gives twenty.
        if (isFirstPage) {
            mDataList.clear();
            mReleaseFragmentAdapter.setNewData(data);
        } else {
            mReleaseFragmentAdapter.addData(data);
        }
        // mDataList gathers every row received since the last first page.
        mDataList.addAll(data);
        // When isHasData is false, loadMoreEnd(true) reports that no pages remain, so load-more
        // stops asking.
        if (isHasData) {
            mReleaseFragmentAdapter.loadMoreComplete();
        } else {
            mReleaseFragmentAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void myReleaseFailed() {
        // Failure stops the refresh spinner; a failed load-more steps pageNo back and is marked failed.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A pageNo above 1 means the failed request was a load-more. For example, a failed page 3
        // sets pageNo back to 2, so the retry asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
            mReleaseFragmentAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteArticleSuccess() {
        // Reloads from the first page with the same all-types filter after a delete.
        pageNo=1;
        mPresenter.myRelease(pageNo+"",pageSize+"","");
    }

    @Override
    public void deleteArticleFailed() {
        // The list stays as it was and only a toast reports the failure.
        showToast("删除失败，请稍后重试~");
    }
}
