/*
 * Drives the mine tab of the main screen under Robolectric. Each test logs in a seeded phone
 * number through the base class and opens the tab by clicking rl_mine under the fragment tag
 * "mine". It then checks the profile card, the menu for that user type, the log-out dialog or the
 * avatar viewer. menuTitles and item walk the same layout: rows in ll_content, each with up to
 * three cells made of a clickable view and a title text, where only cells whose view carries a tag
 * count as menu items. relogin chains log-out and login, so one test can switch user types and
 * carry on with the returned main screen.
 */
package com.norbevan.zhixin.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ShowHDImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1–F3: the mine tab's profile card and menu, logging out, the avatar full screen. */
public class MineTabTest extends AppTestBase {

    /** F1: a type-1 user's card comes from selectInfoById, with the type-1 menu. */
    @Test
    public void mineTabShowsProfileCard() {
        MainActivity main = login("13800000001");
        final View mine = openMine(main);
        // The other card fields are read only after the major matches, so none of them is checked
        // before the server's profile text is in place.
        waitUntil("the major from the server", () -> textIn(mine, R.id.tv_professional).equals("机械设备"));
        assertEquals("张工", textIn(mine, R.id.tv_user_name));
        assertEquals("从事设备维修十年，擅长泵阀检修。", textIn(mine, R.id.tv_introduction));
        assertEquals("0", textIn(mine, R.id.tv_attention_num));
        assertEquals("0", textIn(mine, R.id.tv_fans_num));
        // The level icon is compared by the resource id Robolectric records for the drawable, not
        // by its pixels.
        assertEquals(R.mipmap.xx_one_on, shadowOf(((ImageView) mine.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_bg).getVisibility());
        // menuTitles keeps row and cell order, so this list check catches a missing, extra or
        // reordered item.
        assertEquals(menu("我的学分", "我的积分", "我的学历", "我的消息", "我的发布", "我的回答", "我的下载", "用户反馈", "退出登录"),
                menuTitles(mine));
    }

    /** F2: 退出登录 → "确定退出登录吗？" → the login screen, the session cleared. */
    @Test
    public void logOutReturnsToLogin() {
        MainActivity main = login("13800000001");
        View mine = openMine(main);
        item(mine, "退出登录").performClick();
        // The confirmation is looked up on the fragment's child manager, not the activity's,
        // because that is where the mine fragment shows it.
        BaseDialog dialog = lastDialog(mineFragment(main).getChildFragmentManager());
        assertEquals("确定退出登录吗？", textIn(dialog.getView(), R.id.tv_content));
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        Intent next = assertScreen(LoginActivity.class, nextStarted(main));
        assertTrue(main.isFinishing());
        // Both the login flag and the stored token are checked, so clearing only one of them fails
        // the test.
        assertFalse(SPAppUtil.isLogin(main));
        assertEquals(null, SPAppUtil.getUser(main).getLoginToken());
    }

    /** F3: the avatar opens full screen with the server's picture. */
    @Test
    public void avatarOpensFullScreen() {
        MainActivity main = login("13800000001");
        final View mine = openMine(main);
        waitUntil("the profile", () -> textIn(mine, R.id.tv_professional).equals("机械设备"));
        mine.findViewById(R.id.iv_head).performClick();
        Intent next = assertScreen(ShowHDImageActivity.class, nextStarted(main));
        // The expected URL is the test server's base URL joined with the seeded picture path.
        assertEquals(server.url() + "upload/seed/head_zhang.png", next.getStringExtra("url"));
        ShowHDImageActivity hd = launch(next);
        hd.findViewById(R.id.iv_hd_image).performClick();
        assertTrue(hd.isFinishing());
    }

    /**
     * The menus of user types 2, 3 and 4 (the user switching accounts by logging out); the items
     * that only show a notice ("物流", "工作") keep it.
     */
    @Test
    public void menusFollowUserType() {
        MainActivity main = login("13800000002");
        View mine = openMine(main);
        assertEquals(menu("我的学分", "我的积分", "我的学历", "我的招标", "工作进度", "采购物流", "用户反馈", "退出登录"),
                menuTitles(mine));
        assertEquals("华东化工有限公司", textIn(mine, R.id.tv_identity));
        item(mine, "采购物流").performClick();
        // The notice-only item is checked only by its toast text.
        assertEquals("维修中，禁止入内~", ShadowToast.getTextOfLatestToast());

        // The old main screen is replaced by the one relogin returns, and the tab is opened again
        // on it.
        main = relogin(main, "13800000003");
        mine = openMine(main);
        assertEquals(menu("我的订单", "维护计划", "我的投标", "技改项目", "工作", "用户反馈", "退出登录"), menuTitles(mine));
        item(mine, "工作").performClick();
        assertEquals("维修中，禁止入内~", ShadowToast.getTextOfLatestToast());

        main = relogin(main, "13800000004");
        mine = openMine(main);
        assertEquals(menu("我的学分", "我的积分", "我的学历", "我的投标", "我的发布", "我的回答", "物流信息", "用户反馈", "退出登录"),
                menuTitles(mine));
    }

    /**
     * Logs out through the menu and its dialog, consumes the screen the log-out started with
     * nextStarted, then logs in as phone and returns that new main screen.
     */
    private MainActivity relogin(MainActivity main, String phone) {
        item(mineFragment(main).getView(), "退出登录").performClick();
        lastDialog(mineFragment(main).getChildFragmentManager()).getView().findViewById(R.id.tv_confirm).performClick();
        nextStarted(main);
        return login(phone);
    }

    private View openMine(MainActivity main) {
        // Uses the same tag, "mine", that mineFragment looks up.
        return openTab(main, R.id.rl_mine, "mine");
    }

    private MineFragment mineFragment(MainActivity main) {
        // Gives null if the tab was never opened, because no fragment has that tag yet.
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
    }

    /**
     * Builds a list that equals menuTitles' result element by element.
     */
    private static List<String> menu(String... titles) {
        List<String> list = new ArrayList<>();
        for (String t : titles) {
            list.add(t);
        }
        return list;
    }

    /** The titles of the menu cells that carry a tag (cells with a click handler). */
    private static List<String> menuTitles(View mine) {
        List<String> titles = new ArrayList<>();
        ViewGroup content = mine.findViewById(R.id.ll_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            // Pairs each cell's clickable view id with its title id; a row lacking a cell gets
            // null from findViewById and that cell is skipped.
            int[][] cells = {{R.id.view_item1, R.id.tv1}, {R.id.view_item2, R.id.tv2}, {R.id.view_item3, R.id.tv3}};
            for (int[] cell : cells) {
                View v = row.findViewById(cell[0]);
                // The tag marks a live menu cell, so untagged placeholder cells stay out of the
                // list.
                if (v != null && v.getTag() != null) {
                    titles.add(textIn(row, cell[1]));
                }
            }
        }
        return titles;
    }

    /**
     * Uses the same walk as menuTitles but returns the first tagged cell whose title matches, so a
     * repeated title resolves to the earliest cell in row order.
     */
    private static View item(View mine, String title) {
        ViewGroup content = mine.findViewById(R.id.ll_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            int[][] cells = {{R.id.view_item1, R.id.tv1}, {R.id.view_item2, R.id.tv2}, {R.id.view_item3, R.id.tv3}};
            for (int[] cell : cells) {
                View v = row.findViewById(cell[0]);
                if (v != null && v.getTag() != null && textIn(row, cell[1]).equals(title)) {
                    return v;
                }
            }
        }
        // Fails the test and names the missing title, instead of returning null to the caller.
        throw new AssertionError("no menu item " + title);
    }
}
