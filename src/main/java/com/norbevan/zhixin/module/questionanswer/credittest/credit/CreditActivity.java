/*
 * Shows the credits screen: a toolbar, a top number passed in by the launching intent, and three
 * tabs paged by a ViewPager, each backed by its own fragment. initView sets the title bar, status
 * bar color and fixed texts. initData then builds index-aligned fragment and title lists, wraps
 * them in CreditViewPageAdapter and links the TabLayout to the pager. Tapping the right toolbar
 * text opens a dialog that explains how credits are earned. The presenter comes from
 * initPresenter.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit;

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
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditActivityContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.ment.CreditAllFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.ment.CreditGetFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.ment.CreditLoseFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityModel;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter.CreditActivityPresenter;
import com.norbevan.zhixin.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends BaseMvpActivity<CreditActivityPresenter, CreditActivityModel>
        implements CreditActivityContract.ICreditView {

    /**
     * These view fields are assigned by CreditActivity_ViewBinding from the layout and set back to
     * null by its unbind, so use them only while bound.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_view)
    TextView toolbar_right_view;
    @BindView(R.id.credit_view_pager)
    ViewPager credit_view_pager;
    @BindView(R.id.credit_tab_layout)
    TabLayout credit_tab_layout;
    @BindView(R.id.credit_top_num)
    TextView credit_top_num;

    private CreditViewPageAdapter mCreditViewPageAdapter;
    /**
     * Title and fragment lists are parallel: entry i of mTitleList labels the fragment at entry i
     * of mFragmentList.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "我的学分");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        toolbar_right_view.setText("获取途径 >");
        // The number is shown exactly as the "num" string extra, with no parsing or formatting.
        credit_top_num.setText(getIntent().getStringExtra("num"));
    }

    @Override
    protected void initData() {
        super.initData();

        //这里初始化tabLayout.可设置样式等
        credit_tab_layout.addTab(credit_tab_layout.newTab().setText("全部"));
        credit_tab_layout.addTab(credit_tab_layout.newTab().setText("获取"));
        credit_tab_layout.addTab(credit_tab_layout.newTab().setText("使用"));
        //初始化fragment集合
        mFragmentList = new ArrayList<>();
        // The order must match the titles below: index 0 is all records, 1 is gained, 2 is used,
        // so reordering one list without the other mislabels pages.
        mFragmentList.add(CreditAllFragment.newInstance());
        mFragmentList.add(CreditGetFragment.newInstance());
        mFragmentList.add(CreditLoseFragment.newInstance());

        //初始化标题集合
        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("获取");
        mTitleList.add("使用");

        //初始化适配器
        mCreditViewPageAdapter = new CreditViewPageAdapter(getSupportFragmentManager(),mTitleList, mFragmentList);
        //使页面和标题产生关联
        credit_view_pager.setAdapter(mCreditViewPageAdapter);
        //绑定
        credit_tab_layout.setupWithViewPager(credit_view_pager);
    }

    /**
     * Back navigation from the toolbar closes this screen.
     */
    @Override
    public void toolBarBack() {
        finish();
    }

    @NonNull
    @Override
    protected CreditActivityPresenter initPresenter() {
        return CreditActivityPresenter.newInstance();
    }

    /**
     * Only toolbar_right_view is wired to this handler, so the switch has that single case.
     */
    @OnClick({R.id.toolbar_right_view})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.toolbar_right_view:
                // The dialog is sized from the window: 0.8 of the width by 0.5 of the height,
                // truncated by the int cast. For example, a 1080 by 1920 window gives 864 by 960.
                CommonDialog.newInstance()
                        .setLayoutId(R.layout.dialog_rule)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseDialog dialog) {
                                // Runs when the dialog builds its view, filling the title and the
                                // rule text from the integral_rule string resource.
                                holder.setText(R.id.tv_title,"获取途径");
                                holder.setText(R.id.tv_content, ResourceUtil.getString(R.string.integral_rule));
                            }
                        })
                        .setOutCancel(true)
                        .setSize((int) ((double)DisplayUtil.getWindowWidth()*0.8), (int) ((double) DisplayUtil.getWindowHeight()*0.5))
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void getSubjectTypeByNumberSuccess(List<CreditActivityData> list) {

    }

    @Override
    public void getSubjectTypeByNumberFailed() {

    }

}
