/*
 * Shows a paged list of comments for the item whose key arrives in the "id" extra, and lets the
 * user post a comment and like or unlike entries. Requests go out through the presenter, and
 * results come back through commentSuccess/CommentFailed, userNiceSuccess and
 * upCommentSuccess/upCommentFaild. The fields pageNo and sort are shared state. Pull-to-refresh, a
 * successful post and tapping px_img reset pageNo to 1 before getComment runs, while load-more
 * increments it. mDataList is kept alongside the adapter's rows and is indexed by row position in
 * the item click handler.
 */
package com.norbevan.zhixin.module.questionanswer.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.adapter.CommentAdapter;
import com.norbevan.zhixin.module.questionanswer.comment.contract.CommentContract;
import com.norbevan.zhixin.module.questionanswer.comment.model.CommentModel;
import com.norbevan.zhixin.module.questionanswer.comment.presenter.CommentPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.SPAppUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseMvpActivity<CommentPresenter, CommentModel> implements CommentContract.ICommentView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.px_img)
    ImageView px_img;
    @BindView(R.id.comment_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.comment_rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment_head)
    ImageView comment_head;
    @BindView(R.id.comment_et)
    EditText comment_et;

    /**
     * Created in initAdapter, which initData calls before the first getComment, because getComment
     * calls notifyDataSetChanged on it.
     */
    private CommentAdapter commentAdapter;
    /**
     * 1-based page index sent as a string with pageSize; CommentFailed steps it back when a
     * load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<CommentBeen> mDataList;
    private String id;
    private String headurl;
    private String type ;
    /**
     * Chooses the last argument of the presenter's getComment: true sends "0" and false sends "1".
     * Each tap on px_img flips it.
     */
    private boolean sort = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @NonNull
    @Override
    protected CommentPresenter initPresenter() {
        return CommentPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
        px_img.setOnClickListener(PXOnClickListener);
        // id keys every getComment and upComment call, and type is passed only to upComment.
        id = getIntent().getStringExtra("id");
        headurl = getIntent().getStringExtra("headurl");
        type = getIntent().getStringExtra("type");

    }

    private void initListaner() {
        /*下拉刷新监听*/
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until commentSuccess or CommentFailed switches it off.
                mSwipeRefreshLayout.setRefreshing(true);
                pageNo = 1;
                getComment();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the current user's avatar next to the input box, with a placeholder image.
        GlideUtil.loadImage(mContext, SPAppUtil.getUser(this).getHeadurl(), R.mipmap.user_notloggedin, comment_head);
        mDataList = new ArrayList<>();
        initAdapter();
        getComment();
        SetComment();
    }

    private void SetComment() {
        comment_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the ENTER key-down event, so one press sends one upload rather
                // than two. Returning false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent
                        .ACTION_DOWN) {
                    //执行发送消息操作
                    AppUtil.hideSoftInput(comment_et);
                    mPresenter.upComment(type, id, comment_et.getText().toString());
                }
                return false;
            }
        });
    }


    private void initAdapter() {
        commentAdapter = new CommentAdapter(R.layout.layout_comment_item, mDataList);
        commentAdapter.openLoadAnimation();
        // The adapter calls this when the list reaches its end. pageNo moves ahead before the
        // fetch, and CommentFailed undoes that if the request fails.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getComment();
            }
        }, mRecyclerView);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the head area opens the commenter's profile, keyed by their user id.
                // The only other registered child is the like-count area, which toggles the like.
                if (view.getId() == R.id.comment_item_head_rl) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", commentAdapter.getItem(position).getUserId());
                    startActivity(OtherUserDetailsActivity.class, bundle);
                } else {
                    // isPraise 0 sends "1" (like) and 1 sends "2" (unlike); other values send
                    // nothing. position is passed through so userNiceSuccess updates the same row.
                    if (mDataList.get(position).getIsPraise() == 0) {
                        mPresenter.setUserNice(mDataList.get(position).getId(), "2", "1", position);
                    } else if (mDataList.get(position).getIsPraise() == 1) {
                        mPresenter.setUserNice(mDataList.get(position).getId(), "2", "2", position);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(commentAdapter);
    }


    /**
     * Fetches page pageNo of size pageSize; refresh and load-more set pageNo first.
     */
    private void getComment() {
        // Example: on page 2 with the default sort this calls getComment("2", "10", id, "0").
        if (sort) {
            mPresenter.getComment(String.valueOf(pageNo), String.valueOf(pageSize), id, "0");
        }else {
            mPresenter.getComment(String.valueOf(pageNo), String.valueOf(pageSize), id, "1");
        }
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void commentSuccess(List<CommentBeen> mDataList, boolean flag, boolean hasMore) {
        // Stops the pull-to-refresh spinner, whether this response came from a refresh or from a
        // load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // flag true means the response replaces the list, as for page 1; false appends it to the
        // rows already shown.
        if (flag) {
            this.mDataList.clear();
            commentAdapter.setNewData(mDataList);
        } else {
            commentAdapter.addData(mDataList);
        }
        this.mDataList.addAll(mDataList);
        // hasMore false calls loadMoreEnd, which stops further load-more callbacks until new data
        // is set.
        if (hasMore) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd(true);

        }
    }

    @Override
    public void CommentFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void userNiceSuccess(int position) {
        // Flips the like state and count locally without fetching again. For example, an unliked
        // row with 5 likes becomes liked with 6.
        if (commentAdapter.getItem(position).getIsPraise() == 0) {
            commentAdapter.getItem(position).setIsPraise(1);
            commentAdapter.getItem(position).setCountNice(commentAdapter.getItem(position).getCountNice() + 1);

        } else {
            commentAdapter.getItem(position).setIsPraise(0);
            commentAdapter.getItem(position).setCountNice(commentAdapter.getItem(position).getCountNice() - 1);

        }
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void userNiceFaild() {
    }

    @Override
    public void upCommentSuccess() {
        showToast("评论成功");
        // Clears the input, then reloads from page 1 so the list is rebuilt with the latest data.
        comment_et.setText("");
        // Reloads the list from the first page so the new comment appears.
        pageNo = 1;
        getComment();
    }

    @Override
    public void upCommentFaild() {
        showToast("评论失败，请重新尝试");
        // Clears the input on failure as well, so the user must type the comment again.
        comment_et.setText("");
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    private View.OnClickListener PXOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Goes back to page 1 because a new sort order changes what each page holds.
            pageNo = 1;
            sort = !sort;
            getComment();

        }
    };

}
