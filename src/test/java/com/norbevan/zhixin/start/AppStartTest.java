/*
 * Runs the app under Robolectric from its launcher intent through the screens a first-time user
 * passes, then checks that a session the backend no longer knows sends the user back to login. The
 * flow moves from screen to screen by taking what the previous activity started, checking its
 * target class and launching it, and it idles the main looper wherever posted work has to run
 * first. The main field holds the activity reached at the end, and shownTab reads it, so it must
 * be set before that helper is called.
 */
package com.norbevan.zhixin.start;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.GuideActivity;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.SplashActivity;
import com.norbevan.zhixin.module.home.fragment.HomeFragment;
import com.norbevan.zhixin.module.information.fragment.InformationFragment;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.module.publish.fragment.PublishFragment;
import com.norbevan.zhixin.module.questionanswer.fragment.QuestionAnswerFragment;
import com.norbevan.zhixin.util.SPAppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the app's start from the manifest's launcher to the main screen and back to login. */
public class AppStartTest extends AppTestBase {

    private MainActivity main;

    /** First run: launcher → guide → login → main screen, whose five tabs each show their fragment. */
    @Test
    public void firstStartLeadsToMainScreenWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the package requests, read from the package's own info.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to the splash activity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(launcher);
        // Runs main-looper tasks due within the next 2000 ms, so delayed work the splash posts has
        // run before the started screen is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));

        final GuideActivity guide = launch(assertScreen(GuideActivity.class, nextStarted(splash)));
        final ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        // The pager's adapter can be filled after launch, so the test waits until it has at least
        // one page before jumping to the last one.
        waitUntil("the guide's pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages.getAdapter().getCount() > 0;
            }
        });
        // The test jumps straight to the last page, and the enter button is tapped there.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        click(guide, R.id.tv_guide_enter);

        LoginActivity login = launch(assertScreen(LoginActivity.class, nextStarted(guide)));
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        main = launch(assertScreen(MainActivity.class, nextStarted(login)));
        // Home is the tab shown straight after login.
        assertEquals(HomeFragment.class, shownTab());

        // Tabs and fragments pair up by index; home comes last, so switching back from another tab
        // is checked too.
        int[] tabs = {R.id.rl_question_answer, R.id.rl_publish, R.id.rl_information, R.id.rl_mine, R.id.rl_home};
        Class<?>[] fragments = {QuestionAnswerFragment.class, PublishFragment.class, InformationFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // Idling lets the fragment transaction from the click run before visibility is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(fragments[i], shownTab());
        }
    }

    /** The server no longer knows the session (code "7"): the user is told and taken back to login. */
    @Test
    public void expiredSessionTakesUserBackToLogin() {
        main = login("13800000001");
        // A fresh backend on a new port does not know the stored token, and pointing the static
        // base URL at it sends the app's next request there.
        server.stop();
        server = BackendServer.start(0);
        RetrofitFactory.sBaseUrl = server.url();

        // Opening the question-answer tab makes a request that the new backend refuses as an
        // expired session.
        click(main, R.id.rl_question_answer);
        Intent next = assertScreen(LoginActivity.class, nextStarted(main));
        // The app must show the expiry toast, start login with FLAG_ACTIVITY_CLEAR_TASK, finish
        // the main screen and clear the login flag.
        assertEquals("token过期，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertFalse(SPAppUtil.isLogin(main));
    }

    /** The class of the one tab fragment now shown in the main screen's container. */
    private Class<?> shownTab() {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only visible fragments placed in fl_container count, so hidden or nested fragments
            // are ignored.
            if (f.getId() == R.id.fl_container && f.isVisible()) {
                shown.add(f.getClass());
            }
        }
        // Exactly one fragment must match; the list is the failure message, so any extra visible
        // tabs are named.
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }
}
