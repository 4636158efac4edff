/*
 * Shows one service in two tab pages and keeps a second presenter for the provider's reviews.
 * initView attaches that presenter by hand and builds the pages and buttons; initData then
 * requests the service. getServiceDetailsSuccess stores the service, fills the title and company
 * name, hands it to the fragments, and then asks the review presenter for one row, whose count
 * goes into the second tab's title. As in the product screen, onResume repeats the hand-off if the
 * fragment views were missing, and onDestroy detaches the review presenter.
 */
package com.norbevan.zhixin.module.home.details.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.details.contract.ServiceDetailsContract;
import com.norbevan.zhixin.module.home.details.contract.ServiceEvaDetailsContract;
import com.norbevan.zhixin.module.home.details.fragment.ServiceDetailsFragment;
import com.norbevan.zhixin.module.home.details.fragment.ServiceUserEvaluateFragment;
import com.norbevan.zhixin.module.home.details.model.ServiceDetailsModel;
import com.norbevan.zhixin.module.home.details.presenter.ServiceDetailsPresenter;
import com.norbevan.zhixin.module.home.details.presenter.ServiceEvaDetailsPresenter;

import java.util.List;

/**
 * 服务详情
 * A service, opened with its id as "id": tabs 服务详情 and 用户评价, and a bottom bar with the
 * provider, its shop and a private chat. The review tab's title also shows how many reviews the
 * provider has in all (getByShopList through ServiceEvaDetailsPresenter).
 */
public class ServiceDetailsActivity extends BaseMvpActivity<ServiceDetailsPresenter, ServiceDetailsModel>
        implements ServiceDetailsContract.IServiceDetailsView, ServiceEvaDetailsContract.IServiceEvaDetailsView {

    /**
     * Index 1 is also used in getServiceEvaDetailsSuccess to rebuild the review tab's title, so
     * this order must match the pages.
     */
    private static final String[] TITLES = {"服务详情", "用户评价"};

    private TextView tv_company_title;
    /**
     * Returned by setUpPages and kept so the review count can be written into a tab later.
     */
    private TabLayout mTabLayout;

    private ServiceDetailsFragment mServiceDetailsFragment;
    private ServiceUserEvaluateFragment mServiceUserEvaluateFragment;

    /**
     * Second presenter of this screen, for the provider's review count.
     */
    private ServiceEvaDetailsPresenter mEvaPresenter;

    private String id;
    private ServiceDetailsBeen mService;
    private boolean isDataShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @NonNull
    @Override
    protected ServiceDetailsPresenter initPresenter() {
        return ServiceDetailsPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mEvaPresenter = ServiceEvaDetailsPresenter.newInstance();
        // Not created through initPresenter, so it is attached here to its own model and to this
        // view, and must be detached in onDestroy to match.
        mEvaPresenter.attachMV(mEvaPresenter.getModel(), this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "服务详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        tv_company_title = findViewById(R.id.tv_company_title);
        id = getIntent().getStringExtra("id");

        mServiceDetailsFragment = ServiceDetailsFragment.newInstance();
        mServiceUserEvaluateFragment = ServiceUserEvaluateFragment.newInstance();
        // The returned tablayout is kept for later; the pages are committed hidden, with the first
        // one shown.
        mTabLayout = DetailsScreenHelper.setUpPages(this,
                new Fragment[]{mServiceDetailsFragment, mServiceUserEvaluateFragment}, TITLES);

        findViewById(R.id.tv_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "3": the shop of an outsourcing unit, whose list holds services.
                DetailsScreenHelper.openShop(ServiceDetailsActivity.this,
                        mService == null ? null : mService.getRightCompanyId(), "3");
            }
        });
        findViewById(R.id.bottom_chat_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the service loads, the peer id is null, so startChat only shows a toast:
                // the own-account one if this user has no chat id, otherwise 对方暂无私信账号.
                DetailsScreenHelper.startChat(ServiceDetailsActivity.this,
                        mService == null ? null : mService.getRongyunId(), tv_company_title.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getServiceDetails(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showData();
    }

    /**
     * Hands the service to the fragments once it has arrived and their views exist.
     */
    private void showData() {
        // Skips if the service is already shown, has not arrived, or either page has no view;
        // otherwise it fills both pages once.
        if (isDataShown || mService == null || mServiceDetailsFragment.getView() == null
                || mServiceUserEvaluateFragment.getView() == null) {
            return;
        }
        isDataShown = true;
        mServiceDetailsFragment.showData(mService);
        mServiceUserEvaluateFragment.showData(mService);
    }

    @Override
    public void getServiceDetailsSuccess(ServiceDetailsBeen serviceDetailsBeen) {
        mService = serviceDetailsBeen;
        // With an empty service name, the title set in initView, 服务详情, stays.
        if (!StringUtil.isEmpty(serviceDetailsBeen.getServiceName())) {
            initTitleBar((Toolbar) findViewById(R.id.toolbar), serviceDetailsBeen.getServiceName());
        }
        tv_company_title.setText(serviceDetailsBeen.getCompanyTitle());
        // Reset so that each new reply reaches the fragments.
        isDataShown = false;
        showData();
        // Without a provider id there is no count to fetch, and the tab keeps its plain title.
        if (!StringUtil.isEmpty(serviceDetailsBeen.getRightCompanyId())) {
            // One row is enough: the reply's first item carries the provider's review count.
            mEvaPresenter.getServiceEvaDetails("1", "1", serviceDetailsBeen.getRightCompanyId());
        }
    }

    @Override
    public void getServiceDetailsFailed() {
        showToast("获取服务详情失败");
    }

    @Override
    public void getServiceEvaDetailsSuccess(List<ShopDetailsEvaBeen> list, boolean isRefresh, boolean canLoadMore) {
        // A null or empty page leaves the title unchanged. For example, a first item with a scores
        // count of 12 makes the title 用户评价(12).
        if (list != null && list.size() > 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(1);
            // getTabAt returns null for an index outside the tabs.
            if (tab != null) {
                tab.setText(TITLES[1] + "(" + list.get(0).getScoresCount() + ")");
            }
        }
    }

    /**
     * A failed count request is ignored; the tab keeps 用户评价.
     */
    @Override
    public void getServiceEvaDetailsFailed() {
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachMV call in initView.
        mEvaPresenter.detachMV();
    }
}
