/*
 * Shop detail page. Using the shop id and type from the intent extras, initData asks the presenter
 * for three things at once: the shop's details, a short product list and its reviews.
 * Pull-to-refresh asks for the same three again. Each answer arrives in its own success callback:
 * the details fill the header, the banner and the shop's chat id; the product list gets a fresh
 * adapter; the reviews set the score texts, both star rows and the review list. Only the details
 * callbacks stop the refresh spinner. The row clicks open the full product and review lists, and
 * the chat button starts a RongIM private chat when both sides have chat ids.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewShopDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.norbevan.zhixin.module.home.adapter.ShopListAdapter;
import com.norbevan.zhixin.module.home.contract.ShopDetailsContract;
import com.norbevan.zhixin.module.home.details.activity.CommodityDetailsActivity;
import com.norbevan.zhixin.module.home.details.activity.ServiceDetailsActivity;
import com.norbevan.zhixin.module.home.details.adapter.ShopUserEvaAdapter;
import com.norbevan.zhixin.module.home.model.ShopDetailsModel;
import com.norbevan.zhixin.module.home.presenter.ShopDetailsPresenter;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailsPresenter, ShopDetailsModel>
        implements ShopDetailsContract.IShopDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.banner_img)
    Banner banner_img;//广告banner
    @BindView(R.id.details_title)
    TextView details_title;//标题
    /**
     * Header star row for the shop; ShopEvaListSuccess turns the first N stars red, where N is the
     * review scores count.
     */
    @BindView(R.id.star_img1)
    ImageView star_img1;
    @BindView(R.id.star_img2)
    ImageView star_img2;
    @BindView(R.id.star_img3)
    ImageView star_img3;
    @BindView(R.id.star_img4)
    ImageView star_img4;
    @BindView(R.id.star_img5)
    ImageView star_img5;
    @BindView(R.id.star_tv)
    TextView star_tv;//综合评分

    @BindView(R.id.business_time_tv)
    TextView business_time_tv;//营业时间

    @BindView(R.id.addr_tv)
    TextView addr_tv;//营业地址
    @BindView(R.id.explain_tv)
    TextView explain_tv;//简介
    @BindView(R.id.commodity_rv)
    RecyclerView commodity_rv;

    @BindView(R.id.eva_rv)
    RecyclerView eva_rv;//用户评价列表

    /**
     * Star row of the reviews section, turned red by the same scores count as star_img1 to
     * star_img5.
     */
    @BindView(R.id.evaluate_star_img1)
    ImageView evaluate_star_img1;
    @BindView(R.id.evaluate_star_img2)
    ImageView evaluate_star_img2;
    @BindView(R.id.evaluate_star_img3)
    ImageView evaluate_star_img3;
    @BindView(R.id.evaluate_star_img4)
    ImageView evaluate_star_img4;
    @BindView(R.id.evaluate_star_img5)
    ImageView evaluate_star_img5;
    @BindView(R.id.user_eva_num)
    TextView user_eva_num;//用户综合评分


    private String id;
    private String type;

    /**
     * Chat id of the shop, set only in shopDetailsSuccess; until the details arrive it is null,
     * and the chat button shows a toast instead of opening a chat.
     */
    private String rongyunId;
    /**
     * Current user's chat id from SPAppUtil; when it is empty, the chat button refuses before it
     * checks the shop's id.
     */
    private String myRongyunId;
    private List<ShopReleaseListBeen> mDataList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "店铺详情");
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        //RecyclerView必须设定LayoutManager
        eva_rv.setLayoutManager(new LinearLayoutManager(mContext));
        commodity_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Both lists have nested scrolling turned off, so they take no part in nested scroll
        // handling and move with the page around them.
        eva_rv.setNestedScrollingEnabled(false);
        commodity_rv.setNestedScrollingEnabled(false);
        //ImageSpan右侧文字
        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.sharetosomeone);//分享的图片
        // The six placeholder characters are fully covered by the span from 0 to 6, so the right
        // toolbar view shows only the share icon. The range must stay equal to the text length.
        // The view is then hidden.
        SpannableString spannableString = new SpannableString("012345");
        spannableString.setSpan(imageSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toolbar_right_view.setText(spannableString);
        toolbar_right_view.setVisibility(View.GONE);
        myRongyunId = SPAppUtil.getUser(mContext).getRongyunId();

        // id and type must be read here, before initData sends the first requests with them.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");//企业id
        type = extras.getString("type");

        // Starts the banner with no images; shopDetailsSuccess supplies them later through update.
        initBannerView();
    }

    /**
     * A refresh sends the same three requests as initData again, but only shopDetailsSuccess or
     * shopDetailsFailed turns the spinner off.
     */
    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getShopDetails(id);//企业详情
                // The fixed first-page arguments "1" and "2" keep this to a short preview; the
                // full lists open from OnClick.
                mPresenter.getShopReleaseList("1", "2", id, type);//产品列表
                mPresenter.getShopEvaList("1", "2", id);//企业评论

            }
        });
    }

    private void initBannerView() {
        banner_img.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//圆点指示器
        banner_img.setIndicatorGravity(BannerConfig.CENTER);//设置指示器的位置
        banner_img.setImageLoader(new BannerImageLoader());//设置图片加载器
        List<String> listBanner = new ArrayList<>();
        banner_img.setImages(listBanner);//设置图片集
        banner_img.setDelayTime(5000);//设定自动轮播图时间间隔
        banner_img.start();

    }

    @Override
    protected void initData() {
        super.initData();
        myRongyunId = SPAppUtil.getUser(mContext).getRongyunId();
        mPresenter.getShopDetails(id);//企业详情
        mPresenter.getShopReleaseList("1", "2", id, type);//产品列表
        mPresenter.getShopEvaList("1", "2", id);//企业评论
        // The refresh listener is attached only after the first requests have been sent.
        initListaner();
    }

    @OnClick({R.id.shop_details_list_rl, R.id.shop_eva_list_rl, R.id.bottom_chat_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.shop_details_list_rl://企业商品列表
                // The full product list gets both id and type, since it needs type to request the
                // same products and to decide what a row click opens.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", type);
                startActivity(ShopCommodityDetailsListActivity.class, bundle);
                break;
            case R.id.shop_eva_list_rl://企业评论列表
                // The review list needs only the shop id.
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", id);
                startActivity(ShopEvaListActivity.class, bundle1);
                break;
            case R.id.bottom_chat_tv://企业私信链接

                // The user's own chat id is checked before the shop's, so a user without one
                // always sees the first toast; the shop's id stays empty until shopDetailsSuccess
                // has run.
                if (StringUtil.isEmpty(myRongyunId)) {
                    showToast("您暂无私信账号");
                } else if (StringUtil.isEmpty(rongyunId)) {
                    showToast("对方暂无私信账号");
                } else {
                    // The chat opens with the shop's chat id as its target and the shop name shown
                    // on screen as its title.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(mContext, rongyunId, details_title.getText().toString());
                }
                break;

        }
    }

    @NonNull
    @Override
    protected ShopDetailsPresenter initPresenter() {
        return ShopDetailsPresenter.newInstance();
    }

    @Override
    public void shopDetailsSuccess(NewShopDetailsBeen shopDetailsBeen, boolean isRefresh, boolean hasMore) {
        // Stops a spinner started by a refresh, then keeps the shop's chat id for the chat button.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        //添加名称
        rongyunId = shopDetailsBeen.getRongyunId();
        details_title.setText(shopDetailsBeen.getCompanyTitle());
        // The score text is cleared here and filled from the review data in ShopEvaListSuccess.
        star_tv.setText("");
        explain_tv.setText(shopDetailsBeen.getRemarks());
        business_time_tv.setText("营业时间：" + shopDetailsBeen.getBusinessHours());
        addr_tv.setText(shopDetailsBeen.getCompanyAdds());
        // Image URLs come as one ';'-separated string. For example, "a.jpg;;b.jpg;" splits into
        // "a.jpg", "" and "b.jpg", since split drops trailing empty entries. The empty entry is
        // skipped, so the banner gets two images.
        String[] img_url_s_split = shopDetailsBeen.getCompanyUrl().split(";");

        List<String> listBanner = new ArrayList<>();
        if (img_url_s_split != null && img_url_s_split.length > 0) {
            for (int i = 0; i < img_url_s_split.length; i++) {
                if (img_url_s_split[i].length() > 0) {
                    listBanner.add(img_url_s_split[i]);
                }
            }
            // update replaces the banner's images with the new list, so a refresh does not add to
            // the old ones.
            banner_img.update(listBanner);
            banner_img.setVisibility(View.VISIBLE);
        } else {
            banner_img.update(listBanner);
            banner_img.setVisibility(View.GONE);
        }

    }

    @Override
    public void shopDetailsFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A failed product request leaves the current product list as it is.
     */
    @Override
    public void ShopReleaseListFailed() {

    }

    @Override
    public void ShopReleaseListSuccess(final List<ShopReleaseListBeen> shopReleaseListBeen, boolean isRefresh, boolean hasMore) {
        // Each success builds a new adapter on the returned list and replaces the previous one, so
        // a refresh shows only the new items.
        ShopListAdapter shopReleaseListAdapter = new ShopListAdapter(R.layout.item_home_new, shopReleaseListBeen);
        shopReleaseListAdapter.openLoadAnimation();
        commodity_rv.setAdapter(shopReleaseListAdapter);
        shopReleaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads the id from the list captured by this callback, which is why
                // that parameter is final.
                String id = shopReleaseListBeen.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Unlike the full product list, type "3" opens service details here; "4" opens
                // product details, and any other type does nothing.
                if (type.equals("3")) {
                    startActivity(ServiceDetailsActivity.class, bundle);
                } else if (type.equals("4")) {
                    startActivity(CommodityDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * A failed review request keeps the scores, stars and reviews already shown.
     */
    @Override
    public void ShopEvaListFailed() {

    }

    @Override
    public void ShopEvaListSuccess(List<ShopDetailsEvaBeen> shopDetailsEvaBeen, boolean isRefresh, boolean hasMore) {
        // Only element 0 is read, so the list must hold at least one entry. The score becomes text
        // by concatenation, so a missing value reads "null" and an undefined result reads "NaN";
        // both are shown as "0.0".
        if (("" + shopDetailsEvaBeen.get(0).getComprehensive()).equals("null") || ("" + shopDetailsEvaBeen.get(0).getComprehensive()).equals("NaN")) {
            user_eva_num.setText("0.0");
            star_tv.setText("0.0");
        } else {
            user_eva_num.setText("" + shopDetailsEvaBeen.get(0).getComprehensive());
            star_tv.setText("" + shopDetailsEvaBeen.get(0).getComprehensive());
        }

        // Each threshold is checked on its own, so a count of 3 turns stars 1 to 3 red in both
        // rows and leaves stars 4 and 5 as they are.
        if (shopDetailsEvaBeen.get(0).getScoresCount() >= 1) {
            evaluate_star_img1.setImageResource(R.mipmap.star_red);
            //增加企业星级
            star_img1.setImageResource(R.mipmap.star_red);
        }
        if (shopDetailsEvaBeen.get(0).getScoresCount() >= 2) {
            evaluate_star_img2.setImageResource(R.mipmap.star_red);
            //增加企业星级
            star_img2.setImageResource(R.mipmap.star_red);
        }
        if (shopDetailsEvaBeen.get(0).getScoresCount() >= 3) {
            evaluate_star_img3.setImageResource(R.mipmap.star_red);
            //增加企业星级
            star_img3.setImageResource(R.mipmap.star_red);
        }
        if (shopDetailsEvaBeen.get(0).getScoresCount() >= 4) {
            evaluate_star_img4.setImageResource(R.mipmap.star_red);
            //增加企业星级
            star_img4.setImageResource(R.mipmap.star_red);
        }
        if (shopDetailsEvaBeen.get(0).getScoresCount() >= 5) {
            evaluate_star_img5.setImageResource(R.mipmap.star_red);
            //增加企业星级
            star_img5.setImageResource(R.mipmap.star_red);
        }

        //数据源
        List<ShopDetailsEvaBeen.UserScoresBean> userScoresAddBeanList = shopDetailsEvaBeen.get(0).getUserScores();
        //绑定
        final ShopUserEvaAdapter userEvaluateAdapter = new ShopUserEvaAdapter(R.layout.layout_user_evaluate_item,
                userScoresAddBeanList);
        userEvaluateAdapter.openLoadAnimation();
        // The reviews of element 0 fill eva_rv through a new adapter each time, which replaces the
        // previous one.
        eva_rv.setAdapter(userEvaluateAdapter);
        userEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A click opens the profile of the user who wrote that review, using the review's
                // scoring-user id.
                bundle.putString("id", userEvaluateAdapter.getItem(position).getScoreUserId());
                startActivity(OtherUserDetailsActivity.class, bundle);
            }
        });
    }


}
