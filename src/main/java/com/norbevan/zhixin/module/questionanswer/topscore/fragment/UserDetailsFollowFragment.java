/*
 * Shows one user's content as a paged, pull-to-refresh list, with data coming from a presenter.
 * newInstance stores the user ID and an index in the arguments; initView reads them back, wires
 * adapter, refresh and load-more, and initData requests page 1. Every request carries pageNo and
 * pageSize as strings, and the presenter answers through setUserArticalList, which either replaces
 * or extends the rows. A row tap opens one of three detail screens chosen by the row's getIndexs
 * value.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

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
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.AnsProblemActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.adapter.TestUserDetailsAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.UserDetailsContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.UserDetailsModel;
import com.norbevan.zhixin.module.questionanswer.topscore.presenter.UserDetailsFragmentPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of UserDetailsContract; the presenter type and model type come from
 * BaseMvpFragment's parameters.
 */
public class UserDetailsFollowFragment extends BaseMvpFragment<UserDetailsFragmentPresent, UserDetailsModel> implements UserDetailsContract.IUserDetailsFragmentView {

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built in initView; it gains each delivered page's rows and is cleared on an initial refresh,
     * kept apart from the list the adapter is given.
     */
    private List<OtherUserArticleBean> mData;
    private TestUserDetailsAdapter mAdapter;
    private String userID;
    /**
     * Page counter starting at 1; refresh resets it and load-more increments it, so after the
     * first page and two load-mores the request is page 3 with size 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String index;
    /**
     * Null until setHead_str is called; its value is pushed to the adapter on each list delivery.
     */
    private String head_str;

    /**
     * Takes effect only at the next setUserArticalList call, since that is where the adapter
     * receives it.
     */
    public void setHead_str(String head_str) {
        this.head_str = head_str;
    }

    /**
     * Stores both values under the keys userID and index, which initView reads back with the same
     * keys.
     */
    public static UserDetailsFollowFragment newInstance(String index, String userID) {
        UserDetailsFollowFragment fragment = new UserDetailsFollowFragment();
        Bundle args = new Bundle();
        args.putString("userID", userID);
        args.putString("index", index);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mData = new ArrayList<>();
        // Uses the bound mSwipeRefreshLayout, so view binding must already have run when initView
        // is called.
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        // Without arguments, userID and index stay null and are sent as null in every request.
        Bundle bundle = getArguments();
        if (null != bundle) {
            userID = bundle.getString("userID");
            index = bundle.getString("index");
        }

        // The adapter is created here with mData, and listView gets a vertical LinearLayoutManager
        // before the adapter is set.
        mAdapter = new TestUserDetailsAdapter(mData);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1; the response is expected to come
                // back as an initial refresh that replaces the rows.
                pageNo = 1;
                mPresenter.getOtherUserArticalList("" + pageNo, "" + pageSize, index, userID);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chooses the target screen from the tapped row's getIndexs: 0 opens
                // AnswerDetailsActivity, 1 ArticleActivity, 2 AnsProblemActivity, each given the
                // row id under "id"; any other value does nothing.
                switch (mAdapter.getItem(position).getIndexs()) {
                    case 0://回答
                        Intent intentAnswe = new Intent(getActivity(), AnswerDetailsActivity.class);
                        intentAnswe.putExtra("id", mAdapter.getItem(position).getId());
                        startActivity(intentAnswe);
                        break;
                    case 1://文章
                        Intent intent = new Intent(getActivity(), ArticleActivity.class);
                        intent.putExtra("id", mAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        Intent ansprobleIntent = new Intent(getActivity(), AnsProblemActivity.class);
                        ansprobleIntent.putExtra("id", mAdapter.getItem(position).getId());
                        startActivity(ansprobleIntent);
                        break;
                }

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the next page number is already stored while
                // the call is in flight.
                pageNo++;
                mPresenter.getOtherUserArticalList("" + pageNo, "" + pageSize, index, userID);            }
        },listView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the first page using index and userID, which initView must already have read
        // from the arguments.
        mPresenter.getOtherUserArticalList("" + pageNo, "" + pageSize, index, userID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_details_list;
    }

    @NonNull
    @Override
    protected UserDetailsFragmentPresent initPresenter() {
        // The presenter object comes from UserDetailsFragmentPresent.getInstance rather than being
        // built per fragment here.
        return UserDetailsFragmentPresent.getInstance();
    }


    @Override
    public void setUserArticalList(List<OtherUserArticleBean> entity, boolean isInitRefresh, boolean isMostRefresh) {
        // Stops the spinner started by a pull-to-refresh before the rows change.
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        int item = entity.size();
        // An initial refresh hands the new page to the adapter as its whole data set; otherwise
        // the page is appended below the existing rows.
        if (isInitRefresh) {
            mData.clear();
            mAdapter.setNewData(entity);
        } else {
            mAdapter.addData(entity);
        }
        // Runs in both branches, so after a clear mData holds just this page, and after an append
        // it holds every page delivered since.
        mData.addAll(entity);
        // isMostRefresh true means more pages may follow, so load-more stays armed; false ends
        // paging and hides the load-more footer.
        if (isMostRefresh) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
        // Re-sends head_str on every delivery, then forces a full redraw of the list.
        mAdapter.setHead(head_str);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
