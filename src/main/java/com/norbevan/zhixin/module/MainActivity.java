package com.norbevan.zhixin.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;
import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.module.home.fragment.HomeFragment;
import com.norbevan.zhixin.module.information.fragment.InformationFragment;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.module.publish.fragment.PublishFragment;
import com.norbevan.zhixin.module.questionanswer.fragment.QuestionAnswerFragment;
import com.norbevan.zhixin.util.SPAppUtil;

import io.rong.imkit.RongIM;

/**
 * 主页面
 * Holds the five tabs (home, Q&A, publish, information, mine). A tab's fragment is added to
 * fl_container the first time it is chosen and afterwards only shown or hidden. It also receives
 * the TokenEvent.Token that the presenters post when the server answers "7" (token expired) and
 * sends the user back to the login screen.
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_QUESTION_ANSWER = 1;
    private static final int TAB_PUBLISH = 2;
    private static final int TAB_INFORMATION = 3;
    private static final int TAB_MINE = 4;

    /**
     * Fragment tags, one per tab in tab order; a recreated activity finds its fragments by them.
     */
    private static final String[] TAGS = {"home", "question_answer", "publish", "information", "mine"};

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.iv_question_answer)
    ImageView iv_question_answer;
    @BindView(R.id.tv_question_answer)
    TextView tv_question_answer;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.iv_information)
    ImageView iv_information;
    @BindView(R.id.tv_information)
    TextView tv_information;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    /**
     * Indexed like TAB_* and TAGS. A null entry means that tab's fragment is neither created nor
     * found by tag yet.
     */
    private Fragment[] mFragments = new Fragment[TAGS.length];
    /**
     * Tab now shown; -1 until the first tab has been selected.
     */
    private int mCurrentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // After a recreation the fragment manager has already restored the added fragments; they
        // are taken back by tag so they are not added a second time.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        // Paired with unRegister in onDestroy.
        RxBus2.getInstance().register(this);
        int index = TAB_HOME;
        if (savedInstanceState != null) {
            // Restores the tab shown before recreation. mCurrentIndex is still -1 here, so
            // selectTab does not return early.
            index = savedInstanceState.getInt("currentIndex", TAB_HOME);
        }
        selectTab(index);
    }

    @OnClick({R.id.rl_home, R.id.rl_question_answer, R.id.rl_publish, R.id.rl_information, R.id.rl_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab(TAB_HOME);
                break;
            case R.id.rl_question_answer:
                selectTab(TAB_QUESTION_ANSWER);
                break;
            case R.id.rl_publish:
                selectTab(TAB_PUBLISH);
                break;
            case R.id.rl_information:
                selectTab(TAB_INFORMATION);
                break;
            case R.id.rl_mine:
                selectTab(TAB_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fragment of the given tab in fl_container, hides the one shown before and colours
     * the tab bar. Choosing the tab already shown does nothing.
     */
    private void selectTab(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Nothing to hide on the first selection (index -1) or when the last tab's fragment was
        // never created.
        if (mCurrentIndex >= 0 && mFragments[mCurrentIndex] != null) {
            transaction.hide(mFragments[mCurrentIndex]);
        }
        Fragment fragment = mFragments[index];
        if (fragment == null) {
            fragment = getTabFragment(index);
            mFragments[index] = fragment;
        }
        // A fragment found by tag after recreation is already added and is only shown; adding it a
        // second time would throw.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, TAGS[index]);
        }
        // Lets a tab switch go through even after onSaveInstanceState; such a change may then be
        // lost on recreation.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
        showTabState(index);
    }

    private Fragment getTabFragment(int index) {
        switch (index) {
            case TAB_QUESTION_ANSWER:
                return QuestionAnswerFragment.getInstance();
            case TAB_PUBLISH:
                return PublishFragment.getInstance();
            case TAB_INFORMATION:
                return InformationFragment.getInstance();
            case TAB_MINE:
                return MineFragment.getInstance();
            case TAB_HOME:
            default:
                // Any index not listed gets the home fragment.
                return HomeFragment.getInstance();
        }
    }

    /**
     * The selected tab's icon and text take the app colour, the others the normal font colour.
     * The publish tab has an icon only.
     */
    private void showTabState(int index) {
        int selected = ResourceUtil.getColor(R.color.colorApp);
        int normal = ResourceUtil.getColor(R.color.colorFontHintDark);
        setTabColor(iv_home, tv_home, index == TAB_HOME ? selected : normal);
        setTabColor(iv_question_answer, tv_question_answer, index == TAB_QUESTION_ANSWER ? selected : normal);
        // null because the publish tab has no text to colour.
        setTabColor(iv_publish, null, index == TAB_PUBLISH ? selected : normal);
        setTabColor(iv_information, tv_information, index == TAB_INFORMATION ? selected : normal);
        setTabColor(iv_mine, tv_mine, index == TAB_MINE ? selected : normal);
    }

    private void setTabColor(ImageView icon, TextView text, int color) {
        icon.setColorFilter(color);
        if (text != null) {
            text.setTextColor(color);
        }
    }

    /**
     * token 过期
     * The presenters have already shown "token过期，请重新登陆". The session is cleared the same
     * way the Mine tab's logout does it, and the login screen replaces every open screen.
     */
    @Subscribe
    public void onTokenOverdue(TokenEvent.Token event) {
        //断开融云
        RongIM.getInstance().logout();
        // Same steps as the Mine tab's logout: the logged-out flag and an empty user replace the
        // saved session.
        SPAppUtil.setIsLogin(mContext, false);
        SPAppUtil.saveUser(mContext, new AdminUserBean());
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK ends every open screen, so back from login cannot reach a
        // screen of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // This finish also detaches the shared tab fragments; see finish().
        finish();
    }

    /**
     * The tab fragments are shared instances (getInstance); they are taken out of this screen when
     * it ends, so that the next main screen (after logging in again) can add them. Each takes its
     * whole saved state along (views and child fragments together, as after a recreation), so that
     * view state saved by this screen never comes back without the child fragments it names.
     */
    @Override
    public void finish() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment.SavedState[] states = new Fragment.SavedState[mFragments.length];
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null && mFragments[i].isAdded()) {
                // saveFragmentInstanceState needs a fragment this manager still holds, so it runs
                // before the removal.
                states[i] = fm.saveFragmentInstanceState(mFragments[i]);
                transaction.remove(mFragments[i]);
            }
        }
        // commitNow removes them at once. setInitialSavedState is refused while a fragment is
        // still active, so the removal must be done first.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mFragments.length; i++) {
            if (states[i] != null) {
                mFragments[i].setInitialSavedState(states[i]);
            }
        }
        // Called last, once the fragments are free for the next main screen to add.
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initView to reopen the same tab.
        outState.putInt("currentIndex", mCurrentIndex);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no token event reaches a screen that is being destroyed.
        RxBus2.getInstance().unRegister(this);
        super.onDestroy();
    }
}
