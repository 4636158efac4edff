package com.norbevan.zhixin.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.information.activity.InformationComment;
import com.norbevan.zhixin.module.information.activity.InformationDetails;
import com.norbevan.zhixin.module.information.activity.InformationSearch;
import com.norbevan.zhixin.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1–D6: the information tab, search, an article, its likes and comments. */
public class InformationTest extends AppTestBase {
    /**
     * Each test logs in first and keeps the main screen it gets back here, replacing the one from
     * any earlier login.
     */
    private MainActivity main;

    /** D1: the categories from the server as tabs, the first one's articles, a row opens D3. */
    @Test
    public void newsByCategory() {
        main = login("13800000001");
        View tab = openTab(main, R.id.rl_information, "information");
        final TabLayout tabs = tab.findViewById(R.id.tablayout);
        // The tabs are filled from a server answer, so the count is polled instead of read once;
        // the two titles below are checked only after all three tabs exist.
        waitUntil("the category tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() == 3;
            }
        });
        assertEquals("行业资讯", tabs.getTabAt(0).getText());
        assertEquals("政策法规", tabs.getTabAt(2).getText());
        ViewPager pager = tab.findViewById(R.id.viewpager);
        // The list is read from the view of the fragment getItem(0) returns, so this relies on
        // that fragment's view existing by now.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = page.getView().findViewById(R.id.information_list);
        waitForRows(list, 2);
        assertEquals("化工园区设备智能运维试点启动", textIn(list.getChildAt(0), R.id.title));
        assertEquals("泵阀行业上半年运行平稳", textIn(list.getChildAt(1), R.id.title));

        // The second row is tapped, so the details screen must be started with that row's id,
        // "info-2", not the first row's.
        list.getChildAt(1).performClick();
        Intent next = assertScreen(InformationDetails.class, nextStarted(main));
        assertEquals("info-2", next.getStringExtra("id"));

        // The main screen saves its state (as when the details screen covers it), then the user logs
        // in again in the same process: the shared tab comes back to the new main screen whole.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, new Bundle());
        main = login("13800000001");
        final TabLayout again = openTab(main, R.id.rl_information, "information").findViewById(R.id.tablayout);
        // The tabs load again for the new main screen, so the same wait is repeated instead of
        // reading the count at once.
        waitUntil("the category tabs after logging in again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getTabCount() == 3;
            }
        });
    }

    /** D2: the search screen from the tab's top bar finds articles by title. */
    @Test
    public void searchNews() {
        main = login("13800000001");
        openTab(main, R.id.rl_information, "information").findViewById(R.id.view_topbar).performClick();
        InformationSearch search = launch(nextStarted(main));
        type(search, R.id.search_et, "密封");
        click(search, R.id.search_btn);
        RecyclerView list = search.findViewById(R.id.information_list);
        waitForRows(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("机械密封失效的五种常见原因", textIn(list.getChildAt(0), R.id.title));
        assertEquals("密封", ((TextView) search.findViewById(R.id.search_head_tv)).getText().toString());
    }

    /** D3: the article's title, source and cleaned HTML, and its comment preview. */
    @Test
    public void readNews() {
        main = login("13800000001");
        final InformationDetails details = openDetails("info-3");
        assertEquals("机械密封失效的五种常见原因", textIn(details, R.id.article_title_tv));
        assertEquals("来源：本站技术部", textIn(details, R.id.tv_source));
        // The cleaned HTML is taken from the last loadDataWithBaseURL call on the web view, not
        // from a rendered page.
        String html = shadowOf((android.webkit.WebView) details.findViewById(R.id.webViewNet))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("安装偏差、干摩擦"));
        waitUntil("the comment preview", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "暂无评论".equals(textIn(details, R.id.tv_no_commant));
            }
        });
    }

    /** D4: liking an article, then taking the like back. */
    @Test
    public void likeNews() {
        main = login("13800000001");
        InformationDetails details = openDetails("info-1");
        click(details, R.id.view_like);
        waitForToast("点赞成功");
        click(details, R.id.view_like);
        waitForToast("取消点赞成功");
    }

    /** D5: all comments, posting one, and the article's preview refreshed on the way back. */
    @Test
    public void commentOnNews() {
        main = login("13800000001");
        InformationDetails details = openDetails("info-1");
        click(details, R.id.tv_comment);
        // The comment list is opened for a result, so the article's preview can be refreshed below
        // by handing that result back.
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(10234, started.requestCode);
        InformationComment comments = launch(started.intent);
        // As with the details screen in openDetails, focus is given by hand so the comment screen
        // loads.
        comments.onWindowFocusChanged(true);
        postComment(comments, "第一", 1);
        postComment(comments, "第二", 2);
        RecyclerView list = postComment(comments, "写得很清楚", 3);
        assertEquals(3, list.getAdapter().getItemCount());
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // The texts of all three rows are gathered because the test does not fix the order the
            // comments come back in.
            texts.append(textIn(list.getChildAt(i), R.id.tv_comment)).append(' ');
        }
        assertTrue(texts.toString(), texts.toString().contains("写得很清楚"));
        // The first row carries the name of the user logged in as 13800000001.
        assertEquals("张工", textIn(list.getChildAt(0), R.id.tv_name));

        click(comments, R.id.view_close);
        // Robolectric does not pass results between activities, so the comment screen's result
        // code and intent are handed to the details screen by hand.
        shadowOf(details).receiveResult(started.intent, shadowOf(comments).getResultCode(),
                shadowOf(comments).getResultIntent());
        final InformationDetails shown = details;
        waitUntil("the refreshed preview", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "查看全部 3 条评论".equals(textIn(shown, R.id.tv_total_commant));
            }
        });
        // The article shows a preview of the two newest comments.
        assertEquals(2, ((android.widget.ListView) details.findViewById(R.id.lv_comment)).getAdapter().getCount());
    }

    /** D6: liking a comment in the full list. */
    @Test
    public void likeComment() {
        main = login("13800000001");
        InformationComment comments = launch(new Intent(RuntimeEnvironment.getApplication(), InformationComment.class)
                .putExtra("id", "info-2").putExtra("totleCommentNum", 0));
        comments.onWindowFocusChanged(true);
        final RecyclerView list = postComment(comments, "赞同", 1);
        list.getChildAt(0).findViewById(R.id.view_like).performClick();
        waitForToast("点赞成功");
        // The row now counts as liked, so the next tap takes the like back.
        layout(list);
        list.getChildAt(0).findViewById(R.id.view_like).performClick();
        waitForToast("取消点赞成功");
    }

    /** The checks the screens make before sending: an empty keyword, an empty comment, a visitor. */
    @Test
    public void checksBeforeSending() {
        // D2: an empty keyword is refused without a request.
        InformationSearch search = launch(InformationSearch.class);
        // No login has happened yet in this test, so the search screen and the article below are
        // seen as a visitor.
        click(search, R.id.search_btn);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // The heading stays empty when the keyword is refused.
        assertEquals("", textIn(search, R.id.search_head_tv));

        // D4/D5: a visitor is asked to log in first, both for a like and for the comments.
        InformationDetails details = openDetails("info-1");
        click(details, R.id.view_like);
        // The dialog fragment is committed, not added at once; pending transactions are run so
        // confirm() can find it.
        details.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(confirm(details));
        // The first dialog is removed before the comment tap, so the next confirm() finds the
        // dialog from that tap.
        confirm(details).dismissAllowingStateLoss();
        details.getSupportFragmentManager().executePendingTransactions();
        click(details, R.id.tv_comment);
        details.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(confirm(details));
        // A visitor's tap on the comments starts no screen.
        assertNull(shadowOf(details).getNextStartedActivity());

        // D5: a comment of blanks only is not sent.
        main = login("13800000001");
        InformationComment comments = launch(new Intent(RuntimeEnvironment.getApplication(), InformationComment.class)
                .putExtra("id", "info-1"));
        type(comments, R.id.et_comment, "   ");
        click(comments, R.id.iv_send);
        assertEquals("请先输入评论", ShadowToast.getTextOfLatestToast());
    }

    private InformationDetails openDetails(String id) {
        final InformationDetails details = launch(new Intent(RuntimeEnvironment.getApplication(), InformationDetails.class)
                .putExtra("id", id));
        // The screen loads once its window has focus.
        details.onWindowFocusChanged(true);
        waitUntil("the article", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The article body is shown only once the article has loaded, so its visibility is
                // the signal to wait on.
                return details.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE;
            }
        });
        return details;
    }

    /** Posts a comment and waits for the refreshed list to hold the given number of rows. */
    private RecyclerView postComment(InformationComment comments, String content, int rows) {
        type(comments, R.id.et_comment, content);
        click(comments, R.id.iv_send);
        // The list refresh follows the send, so the toast is awaited before the rows.
        waitForToast("发送成功");
        RecyclerView list = comments.findViewById(R.id.comment_list);
        // rows is the total the list must reach, not the number of comments added by this call.
        waitForRows(list, rows);
        return list;
    }

    private ConfirmDialog confirm(android.support.v4.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips dialogs that are still listed but already dismissed; the first match
            // is returned, or null if there is none.
            if (f instanceof ConfirmDialog && f.isAdded()) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }

    /** Waits until the list shows at least n rows (laid out as the screen would draw it). */
    private void waitForRows(final RecyclerView list, final int n) {
        waitUntil(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                // Both are needed: the data can hold the rows before any row view exists, and
                // callers read rows with getChildAt.
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() >= n && list.getChildCount() >= n;
            }
        });
    }

    private static void layout(ViewGroup v) {
        // Without a measure and layout pass the list has no child views to read; 1080×1920 gives
        // it a screen-sized box.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
