/*
 * Shows the type "2" ranking list in a pull-to-refresh RecyclerView, loading it page by page.
 * Requests leave through getSubjectTypeByNumber to the presenter. Its answers come back on
 * getSubjectTypeByNumberSuccess, which replaces or extends the rows, or on
 * getSubjectTypeByNumberFailed. pageNo is the cursor shared by refresh, load-more and failure
 * handling. Each page also triggers one user-details request per row, and setUserInfo collects
 * those answers into two maps that the adapter uses when redrawing.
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
public class TopScoreYearFragment extends BaseMvpFragment<TopScorePresenter, TopScoreModel> implements TopScoreContract.ITopScoreView {

    /**
     * Page cursor for requests. It starts at 1, refresh puts it back to 1, load-more adds one, and
     * a failed load-more takes one away.
     */
    private int pageNo = 1;
    /**
     * Rows per page; 10 here, where the expert list uses 20.
     */
    private int pageSize = 10;
    /**
     * Sent unchanged as the type parameter on every request from this fragment.
     */
    private String type = "2";
    /**
     * Nothing in this class assigns it, so requests always carry null here.
     */
    private String majorTypeId;

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private TopScoreListAdapter mCreditFragmentAdapter;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<TopScoreData> mDataList;
    /**
     * Maps a user id to a company name. setUserInfo fills it, and it is emptied when a first page
     * arrives.
     */
    private Map<String, String> mCompanyMap;
    /**
     * Maps a user id to that user's getIsHide value; it is cleared together with mCompanyMap.
     */
    private Map<String, Integer> mIsCompanyMap;


    @NonNull
    @Override
    protected TopScorePresenter initPresenter() {
        return TopScorePresenter.newInstance();
    }

    public static TopScoreYearFragment newInstance() {
        return new TopScoreYearFragment();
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
        // Building the adapter first means both callbacks can rely on mCreditFragmentAdapter being
        // set.
        initAdapter();
        getSubjectTypeByNumber();
    }

    private void initAdapter() {
        mCreditFragmentAdapter = new TopScoreListAdapter(R.layout.layout_top_score_item, mDataList);
        mCreditFragmentAdapter.openLoadAnimation();
        mCreditFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Hands the clicked row's user id to OtherUserDetailsActivity under the "id" key.
                bundle.putString("id", mCreditFragmentAdapter.getItem(position).getUserId());
                startActivity(OtherUserDetailsActivity.class, bundle);
            }
        });
        // With mRecyclerView passed in, BaseQuickAdapter calls this listener once the user reaches
        // the end of the list.
        mCreditFragmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is rolled back if this request fails.
                pageNo++;
                getSubjectTypeByNumber();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mCreditFragmentAdapter);

    }


    private void getSubjectTypeByNumber() {
        // Converts the numbers to decimal strings; for example, pageNo 4 with pageSize 10 is sent
        // as "4" and "10".
        mPresenter.getSubjectTypeByNumber(pageNo + "", pageSize + "", type, majorTypeId);
    }


    @Override
    public void getSubjectTypeByNumberSuccess(List<TopScoreData> list, boolean firstPage, boolean hasMore) {
        // Stops the refresh spinner after any success, including load-more and the first load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On a first page the rows and both maps start over, so stale company info is dropped; any
        // other page is added to the end.
        if (firstPage) {
            mDataList.clear();
            mCompanyMap.clear();
            mIsCompanyMap.clear();
            mCreditFragmentAdapter.setNewData(list);
        } else {
            mCreditFragmentAdapter.addData(list);
        }
        mDataList.addAll(list);

        // One details request per row of this page, each answered through setUserInfo; an empty
        // page triggers none.
        for (int i = 0; i < list.size(); i++) {
            mPresenter.getOtherUserDetails(list.get(i).getUserId());
        }

        // loadMoreComplete lets the next page be requested. loadMoreEnd(true) stops load-more and
        // hides the footer.
        if (hasMore) {
            mCreditFragmentAdapter.loadMoreComplete();
        } else {
            mCreditFragmentAdapter.loadMoreEnd(true);
        }

    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more is reverted. If page 5 fails, pageNo drops to 4 and loadMoreFail
        // shows the retry footer, so a retry requests page 5 again. If a first load or refresh
        // fails, only the spinner changes.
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
        // Keyed by user id, so repeated answers for a user keep only the last values.
        mCompanyMap.put(otherUserDetailsBean.getId(), otherUserDetailsBean.getComName());
        mIsCompanyMap.put(otherUserDetailsBean.getId(), otherUserDetailsBean.getIsHide());
        Log.d("tag", "---------mCompanyMap-------->" + mCompanyMap);
        // The maps are passed again and the whole list redrawn per details answer, so a 10-row
        // page redraws the list 10 times.
        mCreditFragmentAdapter.setmCompanyMap(mCompanyMap);
        mCreditFragmentAdapter.setmIsCompanyMap(mIsCompanyMap);
        mCreditFragmentAdapter.notifyDataSetChanged();

    }


}
