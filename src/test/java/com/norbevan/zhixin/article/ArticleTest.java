/*
 * Drives the article screen end to end under Robolectric. Each test seeds articles and comments by
 * posting straight to the backend with seeded tokens, then logs a reader in and opens the article
 * from the Q&A tab's latest list. It then clicks views and checks text, visibility, toasts,
 * started intents, and points both stored locally and on the server. The point arithmetic rests on
 * reader 13800000001 seeing 120 available points and 13800000005 having 5. alreadyRead writes the
 * local history row so a test can skip paying for the full text. downloaded lists and deletes the
 * files a download wrote, so later tests start empty.
 */
package com.norbevan.zhixin.article;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.questionanswer.comment.CommentActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading an article (C11), unlocking it (C12), downloading (C13), rewarding (C14), likes (C15),
 * comments (C16, C17) and sharing (C21).
 */
public class ArticleTest extends AppTestBase {

    /**
     * Phone numbers double as login names: ZHAO publishes the articles and ZHOU comments as a
     * second user.
     */
    private static final String ZHAO = "13800000003";
    private static final String ZHOU = "13800000007";
    private static final String TITLE = "离心泵维护要点";

    // ---------------------------------------------------------------------------------- jobs

    @Test
    public void readArticleWithCommentsAndAuthor() throws Exception {
        // The full text costs 10 points and the download 8, the prices the job tests compute with.
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        // Four comments, one more than the preview's three rows, so the reply count of 4 shows the
        // total rather than the rows drawn.
        for (String text : new String[]{"一", "二", "三", "四"}) {
            comment(ZHOU, id, text);
        }
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        assertEquals("文章类型：设备维修", textIn(article, R.id.article_type_tv));
        assertEquals("赵师傅", textIn(article, R.id.article_name_tv));
        RecyclerView comments = (RecyclerView) article.findViewById(R.id.comment_rv);
        waitUntil("comment preview", () -> rowCount(comments) == 3);
        assertEquals("4", textIn(article, R.id.article_details_replytoafew_num));
        // The reader has not paid, so the unlock entry shows and the bottom bar stays hidden until
        // the full text is unlocked.
        assertEquals(View.VISIBLE, article.findViewById(R.id.see_all_tv).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.all_bottom_ll).getVisibility());
        // Tapping the author's name must open that author's profile, keyed by the server's user id
        // rather than the phone number.
        click(article, R.id.article_name_tv);
        Intent author = assertScreen(OtherUserDetailsActivity.class, nextStarted(article));
        assertEquals(userId(ZHAO), author.getStringExtra("id"));
    }

    @Test
    public void unlockFullTextWithPoints() throws Exception {
        publishArticle(ZHAO, TITLE, 10, 8);
        // Read before the unlock so the last assertion can show the 10 points went to the author.
        int authorBefore = pointsOf(ZHAO);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        click(article, R.id.see_all_tv);
        View dialog = awaitDialog(article, R.id.tv_confirm, null);
        assertEquals("需要 10 点积分", ((TextView) dialog.findViewById(R.id.see_all_dialog_now_money)).getText().toString());
        // 120 available; confirming spends 10, leaving 110 for the reader and adding 10 to the
        // author.
        assertEquals("（可用积分：120）", ((TextView) dialog.findViewById(R.id.rew_money_tv)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil("full text", () -> article.findViewById(R.id.see_all_tv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, article.findViewById(R.id.all_bottom_ll).getVisibility());
        assertEquals(110, SPAppUtil.getUserIntegral(article));
        assertEquals(authorBefore + 10, pointsOf(ZHAO));
        // paid once: the local history opens it unlocked next time
        ArticleActivity again = launch(article.getIntent());
        assertEquals(View.GONE, again.findViewById(R.id.see_all_tv).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.all_bottom_ll).getVisibility());
    }

    @Test
    public void downloadArticleWritesTwoFiles() throws Exception {
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        // The history row makes the article open unlocked, so the download entry is reachable
        // without first paying 10.
        alreadyRead(id);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        click(article, R.id.all_down_ll);
        View dialog = awaitDialog(article, R.id.tv_confirm, null);
        assertEquals("需要 8 点积分", ((TextView) dialog.findViewById(R.id.download_dialog_now_money)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Polled because the download ends asynchronously and reports through a toast.
        waitUntil("下载完成", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // 120 minus the 8-point download price gives 112, checked on the stored user and on the
        // server.
        assertEquals(112, SPAppUtil.getUserIntegral(article));
        assertEquals(112, pointsOf("13800000001"));
        List<String> written = downloaded();
        assertEquals(2, written.size());
        // Both files share the title prefix, so sorting puts the .html copy before the .txt copy.
        assertTrue(written.get(0).endsWith(".html") && written.get(1).endsWith(".txt"));
    }

    @Test
    public void rewardAuthor() throws Exception {
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        alreadyRead(id);
        int authorBefore = pointsOf(ZHAO);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        click(article, R.id.all_reward_ll);
        View dialog = awaitDialog(article, R.id.tv_confirm, null);
        assertEquals("（可用积分：120）", ((TextView) dialog.findViewById(R.id.rew_money_tv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.rew_money_et)).setText("15");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A second dialog confirms the reward; it is dismissed and the looper idled before the
        // stored points are read, where 120 minus 15 gives 105.
        awaitDialog(article, R.id.tv_content, "打赏成功").findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(105, SPAppUtil.getUserIntegral(article));
        assertEquals(authorBefore + 15, pointsOf(ZHAO));
    }

    @Test
    public void likeAndUnlikeArticle() throws Exception {
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        // A fresh article starts with no likes; the second tap on the same view undoes the first,
        // and each step is also checked against countNice on the server.
        assertEquals("0", textIn(article, R.id.article_details_good_num));
        click(article, R.id.article_details_good_rl);
        waitUntil("liked", () -> textIn(article, R.id.article_details_good_num).equals("1"));
        assertEquals(1, info(id).get("countNice").getAsInt());
        click(article, R.id.article_details_good_rl);
        waitUntil("unliked", () -> textIn(article, R.id.article_details_good_num).equals("0"));
        assertEquals(0, info(id).get("countNice").getAsInt());
    }

    @Test
    public void quickCommentWithEnter() throws Exception {
        publishArticle(ZHAO, TITLE, 10, 8);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        RecyclerView comments = (RecyclerView) article.findViewById(R.id.comment_rv);
        type(article, R.id.comment_et, "写得好");
        // Enter on the comment field submits the comment, and the field is cleared after a
        // successful post.
        enter(article, R.id.comment_et);
        waitUntil("评论成功", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("comment in the preview", () -> rowCount(comments) == 1);
        assertEquals("写得好", commentText(comments, 0));
        assertEquals("", textIn(article, R.id.comment_et));
    }

    @Test
    public void allCommentsSortLikeAndPost() throws Exception {
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        // Two comments from different users give the sort toggle two rows to swap.
        comment(ZHOU, id, "第一条");
        comment(ZHAO, id, "第二条");
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        click(article, R.id.tv_see_all_comment);
        Intent next = assertScreen(CommentActivity.class, nextStarted(article));
        // Type 0 is the same type comment() posts article comments with.
        assertEquals("0", next.getStringExtra("type"));
        CommentActivity all = launch(next);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.comment_rv_list);
        waitUntil("comments", () -> rowCount(list) == 2);
        List<String> first = commentTexts(list);
        // The sort toggle must reverse the two rows, so the former first row ends up second.
        click(all, R.id.px_img);
        waitUntil("the other order", () -> rowCount(list) == 2 && !commentTexts(list).equals(first));
        assertEquals(first.get(0), commentTexts(list).get(1));
        // Liking row 0 raises that row's own counter from 0 to 1.
        laidOutRow(list, 0).findViewById(R.id.comment_item_num_rl).performClick();
        waitUntil("comment liked", () -> ((TextView) laidOutRow(list, 0).findViewById(R.id.comment_item_num)).getText().toString().equals("1"));
        // more than a page: posting reloads the first page, load-more brings the rest once each
        for (int i = 0; i < 10; i++) {
            // The 2 earlier comments, these 10 and the reader's own post make 13, more than the
            // first page of at least 10 rows awaited below.
            comment(ZHOU, id, "更多" + i);
        }
        type(all, R.id.comment_et, "第三条");
        enter(all, R.id.comment_et);
        waitUntil("评论成功", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the first page", () -> rowCount(list) >= 10);
        // the next page fails while the server can't be reached; the footer's retry brings it
        String url = RetrofitFactory.sBaseUrl;
        // Starting a server on a free port, keeping its address and stopping it leaves a base URL
        // where nothing listens, so the next-page request fails.
        BackendServer gone = BackendServer.start(0);
        RetrofitFactory.sBaseUrl = gone.url();
        gone.stop();
        // Bringing row 9, the end of the first page, into layout triggers the load-more whose
        // failure shows in the footer at row 10.
        laidOutRow(list, 9);
        waitUntil("the failed next page", () -> textsUnder(laidOutRow(list, 10)).contains("加载失败，点击重试"));
        // The real URL is restored before the footer is tapped, so the retry succeeds.
        RetrofitFactory.sBaseUrl = url;
        laidOutRow(list, 10).performClick();
        laidOutRow(list, 10);
        waitUntil("the second page", () -> rowCount(list) == 13);
        assertTrue(commentTexts(list).contains("第三条"));
        // 13 distinct texts show that neither the reload after posting nor the retried page added
        // a duplicate row.
        assertEquals(13, new java.util.HashSet<>(commentTexts(list)).size());
    }

    @Test
    public void shareOpensTheSystemChooser() throws Exception {
        String id = publishArticle(ZHAO, TITLE, 10, 8);
        alreadyRead(id);
        ArticleActivity article = openArticle(login("13800000001"), TITLE);
        click(article, R.id.article_details_share_rl);
        View dialog = awaitDialog(article, R.id.tv_content, "确定要分享么？");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The app wraps the ACTION_SEND intent in a chooser; the inner intent travels as
        // EXTRA_INTENT.
        Intent chooser = nextStarted(article);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // the title only: the full text is paid for with points
        assertEquals(TITLE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------------------------- rules

    /** Too few points, an empty or too large reward and rewarding oneself are refused on the spot. */
    @Test
    public void pointsRulesRefuseOnTheSpot() throws Exception {
        // This user has 5 points: too few for the 10-point unlock, the 8-point download and a
        // 6-point reward, yet enough for the 5-point reward posted further down.
        String poor = "13800000005";
        publishArticle(ZHAO, "锁着的文章", 10, 8);
        alreadyRead(publishArticle(ZHAO, "读过的文章", 10, 8));
        // The user's own free article, already in history, so the self-reward check is reached.
        alreadyRead(publishArticle(poor, "自己的文章", 0, 0));
        // Priced at 3, within the 5 points the app still shows, so only the server can refuse this
        // unlock.
        String cheap = publishArticle(ZHAO, "便宜的文章", 3, 3);
        MainActivity main = login(poor);

        ArticleActivity locked = openArticle(main, "锁着的文章");
        click(locked, R.id.see_all_tv);
        awaitDialog(locked, R.id.tv_confirm, null).findViewById(R.id.tv_confirm).performClick();
        // Refused before any request, and the unlock entry stays visible.
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.see_all_tv).getVisibility());

        ArticleActivity read = openArticle(main, "读过的文章");
        click(read, R.id.all_reward_ll);
        View reward = awaitDialog(read, R.id.tv_confirm, null);
        reward.findViewById(R.id.tv_confirm).performClick();
        // An empty amount is refused before the amount is compared with the balance.
        assertEquals("打赏积分为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reward.findViewById(R.id.rew_money_et)).setText("6");
        reward.findViewById(R.id.tv_confirm).performClick();
        assertEquals("打赏积分不足", ShadowToast.getTextOfLatestToast());
        // Cancelled and idled so the reward dialog is gone before the download dialog is awaited.
        reward.findViewById(R.id.tv_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        click(read, R.id.all_down_ll);
        // This wait keys on the download price view, which only the download dialog has.
        awaitDialog(read, R.id.download_dialog_now_money, null).findViewById(R.id.tv_confirm).performClick();
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());

        ArticleActivity own = openArticle(main, "自己的文章");
        click(own, R.id.all_reward_ll);
        assertEquals("自己不能打赏自己噢~", ShadowToast.getTextOfLatestToast());
        // Still 5 points: none of the refusals spent any, and no file was written.
        assertEquals(5, pointsOf(poor));
        assertTrue(downloaded().isEmpty());

        // the points went elsewhere meanwhile (another device): the server refuses with "41"
        postAs(seedToken(poor), "api/reward/userReward.do", "sourceId", cheap, "number", "5");
        int authorBefore = pointsOf(ZHAO);
        ArticleActivity stale = openArticle(main, "便宜的文章");
        click(stale, R.id.see_all_tv);
        // The toast count is taken first because the latest toast already carries the same refusal
        // text from the earlier steps.
        int toasts = ShadowToast.shownToastCount();
        awaitDialog(stale, R.id.tv_confirm, null).findViewById(R.id.tv_confirm).performClick();
        waitUntil("server refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, stale.findViewById(R.id.see_all_tv).getVisibility());
        // The author gained nothing from the refused unlock.
        assertEquals(authorBefore, pointsOf(ZHAO));
    }

    // ---------------------------------------------------------------------------------- steps

    /** Q&A tab → the 最新 row with this title. */
    private ArticleActivity openArticle(MainActivity main, String title) {
        // Opens the Q&A tab and waits for the points label on the user card before reading the
        // list.
        click(main, R.id.rl_question_answer);
        waitUntil("user card", () -> {
            TextView points = (TextView) main.findViewById(R.id.tv_integration);
            return points != null && points.getText().length() > 0;
        });
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_new_hot);
        waitUntil("最新", () -> rowCount(list) > 0);
        // Titles are read from the adapter items, not the row views, and the last matching row
        // wins.
        int position = -1;
        for (int i = 0; i < rowCount(list); i++) {
            if (title.equals(((GetArticleList) quickAdapter(list).getItem(i)).getTitle())) {
                position = i;
            }
        }
        laidOutRow(list, position).performClick();
        Intent next = assertScreen(ArticleActivity.class, nextStarted(main));
        ArticleActivity article = launch(next);
        // Waits for the title because the article screen fills its views only after its request
        // returns.
        waitUntil("the article", () -> textIn(article, R.id.article_title_tv).equals(title));
        return article;
    }

    /** The local history row that the app writes once the full text is paid for. */
    private void alreadyRead(String id) {
        // Written through the app's own helper, so the screen finds the row as if the full text
        // had been paid for.
        new MySQLiteOpenHelper(RuntimeEnvironment.getApplication()).insert(id, "3", TITLE, "");
    }

    /** Files the download wrote for TITLE (deleted after listing), sorted. */
    private List<String> downloaded() {
        List<String> names = new ArrayList<>();
        // The external storage folder the download writes to; listFiles returns null when the
        // folder does not exist.
        File[] files = new File("/sdcard/智新助手/").listFiles();
        if (files != null) {
            for (File f : files) {
                // Matches the job tests' title and the article whose download is refused, deleting
                // each match so the next test sees only its own files.
                if (f.getName().startsWith(TITLE) || f.getName().startsWith("读过的文章")) {
                    names.add(f.getName());
                    f.delete();
                }
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    // ---------------------------------------------------------------------------------- helpers

    private static void enter(Activity activity, int id) {
        // Sends a single ENTER key-down event directly to the field.
        activity.findViewById(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String commentText(RecyclerView list, int position) {
        return ((TextView) laidOutRow(list, position).findViewById(R.id.comment_item_content)).getText().toString();
    }

    private static List<String> commentTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Collects every row's comment text in adapter order.
        for (int i = 0; i < rowCount(list); i++) {
            texts.add(commentText(list, i));
        }
        return texts;
    }

    // ------------------------------------------------------------- other users, straight to the server

    private JsonObject user(String phone) {
        // Logs in with the seed password and returns the adminUser object, read here only for its
        // id.
        return postAs(null, "api/index/login.do", "name", phone, "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("adminUser");
    }

    private String userId(String phone) {
        return user(phone).get("id").getAsString();
    }

    private JsonObject info(String id) {
        // Reads the article's server state without a token, used for the countNice checks.
        return postAs(null, "api/article/getArticleInfo.do", "id", id).getAsJsonObject("data");
    }

    private String publishArticle(String phone, String title, int fullTexts, int download) {
        // sourceType is what the screen shows as the type label in the first test; fullTexts and
        // download are the two prices in points, and the new article's id is returned.
        return postAs(seedToken(phone), "api/article/createArticle.do", "indexs", "1", "title", title, "sourceType", "设备维修",
                "content", "<p>定期检查轴承</p>", "contentText", "定期检查轴承",
                "fullTexts", String.valueOf(fullTexts), "download", String.valueOf(download))
                .getAsJsonObject("data").get("id").getAsString();
    }

    private void comment(String phone, String id, String text) {
        // Type 0 marks an article comment, posted with the commenter's seeded token.
        postAs(seedToken(phone), "api/comment/createComment.do", "type", "0", "id", id, "content", text);
    }
}
