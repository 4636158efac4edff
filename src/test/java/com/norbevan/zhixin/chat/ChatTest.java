/*
 * Exercises the app's RongIM chat and GeTui push wiring under Robolectric, from connecting at
 * login and auto-login through conversations, badges, user info and push, to leaving the IM on
 * logout. Each test logs in through the shared main field and drives screens by clicks and started
 * intents. The SDK keeps what the app registers in private fields, so the tests reach those
 * listeners and caches through reflection on RongIM. They confirm connection and push events
 * through the SDK's lines captured by ShadowLog.
 */
package com.norbevan.zhixin.chat;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.util.SpUtil;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.SplashActivity;
import com.norbevan.zhixin.module.chat.ChatActivity;
import com.norbevan.zhixin.module.chat.ChatListActivity;
import com.norbevan.zhixin.module.chat.receiver.SealNotificationReceive;
import com.norbevan.zhixin.module.home.activity.NewsNoticeActivity;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.fragment.HomeFragment;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.service.GeTuiEventService;
import com.norbevan.zhixin.service.GeTuiService;
import com.norbevan.zhixin.util.SPAppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs H1–H7: the RongCloud IM and Getui push, on their stand-ins. */
public class ChatTest extends AppTestBase {
    /**
     * The current main screen, which openMessageCentre starts the message centre from.
     */
    private MainActivity main;

    /** H1: logging in (and the splash screen's auto-login) connects the IM as the user. */
    @Test
    public void imConnectedAtLogin() {
        main = login("13800000001");
        // The stored user carries the IM id from login, and the SDK log must show a connected
        // state.
        assertEquals("user-1a", SPAppUtil.getUser(app()).getRongyunId());
        assertTrue(logged("ConnectionStatus=  CONNECTED"));

        // The next start of the app logs in again by itself.
        main.finish();
        // Replacing the stored user with an empty bean means the IM id checked below can only come
        // from the splash screen's own login.
        SPAppUtil.saveUser(app(), new com.norbevan.zhixin.bean.AdminUserBean());
        app().getSharedPreferences("is", 0).edit().putBoolean("FIRST", false).commit();
        // Granted in advance so the splash screen is not held up by permission requests.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = launch(SplashActivity.class);
        // Advancing the looper two seconds lets the splash screen's delayed step run before the
        // started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("user-1a", SPAppUtil.getUser(app()).getRongyunId());
        main = null;
    }

    /** H2: the chat button of a shop opens the IM's conversation screen with the shop's owner. */
    @Test
    public void privateChatFromShop() {
        main = login("13800000001");
        final ShopDetailActivity shop = launch(new Intent(app(), ShopDetailActivity.class)
                .putExtras(shopExtras("company-4a", "4")));
        waitUntil("the shop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "远航机电供应有限公司".equals(textIn(shop, R.id.details_title));
            }
        });
        click(shop, R.id.bottom_chat_tv);
        Intent view = nextStarted(shop);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The chat button starts an implicit VIEW intent, and resolving it through the manifest
        // shows it lands on ChatActivity.
        ResolveInfo resolved = app().getPackageManager().resolveActivity(view, 0);
        assertEquals(ChatActivity.class.getName(), resolved.activityInfo.name);

        // Launched explicitly with the resolved class, keeping the intent's data URI that carries
        // the target id.
        ChatActivity chat = launch(new Intent(view).setClassName(app(), resolved.activityInfo.name));
        assertEquals("远航机电供应有限公司", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        // The target is the owner's IM id, not the company id the shop was opened with.
        assertEquals("user-4a", chat.getIntent().getData().getQueryParameter("targetId"));
    }

    /** H3: the message centre's private letters open the conversation list. */
    @Test
    public void privateLetterList() {
        main = login("13800000001");
        NewsNoticeActivity notices = openMessageCentre();
        click(notices, R.id.private_letter_rl);
        ChatListActivity list = launch(nextStarted(notices));
        assertEquals("私信", textIn(list, R.id.toolbar_title));
    }

    /** H4: a change of the IM's unread count reaches the message centre's and home's badges. */
    @Test
    public void unreadBadge() throws Exception {
        main = login("13800000001");
        final NewsNoticeActivity notices = openMessageCentre();
        // The unread listener is registered half a second after the IM connected.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        ((RongIM.OnReceiveUnreadCountChangedListener) field(RongIM.getInstance(), "mUnreadCountListener"))
                .onMessageIncreased(3);
        waitUntil("the badges", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the message centre's badge and the home tab's badge must show 3.
                return "3".equals(textIn(notices, R.id.private_letter_tv))
                        && "3".equals(((TextView) HomeFragment.getInstance().getView()
                        .findViewById(R.id.tv_unread_message)).getText().toString());
            }
        });
        assertEquals(View.VISIBLE, notices.findViewById(R.id.private_letter_tv).getVisibility());
    }

    /** H5: the IM asks the app for a user's name and avatar; the app fetches and caches them. */
    @Test
    public void imUserInfo() throws Exception {
        main = login("13800000001");
        // A static field, so no owner is passed.
        RongIM.UserInfoProvider provider = (RongIM.UserInfoProvider) field(null, "sUserInfoProvider");
        // The answer comes back through a request, so the SDK's cache is polled for it.
        provider.getUserInfo("user-4a");
        @SuppressWarnings("unchecked")
        final Map<String, UserInfo> cache = (Map<String, UserInfo>) field(RongIM.getInstance(), "mUserInfoCache");
        waitUntil("the cached user info", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cache.containsKey("user-4a");
            }
        });
        assertEquals("钱经理", cache.get("user-4a").getName());
        assertTrue(cache.get("user-4a").getPortraitUri().toString().endsWith("head_qian.png"));
    }

    /** H6: the push services start, the client id is kept and sent at login; the receiver is declared. */
    @Test
    public void pushClientId() {
        Application app = app();
        Intent event = null;
        boolean pushService = false;
        // Drains every service started since launch, keeping the event service's intent and noting
        // whether the push service started.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (GeTuiEventService.class.getName().equals(started.getComponent().getClassName())) {
                event = started;
            }
            pushService |= GeTuiService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(pushService);
        assertNotNull(event);
        // Running the event service with its own start intent stores the client id that intent
        // carries.
        Robolectric.buildService(GeTuiEventService.class, event).create().startCommand(0, 1);
        String cid = event.getStringExtra("clientid");
        assertEquals(cid, SpUtil.getString(app, "getuiCid", ""));

        main = login("13800000001");
        // Login logs the stored client id, showing it is sent along.
        assertTrue(logged("login getuiCid:" + cid));

        Intent arrived = new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setPackage(app.getPackageName());
        // The arrival action must resolve to the app's notification receiver within its own
        // package.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(arrived, 0);
        assertEquals(SealNotificationReceive.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(arrived.putExtra("pushContent", "新的私信"));
        // Idled so the broadcast reaches the receiver before the log is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("[RongIM]  onNotificationMessageArrived"));
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("[RongIM]  onNotificationMessageClicked"));
    }

    /** H7: logging out from the Mine tab leaves the IM. */
    @Test
    public void leaveImOnLogout() {
        main = login("13800000001");
        click(main, R.id.rl_mine);
        shadowOf(getMainLooper()).idle();
        MineFragment mine = MineFragment.getInstance();
        // The logout row is found by its tag.
        mine.getView().findViewWithTag("退出登录").performClick();
        FragmentManager fm = mine.getChildFragmentManager();
        // Running pending transactions attaches the confirm dialog fragment so dialogView can find
        // it.
        fm.executePendingTransactions();
        dialogView(fm).findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Leaving the IM is confirmed through the SDK's disconnected log line.
        assertTrue(logged("ConnectionStatus=  DISCONNECTED"));
        main = null;
    }

    /** The private-letter guards: no IM account of mine, none of the other side. */
    @Test
    public void noPrivateLetterAccount() {
        // 吴老板 has no IM account.
        main = login("13800000008");
        NewsNoticeActivity notices = openMessageCentre();
        // A user without an IM account is stopped with a toast instead of opening the list.
        click(notices, R.id.private_letter_rl);
        assertEquals("您暂无私信账号", ShadowToast.getTextOfLatestToast());
        main.finish();

        main = login("13800000001");
        final ShopDetailActivity shop = launch(new Intent(app(), ShopDetailActivity.class)
                .putExtras(shopExtras("company-4b", "4")));
        waitUntil("the shop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "安达劳保用品商行".equals(textIn(shop, R.id.details_title));
            }
        });
        click(shop, R.id.bottom_chat_tv);
        // This shop's owner has no IM account, so the chat button only shows a toast.
        assertEquals("对方暂无私信账号", ShadowToast.getTextOfLatestToast());
    }

    private NewsNoticeActivity openMessageCentre() {
        // The home fragment's view may not exist yet right after login, so it is awaited before
        // the message button is tapped.
        waitUntil("the home tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HomeFragment.getInstance().getView() != null;
            }
        });
        HomeFragment.getInstance().getView().findViewById(R.id.rl_message).performClick();
        NewsNoticeActivity notices = launch(nextStarted(main));
        shadowOf(getMainLooper()).idle();
        return notices;
    }

    private static Bundle shopExtras(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        return bundle;
    }

    /**
     * Returns the decor view of the first DialogFragment that holds a dialog, and fails the test
     * when none does.
     */
    private static View dialogView(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Reads a field of the IM stand-in, as the IM SDK itself holds what the app hands it. */
    private static Object field(Object owner, String name) throws Exception {
        // Looks the field up on RongIM itself; a null owner reads a static field.
        Field f = RongIM.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Substring match over every captured log line, skipping items without a message.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
