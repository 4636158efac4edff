package com.norbevan.zhixin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norbevan.baselib.app.AppManager;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend replacement on a free local port, with the app's base-URL
 * setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        RetrofitFactory.sBaseUrl = server.url();
    }

    @After
    public void stopServer() {
        // The tab fragments are single shared instances: a main screen left open by this test,
        // however it was reached, gives them back when it finishes.
        shadowOf(getMainLooper()).idle();
        AppManager.getInstance().finishActivity(MainActivity.class);
        server.stop();
    }

    /** Idles the main looper until the condition holds: requests run on other threads. */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        try {
            long deadline = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity that the given one starts. */
    protected Intent nextStarted(final Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("an activity started from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        // ButterKnife's click debounce turns clicks back on with a post to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in through LoginActivity as a user does (seed password 123456) and opens the main screen. */
    protected MainActivity login(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }
}
