/*
 * Lets the user pick a person to mention. The choices come either from the people they follow or
 * from expert and nickname-search results. The chosen person is posted on RxBus2 and the screen
 * closes. Two RecyclerViews share one SwipeRefreshLayout and one set of paging fields (pageNo,
 * searchType, nickName), and only one list is visible at a time. searchType decides whether
 * refresh and load-more go to getOthersFollow or selByNickNameOrNumber, and the presenter's
 * success and failure callbacks replace or append rows and update the adapter's load-more state.
 * Follow toggles arrive from the adapters through followFollow and searchFollow and are applied in
 * userFollowSuccess.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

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
import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AiteFollowAdapter;
import com.norbevan.zhixin.adapter.AiteSearchAdapter;
import com.norbevan.zhixin.bean.RemindPerson;
import com.norbevan.zhixin.bean.SelByNickNameOrNumber;
import com.norbevan.zhixin.event.Events;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AiteContract;
import com.norbevan.zhixin.module.questionanswer.askquestion.model.AiteModel;
import com.norbevan.zhixin.module.questionanswer.askquestion.presenter.AitePresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * File description:@功能界面
 */
public class AiteActivity extends BaseMvpActivity<AitePresenter, AiteModel> implements
        AiteContract.IAiteView, AiteFollowAdapter.FollowOption, AiteSearchAdapter.SearchOption {

    /**
     * Shows the followed-people pages and is visible only while searchType is 0.
     */
    @BindView(R.id.rv_aite_follow)
    RecyclerView rv_aite_follow;
    /**
     * Shows expert and search results and is visible while searchType is 1 or 2.
     */
    @BindView(R.id.rv_aite_search)
    RecyclerView rv_aite_search;
    //视图组件
    @BindView(R.id.tl_aite)
    TabLayout tl_aite;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;
    @BindView(R.id.srl_aite)
    SwipeRefreshLayout srl_aite;
    //适配器
    private AiteFollowAdapter mAiteFollowAdapter;
    private AiteSearchAdapter mAiteSearchAdapter;
    //适配数据集合
    private List<OthersBeen> mAiteFollowList;
    private List<SelByNickNameOrNumber> mAiteSearchList;
    //加载数据参数
    private int pageNo;
    private int pageSize = 10;
    /**
     * Text sent as the last selByNickNameOrNumber argument. It is cleared to an empty string on
     * tab selection and on close, so the expert tab sends no search text.
     */
    private String nickName;
    private int searchType;  //0-我的关注，1-寻找专家 2-搜索
    /**
     * Only TYPE_FOLLOW is compared in the code. userFollowSuccess treats any other searchType as
     * the search list.
     */
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_EXPERT = 1;
    public static final int TYPE_SEARCH = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        srl_aite.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        rv_aite_follow.setLayoutManager(new LinearLayoutManager(mContext));
        rv_aite_search.setLayoutManager(new LinearLayoutManager(mContext));
        // The follow list starts visible to match the searchType 0 that initData sets.
        rv_aite_follow.setVisibility(View.VISIBLE);
        rv_aite_search.setVisibility(View.GONE);
        initListener();
    }

    private void initListener() {
        //搜索输入框事件
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the Enter key-down, so the key-up of the same press does not send a
                // second search. Returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    AppUtil.hideSoftInput(et_search);
                    nickName = et_search.getText().toString().trim();
                    searchType = 2;
                    pageNo = 1;
                    iv_close_search.setVisibility(View.VISIBLE);
                    // Selected and unselected tabs get the same text colour and a white indicator,
                    // so no tab looks selected while search results show.
                    tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontNormal));
                    tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorWhite));
                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);
                    // searchType 2 and the trimmed input are sent as strings, and the results fill
                    // the search adapter.
                    mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
                }
                return false;
            }
        });
        //tab切换事件
        tl_aite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection leaves search mode: the close icon hides, the text and
                // nickName clear, and the red selected-tab colours return.
                iv_close_search.setVisibility(View.GONE);
                et_search.setText("");
                nickName = "";
                tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontRed));
                tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorFontRed));
                if (tab.getPosition() == 0) {
                    searchType = 0;
                    pageNo = 1;
                    // The null check covers a selection that fires before initAiteAdapter has
                    // built the adapters. Clearing the adapter keeps old rows from showing until
                    // the first page arrives.
                    if (mAiteFollowAdapter != null) {
                        mAiteFollowAdapter.setNewData(new ArrayList<>());
                    }
                    rv_aite_follow.setVisibility(View.VISIBLE);
                    rv_aite_search.setVisibility(View.GONE);
                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                } else if (1 == tab.getPosition()) {
                    searchType = 1;
                    pageNo = 1;
                    if (mAiteSearchAdapter != null) {
                        mAiteSearchAdapter.setNewData(new ArrayList<>());
                    }
                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);
                    // The expert tab reuses the search call with searchType 1 and the nickName
                    // that was just cleared.
                    mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //下拉刷新事件
        srl_aite.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each success or failure callback turns this spinner off again.
                srl_aite.setRefreshing(true);
                pageNo = 1;
                // Any searchType other than 0 (expert or search) reloads through
                // selByNickNameOrNumber with the current nickName.
                if (searchType == 0) {
                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                } else {
                    mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These defaults match the first tab: followed people, page 1, no search text.
        pageNo = 1;
        nickName = "";
        searchType = 0;
        //添加tab可选项
        tl_aite.addTab(tl_aite.newTab().setText("已关注的人"));
        tl_aite.addTab(tl_aite.newTab().setText("专家库"));
        //初始化集合
        mAiteFollowList = new ArrayList<>();
        mAiteSearchList = new ArrayList<>();
        //初始化适配器
        initAiteAdapter(mAiteFollowList, mAiteSearchList);
        //默认初始化数据
        mPresenter.getOthersFollow(pageNo + "", pageSize + "");
    }

    @NonNull
    @Override
    protected AitePresenter initPresenter() {
        return AitePresenter.newInstance();
    }

    /**
     * Builds both adapters with row click and load-more handlers, then attaches each one to its
     * RecyclerView. Both adapters use the item_aite row layout and pass this activity as the
     * callback for their follow buttons.
     */
    private void initAiteAdapter(List<OthersBeen> followList,
                                 List<SelByNickNameOrNumber> searchList) {
        //适配器赋值
        mAiteFollowAdapter = new AiteFollowAdapter(R.layout.item_aite, followList, this);
        mAiteFollowAdapter.openLoadAnimation();
        // Clicking a row wraps the person's cover-follow id, nickname and head URL in a
        // RemindPerson inside an AiteRemindPersonEvent, posts it, and closes the screen.
        mAiteFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中用户进入hint，并返回当前界面
                RxBus2.getInstance().post(new Events.AiteRemindPersonEvent(
                        new RemindPerson(mAiteFollowAdapter.getItem(position).getCoverFollowId(),
                                mAiteFollowAdapter.getItem(position).getCoverFollowNickName(),mAiteFollowAdapter.getItem(position).getCoverFollowIdHeadUrl())));
                finish();
            }
        });
        //设置加载更多
        mAiteFollowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the shared pageNo. If the request fails, getOthersFollowFailed rolls it
                // back.
                pageNo++;
                mPresenter.getOthersFollow(pageNo + "", pageSize + "");
            }
        }, rv_aite_follow);
        rv_aite_follow.setAdapter(mAiteFollowAdapter);

        //适配器赋值
        mAiteSearchAdapter = new AiteSearchAdapter(R.layout.item_aite, searchList, this);
        mAiteSearchAdapter.openLoadAnimation();
        mAiteSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中用户进入hint，并返回当前界面
                RxBus2.getInstance().post(new Events.AiteRemindPersonEvent(
                        new RemindPerson(mAiteSearchAdapter.getItem(position).getId(),
                                mAiteSearchAdapter.getItem(position).getNickName(),mAiteSearchAdapter.getItem(position).getHeadurl())));
                finish();
            }
        });
        //设置加载更多
        mAiteSearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next search page keeps the current searchType and nickName, so expert and
                // text searches page separately.
                pageNo++;
                mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
            }
        }, rv_aite_search);
        rv_aite_search.setAdapter(mAiteSearchAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_close_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_search:
                // searchType is reset here and then set again from the selected tab, so closing a
                // search returns to whichever tab was showing.
                searchType = 0;
                iv_close_search.setVisibility(View.GONE);
                et_search.setText("");
                nickName = "";
                tl_aite.setTabTextColors(ResourceUtil.getColor(R.color.colorFontNormal), ResourceUtil.getColor(R.color.colorFontBlue));
                tl_aite.setSelectedTabIndicatorColor(ResourceUtil.getColor(R.color.colorFontRed));
                if (tl_aite.getSelectedTabPosition() == 0) {
                    searchType = 0;
                    pageNo = 1;
                    mAiteFollowAdapter.setNewData(new ArrayList<>());
                    rv_aite_follow.setVisibility(View.VISIBLE);
                    rv_aite_search.setVisibility(View.GONE);
                    mPresenter.getOthersFollow(pageNo + "", pageSize + "");
                } else if (1 == tl_aite.getSelectedTabPosition()) {
                    searchType = 1;
                    pageNo = 1;
                    // Old search rows are dropped before the expert list reloads with an empty
                    // nickName.
                    mAiteSearchAdapter.setNewData(new ArrayList<>());
                    rv_aite_follow.setVisibility(View.GONE);
                    rv_aite_search.setVisibility(View.VISIBLE);
                    mPresenter.selByNickNameOrNumber(pageNo + "", pageSize + "", searchType + "", nickName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getOthersFollowSuccess(List<OthersBeen> data, boolean is_refresh, boolean has_next) {
        // Every row from getOthersFollow is marked followed (1). followFollow reads this flag to
        // decide to send an unfollow.
        for (OthersBeen o : data) {
            o.setIsFollow(1);
        }
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        }
        // is_refresh from the presenter decides between replacing the rows and appending them.
        if (is_refresh) {
            mAiteFollowAdapter.setNewData(data);
        } else {
            mAiteFollowAdapter.addData(data);
        }
        if (has_next) {
            mAiteFollowAdapter.loadMoreComplete();
        } else {
            // With no next page, load-more stops for this list until new data is set.
            mAiteFollowAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getOthersFollowFailed() {
        // A failed refresh only stops the spinner and leaves pageNo alone. A failed load-more
        // (pageNo above 1) steps pageNo back, so a retry asks for the same page. For example, page
        // 3 fails, pageNo becomes 2, and the next load-more requests 3 again.
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mAiteFollowAdapter.loadMoreFail();
        }
    }

    @Override
    public void selByNickNameOrNumberSuccess(List<SelByNickNameOrNumber> data, boolean is_refresh, boolean has_next) {
        // Same flow as getOthersFollowSuccess but for search rows, which keep the follow flag the
        // server sent.
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        }
        if (is_refresh) {
            mAiteSearchAdapter.setNewData(data);
        } else {
            mAiteSearchAdapter.addData(data);
        }
        if (has_next) {
            mAiteSearchAdapter.loadMoreComplete();
        } else {
            mAiteSearchAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void selByNickNameOrNumberFailed() {
        // Same rollback as getOthersFollowFailed, applied to the search adapter.
        if (srl_aite.isRefreshing()) {
            srl_aite.setRefreshing(false);
        } else if (pageNo > 1) {
            pageNo--;
            mAiteSearchAdapter.loadMoreFail();
        }
    }

    @Override
    public void userFollowSuccess(int searchType, int position) {
        // searchType is the value captured when the follow was requested, not the current field.
        if (searchType == TYPE_FOLLOW) {
            //修改关注状态
            if (mAiteFollowAdapter.getItem(position).getIsFollow() == 1) {
                //去除关注
                mAiteFollowAdapter.getItem(position).setIsFollow(0);
                // In the follow list, an unfollow removes the row outright. Following again only
                // redraws it.
                mAiteFollowAdapter.remove(position);
            } else {
                //增加关注
                mAiteFollowAdapter.getItem(position).setIsFollow(1);
                mAiteFollowAdapter.notifyItemChanged(position);
            }
        } else {
            //修改关注状态
            if (mAiteSearchAdapter.getItem(position).getIsFollow() == 1) {
                //去除关注
                mAiteSearchAdapter.getItem(position).setIsFollow(0);
            } else {
                //增加关注
                mAiteSearchAdapter.getItem(position).setIsFollow(1);
            }
            // Search rows stay in place and only redraw with the toggled flag.
            mAiteSearchAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void searchFollow(int position) {
        String follow;
        // A followed row (1) sends "2" and any other value sends "1". The flag itself changes only
        // when userFollowSuccess runs.
        if (mAiteSearchAdapter.getItem(position).getIsFollow() == 1) {
            follow = "2";
        } else {
            follow = "1";
        }
        mPresenter.userFollow(searchType, position, mAiteSearchAdapter.getItem(position).getId(), follow);
    }

    @Override
    public void followFollow(int position) {
        String follow;
        if (mAiteFollowAdapter.getItem(position).getIsFollow() == 1) {
            follow = "2";
        } else {
            follow = "1";
        }
        // Sends the cover-follow id and the current searchType, which is always 0 while this list
        // is visible.
        mPresenter.userFollow(searchType, position, mAiteFollowAdapter.getItem(position).getCoverFollowId(), follow);

    }
}
