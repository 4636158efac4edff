/*
 * Shows the user's releases in a paged list with pull-to-refresh. Every request sends typeExt "2",
 * and every tap opens ArticleActivity. initData creates the list and the adapter and loads the
 * first page. A refresh resets pageNo to 1 and load-more raises it by one. myReleaseSuccess
 * replaces or appends rows, and myReleaseFailed rolls back a failed load-more. A long press
 * deletes the row after confirmation, then reloads the first page with the same typeExt.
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
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleaseArticleFragment extends BaseMvpFragment<MyReleasePresenter, MyReleaseModel> implements MyReleaseContract.IMyReleaseView{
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


    public ReleaseArticleFragment() {
    }
    public static ReleaseArticleFragment newInstance() {
        ReleaseArticleFragment fragment = new ReleaseArticleFragment();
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until one of the result callbacks turns it off.
                mSwipeRefreshLayout.setRefreshing(true);
                // pageNo is reset so that page "1" is sent and its result replaces the rows.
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
                // Every row opens ArticleActivity with its id as the extra "id", with no check on
                // indexs.
                String id = mReleaseFragmentAdapter.getItem(position).getId();
                Intent intent = new Intent(getActivity(),ArticleActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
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
                // For example, after page 1 this asks for page 2, and a failed load-more sets
                // pageNo back.
                pageNo++;
                getReleaseList();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(mReleaseFragmentAdapter);
    }

    /**
     * 获取当前页的发布列表
     */
    private void getReleaseList() {
        // Each request carries typeExt "2", so page 2 goes out as ("2", "10", "2").
        mPresenter.myRelease(pageNo+"",pageSize+"","2");
    }

    //我的发布
    @Override
    public void myReleaseSuccess(List<ReleaseFragmentData> data, boolean isFirstPage, boolean isHasData) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A first page replaces the rows and a later page is appended after them.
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
        // On failure the spinner stops; a failed load-more is reported and its page undone.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            // Reached only when no refresh spinner was showing. For example, a failed page 3 sets
            // pageNo back to 2.
            pageNo--;
            mReleaseFragmentAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteArticleSuccess() {
        // After a delete the list is reloaded from the first page with the article filter.
        pageNo=1;
        mPresenter.myRelease(pageNo+"",pageSize+"","2");
    }

    @Override
    public void deleteArticleFailed() {
        // The list stays as it was and only a toast reports the failure.
        showToast("删除失败，请稍后重试~");
    }
}
