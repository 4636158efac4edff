package com.norbevan.zhixin.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.GuideActivity;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.SplashActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A1–A3: the launcher's splash, the first-run guide and the auto-login of a later start.
 */
public class StartTest extends AppTestBase {

    /** A1: permissions granted, 2 s splash, then the guide on the first run; the browse DB exists. */
    @Test
    public void firstStartShowsGuideAfterSplash() {
        // All six permissions are granted, so no refusal toast may appear.
        grantPermissions();
        SplashActivity splash = launch(SplashActivity.class);
        Intent next = afterSplash(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The browse database must exist once the splash has run.
        assertTrue(splash.getDatabasePath("zhixin_browse.db").exists());
    }

    /** A2: the guide pages are the start-page pictures; "立即体验" on the last page opens login. */
    @Test
    public void guideShowsPicturesThenLogin() {
        final GuideActivity guide = launch(GuideActivity.class);
        final TextView index = guide.findViewById(R.id.tv_guide_index);
        // The guide pictures load asynchronously; "1/2" shows that both pages are there.
        waitUntil("guide pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1/2".equals(index.getText().toString());
            }
        });
        View enter = guide.findViewById(R.id.tv_guide_enter);
        // The enter button stays hidden until the last page.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(1);
        assertEquals("2/2", index.getText().toString());
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** A3: a later start of a user who logged in before logs in again and opens the main screen. */
    @Test
    public void laterStartLogsInAutomatically() {
        grantPermissions();
        // A first pass through the splash uses up the first run, so the next start does not go to
        // the guide.
        afterSplash(launch(SplashActivity.class));
        login("13800000003");
        SplashActivity splash = launch(SplashActivity.class);
        Intent next = afterSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Splash routes: a refused permission is told but the app goes on; a later start without a
     * login goes to the login screen.
     */
    @Test
    public void refusedPermissionAndNoLoginGoToLogin() {
        // No permissions are granted here: the refusal is shown, but the first run still moves on,
        // and the second start, with no login, goes to the login screen.
        afterSplash(launch(SplashActivity.class));
        assertEquals("app未能获取全部相关权限", ShadowToast.getTextOfLatestToast());
        Intent next = afterSplash(launch(SplashActivity.class));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lets the splash's 2 s pass and returns the screen it opens. */
    private Intent afterSplash(SplashActivity splash) {
        // Running the main looper for the full 2000 ms lets the splash's delayed step fire; with
        // less time, no screen is started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        return nextStarted(splash);
    }
}
