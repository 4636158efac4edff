/*
 * Shows one page-by-page ranking list, fixed to type "3", in a pull-to-refresh RecyclerView, and
 * lets the host narrow it by subject through Select. Requests go through getSubjectTypeByNumber to
 * the presenter, which answers on getSubjectTypeByNumberSuccess or getSubjectTypeByNumberFailed.
 * pageNo is the shared cursor: refresh and Select reset it to 1, and load-more advances it. Each
 * success asks the presenter for every row's user details. Each setUserInfo answer adds that
 * user's company name and hide flag to two maps that the adapter reads when it redraws.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.adapter.TopScoreListAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.TopScoreContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreData;
import com.norbevan.zhixin.module.questionanswer.topscore.model.TopScoreModel;
import com.norbevan.zhixin.module.questionanswer.topscore.presenter.TopScorePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 榜单列表 传递参数type（1.月度榜，2.年度榜，3.专家榜）
 * 请求参数：pageNo， pageSize， type， majorTypeId（学科领域可传），getSubjectTypeByNumberSuccess（请求回来的数据）
 **/
public class TopScoreExpertFragment extends BaseMvpFragment<TopScorePresenter, TopScoreModel> implements TopScoreContract.ITopScoreView {

    /**
     * Page cursor sent with each request. It starts at 1, is set back to 1 by refresh and Select,
     * is raised by load-more, and is lowered again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page; 20 here, where the monthly and yearly lists use 10.
     */
    private int pageSize = 20;
    /**
     * Sent unchanged as the type parameter on every request from this fragment.
     */
    private String type = "3";
    /**
     * Subject filter. It is null until Select sets it and is passed to the presenter as it stands.
     */
    private String majorTypeId;

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private TopScoreListAdapter mCreditFragmentAdapter;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<TopScoreData> mDataList;
    /**
     * Maps a user id to a company name. setUserInfo fills it, and it is emptied whenever a first
     * page arrives.
     */
    private Map<String, String> mCompanyMap;
    /**
     * Maps a user id to that user's getIsHide value; it is filled and cleared at the same points
     * as mCompanyMap.
     */
    private Map<String, Integer> mIsCompanyMap;


    @NonNull
    @Override
    protected TopScorePresenter initPresenter() {
        return TopScorePresenter.newInstance();
    }

    public static TopScoreExpertFragment newInstance() {
        return new TopScoreExpertFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_score;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDataList = new ArrayList<TopScoreData>();
        mCompanyMap = new HashMap<>();
        mIsCompanyMap = new HashMap<>();
        // The request is sent before initAdapter assigns mCreditFragmentAdapter, and both
        // callbacks use that field, so they depend on the answer arriving after initData returns.
        getSubjectTypeByNumber();
        initAdapter();
    }


    private void initAdapter() {
        mCreditFragmentAdapter = new TopScoreListAdapter(R.layout.layout_top_score_item, mDataList);
        mCreditFragmentAdapter.openLoadAnimation();
        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Puts the clicked row's user id under the "id" key for OtherUserDetailsActivity.
                bundle.putString("id", mCreditFragmentAdapter.getItem(position).getUserId());
                startActivity(OtherUserDetailsActivity.class, bundle);
            }
        });
        // Passing mRecyclerView lets BaseQuickAdapter watch the list and call this listener when
        // the user reaches its end.
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo goes up before the request is sent. A failed load moves it back
                // down.
                pageNo++;
                getSubjectTypeByNumber();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mCreditFragmentAdapter);

    }


    private void getSubjectTypeByNumber() {
        // Sends the numbers as decimal strings; for example, pageNo 2 and pageSize 20 go out as
        // "2" and "20".
        mPresenter.getSubjectTypeByNumber(pageNo + "", pageSize + "", type, majorTypeId);
    }


    @Override
    public void getSubjectTypeByNumberSuccess(List<TopScoreData> list, boolean firstPage, boolean hasMore) {
        // Stops the pull-to-refresh spinner, whether this answer came from a refresh, a load-more
        // or the first load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A first page drops the old rows and both lookup maps, so company data from the previous
        // list or filter cannot linger; later pages are appended instead.
        if (firstPage) {
            mDataList.clear();
            mCompanyMap.clear();
            mIsCompanyMap.clear();
            mCreditFragmentAdapter.setNewData(list);
        } else {
            mCreditFragmentAdapter.addData(list);
        }
        mDataList.addAll(list);

        // loadMoreComplete lets the adapter ask for the next page again. loadMoreEnd stops further
        // load-more calls, and its true argument hides the footer instead of showing an end view.
        if (hasMore) {
            mCreditFragmentAdapter.loadMoreComplete();
        } else {
            mCreditFragmentAdapter.loadMoreEnd(true);
        }

        // Sends one details request per row of this page, each answered through setUserInfo; an
        // empty page sends none.
        for (int i = 0; i < list.size(); i++) {
            mPresenter.getOtherUserDetails(list.get(i).getUserId());
        }

    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more is rolled back. If page 3 fails, pageNo returns to 2 and
        // loadMoreFail shows the retry footer, so the next attempt asks for page 3 again. A failed
        // first load or refresh leaves pageNo at 1 and the shown rows unchanged.
        if (pageNo > 1) {
            pageNo--;
            mCreditFragmentAdapter.loadMoreFail();
        }
    }

    @Override
    public void setUserInfo(OtherUserDetailsBean otherUserDetailsBean) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Keyed by user id, so a later answer for the same user replaces the earlier one.
        mCompanyMap.put(otherUserDetailsBean.getId(), otherUserDetailsBean.getComName());
        mIsCompanyMap.put(otherUserDetailsBean.getId(), otherUserDetailsBean.getIsHide());
        Log.d("tag", "---------mCompanyMap-------->" + mCompanyMap);
        // The maps are handed over again and the whole list is redrawn on every details answer, so
        // a page of 20 rows causes 20 full redraws.
        mCreditFragmentAdapter.setmCompanyMap(mCompanyMap);
        mCreditFragmentAdapter.setmIsCompanyMap(mIsCompanyMap);
        mCreditFragmentAdapter.notifyDataSetChanged();

    }


    /**
     * This changes the subject filter and requests again. pageNo is reset to 1 here, so it
     * always asks for the first page of the new filter.
     */
    public void Select(String majorTypeIds) {
        // The new filter goes out with this request and every later one until Select is called
        // again.
        majorTypeId = majorTypeIds;
        pageNo = 1;
        getSubjectTypeByNumber();
        mCreditFragmentAdapter.notifyDataSetChanged();
    }

}
