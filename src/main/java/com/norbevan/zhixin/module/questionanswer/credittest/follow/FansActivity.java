/*
 * Shows a paged list of fans, ten per page, with pull-to-refresh, load-more, a follow button on
 * each row and a tap that opens that user's details. Page requests go out from onResume, from a
 * pull, from load-more and from setFollowNum; replies arrive in fansSuccess or fansFailed. Those
 * callbacks fill the adapter, settle the load-more footer and the spinner, and put the loaded
 * count in the title. pageNo is the paging state they share: it is reset to 1 for a fresh list and
 * raised by one for each load-more.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.FollowListUser;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.contract.FansContract;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.followadapter.FollowAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.model.FansModel;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.presenter.FansPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.SPAppUtil;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseMvpActivity<FansPresenter, FansModel> implements FansContract.IFansView {

    private static final String TAG = "tag";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.fans_rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fans_swipeLayout)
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
        // The count in the brackets stays empty until the first page arrives.
        initTitleBar(mToolbar,"我的粉丝()");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);

        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull both shows the spinner and resets paging, so the reply is treated as a
                // first page.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getFans();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The list must exist before initAdapter builds the adapter around it; no request is sent
        // here, because onResume fetches the first page.
        mDataList = new ArrayList<>();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fans are requested again from the first page on every resume.
        pageNo = 1;
        getFans();
    }

    @NonNull
    @Override
    protected FansPresenter initPresenter() {
        return FansPresenter.newInstance();
    }

    private void getFans(){
        // Both values are sent as strings, so page 2 of size 10 goes out as "2" and "10".
        mPresenter.fans("" + pageNo,"" + pageSize);
    }

    private void initAdapter(){
        // Same adapter and row layout as the follow list; this list passes "fans" as the third
        // argument, where FollowActivity passes "follow".
        followAdapter = new FollowAdapter(R.layout.follow_item_layout, mDataList, "fans");
        followAdapter.openLoadAnimation();
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request so the following page is fetched, and
                // fansFailed steps it back if that load fails.
                pageNo++;
                getFans();
            }
        }, mRecyclerView);
        followAdapter.setFollowClickListener(new FollowAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(View v, int position) {
                Log.d(TAG,"--------getId-------->"+ SPAppUtil.getUser(mContext).getId());
                //判断是否相互关注
                if (followAdapter.getItem(position).getIsFollow() == 0){
                    mPresenter.followUser(followAdapter.getItem(position).getFollowId(),"1");
                }else {
                    mPresenter.followUser(followAdapter.getItem(position).getFollowId(),"2");
                }
            }
        });
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The details screen reads the user's id from the "id" key.
                bundle.putString("id",followAdapter.getItem(position).getFollowId());
                startActivity(OtherUserDetailsActivity.class,bundle);
            }
        });
        mRecyclerView.setAdapter(followAdapter);
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    public void fansSuccess(List<FollowListUser> followListUserList, boolean refresh, boolean hasNextPage) {
        // The spinner is cleared on every reply, whether a pull or load-more started it.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A refresh replaces the rows and an append adds to them, so a second page of 10 after 10
        // rows gives 20 rows.
        if (refresh){
            mDataList.clear();
            followAdapter.setNewData(followListUserList);
        } else {
            followAdapter.addData(followListUserList);
        }

        mDataList.addAll(followListUserList);
        // With no next page, loadMoreEnd(true) stops further load-more calls and hides the footer.
        if (hasNextPage){
            followAdapter.loadMoreComplete();
        } else {
            followAdapter.loadMoreEnd(true);
        }

        // The title shows the number of fans loaded so far across all pages.
        initTitleBar(mToolbar,"我的粉丝(" + followAdapter.getData().size() + ")");
    }

    @Override
    public void fansFailed() {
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
        getFans();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }
}
