/*
 * Shows subject types in a two-column grid that pages in ten at a time, with pull-to-refresh at
 * the top and load-more at the end of the list. Both gestures set pageNo and call
 * AnswerGoPresenter.getSubjectTypeByNumber, which reports back through
 * getSubjectTypeByNumberSuccess or getSubjectTypeByNumberFailed. On success the adapter data is
 * replaced or extended according to the page's isRefresh flag, and the load-more state is set. On
 * failure pageNo is rolled back for a failed load-more. Tapping an item opens
 * AnswerGoAnswerActivity with that item's id and name.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AnswerGoAdapter;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.answergo.activity.AnswerGoAnswerActivity;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoContract;
import com.norbevan.zhixin.module.questionanswer.answergo.model.AnswerGoModel;
import com.norbevan.zhixin.module.questionanswer.answergo.presenter.AnswerGoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共学基础试题模块列表
 */
public class AnswerGoPrimaryFragment extends BaseMvpFragment<AnswerGoPresenter, AnswerGoModel>
        implements AnswerGoContract.IAnswerGoView {

    //顶部下拉刷新布局
    @BindView(R.id.srl_answer_go)
    SwipeRefreshLayout srl_answer_go;

    @BindView(R.id.rv_answer_go)
    RecyclerView rv_answer_go;

    /**
     * Sent unchanged as the first argument of every list request; nothing in this class changes
     * it.
     */
    private int index = 1;

    /**
     * The page to ask for next: reset to 1 by pull-to-refresh, raised by one on each load-more and
     * lowered again when that load-more fails. For example, with pages 1 and 2 shown, scrolling
     * down asks for 3, and a failure returns it to 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private AnswerGoAdapter mAnswerGoAdapter;

    /**
     * Cleared on each refresh result and extended with every page received.
     */
    private List<SubjectType> mAnswerGoList;


    public static AnswerGoPrimaryFragment newInstance(){
        return new AnswerGoPrimaryFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        rv_answer_go.setLayoutManager(new GridLayoutManager(mContext, 2));
        srl_answer_go.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }


    private void initListaner() {
        srl_answer_go.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeping the spinner flagged as refreshing lets both result handlers see
                // isRefreshing() and turn it off.
                srl_answer_go.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and adapter are made before the first request so the result handlers have an
        // adapter to update.
        mAnswerGoList = new ArrayList<>();
        initAnswerGoAdapter(mAnswerGoList);
        getSubjectTypeByNumber();
    }

    private void getSubjectTypeByNumber(){
        mPresenter.getSubjectTypeByNumber(index, pageNo, pageSize);
    }

    @Override
    @NonNull
    protected AnswerGoPresenter initPresenter() {
        return AnswerGoPresenter.newInstance();
    }

    private void initAnswerGoAdapter(List<SubjectType> subjectTypeList){
        mAnswerGoAdapter = new AnswerGoAdapter(R.layout.item_answer_go, subjectTypeList);

        mAnswerGoAdapter.openLoadAnimation();
        mAnswerGoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //点击条目跳转开始答题界面
                Bundle bundle = new Bundle();
                // Position i is the clicked item; its id and name go to the answer screen under
                // the keys subjectTypeId and subjectName.
                bundle.putString("subjectTypeId", mAnswerGoAdapter.getItem(i).getId());
                bundle.putString("subjectName", mAnswerGoAdapter.getItem(i).getSubjectName());
                startActivity(AnswerGoAnswerActivity.class, bundle);

            }
        });
        mAnswerGoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSubjectTypeByNumber();
            }
        }, rv_answer_go);

        rv_answer_go.setAdapter(mAnswerGoAdapter);

    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<SubjectType> results, boolean isRefresh, boolean isCanLoadMore) {
        if (srl_answer_go.isRefreshing()){
            srl_answer_go.setRefreshing(false);
        }
        // The page's isRefresh flag, not the gesture that started the request, decides whether
        // results replace or extend the adapter data.
        if (isRefresh){
            mAnswerGoList.clear();
            mAnswerGoAdapter.setNewData(results);
        } else {
            mAnswerGoAdapter.addData(results);
        }
        mAnswerGoList.addAll(results);

        if (isCanLoadMore){
            mAnswerGoAdapter.loadMoreComplete();
        } else {
            // No more pages, so load-more stops; true hides the end footer.
            mAnswerGoAdapter.loadMoreEnd(true);
        }

    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        // A failed request leaves the list as it was; a failed load-more steps pageNo back so the
        // same page is asked for again, and the footer shows the failure.
        if (srl_answer_go.isRefreshing()){
            // During a refresh pageNo is already 1, and the first load from initData runs with
            // pageNo 1 and no spinner, so in neither case is anything stepped back.
            srl_answer_go.setRefreshing(false);
        } else if (pageNo > 1){
            pageNo--;
            mAnswerGoAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_go;
    }
}
