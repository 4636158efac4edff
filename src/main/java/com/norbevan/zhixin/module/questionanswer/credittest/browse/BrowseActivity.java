/*
 * Shows locally stored browsing records in a swipe-to-refresh list. Rows are read from
 * MySQLiteOpenHelper into mDataList by HaveData, unless the "select" extra is "0", in which case
 * only the empty placeholder is shown. The adapter holds mDataList itself, so every reload and the
 * clear-all action change that list in place and then notify the adapter. Tapping a row opens
 * AnswerDetailsActivity or ArticleActivity depending on the row's stored tab value, passing its
 * id. The toolbar action deletes every record after a confirmation dialog.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.browse;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.browse.adapter.BrowseAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.browse.model.BrowseData;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.browse_not_rl)
    RelativeLayout browse_not_rl;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toobar_title;
    @BindView(R.id.toolbar_right_view)
    TextView toorbar_delect;
    @BindView(R.id.browse_recycler_view)
    RecyclerView browse_recycler_view;
    @BindView(R.id.browse_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BrowseAdapter browseAdapter;
    /**
     * Only used inside HaveData, where it is closed after each full read.
     */
    private Cursor cursor;
    /**
     * Read from the "select" intent extra; the value "0" makes HaveData skip the database and show
     * the placeholder.
     */
    private String select;
    /**
     * The same instance is handed to the adapter, so it must be mutated rather than reassigned.
     */
    private List<BrowseData> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar , "最近预览");
        StatusBarUtil.setAppBarColor(mActivity,
                ResourceUtil.getColor(R.color.colorBlue),true);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        select = getIntent().getStringExtra("select");
        // The six-character text is fully covered by the span from 0 to 6, so only the delete icon
        // is visible; a string shorter than the span end would make setSpan throw.
        ImageSpan imageSpan = new ImageSpan(this , R.mipmap.delect);
        SpannableString spannableString = new SpannableString("012345");
        spannableString.setSpan(imageSpan,0,6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toorbar_delect.setText(spannableString);
        browse_recycler_view.setLayoutManager(
                new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // This second call replaces the colorApp scheme set above, so the spinner ends up in
        // rgb(47,223,189).
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47,223,189));
        initAdapter();
    }

    @OnClick({R.id.toolbar_right_view})
    public void OnClick(View v) {
        if (v.getId() == R.id.toolbar_right_view){
            ConfirmDialog.newInstance(false , "",
                    "确定清理所有浏览记录吗？","确定","取消")
                    .setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                        @Override
                        public void confirm() {
                            // Clears the database first, then the in-memory list, then shows the
                            // placeholder so the screen matches the now empty table.
                            MySQLiteOpenHelper mySQLite = new MySQLiteOpenHelper(mContext);
                            mySQLite.deleteAll();
                            mDataList.clear();
                            browseAdapter.notifyDataSetChanged();
                            browse_not_rl.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void cancel() {

                        }
                    })
                    .setOutCancel(true)
                    .setMargin(40)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    private void HaveData(){
        // Even when the query returns no rows, this branch hides the placeholder.
        if (!select.equals("0")){
            MySQLiteOpenHelper mySQLite = new MySQLiteOpenHelper(this);
            cursor = mySQLite.select();
            // The cursor starts before the first row, so moveToNext reads each returned row
            // exactly once.
            while (cursor.moveToNext()){
                BrowseData browseData = new BrowseData();
                String title = cursor.getString(cursor.getColumnIndex("browse_title"));
                String context = cursor.getString(cursor.getColumnIndex("browse_content"));
                String st = cursor.getString(cursor.getColumnIndex("browse_tab"));
                String id = cursor.getString(cursor.getColumnIndex("browse_id"));
                // The browse_tab column is stored in the headurl field; the item click compares it
                // with "1" and "3".
                browseData.setHeadurl(st);
                browseData.setTitle(title);
                browseData.setContext(context);
                browseData.setId(id);
                mDataList.add(browseData);
            }
            cursor.close();
            browse_not_rl.setVisibility(View.GONE);

        } else {
            browse_not_rl.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        browseAdapter = new BrowseAdapter(R.layout.layout_browse_item , mDataList);
        browseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "1" opens AnswerDetailsActivity and "3" opens ArticleActivity, each with the
                // row's id as the "id" extra; any other tab value does nothing.
                if ("1".equals(browseAdapter.getItem(position).getHeadurl())){
                    Intent intent = new Intent(BrowseActivity.this , AnswerDetailsActivity.class);
                    intent.putExtra("id" , browseAdapter.getItem(position).getId());
                    startActivity(intent);
                } else if ("3".equals(browseAdapter.getItem(position).getHeadurl())){
                    Intent intent = new Intent(BrowseActivity.this , ArticleActivity.class);
                    intent.putExtra("id" , browseAdapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });
        browse_recycler_view.setAdapter(browseAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HaveData();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the refresh is pending.
        browseAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled on the main thread after a fixed 2000 ms delay;
                // the adapter is then notified.
                mDataList.clear();
                // HaveData only appends, so the list is cleared first; with three stored rows,
                // skipping the clear would leave six items after one refresh.
                HaveData();
                browseAdapter.notifyDataSetChanged();
                // Stops the spinner after the reloaded list is shown.
                mSwipeRefreshLayout.setRefreshing(false);

            }
        } , 2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // HaveData reads every row the query returns in one pass, so a load-more request only
        // shows a "no more" toast after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast("没有更多了");
            }
        } , 1000);
    }
}
