/*
 * Shows the points screen: a toolbar titled with the screen name, a status-bar color, the point
 * total from the launching intent's "num" extra, and three tabs backed by a ViewPager of history
 * fragments. initView fills the header, and initData builds the fragment and title lists, hands
 * them to IntegralAdapter and links the tab strip to the pager. A tap on the toolbar's right text
 * opens a dialog filled from R.string.integral_rule. The presenter's two success and failure
 * callbacks are implemented with empty bodies, so the screen shows no presenter data of its own.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.baselib.widget.dialog.ViewConvertListener;
import com.norbevan.baselib.widget.dialog.ViewHolder;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditActivityContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityModel;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter.CreditActivityPresenter;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.adapter.IntegralAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment.IntegralAllFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment.IntegralGetFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment.IntegralLoseFragment;
import com.norbevan.zhixin.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class IntegralActivity extends BaseMvpActivity<CreditActivityPresenter, CreditActivityModel> implements CreditActivityContract.ICreditView {

    /**
     * Bound fields are package-visible, not private, because IntegralActivity_ViewBinding assigns
     * them directly and clears them to null on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;

    @BindView(R.id.integral_view_pager)
    ViewPager integral_view_pager;

    @BindView(R.id.integral_tab_layout)
    TabLayout integral_tab_layout;

    @BindView(R.id.integral_top_num)
    TextView integral_top_num;

    /**
     * The adapter and both lists are built together in initData and share index order.
     */
    private IntegralAdapter mIntegralAdapter;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "我的积分");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        toolbar_right_view.setText("获取途径 >");
        // If the intent carries no "num" extra, getStringExtra returns null and the TextView shows
        // empty text.
        integral_top_num.setText(getIntent().getStringExtra("num"));
    }


    @Override
    protected void initData() {
        super.initData();

        // setupWithViewPager below rebuilds the tab strip from the pager adapter's page titles, so
        // these three tabs do not survive that call.
        integral_tab_layout.addTab(integral_tab_layout.newTab().setText("全部"));
        integral_tab_layout.addTab(integral_tab_layout.newTab().setText("获取"));
        integral_tab_layout.addTab(integral_tab_layout.newTab().setText("使用"));


        // Position matters: fragment i pairs with title i in mTitleList, so both lists must keep
        // the same order and length.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(IntegralAllFragment.newInstance());
        mFragmentList.add(IntegralGetFragment.newInstance());
        mFragmentList.add(IntegralLoseFragment.newInstance());

        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("获取");
        mTitleList.add("使用");
        // The activity's own fragment manager hosts the pages.
        mIntegralAdapter = new IntegralAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        integral_view_pager.setAdapter(mIntegralAdapter);
        // Must run after setAdapter, because the tab strip reads its tabs from the pager's adapter
        // at this point.
        integral_tab_layout.setupWithViewPager(integral_view_pager);
    }

    @NonNull
    @Override
    protected CreditActivityPresenter initPresenter() {
        return CreditActivityPresenter.newInstance();
    }

    /**
     * Reached through the click listener that the binding class installs; the id check keeps other
     * ids added to the annotation from opening the dialog.
     */
    @OnClick({R.id.toolbar_right_view})
    public void OnClick(View view) {
        if (view.getId() == R.id.toolbar_right_view) {
            // The dialog is sized from the window: 80% of the width and 50% of the height,
            // truncated to int; on a 1080 by 1920 window that is 864 by 960.
            CommonDialog.newInstance().setLayoutId(R.layout.dialog_rule)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseDialog dialog) {
                            holder.setText(R.id.tv_title, "获取途径");
                            holder.setText(R.id.tv_content, ResourceUtil.getString(R.string.integral_rule));
                        }
                    })
                    .setOutCancel(true)
                    .setSize((int) (0.8 * DisplayUtil.getWindowWidth()), (int) ((0.5 * DisplayUtil.getWindowHeight())))
                    .show(getSupportFragmentManager());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    /**
     * The toolbar back action simply closes this activity.
     */
    @Override
    public void toolBarBack() {
        finish();
    }

    /**
     * Both presenter callbacks are empty; this activity issues no request of its own through them.
     */
    @Override
    public void getSubjectTypeByNumberSuccess(List<CreditActivityData> listData) {

    }

    @Override
    public void getSubjectTypeByNumberFailed() {

    }
}
