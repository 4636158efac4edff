package com.norbevan.zhixin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.module.GuideActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (the README's start command; surefire runs it only when named):
 * the backend replacement on a free local port, then under Robolectric the application class and
 * the launcher activity from the manifest, following the screens the app opens and printing each
 * screen's name and the texts it shows. With -Daccount and -Dpassword the user logs in on the
 * login screen; without them the run ends on the screen that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        RetrofitFactory.sBaseUrl = server.url();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("backend replacement: " + server.url());
            System.out.println("application: " + app.getClass().getName());
            // The user allows what the app asks for at its start.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            String account = System.getProperty("account");
            String password = System.getProperty("password", "");
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                next = settle(screen);
                if (next == null && account != null && actAsUser(screen, account, password)) {
                    next = settle(screen);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the screen run (clock and requests) until it starts another one or a few seconds pass,
     * then prints it; returns the started intent or null.
     */
    private Intent settle(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
            next = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        return next;
    }

    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The guide: to its last page and "立即体验"; the login screen: account, password, 登录. */
    private boolean actAsUser(Activity screen, String account, String password) {
        if (screen instanceof GuideActivity) {
            ViewPager pager = screen.findViewById(R.id.guide_viewpager);
            if (pager.getAdapter().getCount() > 0) {
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            }
            screen.findViewById(R.id.tv_guide_enter).performClick();
            return true;
        }
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.et_account)).setText(account);
            ((EditText) screen.findViewById(R.id.et_password)).setText(password);
            System.out.println("   (logging in as " + account + ")");
            screen.findViewById(R.id.tv_login).performClick();
            return true;
        }
        return false;
    }
}
