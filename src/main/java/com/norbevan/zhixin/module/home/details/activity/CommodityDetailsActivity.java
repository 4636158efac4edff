/*
 * Shows one new product. initView reads the id from the intent and sets up the three hidden tab
 * pages and the shop and chat buttons; initData then asks the presenter for the product.
 * getByNewProductSuccess keeps the reply in mNewProduct, sets the title and company name, and
 * passes the product on through showData. The reply can come before the fragments have views, so
 * onResume tries showData again, and isDataShown stops the same product from being passed twice.
 */
package com.norbevan.zhixin.module.home.details.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewProductBeen;
import com.norbevan.zhixin.module.home.details.contract.NewProductContract;
import com.norbevan.zhixin.module.home.details.fragment.CommodityDetailsFragment;
import com.norbevan.zhixin.module.home.details.fragment.PurchaseNoticeFragment;
import com.norbevan.zhixin.module.home.details.fragment.UserEvaluateFragment;
import com.norbevan.zhixin.module.home.details.model.NewProductModel;
import com.norbevan.zhixin.module.home.details.presenter.NewProductPresenter;

/**
 * 新品详情
 * A new product, opened with its id as "id": tabs 商品详情 (banner and specification), 购买须知 and
 * 用户评价, and a bottom bar with the seller, its shop and a private chat.
 */
public class CommodityDetailsActivity extends BaseMvpActivity<NewProductPresenter, NewProductModel>
        implements NewProductContract.INewProductView {

    /**
     * The order matches the fragment array given to setUpPages, so tab i shows page i.
     */
    private static final String[] TITLES = {"商品详情", "购买须知", "用户评价"};

    private TextView tv_company_title;

    private CommodityDetailsFragment mCommodityDetailsFragment;
    private PurchaseNoticeFragment mPurchaseNoticeFragment;
    private UserEvaluateFragment mUserEvaluateFragment;

    private String id;
    private NewProductBeen mNewProduct;
    /**
     * Set once the loaded product has been handed to the three fragments.
     */
    private boolean isDataShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @NonNull
    @Override
    protected NewProductPresenter initPresenter() {
        return NewProductPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "新品详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        tv_company_title = findViewById(R.id.tv_company_title);
        // May be null if the intent has no "id"; it goes to the presenter as it is.
        id = getIntent().getStringExtra("id");

        mCommodityDetailsFragment = CommodityDetailsFragment.newInstance();
        mPurchaseNoticeFragment = PurchaseNoticeFragment.newInstance();
        mUserEvaluateFragment = UserEvaluateFragment.newInstance();
        // Commits the pages at once, hidden, and shows the first, so the fragments exist before
        // any data comes back.
        DetailsScreenHelper.setUpPages(this,
                new Fragment[]{mCommodityDetailsFragment, mPurchaseNoticeFragment, mUserEvaluateFragment}, TITLES);

        findViewById(R.id.tv_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "4": the shop of a supplier, whose list holds new products.
                DetailsScreenHelper.openShop(CommodityDetailsActivity.this,
                        mNewProduct == null ? null : mNewProduct.getRightCompanyId(), "4");
            }
        });
        findViewById(R.id.bottom_chat_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the product has loaded, the peer id is null, so startChat only shows a
                // toast. The title is whatever tv_company_title holds at the time of the click.
                DetailsScreenHelper.startChat(CommodityDetailsActivity.this,
                        mNewProduct == null ? null : mNewProduct.getRongyunId(), tv_company_title.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The only request for the product; the answer comes back through getByNewProductSuccess
        // or getByNewProductFailed.
        mPresenter.getByNewProduct(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the hand-off that was skipped if a fragment's view did not exist yet when the
        // data came.
        showData();
    }

    /**
     * Hands the product to the fragments once it has arrived and their views exist.
     */
    private void showData() {
        // Returns early if the product is already shown, has not arrived yet, or any of the three
        // pages lacks its view; otherwise all three are filled together.
        if (isDataShown || mNewProduct == null || mCommodityDetailsFragment.getView() == null
                || mPurchaseNoticeFragment.getView() == null || mUserEvaluateFragment.getView() == null) {
            return;
        }
        isDataShown = true;
        mCommodityDetailsFragment.showData(mNewProduct);
        mPurchaseNoticeFragment.showData(mNewProduct);
        mUserEvaluateFragment.showData(mNewProduct);
    }

    @Override
    public void getByNewProductSuccess(NewProductBeen newProductBeen) {
        mNewProduct = newProductBeen;
        // Falls back to the default title 新品详情 when StringUtil.isEmpty reports the release name
        // empty.
        initTitleBar((Toolbar) findViewById(R.id.toolbar), StringUtil.isEmpty(newProductBeen.getReleaseName())
                ? "新品详情" : newProductBeen.getReleaseName());
        tv_company_title.setText(newProductBeen.getCompanyTitle());
        // Cleared so that a newly arrived product reaches the fragments even if an earlier one
        // already did.
        isDataShown = false;
        showData();
    }

    @Override
    public void getByNewProductFailed() {
        showToast("获取新品详情失败");
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
