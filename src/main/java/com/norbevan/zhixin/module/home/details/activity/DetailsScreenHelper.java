package com.norbevan.zhixin.module.home.details.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.util.SPAppUtil;

import io.rong.imkit.RongIM;

/**
 * 新品详情和服务详情共用的部分：详情标签页的切换，底部栏的店铺和私信按钮。
 */
final class DetailsScreenHelper {

    private DetailsScreenHelper() {
    }

    /**
     * Adds the pages to details_container, all at once and hidden, so each has its view when the
     * data arrives; puts one tab per title on the tablayout, each showing its page, and shows the
     * first page.
     *
     * @return the tablayout
     */
    static TabLayout setUpPages(BaseActivity activity, Fragment[] pages, String[] titles) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // pages and titles are paired by index, so titles must be at least as long as pages. Each
        // title also serves as its fragment's tag.
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.details_container, pages[i], titles[i]);
            transaction.hide(pages[i]);
        }
        // Commits now so the fragments are already in the manager when showFragment's later
        // transaction hides and shows them. State loss is allowed so setup does not throw after
        // the state has been saved.
        transaction.commitNowAllowingStateLoss();

        TabLayout tabLayout = activity.findViewById(R.id.tablayout);
        // TabLayout selects the first tab it is given. The listener is added after that and never
        // hears of that selection, so page 0 is shown explicitly below.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        PageSwitcher switcher = new PageSwitcher(fragmentManager, pages);
        tabLayout.addOnTabSelectedListener(switcher);
        switcher.showFragment(0);
        return tabLayout;
    }

    /**
     * 店铺: opens the shop of the seller or provider, rightCompanyId, with the shop type ("3" or "4").
     */
    static void openShop(BaseActivity activity, String rightCompanyId, String type) {
        // A null or empty id only toasts and opens nothing.
        if (StringUtil.isEmpty(rightCompanyId)) {
            activity.showToast("显示失败，缺少店铺ID");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", rightCompanyId);
        bundle.putString("type", type);
        activity.startActivity(ShopDetailActivity.class, bundle);
    }

    /**
     * 私信: a private chat with rongyunId under the company title, if both sides have an account.
     */
    static void startChat(BaseActivity activity, String rongyunId, String title) {
        // The user's own account is checked before the peer's. If RongIM has no instance, nothing
        // happens and no toast is shown.
        if (StringUtil.isEmpty(SPAppUtil.getUser(activity).getRongyunId())) {
            activity.showToast("您暂无私信账号");
        } else if (StringUtil.isEmpty(rongyunId)) {
            activity.showToast("对方暂无私信账号");
        } else if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(activity, rongyunId, title);
        }
    }

    /**
     * Shows the page of the selected tab and hides the one shown before.
     */
    private static class PageSwitcher implements TabLayout.OnTabSelectedListener {

        private final FragmentManager mFragmentManager;
        private final Fragment[] mFragments;
        /**
         * -1 means no page has been shown yet, so the first call hides nothing.
         */
        private int mCurrentIndex = -1;

        PageSwitcher(FragmentManager fragmentManager, Fragment[] fragments) {
            mFragmentManager = fragmentManager;
            mFragments = fragments;
        }

        void showFragment(int index) {
            // Selecting the page already shown is a no-op.
            if (index == mCurrentIndex) {
                return;
            }
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (mCurrentIndex >= 0) {
                transaction.hide(mFragments[mCurrentIndex]);
            }
            transaction.show(mFragments[index]);
            // Asynchronous and allowing state loss, so a tab switch after the state is saved does
            // not throw.
            transaction.commitAllowingStateLoss();
            mCurrentIndex = index;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showFragment(tab.getPosition());
        }

        /**
         * Left empty because showFragment already hides the previous page.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        /**
         * Reselecting the current tab changes nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
