/*
 * Shows one category level as two stacked lists, loaded through the presenter for the type id in
 * the launching intent's extras. initView reads the "id" and "title" extras, and initData sends
 * that id, so initData depends on initView having run first; pull-to-refresh sends the same
 * request again. getByNewWHSuccess fills each list, and shows its header text, only when its part
 * of the response is non-empty. Tapping an entry in the first list opens this same activity for
 * that entry's id, so the screen repeats one level deeper each time; tapping an entry in the
 * second list opens NewWhActivityTwo with that entry's content.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.HomeNewWHAdapter;
import com.norbevan.zhixin.adapter.HomeNewWHAdapterOne;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;
import com.norbevan.zhixin.module.home.contract.MoreNewsWHListContract;
import com.norbevan.zhixin.module.home.model.MoreNewsWHListModel;
import com.norbevan.zhixin.module.home.presenter.MoreNewsWHListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewWhActivityOne extends BaseMvpActivity<MoreNewsWHListPresenter,MoreNewsWHListModel> implements MoreNewsWHListContract.IMoreNewsWHListView{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_view2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View mHeaderView;
    private View mHeaderView2;
    private HomeNewWHAdapter  mHomeNewAdapter;
    private List<GetByNewWH> mData;
    @BindView(R.id.wh_head_tv)
    TextView wh_head_tv;
    @BindView(R.id.wh_head_tv2)
    TextView wh_head_tv2;
    /**
     * Id read from the "id" extra; it is sent on the first load and on every refresh.
     */
    private String TypeId;
    private String title;
    private HomeNewWHAdapterOne mHomeNewAdapterOne;

    @NonNull
    @Override
    protected MoreNewsWHListPresenter initPresenter() {
        return MoreNewsWHListPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_wh_header, mRecyclerView, false);
        // The launching intent must carry extras: getExtras() returns null otherwise, and this
        // line would throw before the title bar is set.
        TypeId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        initTitleBar(mToolbar, title);
        initListaner();
    }

    private void initListaner() {
        // A pull gesture sends the same TypeId request again, and the reply rebuilds both adapters
        // in getByNewWHSuccess.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getByNewWH(TypeId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wh_one;
    }

    @Override
    protected void initData() {
        super.initData();
        mData = new ArrayList<>();
        mPresenter.getByNewWH(TypeId);
    }

    @Override
    public void getByNewWHSuccess(final GetByNewWH getByNewList) {
        // The isRefreshing check makes this a no-op on the first load, when no pull started the
        // spinner; after a pull it stops the spinner.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // With an empty list nothing is changed, so wh_head_tv keeps the visibility the layout
        // gives it, and after a refresh the previous adapter stays. Example: a reply with 3
        // entries here and 0 in getAssistant() fills only mRecyclerView and shows only wh_head_tv.
        if (getByNewList.getAssistantAndDateVos().size()!=0){
            // The entry count is passed to the adapter as a third argument beside the list itself.
            mHomeNewAdapter = new HomeNewWHAdapter(R.layout.item_all_wh, getByNewList.getAssistantAndDateVos(), getByNewList.getAssistantAndDateVos().size());
            mHomeNewAdapter.openLoadAnimation();
            mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // getByNewList is final and captured, so position indexes the same reply that
                    // built this adapter, even if a later refresh installs a new one.
                    bundle.putString("id", getByNewList.getAssistantAndDateVos().get(position).getId());
                    bundle.putString("title",getByNewList.getAssistantAndDateVos().get(position).getTypeName());
                    // Passes the same "id" and "title" keys that initView reads, so the new
                    // instance loads this entry's own children, and Back returns to this level.
                    startActivity(NewWhActivityOne.class, bundle);
                }
            });
            wh_head_tv.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(mHomeNewAdapter);
        }
        if (getByNewList.getAssistant().size()!=0){
            mHomeNewAdapterOne = new HomeNewWHAdapterOne(R.layout.item_all_wh, getByNewList.getAssistant());
            mHomeNewAdapterOne.openLoadAnimation();
            mHomeNewAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // NewWhActivityTwo reads the HTML from the "Content" key and its toolbar text
                    // from "title".
                    bundle.putString("Content", getByNewList.getAssistant().get(position).getContent());
                    bundle.putString("title",getByNewList.getAssistant().get(position).getTitle());
                    startActivity(NewWhActivityTwo.class, bundle);
                }
            });
            wh_head_tv2.setVisibility(View.VISIBLE);
            mRecyclerView2.setAdapter(mHomeNewAdapterOne);
        }
    }

    @Override
    public void getByNewWHFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only getByNewWH is ever requested here, so the two search callbacks of the contract are left
     * empty.
     */
    @Override
    public void getByNewSearchWHSuccess(List<GetByNewWHSearch> getByNewSearch) {

    }

    @Override
    public void getByNewSearchWHFailed() {

    }


}
