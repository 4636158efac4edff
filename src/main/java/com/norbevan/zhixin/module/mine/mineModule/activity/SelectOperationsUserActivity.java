/*
 * Shows a screen for picking one user, either from the people the current user follows, from an
 * expert list, or from a keyword search typed into the box, and returns the choice to the caller.
 * All three modes share searchType, pageNo and nickName. Tab 0 fills the follow list through
 * getOthersFollow, while tab 1 and an Enter-key search both fill the search list through
 * selByNickNameOrNumber. Each tab change, search, refresh or closed search resets pageNo to 1
 * before asking the presenter; load-more raises it and a failed load-more lowers it again. Tapping
 * a row puts id, name and avatar URL in an Intent, sets result code 1002 and finishes.
 */
package com.norbevan.zhixin.module.mine.mineModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AiteFollowAdapter;
import com.norbevan.zhixin.adapter.AiteSearchAdapter;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AiteContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AiteModel;
import com.norbevan.zhixin.module.questionanswer.askquestion.presenter.AitePresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import java.util.ArrayList;
import java.util.List;

public class SelectOperationsUserActivity extends BaseMvpActivity<AitePresenter, AiteModel> implements AiteContract.IAiteView, AiteFollowAdapter.FollowOption, AiteSearchAdapter.SearchOption {

    /**
     * Besides choosing the mode, the value is sent as the type string to selByNickNameOrNumber and
     * passed to userFollow as the list type, where 0 means the follow list and any other value
     * means the search list.
     */
    public static final int TYPE_FOLLOW    = 0;//关注类型
    public static final int TYPE_EXPERT    = 1;//专家库类型
    public static final int TYPE_SEARCH    = 2;//搜索类型

    /**
     * Set as the result code in place of RESULT_OK, so the caller must compare against this value.
     * The chosen user travels in the selectUserId, selectUserName and selectUserImgUrl extras.
     */
    public static final int selectOperationsUserResultCode = 1002;


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;
    @BindView(R.id.tl_aite)
    TabLayout tl_aite;
    @BindView(R.id.srl_aite)
    SwipeRefreshLayout srl_aite;
    @BindView(R.id.rv_aite_follow)
    RecyclerView rv_aite_follow;
    @BindView(R.id.rv_aite_search)
    RecyclerView rv_aite_search;

    private List<OthersBeen> mAiteFollowList;   //关注数据源
    private List<SelByNickNameOrNumber> mAiteSearchList;    //专家库/搜索数据源

    private AiteFollowAdapter mAiteFollowAdapter;
    private AiteSearchAdapter mAiteSearchAdapter;

    /**
     * One page counter serves both lists, so every mode switch resets it to 1 before requesting.
     * It is sent as a string together with pageSize.
     */
    private int pageNo;
    private int pageSize = 10;
    private int searchType; //搜索类型

    /**
     * Emptied whenever a tab mode is entered, so the expert tab requests with an empty keyword.
     */
    private String nickName;//搜索热词


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_operations_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        srl_aite.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));

        rv_aite_follow.setLayoutManager(new LinearLayoutManager(mContext));
        rv_aite_search.setLayoutManager(new LinearLayoutManager(mContext));

        // The follow list is visible first, matching the first tab that initData loads.
        rv_aite_follow.setVisibility(View.VISIBLE);
        rv_aite_search.setVisibility(View.GONE);
        initListener();
    }

    private void initListener() {

        et_search.setOnKeyListener(new View.OnKeyListener() {
            // Acts only on the key-down of Enter, so the matching key-up does not send a second
            // request.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“Enter”键
                if (keyCode == KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_DOWN) {
                    //发送搜索请求
                    // 隐藏键盘
                    AppUtil.hideSoftInput(et_search);

                    // The keyword is trimmed before use; a box holding only spaces searches with
                    // an empty keyword.
                    nickName = et_search.getText().toString().trim();
                    searchType = TYPE_SEARCH;
                    iv_close_search.setVisibility(View.VISIBLE);
                    // Both tab text colors are set to normal and the indicator to white, so no tab
                    // looks selected while search results are shown.
                    tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontNormal));
                    tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorWhite));

                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);

                    // A new search starts from page 1, and search results fill the
                    // search list.
                    pageNo = 1;
                    mPresenter.selByNickNameOrNumber(pageNo+"", pageSize+"", searchType+"", nickName);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });


        tl_aite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Picking a tab leaves search mode: the box, keyword and close icon are cleared
                // and the red tab highlight is restored.
                iv_close_search.setVisibility(View.GONE);
                et_search.setText("");
                nickName = "";
                tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontRed));
                tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorFontRed));


                if (tab.getPosition() == 0) {
                    searchType = TYPE_FOLLOW;//查询关注类型

                    pageNo = 1;
                    // The adapter is null until initAiteAdapter runs in initData. Clearing the old
                    // rows keeps stale entries from showing while page 1 loads.
                    if (mAiteFollowAdapter != null) {
                        mAiteFollowAdapter.setNewData(new ArrayList<OthersBeen>());
                    }

                    rv_aite_follow.setVisibility(View.VISIBLE);
                    rv_aite_search.setVisibility(View.GONE);

                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                } else if (1 == tab.getPosition()) {
                    searchType = TYPE_EXPERT;//查询专家库类型

                    pageNo = 1;
                    if (mAiteSearchAdapter != null) {
                        mAiteSearchAdapter.setNewData(new ArrayList<SelByNickNameOrNumber>());
                    }

                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);

                    // nickName was just emptied, so the expert tab requests page 1 with type "1"
                    // and an empty keyword.
                    mPresenter.selByNickNameOrNumber(pageNo+"", pageSize+"", searchType+"", nickName);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        srl_aite.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srl_aite.setRefreshing(true);
                // Page 1 is routed by mode: follow mode calls getOthersFollow, while expert and
                // search modes call selByNickNameOrNumber with the current keyword. A refresh in
                // search mode therefore repeats the same search.
                pageNo = 1;
                if(searchType == TYPE_FOLLOW){
                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                }else{
                    mPresenter.selByNickNameOrNumber(pageNo+"", pageSize+"", searchType+"", nickName);
                }
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // The starting state matches the first tab: follow mode, page 1 and no keyword.
        pageNo = 1;
        nickName = "";
        searchType = TYPE_FOLLOW;

        // Tab order matters because onTabSelected and onClick treat position 0 as the follow list
        // and position 1 as the expert list.
        tl_aite.addTab(tl_aite.newTab().setText("\u5df2\u5173\u6ce8\u7684\u4eba"));
        tl_aite.addTab(tl_aite.newTab().setText("\u4e13\u5bb6\u5e93"));

        // These empty lists become the adapters' first data; later pages reach the adapters
        // through setNewData and addData.
        this.mAiteFollowList = new ArrayList<>();
        this.mAiteSearchList = new ArrayList<>();


        initAiteAdapter(mAiteFollowList, mAiteSearchList);
        mPresenter.getOthersFollow(pageNo+"", pageSize+"");
    }

    @NonNull
    @Override
    protected AitePresenter initPresenter() {
        return AitePresenter.newInstance();
    }


    /**
     * 初始化 关注的人 / 专家库 适配器
     *
     * @param followList     关注
     * @param searchList     专家
     */
    private void initAiteAdapter(List<OthersBeen> followList, List<SelByNickNameOrNumber> searchList) {

        //关注的人 适配器
        mAiteFollowAdapter = new AiteFollowAdapter(R.layout.item_aite, followList, this);
        mAiteFollowAdapter.openLoadAnimation();
        mAiteFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回选中的用户,然后finish页面
                Intent intent = new Intent();
                // The followed user's id, nickname and head URL go under the same keys the search
                // list uses, so the caller reads one format from either list.
                intent.putExtra("selectUserId", mAiteFollowAdapter.getItem(position).getCoverFollowId());
                intent.putExtra("selectUserName", mAiteFollowAdapter.getItem(position).getCoverFollowNickName());
                intent.putExtra("selectUserImgUrl", mAiteFollowAdapter.getItem(position).getCoverFollowIdHeadUrl());
                setResult(selectOperationsUserResultCode, intent);

                finish();
            }
        });
        mAiteFollowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page, and getOthersFollowFailed moves it back if the request
                // fails. For example, after page 1 loads, reaching the end asks for page 2.
                pageNo++;
                mPresenter.getOthersFollow(pageNo + "", pageSize + "");
            }
        }, rv_aite_follow);
        rv_aite_follow.setAdapter(mAiteFollowAdapter);



        //搜索 适配器
        mAiteSearchAdapter = new AiteSearchAdapter(R.layout.item_aite, searchList, this);
        mAiteSearchAdapter.openLoadAnimation();
        mAiteSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回选中的用户,然后finish页面
                Intent intent = new Intent();
                intent.putExtra("selectUserId", mAiteSearchAdapter.getItem(position).getId());
                intent.putExtra("selectUserName", mAiteSearchAdapter.getItem(position).getNickName());
                intent.putExtra("selectUserImgUrl", mAiteSearchAdapter.getItem(position).getHeadurl());
                setResult(selectOperationsUserResultCode, intent);

                finish();
            }
        });
        mAiteSearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current searchType and nickName, so the next page continues either the
                // expert list or the same search.
                pageNo++;
                mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
            }
        }, rv_aite_search);
        rv_aite_search.setAdapter(mAiteSearchAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_close_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_close_search://关闭搜索，恢复原样
                // Closing the search falls back to whichever tab is still selected, not always to
                // the follow tab; searchType is set again inside the matching branch.
                searchType = TYPE_FOLLOW;

                iv_close_search.setVisibility(View.GONE);
                et_search.setText("");
                nickName = "";
                // Restores the tab highlight that search mode had hidden, using colorFontBlue for
                // the selected text.
                tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontBlue));
                tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorFontRed));


                if (tl_aite.getSelectedTabPosition() == 0) {
                    searchType = TYPE_FOLLOW;//查询关注类型
                    pageNo = 1;
                    mAiteFollowAdapter.setNewData(new ArrayList<OthersBeen>());

                    rv_aite_follow.setVisibility(View.VISIBLE);
                    rv_aite_search.setVisibility(View.GONE);
                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                } else if (1 == tl_aite.getSelectedTabPosition()) {
                    searchType = TYPE_EXPERT;//查询专家库类型
                    pageNo = 1;
                    mAiteSearchAdapter.setNewData(new ArrayList<SelByNickNameOrNumber>());

                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);
                    mPresenter.selByNickNameOrNumber(pageNo+"", pageSize+"", searchType+"", nickName);
                }
                break;
        }
    }

    /**
     * 获取已关注用户成功
     * @param followBeenList 关注数据源
     * @param isRefresh     是否刷新
     * @param hasMore       是否可以加载更多
     */
    @Override
    public void getOthersFollowSuccess(List<OthersBeen> followBeenList, boolean isRefresh, boolean hasMore) {

        // Every row in this list is a followed user, so each is marked followed before display.
        // followFollow reads this flag to decide to send an unfollow.
        for (OthersBeen followBeen : followBeenList) {
            followBeen.setIsFollow(1);
        }

        // The pull-to-refresh spinner is cleared whether this response came from a refresh or a
        // load-more.
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        }

        // A refresh replaces the rows with page 1; otherwise the page is appended below the
        // existing rows.
        if (isRefresh) {
            mAiteFollowAdapter.setNewData(followBeenList);
        } else {
            mAiteFollowAdapter.addData(followBeenList);
        }

        // hasMore keeps load-more active; otherwise loadMoreEnd(true) stops further load-more
        // requests for this list.
        if (hasMore) {
            mAiteFollowAdapter.loadMoreComplete();
        } else {
            mAiteFollowAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 获取已关注用户失败
     */
    @Override
    public void getOthersFollowFailed() {
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        }
        // Only a failed load-more (page above 1) undoes the increment. For example, if page 3
        // fails, pageNo goes back to 2, so the retry asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
            mAiteFollowAdapter.loadMoreFail();
        }
    }

    @Override
    public void selByNickNameOrNumberSuccess(List<SelByNickNameOrNumber> selByNickNameOrNumberList, boolean isRefresh, boolean hasMore) {

        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        }

        if (isRefresh) {
            mAiteSearchAdapter.setNewData(selByNickNameOrNumberList);
        } else {
            mAiteSearchAdapter.addData(selByNickNameOrNumberList);
        }

        if (hasMore) {
            mAiteSearchAdapter.loadMoreComplete();
        } else {
            mAiteSearchAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void selByNickNameOrNumberFailed() {
        // These branches are exclusive: while the spinner is showing, only the spinner is cleared
        // and pageNo is left unchanged.
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mAiteSearchAdapter.loadMoreFail();
        }
    }

    /**
     * 用户关注/取消关注成功
     *
     * @param type     关注列表/搜索列表
     * @param position 当前位置
     */
    @Override
    public void userFollowSuccess(int type, int position) {
        // type is the searchType given to userFollow. In the follow list, an unfollow removes the
        // row because that user is no longer followed, and a follow marks the row and redraws it.
        if (type == 0) {
            if (mAiteFollowAdapter.getItem(position).getIsFollow() == 1) {
                mAiteFollowAdapter.getItem(position).setIsFollow(0);
                mAiteFollowAdapter.remove(position);
            } else {
                mAiteFollowAdapter.getItem(position).setIsFollow(1);
                mAiteFollowAdapter.notifyItemChanged(position);
            }
        } else {
            // Search rows stay in the list; only the follow flag flips and the row is redrawn.
            if (mAiteSearchAdapter.getItem(position).getIsFollow() == 1) {
                mAiteSearchAdapter.getItem(position).setIsFollow(0);
            } else {
                mAiteSearchAdapter.getItem(position).setIsFollow(1);
            }
            mAiteSearchAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void searchFollow(int position) {
        String type = "";
        // The current flag chooses the request: a followed row (1) sends "2" and any other row
        // sends "1". userFollowSuccess later flips the same flag.
        if (mAiteSearchAdapter.getItem(position).getIsFollow() == 1) {
            type = "2";
        } else {
            type = "1";
        }

        // searchType goes back as the list type, so userFollowSuccess updates the search adapter
        // whenever this value is non-zero.
        mPresenter.userFollow(searchType, position, mAiteSearchAdapter.getItem(position).getId(), type);

    }

    @Override
    public void followFollow(int position) {
        String type = "";
        if (mAiteFollowAdapter.getItem(position).getIsFollow() == 1) {
            type = "2";
        } else {
            type = "1";
        }

        // getCoverFollowId is used as the user id here, the same value returned as selectUserId.
        mPresenter.userFollow(searchType, position, mAiteFollowAdapter.getItem(position).getCoverFollowId(), type);

    }
}
