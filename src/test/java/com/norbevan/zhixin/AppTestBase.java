package com.norbevan.zhixin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevan.baselib.app.AppManager;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * ButterKnife's click debounce is a static flag that a main-looper post turns on again after
     * each click; Robolectric drops that post when a test ends, so each test starts with it on.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    /**
     * Logs in through LoginActivity as a user does (seed password 123456) and opens the main screen.
     * A user still logged in is first logged out as 退出登录 does, since the login screen would log
     * them straight back in; starts that no step looked at are dropped.
     */
    protected MainActivity login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        if (SPAppUtil.isLogin(app)) {
            AppManager.getInstance().finishActivity(MainActivity.class);
            RongIM.getInstance().logout();
            SPAppUtil.setIsLogin(app, false);
            SPAppUtil.saveUser(app, new AdminUserBean());
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Clicks the main tab and waits for its fragment (by its tag in MainActivity) to have a view. */
    protected View openTab(final MainActivity main, int tabId, final String tag) {
        click(main, tabId);
        waitUntil("the " + tag + " tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
                return tab != null && tab.getView() != null;
            }
        });
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Runs what is due on the main looper (ButterKnife's click debounce is lifted by such a post). */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Asserts that the intent opens the given screen, and returns it. */
    protected static Intent assertScreen(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the TextView with this id on the screen, or null where there is none. */
    protected static String textIn(Activity activity, int id) {
        return textIn(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id under root, or null where there is none. */
    protected static String textIn(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null || view.getText() == null ? null : view.getText().toString();
    }

    /** Texts of every shown TextView under the view. */
    protected static List<String> textsUnder(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                out.addAll(textsUnder(((ViewGroup) v).getChildAt(k)));
            }
        }
        return out;
    }

    /** The TextView under v that shows exactly the text, or null. */
    protected static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View r = viewWithText(((ViewGroup) v).getChildAt(k), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    protected void waitForText(final Activity a, final int id, final String expected) {
        waitUntil("\"" + expected + "\" shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(textIn(a, id));
            }
        });
    }

    protected void waitForToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for the list row (a direct child of a RecyclerView under root) showing the text. */
    protected View waitForRow(final View root, final String text) {
        final View[] found = new View[1];
        waitUntil("a row \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = rowIn(root, text);
                if (found[0] == null) {
                    scroll(root);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Scrolls the lists under v on by half a screen, or back to the top at their end, as a user looks through them. */
    private static void scroll(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            if (rv.canScrollVertically(1)) {
                rv.scrollBy(0, rv.getHeight() / 2);
            } else {
                rv.scrollToPosition(0);
            }
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                scroll(((ViewGroup) v).getChildAt(k));
            }
        }
    }

    /** The list row (a direct child of a RecyclerView under v) showing the text now, or null. */
    protected static View rowIn(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int k = 0; k < rv.getChildCount(); k++) {
                if (textsUnder(rv.getChildAt(k)).contains(text)) {
                    return rv.getChildAt(k);
                }
            }
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View r = rowIn(((ViewGroup) v).getChildAt(k), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Clicks the ListView row that shows the text. */
    protected static void clickListRow(ListView list, String text) {
        for (int k = 0; k < list.getChildCount(); k++) {
            if (textsUnder(list.getChildAt(k)).contains(text)) {
                list.performItemClick(list.getChildAt(k), list.getFirstVisiblePosition() + k, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + textsUnder(list));
    }

    protected static BaseQuickAdapter quickAdapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    /** The rows of the list's data (0 before it has an adapter). */
    protected static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : quickAdapter(list).getData().size();
    }

    /** The row's view, after laying the list out. */
    protected static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list (by id) in the view of the screen's fragment of the given kind. */
    protected static RecyclerView fragmentList(FragmentActivity a, Class<? extends Fragment> kind, int listId) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** The BaseDialog the screen shows now (the last one), or null. */
    protected static BaseDialog lastDialog(FragmentActivity activity) {
        return lastDialog(activity.getSupportFragmentManager());
    }

    protected static BaseDialog lastDialog(FragmentManager fm) {
        idle();
        BaseDialog shown = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BaseDialog && f.getView() != null) {
                shown = (BaseDialog) f;
            }
        }
        return shown;
    }

    /** Waits for the screen's confirm dialog. */
    protected ConfirmDialog confirmDialog(final FragmentActivity activity) {
        final ConfirmDialog[] dialog = new ConfirmDialog[1];
        waitUntil("the confirm dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof ConfirmDialog && f.getView() != null) {
                        dialog[0] = (ConfirmDialog) f;
                    }
                }
                return dialog[0] != null;
            }
        });
        return dialog[0];
    }

    /**
     * Waits for the last BaseDialog shown that holds the view textId (0: any dialog) reading text
     * (null: any text); returns the dialog's view.
     */
    protected View awaitDialog(final FragmentActivity activity, final int textId, final String text) {
        final View[] view = new View[1];
        waitUntil("a dialog " + (text == null ? "" : text), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    View v = fragments.get(i).getView();
                    if (fragments.get(i) instanceof BaseDialog && v != null
                            && (textId == 0 || v.findViewById(textId) != null)
                            && (text == null || text.equals(textIn(v, textId)))) {
                        view[0] = v;
                        return true;
                    }
                }
                return false;
            }
        });
        return view[0];
    }

    /** A small PNG picture in the app's cache dir, to answer the picture picker with. */
    protected static File pngFile(Activity activity, String name) {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** A seed user's token, logged in straight at the backend replacement (test set-up). */
    protected String seedToken(String phone) {
        return postAs(null, "api/index/login.do", "name", phone, "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("adminUser").get("loginToken").getAsString();
    }

    /** The user's points as the backend replacement counts them. */
    protected int pointsOf(String phone) {
        return postAs(seedToken(phone), "api/article/getArticleCount.do").getAsJsonObject("data").get("integral").getAsInt();
    }

    /**
     * A form POST to the backend replacement as the user of the token (null: none): another user
     * acting meanwhile, or a look at the server's state. The reply must succeed.
     */
    protected JsonObject postAs(String token, String path, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            StringBuilder body = new StringBuilder();
            for (int k = 0; k < form.length; k += 2) {
                body.append(k == 0 ? "" : "&").append(form[k]).append('=').append(URLEncoder.encode(form[k + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + reply, "0", reply.get("code").getAsString());
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
