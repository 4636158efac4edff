/*
 * Shows every merchant in two swipeable pages, materials first and services second, each backed by
 * its own BusinessManFragment. The ViewPager adapter reads straight from the activity's fragment
 * and title lists, so both lists must be filled before the adapter is set. A page-change listener
 * keeps the current page index and its merchant type code in step with the visible page. The
 * search button hands the trimmed keyword and that type code to the fragment of the current page.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.home.fragment.BusinessManFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: 全部商户
 */
public class AllBusinessmanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_all_business)
    TabLayout tabAllBusiness;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private AllBusinessViewPagerAdapter mAdapter;
    private List<BusinessManFragment> mFragments;
    private List<String> tittles;
    // 默认选中 物资商户
    private String fragmentType = "4";
    /**
     * Position of the visible page; starts at 0, which matches the default type "4" and the first
     * fragment.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_business_man;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(toolbar, "全部商户");
        tittles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // setupWithViewPager below rebuilds the tab strip from the adapter, so the shown tab
        // labels come from getPageTitle, that is, from tittles.
        tabAllBusiness.addTab(tabAllBusiness.newTab());
        tabAllBusiness.addTab(tabAllBusiness.newTab());

        tittles.add("物资商户");
        tittles.add("服务商户");

        // The order must match tittles and the page listener: index 0 is type "4" (materials) and
        // index 1 is type "3" (services). Swapping one list without the others would search with
        // the wrong type or label.
        mFragments.add(BusinessManFragment.getInstance("4"));
        mFragments.add(BusinessManFragment.getInstance("3"));

        // Created only after both lists are filled, because getCount and getItem read them
        // directly.
        mAdapter = new AllBusinessViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        tabAllBusiness.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // index and fragmentType change only here, so a search always targets the page
                // selected last; for example, swiping to page 1 sets index 1 and type "3".
                index = position;
                // 第 0 页：物资（"4"）  其余：服务（"3"）
                if (position == 0) {
                    fragmentType = "4";
                } else {
                    fragmentType = "3";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clicks on the search field are bound as well, but only the button starts a search.
     */
    @OnClick({R.id.et_search, R.id.bt_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_search) {
            goSearch();
        }
    }

    private void goSearch() {
        // 获取输入框中的 搜索 关键字
        String key = etSearch.getText().toString().trim();
        // 请求当前页的数据
        mFragments.get(index).searchBusinessManList(key, fragmentType, true);
    }

    /**
     * Pages are served straight from mFragments and titled from tittles, so tittles must have at
     * least as many entries as mFragments, or getPageTitle goes out of range.
     */
    class AllBusinessViewPagerAdapter extends FragmentPagerAdapter {

        public AllBusinessViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tittles.get(position);
        }
    }
}
