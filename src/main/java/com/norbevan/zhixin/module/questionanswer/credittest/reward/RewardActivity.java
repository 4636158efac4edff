/*
 * Shows the reward details screen as two swipeable tabs, one for rewards received and one for
 * rewards given. initView sets the toolbar title and the status bar colour. initData builds
 * parallel fragment and title lists, hands them to RewardActivityAdapter and links the TabLayout
 * to the ViewPager. The three views are injected by ButterKnife, so they must be bound before
 * these methods touch them.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.adapter.RewardActivityAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.fragment.RewardInPutFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.fragment.RewardOutPutFragment;

import java.util.ArrayList;
import java.util.List;

//打赏明细Activity
public class RewardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.reward_view_pager)
    ViewPager reward_view_pager;
    @BindView(R.id.reward_tab_layout)
    TabLayout reward_tab_layout;

    private RewardActivityAdapter mRewardActivityAdapter;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "打赏明细");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);
    }

    @Override
    protected void initData() {
        super.initData();
        // These hand-added tabs do not last: setupWithViewPager removes all tabs and rebuilds them
        // from the adapter's page titles.
        reward_tab_layout.addTab(reward_tab_layout.newTab().setText("我收到的打赏"));
        reward_tab_layout.addTab(reward_tab_layout.newTab().setText("我打赏出去的"));

        // The fragment and title lists must keep the same length and order: index 0 is received
        // rewards and index 1 is rewards given.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(RewardInPutFragment.newInstance());
        mFragmentList.add(RewardOutPutFragment.newInstance());

        mTitleList = new ArrayList<String>();
        mTitleList.add("我收到的打赏");
        mTitleList.add("我打赏出去的");
         // The adapter gets the activity's own fragment manager, so the pages live as long as this
         // activity.
         mRewardActivityAdapter = new RewardActivityAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);

         reward_view_pager.setAdapter(mRewardActivityAdapter);
         reward_tab_layout.setupWithViewPager(reward_view_pager);
    }

    @Override
    public void toolBarBack() {
        // Toolbar back simply closes the screen, with no result returned.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward;
    }
}
