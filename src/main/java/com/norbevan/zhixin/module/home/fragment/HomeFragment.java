/*
 * Runs the home tab: a short "new" list and a short merchant list, each loaded through the
 * presenter and filled in by the view callbacks getByNewSuccess, getByNewFailed and setDateList.
 * The tab listeners write newIndex and starType. The loaders, the adapter builder and the row
 * click handlers all read these two fields, so each request, row layout and detail screen follows
 * the selected tab. initView builds the views and adapters and registers on RxBus2, initData
 * starts the first loads, and onDestroyView unregisters. The message badge mirrors
 * RongCloudPushManager.UN_READ_COUNT, is refreshed on bus events and is cleared when the message
 * entry is opened.
 */
package com.norbevan.zhixin.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.HomeNewAdapter;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.chat.RongCloudPushManager;
import com.norbevan.zhixin.module.chat.receiver.RongCloudEvent;
import com.norbevan.zhixin.module.home.activity.AllBusinessmanActivity;
import com.norbevan.zhixin.module.home.activity.AllServiceAndMaterialActivity;
import com.norbevan.zhixin.module.home.activity.HomeSearchActivity;
import com.norbevan.zhixin.module.home.activity.MoreNewsListActivity;
import com.norbevan.zhixin.module.home.activity.NewsNoticeActivity;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.adapter.StarsScoreAdapter;
import com.norbevan.zhixin.module.home.contract.HomeContract;
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.home.model.HomeModel;
import com.norbevan.zhixin.module.home.presenter.HomePresenter;
import com.norbevan.zhixin.module.information.activity.InformationDetails;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.TopScoreActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * The "new" list shows the first rows of getByNew for the chosen tab (index 1 新品, 2 行业资讯,
 * 3 技术文章, 4 标讯); the star list shows the first merchants of the chosen kind ("4" 物资商户,
 * "3" 服务商户). Pull to refresh reloads both.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter, HomeModel> implements HomeContract.IHomeView {

    /**
     * Created lazily by getInstance and never cleared here, so field values such as newIndex
     * outlive the fragment's views; that is why initView resets them.
     */
    private static HomeFragment instance;

    /**
     * Titles of the "new" tabs; tab position + 1 is the index sent to getByNew.
     */
    public static final String[] NEW_TITLES = {"新品", "行业资讯", "技术文章", "标讯"};
    /**
     * Parallel to STAR_TYPES: a star tab's position indexes both arrays, so both need the same
     * length and order.
     */
    private static final String[] STAR_TITLES = {"物资商户", "服务商户"};
    private static final String[] STAR_TYPES = {"4", "3"};

    /**
     * Rows shown in each home list; the rest are reached through "more".
     */
    private static final int HOME_PAGE_SIZE = 5;

    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.sv_home)
    NestedScrollView sv_home;
    @BindView(R.id.tv_unread_message)
    TextView tv_unread_message;
    @BindView(R.id.tl_new)
    TabLayout tl_new;
    @BindView(R.id.rv_new)
    RecyclerView rv_new;
    @BindView(R.id.not_new_data_tv)
    TextView not_new_data_tv;
    @BindView(R.id.tl_star_rate)
    TabLayout tl_star_rate;
    @BindView(R.id.rv_star_rate)
    RecyclerView rv_star_rate;
    @BindView(R.id.not_star_tv)
    TextView not_star_tv;

    /**
     * Replaced on every "new" tab change. The click listener reads this field rather than its
     * adapter argument, so it always sees the current adapter.
     */
    private HomeNewAdapter mNewAdapter;
    private StarsScoreAdapter mStarAdapter;
    /**
     * getByNew index of the selected "new" tab, 1 to 4.
     */
    private int newIndex = 1;
    /**
     * userType of the selected star tab, "4" or "3".
     */
    private String starType = "4";

    /**
     * One shared instance, handed to the main screen's tab bar.
     */
    public static HomeFragment getInstance() {
        // Created on the first call; every later call returns that same object.
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @NonNull
    @Override
    protected HomePresenter initPresenter() {
        return HomePresenter.newInstance();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The shared instance gets new views (first tabs selected) when the main screen comes back
        // after a new login, so the lists start on the first tabs too.
        newIndex = 1;
        starType = STAR_TYPES[0];
        srl_home.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        srl_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture starts both loads. Each list's callback calls stopRefreshing,
                // so the spinner stops when the first of the two answers arrives.
                srl_home.setRefreshing(true);
                loadNewList();
                loadStarList();
            }
        });

        rv_new.setLayoutManager(new LinearLayoutManager(mContext));
        // Turned off so the lists move with the enclosing NestedScrollView instead of scrolling on
        // their own.
        rv_new.setNestedScrollingEnabled(false);
        rv_star_rate.setLayoutManager(new LinearLayoutManager(mContext));
        rv_star_rate.setNestedScrollingEnabled(false);

        for (String title : NEW_TITLES) {
            tl_new.addTab(tl_new.newTab().setText(title));
        }
        for (String title : STAR_TITLES) {
            tl_star_rate.addTab(tl_star_rate.newTab().setText(title));
        }
        // The listeners are added after the tabs, so filling the tabs does not load anything.
        tl_new.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps position 0 to 3 onto index 1 to 4; for example 技术文章 at position 2 gives
                // newIndex 3.
                newIndex = tab.getPosition() + 1;
                // The adapter is rebuilt before the request so the results land in rows with the
                // new tab's layout. The old tab's rows are dropped at the same time.
                initNewAdapter();
                loadNewList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tl_star_rate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example position 1 (服务商户) gives starType "3".
                starType = STAR_TYPES[tab.getPosition()];
                loadStarList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Uses the newIndex reset above, so the first layout is always item_home_new.
        initNewAdapter();
        initStarAdapter();
        showUnreadCount();
        // Lets onRxBusEvent receive RongCloudEvent posts; the matching unRegister is in
        // onDestroyView.
        RxBus2.getInstance().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of both lists, using the tab state reset in initView.
        loadNewList();
        loadStarList();
    }

    /**
     * Each "new" tab has its own row layout, so a new adapter is made whenever the tab changes;
     * the type passed to HomeNewAdapter is the getByNew index.
     */
    private void initNewAdapter() {
        int layoutId;
        // Index 2 and 3 share one layout, 4 has its own, and 1 or any other value falls back to
        // item_home_new.
        switch (newIndex) {
            case 2:
            case 3:
                layoutId = R.layout.information_page_item;
                break;
            case 4:
                layoutId = R.layout.item_all_service_material;
                break;
            case 1:
            default:
                layoutId = R.layout.item_home_new;
                break;
        }
        mNewAdapter = new HomeNewAdapter(layoutId, new ArrayList<GetByNew>(), newIndex);
        mNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's id is passed as "id" to whichever detail screen the tab
                // selects.
                bundle.putString("id", mNewAdapter.getItem(position).getId());
                // newIndex is read at click time. Because the adapter is rebuilt on each tab
                // change, it matches the type this adapter was built with.
                switch (newIndex) {
                    case 1://新品
                        startActivity(CommodityDetailsActivity.class, bundle);
                        break;
                    case 2:
                    case 3://资讯
                        startActivity(InformationDetails.class, bundle);
                        break;
                    case 4://标讯
                        startActivity(BiddingDetailsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        rv_new.setAdapter(mNewAdapter);
    }

    private void initStarAdapter() {
        mStarAdapter = new StarsScoreAdapter(R.layout.item_home_star_rate, new ArrayList<CooperationCompanyBean>());
        mStarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CooperationCompanyBean bean = mStarAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // The shop screen lists products for "4" and services for "3".
                bundle.putString("type", starType);
                startActivity(ShopDetailActivity.class, bundle);
            }
        });
        rv_star_rate.setAdapter(mStarAdapter);
    }

    private void loadNewList() {
        // Always page "1" with HOME_PAGE_SIZE rows, all sent as strings; for example the 行业资讯 tab
        // calls getByNew("1", "5", "2").
        mPresenter.getByNew("1", HOME_PAGE_SIZE + "", newIndex + "");
    }

    private void loadStarList() {
        // Page 1 of HOME_PAGE_SIZE merchants, with an empty string for the third argument and the
        // selected type.
        mPresenter.getAllBusinessList(1, HOME_PAGE_SIZE, "", starType);
    }

    @OnClick({R.id.ll_search, R.id.rl_message, R.id.rl_rank, R.id.rl_material, R.id.rl_service,
            R.id.rl_commercial_tenant, R.id.rl_recruit, R.id.rl_rent, R.id.rl_other, R.id.rl_new_more,
            R.id.rl_star_rate_more, R.id.rl_maintain})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.rl_message:
                // When not logged in, needToLogin has already shown the dialog, so the unread
                // count is left unchanged.
                if (needToLogin()) {
                    return;
                }
                // The shared count is cleared before leaving, so the badge is hidden at once.
                RongCloudPushManager.UN_READ_COUNT = 0;
                showUnreadCount();
                startActivity(NewsNoticeActivity.class);
                break;
            case R.id.rl_rank:
                startActivity(TopScoreActivity.class);
                break;
            case R.id.rl_material:
                bundle = new Bundle();
                bundle.putString("all_intent_type", "all_material");
                startActivity(AllServiceAndMaterialActivity.class, bundle);
                break;
            case R.id.rl_service:
                bundle = new Bundle();
                bundle.putString("all_intent_type", "all_service");
                startActivity(AllServiceAndMaterialActivity.class, bundle);
                break;
            case R.id.rl_commercial_tenant:
            case R.id.rl_star_rate_more:
                startActivity(AllBusinessmanActivity.class);
                break;
            case R.id.rl_new_more:
                bundle = new Bundle();
                // The "more" screen opens on the tab chosen here (0 based).
                bundle.putInt("index", newIndex - 1);
                startActivity(MoreNewsListActivity.class, bundle);
                break;
            case R.id.rl_recruit:
            case R.id.rl_rent:
            case R.id.rl_other:
            case R.id.rl_maintain:
                // These four entries only show the same toast.
                showToast("维修中，禁止入内~");
                break;
            default:
                break;
        }
    }

    /**
     * 是否需要先登陆 并进行是否先登陆的弹窗
     */
    private boolean needToLogin() {
        // When no login is stored, shows the dialog and returns true; confirm opens LoginActivity
        // and cancel does nothing. Callers must stop on true.
        if (!SPAppUtil.isLogin(mContext)) {
            ConfirmDialog.newInstance(false, "", "先去登录？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
                @Override
                public void confirm() {
                    startActivity(LoginActivity.class);
                }

                @Override
                public void cancel() {

                }
            }).setOutCancel(true).setMargin(40).show(getChildFragmentManager());
            return true;
        }
        return false;
    }

    private void showUnreadCount() {
        int count = RongCloudPushManager.UN_READ_COUNT;
        // Counts above 99 are capped for display, for example 150 shows "99+". A count of 0 hides
        // the badge entirely.
        tv_unread_message.setText(count > 99 ? "99+" : count + "");
        tv_unread_message.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 私信未读数
     */
    @Subscribe
    public void onRxBusEvent(RongCloudEvent event) {
        // Only unread-count events update the badge. The check also skips the update while
        // tv_unread_message is null, so an event arriving without bound views does nothing.
        if (event.type == RongCloudEvent.UN_READ_COUNT && tv_unread_message != null) {
            showUnreadCount();
        }
    }

    @Override
    public void getByNewSuccess(List<GetByNew> resultList, boolean isRefresh, boolean isNomore) {
        stopRefreshing();
        mNewAdapter.setNewData(resultList);
        // Home shows a single page, so isRefresh and isNomore are not used. An empty or null
        // result shows the empty text.
        not_new_data_tv.setVisibility(resultList == null || resultList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getByNewFailed() {
        stopRefreshing();
        // On failure the rows already shown are kept; the empty text appears only when there are
        // none.
        if (mNewAdapter.getData().size() == 0) {
            not_new_data_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDateList(List<CooperationCompanyBean> list, boolean isRefresh, boolean isNomore) {
        stopRefreshing();
        mStarAdapter.setNewData(list);
        // Same handling as the "new" list: one page, with the empty text shown on a null or empty
        // result.
        not_star_tv.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void stopRefreshing() {
        // Called by both lists' callbacks, and only changes the spinner when it is actually
        // running.
        if (srl_home.isRefreshing()) {
            srl_home.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears the view down, pairing the register in initView
        // so a recreated view is not registered twice.
        RxBus2.getInstance().unRegister(this);
        super.onDestroyView();
    }
}
