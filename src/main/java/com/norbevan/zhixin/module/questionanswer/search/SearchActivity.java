/*
 * Shows a search screen: the user types a keyword with spaces blocked, taps the search button, and
 * the presenter's paged results return through getSearchListSuccess into a list under a header row
 * that echoes the keyword. One isSearch flag, flipped by IsSearch, decides whether the input box
 * and button or the toolbar title are visible, so each IsSearch call must match one real change of
 * state. Tapping a result opens an article or answer screen by the item's type, and the toolbar
 * back action either closes the screen or clears results and returns to input.
 */
package com.norbevan.zhixin.module.questionanswer.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.search.adapter.SearchListAdapter;
import com.norbevan.zhixin.module.questionanswer.search.contract.SearchContract;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchListData;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchModel;
import com.norbevan.zhixin.module.questionanswer.search.presenter.SearchPresenter;

import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter, SearchModel> implements SearchContract.ISearchView {

    @BindView(R.id.search_btn)
    Button search_btn;    //搜索按钮

    @BindView(R.id.search_listview)
    ListView search_list;  //搜索列表

    @BindView(R.id.search_et)
    EditText search_et;    //搜索关键字

    @BindView(R.id.search_rl)
    RelativeLayout search_rl;  //输入框框

    @BindView(R.id.toolbar)
    Toolbar mToolbar;    //Toolbar

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;  //toolbar标题

    //暂无数据
    @BindView(R.id.search_not_data_rl)
    RelativeLayout search_not_data_rl;

    private Context mContext;
    /**
     * Backing list shared with the adapter. It must stay a LinkedList because it is cast to one
     * when the adapter is built. It is changed in place so that notifyDataSetChanged shows the new
     * rows.
     */
    private List<SearchListData> mData = null;
    private SearchListAdapter mAdapter = null;
    private LayoutInflater inflater = null;
    private View headView = null;
    /**
     * Starts false. The IsSearch call at the end of initView flips it to true, so the screen opens
     * in the input state.
     */
    private boolean isSearch = false;  //是否处于搜索输入状态
    /**
     * pageNo and pageSize are sent unchanged with every search, so each request asks for page 1
     * with 10 results.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int index;
    private String sid;
    private TextView search_head_tv;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "搜索结果");

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        mData = new LinkedList<>();

        //设置搜索列表的条目点击事件
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //头部视图没有对应的数据
                if (i < 1) {
                    return;
                }
                // The list header sits at position 0, so row position i maps to mData index i - 1.
                // For example, tapping the third row (i = 2) uses mData.get(1).
                sid = mData.get(i - 1).getId();
                // The type is switched on as a string: 1 opens an article, 0 a question with its
                // answers, and any other value does nothing.
                switch (mData.get(i - 1).getIndexs() + "") {
                    case "1":
                        //跳转文章
                        Intent intent = new Intent(SearchActivity.this, ArticleActivity.class);
                        intent.putExtra("id", sid);
                        startActivity(intent);
                        break;
                    case "0":
                        //跳转回答
                        Intent intent2 = new Intent(SearchActivity.this, AnswerDetailsActivity.class);
                        intent2.putExtra("id", sid);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        });

        //设置列表适配器
        mAdapter = new SearchListAdapter((LinkedList<SearchListData>) mData, this);
        // Rows from this adapter are shown after the header added below, so click positions count
        // the header as row 0.
        search_list.setAdapter(mAdapter);

        //给搜索listview设置Head头部
        inflater = LayoutInflater.from(this);
        //获取Head头部视图
        headView = inflater.inflate(R.layout.layout_search_head, null, false);
        //获取控件
        search_head_tv = (TextView) headView.findViewById(R.id.search_head_tv);
        // Adding the header moves every data row down one position, which is why the click handler
        // subtracts one.
        search_list.addHeaderView(headView);

        //设置搜索输入框输入限制
        setEditTextInhibitInputSpace(search_et);

        //切换为搜索输入视图
        IsSearch();
        //没有数据默认隐藏
        search_not_data_rl.setVisibility(View.GONE);
    }

    //点击搜索事件
    @OnClick({R.id.search_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                //开始搜索
                IsSearch();
                //获取网络数据列表分页
                mPresenter.getSearchList(pageNo, pageSize, index, search_et.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 不允许输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space becomes an empty string. Returning
                // null keeps the source as typed, so a paste such as "a b" passes through with its
                // space.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filters set on this EditText before
        // the call no longer apply.
        editText.setFilters(new InputFilter[]{filter});
    }

    //在搜索输入视图与搜索结果视图之间切换
    private void IsSearch() {
        // Flips rather than sets the state, so each caller depends on the current value. Two calls
        // in a row leave the views as they were.
        isSearch = !isSearch;
        if (isSearch) {
            search_rl.setVisibility(View.VISIBLE);
            search_btn.setVisibility(View.VISIBLE);
            toolbar_title.setVisibility(View.GONE);
        } else {
            search_rl.setVisibility(View.GONE);
            search_btn.setVisibility(View.GONE);
            toolbar_title.setVisibility(View.VISIBLE);
        }
    }

    //页面回退：处于搜索输入状态时直接退回上一界面
    //处于结果状态时清空搜索结果，回到搜索输入状态
    @Override
    public void toolBarBack() {
        if (isSearch) {
            //搜索输入状态，直接关闭页面
            finish();
        } else {
            //结果状态，清空列表并回到搜索输入状态
            mData.clear();
            // The adapter holds this same list, so clearing mData and notifying empties the
            // visible rows before the view switches back to input.
            mAdapter.notifyDataSetChanged();
            IsSearch();
            //没有数据默认隐藏
            search_not_data_rl.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    protected SearchPresenter initPresenter() {
        return SearchPresenter.newInstance();
    }

    @Override
    public void getSearchListFailed() {

    }

    @Override
    public void getSearchListSuccess(List<SearchListData> list, boolean isRefresh, boolean canLoadMore) {
        LogUtil.d("searchList----------" + list.size());
        // A refresh page replaces the existing rows. Otherwise the page is appended: 10 existing
        // rows plus a 10-item page gives 20.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(list);

        // The empty panel depends on the total list, not on the new page, so an empty next page
        // after earlier results keeps the list visible. When the list is empty, the header text
        // and the adapter keyword keep their previous values.
        if (mData.size() == 0) {
            search_not_data_rl.setVisibility(View.VISIBLE);
        } else {
            // The adapter gets the keyword read again from the box when results arrive, not the
            // text that was sent with the request.
            mAdapter.setContext_et(search_et.getText().toString());
            search_head_tv.setText(search_et.getText().toString());
            search_not_data_rl.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();

    }
}
