/*
 * Shows one paged list of subject types in a two-column grid with pull-to-refresh and load-more,
 * and opens AnswerGoAnswerActivity for a tapped item. Each request goes through
 * getSubjectTypeByNumber, which passes the fixed index with the current pageNo and pageSize to the
 * presenter. Results return through the IAnswerGoView callbacks, which stop the spinner, replace
 * or extend the adapter data, and finish or end paging.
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

public class AnswerGoExpertFragment extends BaseMvpFragment<AnswerGoPresenter,AnswerGoModel> implements AnswerGoContract.IAnswerGoView{

    @BindView(R.id.rv_answer_go)
    RecyclerView rv_answer_go;

    @BindView(R.id.srl_answer_go)
    SwipeRefreshLayout srl_answer_go;

    private AnswerGoAdapter mAnswerGoAdapter;
    private List<SubjectType> mAnswerGoList;
    /**
     * Fixed first argument of every request; the High and Middle fragments send 3 and 2 here.
     */
    private int index = 4;
    /**
     * 1-based number of the last requested page: refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    public static AnswerGoExpertFragment newInstance() {
        AnswerGoExpertFragment fragment = new AnswerGoExpertFragment();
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
                // Set explicitly because both result callbacks test isRefreshing to decide whether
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
        // The adapter is built on the empty list before the first request is sent, and
        // rv_answer_go must already be bound here.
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
                // Both extras come from the tapped adapter item and reach AnswerGoAnswerActivity
                // through the base fragment's startActivity helper.
                bundle.putString("subjectTypeId",mAnswerGoAdapter.getItem(position).getId());
                bundle.putString("subjectName",mAnswerGoAdapter.getItem(position).getSubjectName());
                startActivity(AnswerGoAnswerActivity.class,bundle);
            }
        });
        mAnswerGoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is advanced before the request and rolled back if that load
                // fails.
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
        // On refresh the adapter switches to the new page's list and mAnswerGoList is emptied;
        // otherwise the page is appended to the adapter's data. Either way mAnswerGoList then
        // receives the page.
        if (isRefresh){
            mAnswerGoList.clear();
            mAnswerGoAdapter.setNewData(answerGoList);
        }else {
            mAnswerGoAdapter.addData(answerGoList);
        }
        mAnswerGoList.addAll(answerGoList);
        // With more pages the footer goes back to idle so the next scroll to the end fires
        // onLoadMoreRequested again; otherwise loadMoreEnd(true) stops paging.
        if (isHasMore){
            mAnswerGoAdapter.loadMoreComplete();
        }else {
            mAnswerGoAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getSubjectTypeByNumberFailed() {
        if (srl_answer_go.isRefreshing()){
            srl_answer_go.setRefreshing(false);
        }
        // A refresh leaves pageNo at 1, so this test catches load-more failures. Example: a failed
        // request for page 3 moves pageNo to 2, and the next load-more asks for page 3 again.
        if (pageNo > 1){
            pageNo--;
            mAnswerGoAdapter.loadMoreFail();
        }
    }
}
