/*
 * Profile screen of another user. initView wires the header views, the click handlers and four
 * post tabs, then initData asks the presenter for the user's details. The presenter answers
 * through setUserInfo, which fills the header, stores the fan count and follow flag, and passes
 * the head image url to every tab fragment. Follow clicks go to the presenter, whose reply lands
 * in setFollowNum and updates the count and button locally with no refetch. The userId read from
 * the intent is shared by the details request, the tabs, the follow call and the pages opened from
 * here.
 */
package com.norbevan.zhixin.module.questionanswer.topscore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.PersonalResumeAndCertificateActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.UserDetailsContract;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.UserDetailsFollowFragment;
import com.norbevan.zhixin.module.questionanswer.topscore.model.UserDetailsModel;
import com.norbevan.zhixin.module.questionanswer.topscore.presenter.UserDetailsPresent;
import com.norbevan.zhixin.util.SPAppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户详情
 * Another user's profile, opened with the user id as "id": head, name, company (unless hidden),
 * major, introduction, level, follow and fan counts, follow/unfollow, whom the user follows
 * (OthersFollowListActivity) and, for a personal user, the resume to read. Below are the user's
 * posts: all, questions, articles and answers.
 */
public class OtherUserDetailsActivity extends BaseMvpActivity<UserDetailsPresent, UserDetailsModel>
        implements UserDetailsContract.IUserDetailsView {

    /**
     * Tab titles must keep the same length and order as INDEXS, since tab i shows the fragment
     * built from INDEXS[i].
     */
    private static final String[] TITLES = {"全部", "提问", "文章", "回答"};
    /**
     * getArticleByIndexs "indexs" per tab: "" for all, 0 questions, 1 articles, 2 answers.
     */
    private static final String[] INDEXS = {"", "0", "1", "2"};

    private Toolbar mToolbar;
    private ImageView iv_head;
    private ImageView iv_level;
    private TextView tv_user_name;
    private TextView tv_company_name;
    private TextView tv_professional;
    private TextView tv_introduction;
    private TextView tv_attention_num;
    private TextView tv_fans_num;
    private TextView tv_follow;
    private TextView tv_resume;

    private String userId;
    /**
     * 1 while the current user follows this user.
     */
    private int isFollow;
    /**
     * Local copy of the fan count, changed by setFollowNum so the number updates without reloading
     * the profile.
     */
    private int fansNum;
    /**
     * Kept after the pager is built so setUserInfo can hand each fragment the head url.
     */
    private List<UserDetailsFollowFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user_details;
    }

    @NonNull
    @Override
    protected UserDetailsPresent initPresenter() {
        return UserDetailsPresent.getInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbar = findViewById(R.id.toolbar);
        iv_head = findViewById(R.id.iv_head);
        iv_level = findViewById(R.id.iv_level);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_professional = findViewById(R.id.tv_professional);
        tv_introduction = findViewById(R.id.tv_introduction);
        tv_attention_num = findViewById(R.id.tv_attention_num);
        tv_fans_num = findViewById(R.id.tv_fans_num);
        tv_follow = findViewById(R.id.tv_follow);
        tv_resume = findViewById(R.id.tv_resume);
        initTitleBar(mToolbar, "用户详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        // Read before the click handlers and fragments are created, all of which use it; a missing
        // extra leaves it null.
        userId = getIntent().getStringExtra("id");

        tv_attention_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", userId);
                startActivity(OthersFollowListActivity.class, bundle);
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visitor who is not logged in is sent to login instead of following.
                if (!SPAppUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // "1" follows, "2" stops following.
                mPresenter.followUser(userId, isFollow == 1 ? "2" : "1");
            }
        });
        tv_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened read-only (isClick false) on this user's resume.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isClick", false);
                bundle.putString("userId", userId);
                startActivity(PersonalResumeAndCertificateActivity.class, bundle);
            }
        });

        // One fragment per INDEXS entry, each given its filter value and the viewed user's id.
        for (String index : INDEXS) {
            mFragments.add(UserDetailsFollowFragment.newInstance(index, userId));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // A limit of 4 is more than the three neighbours any page has, so all four fragments stay
        // alive once created.
        viewPager.setOffscreenPageLimit(INDEXS.length);
        // Copied into a new List<Fragment> because a List<UserDetailsFollowFragment> cannot be
        // passed where a List<Fragment> is expected.
        viewPager.setAdapter(new CreditViewPageAdapter(getSupportFragmentManager(),
                Arrays.asList(TITLES), new ArrayList<Fragment>(mFragments)));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the details request whose result arrives in setUserInfo; the views and userId set
        // in initView must already exist.
        mPresenter.getOtherUserDetails(userId);
    }

    @Override
    public void setUserInfo(OtherUserDetailsBean bean) {
        GlideUtil.loadImage(mContext, bean.getHeadurl(), R.mipmap.user_notliggerin, iv_head);
        tv_user_name.setText(bean.getNickName());
        // A hidden company name is not shown.
        if (bean.getIsHide() == 1 || StringUtil.isEmpty(bean.getComName())) {
            tv_company_name.setVisibility(View.GONE);
        } else {
            tv_company_name.setVisibility(View.VISIBLE);
            tv_company_name.setText(bean.getComName());
        }
        // The major line is hidden when empty, like the company line above.
        if (StringUtil.isEmpty(bean.getMajorTypeName())) {
            tv_professional.setVisibility(View.GONE);
        } else {
            tv_professional.setVisibility(View.VISIBLE);
            tv_professional.setText(bean.getMajorTypeName());
        }
        // An empty introduction shows "-- --" as a placeholder.
        tv_introduction.setText(StringUtil.isEmpty(bean.getStrengths()) ? "-- --" : bean.getStrengths());
        iv_level.setImageResource(getLevelImage(bean.getFraction()));
        tv_attention_num.setText("关注 " + bean.getFollow());
        fansNum = bean.getCoverFollow();
        // Stored before showFollow, which reads both fields.
        isFollow = bean.getIsFollow();
        showFollow();
        // No follow button on one's own page.
        String myId = SPAppUtil.isLogin(mContext) ? SPAppUtil.getUser(mContext).getId() : null;
        // The button is hidden only when the viewed id equals the logged-in user's id; while
        // logged out myId is null, so the button stays and its click leads to login.
        tv_follow.setVisibility(userId != null && userId.equals(myId) ? View.GONE : View.VISIBLE);
        // Only personal users (type 1) have a resume.
        tv_resume.setVisibility(bean.getUserType() == 1 ? View.VISIBLE : View.GONE);
        // Every tab gets the head url, which relies on mFragments having been filled in initView.
        for (UserDetailsFollowFragment fragment : mFragments) {
            fragment.setHead_str(bean.getHeadurl());
        }
    }

    /**
     * The level badge of the points, with the same bands as the Mine tab.
     */
    private int getLevelImage(int fraction) {
        // Upper bounds are inclusive: 170 still gets the first badge and 171 the second; 500 lies
        // between 320 and 620 and gets the third. Anything over 4720 gets the last badge, and zero
        // or negative scores get the first.
        if (fraction <= 170) {
            return R.mipmap.xx_one_on;
        } else if (fraction <= 320) {
            return R.mipmap.cz_one_on;
        } else if (fraction <= 620) {
            return R.mipmap.gz_one_on;
        } else if (fraction <= 1320) {
            return R.mipmap.dx_one_on;
        } else if (fraction <= 2520) {
            return R.mipmap.yjs_one_on;
        } else if (fraction <= 4720) {
            return R.mipmap.bs_one_on;
        }
        return R.mipmap.bsh_one_on;
    }

    /**
     * Redraws the fan count and the button text from fansNum and isFollow, both after loading and
     * after each follow change.
     */
    private void showFollow() {
        tv_fans_num.setText("粉丝 " + fansNum);
        tv_follow.setText(isFollow == 1 ? "已关注" : "+ 关注");
    }

    /**
     * Left empty: a failed details request leaves the header as laid out.
     */
    @Override
    public void setUserInfoFild() {
    }

    /**
     * Called with the status that was sent: "1" now following, "2" no longer following.
     */
    @Override
    public void setFollowNum(String followNum) {
        // Any value other than "1" counts as unfollowing. Example: with 10 fans, following gives
        // 11 and "已关注", and unfollowing again gives 10. At 0 fans an unfollow stays at 0.
        if ("1".equals(followNum)) {
            isFollow = 1;
            fansNum++;
        } else {
            isFollow = 0;
            fansNum = Math.max(0, fansNum - 1);
        }
        showFollow();
    }

    @Override
    public void toolBarBack() {
        // The toolbar back arrow just closes the screen.
        finish();
    }
}
