/*
 * Searches news items by keyword, lists the results in pages and opens the details screen when one
 * is tapped. The screen has two modes switched by IsSearch: an input mode with the search bar and
 * button, and a result mode showing the title bar instead. A search resets pageNo to 1 and asks
 * the presenter for the first page. Scrolling to the end asks for the next page, and the
 * presenter's callbacks either replace or append the list and say whether more pages exist. Back
 * in result mode clears everything and returns to input mode; back in input mode closes the
 * screen.
 */
package com.norbevan.zhixin.module.information.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.InformationPageAdapter;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.contract.InformationSearchContract;
import com.norbevan.zhixin.module.information.model.InformationSearchModel;
import com.norbevan.zhixin.module.information.presenter.InformationSearchPersenter;

import java.util.ArrayList;
import java.util.List;

public class InformationSearch extends BaseMvpActivity<InformationSearchPersenter, InformationSearchModel> implements InformationSearchContract.IInformationSearchView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;
    /**
     * Shows the search results; its empty view, click handler and load-more footer are set up in
     * initView.
     */
    private InformationPageAdapter adapter;
    @BindView(R.id.view_result_title)
    LinearLayout view_result_title;
    @BindView(R.id.search_head_tv)
    TextView search_head_tv;

    private List<InformationBean> mDataList = new ArrayList<>();

    /**
     * True in input mode and false in result mode; only IsSearch changes it.
     */
    private boolean isSearch = false;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Keyword of the current search, trimmed; load-more reuses it so later pages match the first.
     */
    private String searchStr = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleBar(mToolbar, "搜索结果");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InformationPageAdapter(R.layout.information_page_item, mDataList);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this.itemClickListener);
        adapter.setOnLoadMoreListener(this.loadMoreListene, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // The adapter shows this view whenever the result list is empty, filling the whole list
        // area.
        View empty = getLayoutInflater().inflate(R.layout.layout_search_empty, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);

        setEditTextInhibitInputSpace(search_et);
        // Called once here, turning isSearch from false to true, so the screen opens in input
        // mode.
        IsSearch();
    }
    private void getListData(){
        mPresenter.searchInfoContentList(pageNo,pageSize,searchStr);
    }

    // 执行搜索
    @OnClick(R.id.search_btn)
    public void OnClick(View view){
        if (StringUtil.isEmpty(search_et.getText().toString())){
            showToast("请输入搜索关键字");
            return;
        }
        // pageNo goes back to 1 so a new keyword starts from its first page; the IsSearch call
        // below then switches to result mode.
        pageNo = 1;
        searchStr = search_et.getText().toString().trim();

        search_head_tv.setText(searchStr);
        view_result_title.setVisibility(View.VISIBLE);

        // Either presenter callback dismisses this dialog.
        showLoadingDialog();
        getListData();
        IsSearch();
    }

    // 使输入框不能输入空格
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped, such as a press of the
                // space bar; pasted text like "a b" passes unchanged. Returning null keeps the
                // input as typed.
                if (source.equals(" ")){
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters already set on the field, including a length limit from
        // the layout.
        editText.setFilters(new InputFilter[]{filter});
    }

    private void IsSearch(){

        isSearch = !isSearch;
        if(isSearch){
            search_rl.setVisibility(View.VISIBLE);
            search_btn.setVisibility(View.VISIBLE);
            toolbar_title.setVisibility(View.GONE);
        }else{
            search_rl.setVisibility(View.GONE);
            search_btn.setVisibility(View.GONE);
            toolbar_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toolBarBack() {
        if(isSearch) {
            finish();
        }else{
            // Resets results, keyword and page so the next search starts fresh; the list stays
            // hidden until a success shows it again.
            mDataList.clear();
            adapter.notifyDataSetChanged();
            searchStr = "";
            pageNo = 1;
            mRecyclerView.setVisibility(View.GONE);
            search_head_tv.setText("");
            search_et.setText("");
            view_result_title.setVisibility(View.INVISIBLE);
            IsSearch();
        }
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            Bundle bundle = new Bundle();
            // The "id" key is what InformationDetails reads in initData.
            bundle.putString("id",mDataList.get(i).getId());
            startActivity(InformationDetails.class,bundle);
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener(){

        @Override
        public void onLoadMoreRequested() {
            // The page number goes up before the request and is rolled back on failure, so a
            // retry asks for the same page.
            pageNo++;
            getListData();
        }
    };

    @NonNull
    @Override
    protected InformationSearchPersenter initPresenter() {
        return InformationSearchPersenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.information_search;
    }

    @Override
    public void getInformationListSuccess(List<InformationBean> data,boolean isDataList,boolean isMore) {
        dismissLoadingDialog();
        // isDataList true means a fresh first page that replaces the list; false means a further
        // page appended to it.
        if(isDataList){
            mDataList.clear();
            adapter.setNewData(data);
        }else{
            adapter.addData(data);
        }
        mDataList.addAll(data);
        // When no more pages exist, loadMoreEnd(true) stops loading and hides the footer instead
        // of showing an end message.
        if(isMore){
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd(true);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getInformationListFailed() {
        dismissLoadingDialog();
        // A failed load-more steps pageNo back and lets the footer retry that page.
        if(pageNo > 1){
            pageNo--;
            adapter.loadMoreFail();
        }
        showToast("加载失败");
    }
}
