/*
 * Shows the ranking screen: three tabs (monthly, yearly and experts) backed by a ViewPager of
 * fragments, plus a list of majors loaded through the presenter. When getMajorTypeSuccess has
 * filled the name and id lists and set isSelect, tapping the already-selected expert tab again
 * opens a drop-down of major names below the tab bar. Picking one stores the matching id in
 * selectedId, passes it to the expert fragment and closes the popup; getStr lets other code read
 * that id.
 */
package com.norbevan.zhixin.module.questionanswer.topscore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.MajorTypeBeen;
import com.norbevan.zhixin.module.questionanswer.topscore.adapter.TopScoreAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.GetMajorTypeContract;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.TopScoreExpertFragment;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.TopScoreMonthFragment;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.TopScoreYearFragment;
import com.norbevan.zhixin.module.questionanswer.topscore.model.GetMajorTypeModel;
import com.norbevan.zhixin.module.questionanswer.topscore.presenter.GetMajorTypePresenter;
import com.norbevan.zhixin.widget.PublishGoodsCategoryPop;

import java.util.ArrayList;
import java.util.List;

public class TopScoreActivity extends BaseMvpActivity<GetMajorTypePresenter, GetMajorTypeModel> implements GetMajorTypeContract.IGetMajorTypeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_score_viewPager)
    ViewPager top_viewpage;
    @BindView(R.id.top_score_tab)
    TabLayout top_tab;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private TopScoreAdapter mAdapter = null;

    /**
     * Major names shown in the popup, in the same order as mTopScoreListID.
     */
    private List<String> mTopScoreList = new ArrayList<>();
    /**
     * Ids that match mTopScoreList index by index; the popup position picks from here.
     */
    private List<String> mTopScoreListID = new ArrayList<>();

    /**
     * Becomes true only after a successful majors load; until then reselecting the expert tab does
     * nothing.
     */
    private boolean isSelect = false;


    private PublishGoodsCategoryPop pop2;
    /**
     * Empty until the user picks a major from the popup.
     */
    private String selectedId ="";

    /**
     * Kept so the popup can call Select on the same fragment instance that sits at pager index 2.
     */
    private TopScoreExpertFragment topScoreExpertFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "排行榜");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
    }

    @Override
    protected void initData() {
        super.initData();
        top_tab.addTab(top_tab.newTab().setText("月度榜"));
        top_tab.addTab(top_tab.newTab().setText("年度榜"));
        top_tab.addTab(top_tab.newTab().setText("专家库"));
        // Fragment order matches the titles in mTitleList; onTabReselected relies on the expert
        // page being at index 2.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(TopScoreMonthFragment.newInstance());
        mFragmentList.add(TopScoreYearFragment.newInstance());
        topScoreExpertFragment= TopScoreExpertFragment.newInstance();
        mFragmentList.add(topScoreExpertFragment);
        mTitleList = new ArrayList<>();
        mTitleList.add("月度榜");
        mTitleList.add("年度榜");
        mTitleList.add("专家库");
        mAdapter = new TopScoreAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        top_viewpage.setAdapter(mAdapter);
        Click();
        top_tab.setupWithViewPager(top_viewpage);
        // Requests the majors after the pager is set up; the result arrives in getMajorTypeSuccess
        // or getMajorTypeFailed.
        mPresenter.getMajorType();

    }


    @NonNull
    @Override
    protected GetMajorTypePresenter initPresenter() {
        return GetMajorTypePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_score;
    }


    private void Click() {
        top_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the expert tab opens the major filter once the majors are loaded
                if(tab.getPosition()==2){
                    if (isSelect) {
                        getPopuHeight();
                    }
                }

            }
        });
    }

    /**
     * Builds and shows the majors popup, sized to run from the bottom of the tab bar to the bottom
     * of the screen.
     */
    private void getPopuHeight() {
        getWindowManager().getDefaultDisplay().getWidth() ;
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        int[] location = new int[2] ;
        top_tab.getLocationOnScreen(location) ;
        int xPos = location[0] ;

        // For example, with a screen height of 1920, a tab bar top of 250 and a tab bar height of
        // 120, the popup is 1550 tall.
        int popHeight = screenHeight - location[1] - top_tab.getHeight();

        // A new popup is created on every reselect, using the names gathered so far.
        pop2 = new PublishGoodsCategoryPop(getBaseContext(),popHeight,mTopScoreList);
        pop2.showAsDropDown(top_tab, 0, 0);
        pop2.setTouchable(true);
        pop2.setOutsideTouchable(false);
        pop2.setFocusable(false);
        pop2.setOnPopItemClickListener(new PublishGoodsCategoryPop.OnPopItemClickListener() {
            @Override
            public void onPopItemClick(View view, String value, int position) {
                // The position taken from the name list indexes the id list, which is filled in
                // the same order.
                selectedId = mTopScoreListID.get(position);
                topScoreExpertFragment.Select(selectedId);
                pop2.dismiss();
            }
        });

    }

    /**
     * Returns the last chosen major id, or an empty string before any choice.
     */
    public String getStr() {
        return selectedId;
    }

    /**
     * Leaves isSelect false, so the majors popup never opens after a failed load.
     */
    @Override
    public void getMajorTypeFailed() {

    }

    @Override
    public void getMajorTypeSuccess(MajorTypeBeen majorTypeBeen) {
        List<MajorTypeBeen.MajorTypeListBean> majorTypeList = majorTypeBeen.getMajorTypeList();
        // Appends name and id together so both lists keep the same indexes; a second success adds
        // to the existing entries instead of replacing them.
        for (int i = 0; i < majorTypeList.size(); i++) {
            mTopScoreList.add(majorTypeList.get(i).getMajorName());
            mTopScoreListID.add(majorTypeList.get(i).getId());
        }
        isSelect = true;
    }

}
