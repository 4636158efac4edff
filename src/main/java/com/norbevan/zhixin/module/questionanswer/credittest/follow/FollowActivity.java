/*
 * Shows a paged list of the users being followed, ten per page, with pull-to-refresh and
 * load-more. Each row has an unfollow button and opens that user's details when tapped. The first
 * page is requested once, from initData, and again after a pull or a follow change; leaving and
 * returning to the screen sends no new request. followSuccess and followFailed update the adapter,
 * the footer, the spinner and the title count, and they share pageNo with the request paths.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow;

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
import com.norbevan.zhixin.bean.FollowListUser;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.contract.FollowContract;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.followadapter.FollowAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.model.FollowModel;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.presenter.FollowPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseMvpActivity<FollowPresenter,FollowModel> implements FollowContract.IFollowView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.follow_rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.follow_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 1-based page index sent with each request; pageSize stays at 10 rows per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private FollowAdapter followAdapter;
    /**
     * List handed to the adapter when it is built; the success callback clears it on a refresh and
     * appends each page to it.
     */
    private List<FollowListUser> mDataList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"我关注的人()");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo here makes the reply replace the list instead of extending it.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getFollow();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mDataList = new ArrayList<>();
        // This is the only first-page request made outside a pull or a follow change.
        getFollow();
        initAdapter();
    }


    private void getFollow(){
        // Both values are sent as strings, such as "1" and "10" for the first page.
        mPresenter.follow("" + pageNo,"" + pageSize);
    }

    private void initAdapter(){
        // Same adapter and row layout as the fans list; this list passes "follow" as the third
        // argument.
        followAdapter = new FollowAdapter(R.layout.follow_item_layout, mDataList, "follow");
        followAdapter.openLoadAnimation();
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request, and followFailed steps it back if that
                // load fails.
                pageNo++;
                getFollow();
            }
        }, mRecyclerView);
        followAdapter.setFollowClickListener(new FollowAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(View v, int position) {
                // Every row sends action "2" for its cover follow id, whatever its isFollow holds.
                mPresenter.followUser(followAdapter.getItem(position).getCoverFollowId(),"2");
            }
        });
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cover follow id, not the follow id used by the fans list, is passed to the
                // details screen under "id".
                bundle.putString("id",followAdapter.getItem(position).getCoverFollowId());
                startActivity(OtherUserDetailsActivity.class,bundle);
            }
        });
        mRecyclerView.setAdapter(followAdapter);
    }

    @NonNull
    @Override
    protected FollowPresenter initPresenter() {
        return FollowPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    public void followSuccess(List<FollowListUser> followListUserList, boolean refresh, boolean hasNextPage) {
        // The spinner is cleared on every reply, whether a pull or load-more started it.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A refresh replaces the rows and an append adds to them; 10 rows plus an appended page of
        // 4 gives 14 rows and a title count of 14.
        if (refresh){
            mDataList.clear();
            followAdapter.setNewData(followListUserList);
        }else {
            followAdapter.addData(followListUserList);
        }

        mDataList.addAll(followListUserList);
        // With no next page, loadMoreEnd(true) stops further load-more calls and hides the footer.
        if (hasNextPage){
            followAdapter.loadMoreComplete();
        } else {
            followAdapter.loadMoreEnd(true);
        }

        // The title shows the number of users loaded into the list so far.
        initTitleBar(mToolbar,"我关注的人(" + followAdapter.getData().size() + ")");
    }

    @Override
    public void followFailed() {
        // On failure the spinner is cleared and the list kept; a failed load-more steps pageNo
        // back.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            followAdapter.loadMoreFail();
        }
    }

    @Override
    public void setFollowNum(String stateNumNew) {
        // After a follow change, the list is requested again from the first page.
        pageNo = 1;
        getFollow();
    }
}
