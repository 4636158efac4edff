/*
 * Lists the user's own published question-bank entries page by page. The fragment turns gestures
 * into MyReleasePresenter calls, and the presenter answers through the success and failure
 * callbacks of MyReleaseContract.IMyReleaseView. pageNo is the shared state: a pull-to-refresh or
 * a successful delete sets it to 1, a load-more raises it, and a failed load-more lowers it again.
 * initData builds the list and adapter and sends the first request, so the later callbacks rely on
 * both existing. Tapping a row opens its details, and a long press offers to delete it.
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
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 测评题库-发布
 */
public class ReleaseQuestionsFragment extends BaseMvpFragment<MyReleasePresenter, MyReleaseModel> implements MyReleaseContract.IMyReleaseView {
    @BindView(R.id.release_fragment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.release_fragment_list)
    RecyclerView mRecyclerView;
    private ReleaseFragmentAdapter mReleaseFragmentAdapter;
    /**
     * Tracks what the adapter shows. It is emptied by a refresh result and extended by every page
     * that arrives, and it is created in initData rather than at declaration.
     */
    private List<ReleaseFragmentData> mDataList;
    /*默认页*/
    private int pageNo = 1;
    /*默认页的数量*/
    private int pageSize = 10;

    public static ReleaseQuestionsFragment newInstance() {
        return new ReleaseQuestionsFragment();
    }

    @NonNull
    @Override
    protected MyReleasePresenter initPresenter() {
        return MyReleasePresenter.newInstance();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置进度条的颜色
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        initListaner();
    }

    private void initListaner() {
        // The spinner is turned on explicitly because myReleaseFailed checks isRefreshing() to
        // tell a failed refresh from a failed load-more.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //显示刷新
                mSwipeRefreshLayout.setRefreshing(true);
                // 重置加载次数
                pageNo = 1;
                getReleaseList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_recycler;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and the adapter must exist before the first getReleaseList call, because
        // myReleaseSuccess writes into both.
        mDataList = new ArrayList<>();
        //设置适配器
        initAdapter();
        getReleaseList();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mReleaseFragmentAdapter = new ReleaseFragmentAdapter(R.layout.fragment_release_item_layout, mDataList);
        //加载动画
        mReleaseFragmentAdapter.openLoadAnimation();

        //点击主体进入文章详情
        mReleaseFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the entry's id is passed on, under the extra key "id".
                String id = mReleaseFragmentAdapter.getItem(position).getId();
                Intent intent = new Intent(getActivity(), ReleaseDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        //长按删除
        mReleaseFragmentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // 删除
                final ConfirmDialog confirmDialog = ConfirmDialog.newInstance(false, "", "删除这条内容么？", "确定", "取消");
                // position is captured when the long press happens, and confirm reads the item at
                // that position only when the user accepts. The list is reloaded only if
                // deleteArticleSuccess follows.
                confirmDialog.setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                    @Override
                    public void confirm() {
                        //确定 删除
                        mPresenter.deleteArticle(mReleaseFragmentAdapter.getItem(position).getId());

                    }

                    @Override
                    public void cancel() {

                    }
                }).setOutCancel(true).setMargin(40).show(getActivity().getSupportFragmentManager());

                // Returning true consumes the long press, so the normal item click does not also
                // open the details.
                return true;
            }
        });

        //加载更多
        mReleaseFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo goes up before the request and is rolled back in myReleaseFailed.
                pageNo++;
                //获取列表
                getReleaseList();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mReleaseFragmentAdapter);
    }

    // 加载我的问答列表
    private void getReleaseList() {
        //获取我的发布
        mPresenter.myRelease(pageNo + "", pageSize + "", "1");
    }

    /**
     * isRefresh decides whether list replaces the shown rows or is appended, and isLoadMore
     * decides whether another page may be requested. For example, a page 1 result with isRefresh
     * true replaces everything. A later page with isLoadMore false is appended, and then
     * loadMoreEnd(true) stops further load-more requests and hides the footer.
     */
    @Override
    public void myReleaseSuccess(List<ReleaseFragmentData> list, boolean isRefresh, boolean isLoadMore) {
        // 关闭刷新动画
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (isRefresh) {
            mDataList.clear();
            mReleaseFragmentAdapter.setNewData(list);
        } else {
            mReleaseFragmentAdapter.addData(list);
        }

        // mDataList is extended after the branch, so after a refresh it holds just the new page.
        mDataList.addAll(list);

        if (isLoadMore) {
            mReleaseFragmentAdapter.loadMoreComplete();
        } else {
            mReleaseFragmentAdapter.loadMoreEnd(true);
        }
    }

    /**
     * The spinner is stopped, a failed load-more is marked failed and its page is rolled back.
     */
    @Override
    public void myReleaseFailed() {
        // 关闭刷新动画
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mReleaseFragmentAdapter.loadMoreFail();
        }

    }

    @Override
    public void deleteArticleSuccess() {
        // After a delete the list is reloaded from page 1 with the same arguments as getReleaseList.
        pageNo = 1;
        getReleaseList();
    }

    @Override
    public void deleteArticleFailed() {
        // Only a message is shown; pageNo and the list stay as they were.
        showToast("删除失败，请稍后重试~");
    }
}
