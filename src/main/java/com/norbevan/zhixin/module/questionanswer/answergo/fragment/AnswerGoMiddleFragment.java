/*
 * Shows one paged list of subject types in a two-column grid with pull-to-refresh and load-more,
 * and opens AnswerGoAnswerActivity for the tapped item. Every request passes through
 * getSubjectTypeByNumber, which gives the presenter the fixed index, the current pageNo and
 * pageSize. The IAnswerGoView callbacks stop the spinner, replace or extend the adapter data, and
 * then either complete the page or end paging.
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

public class AnswerGoMiddleFragment extends BaseMvpFragment<AnswerGoPresenter,AnswerGoModel> implements AnswerGoContract.IAnswerGoView{

    @BindView(R.id.rv_answer_go)
    RecyclerView rv_answer_go;

    @BindView(R.id.srl_answer_go)
    SwipeRefreshLayout srl_answer_go;

    private AnswerGoAdapter mAnswerGoAdapter;
    private List<SubjectType> mAnswerGoList;
    /**
     * Fixed first argument of every request; the Expert and High fragments send 4 and 3 here.
     */
    private int index = 2;
    /**
     * 1-based number of the last requested page: refresh resets it to 1, and load-more increments
     * it before each request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    public static AnswerGoMiddleFragment newInstance() {
        AnswerGoMiddleFragment fragment = new AnswerGoMiddleFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        rv_answer_go.setLayoutManager(new GridLayoutManager(mContext,2));
        srl_answer_go.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        srl_answer_go.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set explicitly because both result callbacks read isRefreshing to decide whether
                // to stop the spinner.
                srl_answer_go.setRefreshing(true);
                pageNo = 1;
                getSubjectTypeByNumber();
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        mAnswerGoList = new ArrayList<>();
        // The adapter is created over the empty list before the first request, and this step needs
        // rv_answer_go to be bound already.
        initAnswerGoAdapter(mAnswerGoList);
        getSubjectTypeByNumber();
    }

    private void getSubjectTypeByNumber() {
        mPresenter.getSubjectTypeByNumber(index,pageNo,pageSize);
    }

    @NonNull
    @Override
    protected AnswerGoPresenter initPresenter() {
        return AnswerGoPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_go;
    }

    private void initAnswerGoAdapter(List<SubjectType> list){
        mAnswerGoAdapter = new AnswerGoAdapter(R.layout.item_answer_go,list);
        mAnswerGoAdapter.openLoadAnimation();
        mAnswerGoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Id and name of the tapped item are passed as extras to AnswerGoAnswerActivity
                // via the base fragment's startActivity helper.
                bundle.putString("subjectTypeId",mAnswerGoAdapter.getItem(position).getId());
                bundle.putString("subjectName",mAnswerGoAdapter.getItem(position).getSubjectName());
                startActivity(AnswerGoAnswerActivity.class,bundle);
            }
        });
        mAnswerGoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; a failed load steps pageNo back.
                pageNo++;
                getSubjectTypeByNumber();
            }
        },rv_answer_go);
        rv_answer_go.setAdapter(mAnswerGoAdapter);
    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<SubjectType> answerGoList, boolean isRefresh, boolean isHasMore) {
        if (srl_answer_go.isRefreshing()){
            srl_answer_go.setRefreshing(false);
        }
        // A refresh clears mAnswerGoList and makes the received page the adapter's data; otherwise
        // the page is appended to the adapter. mAnswerGoList then gets the page either way.
        if (isRefresh){
            mAnswerGoList.clear();
            mAnswerGoAdapter.setNewData(answerGoList);
        }else {
            mAnswerGoAdapter.addData(answerGoList);
        }
        mAnswerGoList.addAll(answerGoList);
        // loadMoreComplete lets the next scroll to the end fire onLoadMoreRequested again;
        // loadMoreEnd(true) stops paging after the last page.
        if (isHasMore){
            mAnswerGoAdapter.loadMoreComplete();
        }else {
            mAnswerGoAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        // The spinner is reset after a refresh; a failed next page steps pageNo back and marks
        // the footer failed.
        if (srl_answer_go.isRefreshing()){
            srl_answer_go.setRefreshing(false);
        }else if (pageNo > 1){
            pageNo--;
            mAnswerGoAdapter.loadMoreFail();
        }
    }
}
