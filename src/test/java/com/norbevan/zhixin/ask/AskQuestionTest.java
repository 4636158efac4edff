/*
 * Drives the question-and-answer screens under Robolectric as a logged-in user, while other
 * accounts act directly on the test server through postAs with a seedToken. Each screen flow goes
 * login, then openQa, then a list row or the 提问 button, then the next started activity, which is
 * launched from the intent the previous screen started. openPublish stores the compose screen in
 * composed, so publish tests can check that it closed as well. Pictures come from answering the
 * picker's ACTION_GET_CONTENT result with a file. Outcomes are checked both on screen and by
 * reading the server back.
 */
package com.norbevan.zhixin.ask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.questionanswer.askquestion.activity.AiteActivity;
import com.norbevan.zhixin.module.questionanswer.askquestion.activity.AskQuestionInputActivity;
import com.norbevan.zhixin.module.questionanswer.askquestion.activity.AskQuestionPublishActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.AnsProblemActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.QuestionAnsweringActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.release.fragment.ReleaseAllFragment;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.ReleaseDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import jp.wasabeef.richeditor.RichEditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking and answering: compose (C8), publish (C9), @-mention (C10), a question with its answers
 * (C18), answering it (C19), an answer's details (C20) and adopting the best answer (C22).
 */
public class AskQuestionTest extends AppTestBase {

    /**
     * Accounts used only through the server helpers at the end: ZHAO mostly publishes questions
     * and ZHOU answers them, so the logged-in account sees another user's content.
     */
    private static final String ZHAO = "13800000003";
    private static final String ZHOU = "13800000007";

    // ---------------------------------------------------------------------------------- jobs

    @Test
    public void composeInsertsUploadedPicture() throws Exception {
        // After tv_article the compose screen is in article mode, which the indexs extra below
        // reports as "1"; the server helpers at the end use "0" for a question and "2" for an
        // answer.
        AskQuestionInputActivity input = openInput(login("13800000001"));
        click(input, R.id.tv_article);
        type(input, R.id.et_question_article_type, "泵的检修");
        RichEditor editor = (RichEditor) input.findViewById(R.id.ret_ask_question_inout);
        // insertPicture checks the upload URL itself; contentText below must carry only the text,
        // without the <p> markup.
        insertPicture(input, editor, R.id.action_insert_image);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        editor.setHtml("<p>先关阀门</p>");
        click(input, R.id.tv_next);
        // assertScreen checks that the next started intent targets the publish screen and returns
        // it for its extras. integral is the account's 120 available points, the same number the
        // publish screen shows in tv_able_integration.
        Intent next = assertScreen(AskQuestionPublishActivity.class, nextStarted(input));
        assertEquals("泵的检修", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("indexs"));
        assertEquals("先关阀门", next.getStringExtra("contentText"));
        assertEquals(120, next.getIntExtra("integral", 0));
    }

    @Test
    public void publishQuestionShowsInList() throws Exception {
        MainActivity main = login("13800000001");
        AskQuestionPublishActivity publish = openPublish(main, false, "电机过热怎么办？");
        assertEquals("问题类型：", textIn(publish, R.id.tv_question_article_type_tip));
        assertEquals("120", textIn(publish, R.id.tv_able_integration));
        // The type tag is clicked by its label; the reward of 20 comes back from the server as
        // offerReward, and cb_anonymous makes the publisher nickname 匿名用户.
        tapTag(publish, R.id.tfl_question_article_type, "设备维修");
        type(publish, R.id.et_reward_integration, "20");
        click(publish, R.id.cb_anonymous);
        // a picture too large for the server is refused; deleting it leaves the next one's URL in place
        File big = new File(publish.getCacheDir(), "big.png");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(10 * 1024 * 1024 + 1);
        }
        click(publish, R.id.tv_chose_image);
        // awaitDialog with id 0 and null text takes the latest dialog without checking its
        // content; tv_pick_photo in it starts the picker that pickPicture answers.
        awaitDialog(publish, 0, null).findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(publish, big);
        waitForToast("上传失败");
        click(publish, R.id.tv_chose_image);
        awaitDialog(publish, 0, null).findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(publish);
        // The latest dialog no longer showing is taken as the end of the small picture's upload.
        waitUntil("picture uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ((ViewGroup) publish.findViewById(R.id.ngv_ask_question)).getChildAt(0)).getChildAt(1).performClick();
        click(publish, R.id.tv_publish);
        View dialog = awaitDialog(publish, R.id.tv_content, "发布成功！");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the publish screen, and the compose screen it came from must be
        // finishing too.
        waitUntil("publish screen closed", publish::isFinishing);
        assertTrue(composed.isFinishing());

        ((TabLayout) main.findViewById(R.id.tl_new_hot)).getTabAt(1).select();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_new_hot);
        waitUntil("the new question in 热榜", () -> rowCount(list) == 1);
        assertEquals("电机过热怎么办？", ((TextView) laidOutRow(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Reads the question back, with no token, by the id of the adapter's first item, to check
        // fields the list row does not show.
        JsonObject q = postAs(null, "api/article/getArticleInfo.do", "id",
                ((GetArticleList) quickAdapter(list).getItem(0)).getId()).getAsJsonObject("data");
        assertEquals(20, q.get("offerReward").getAsInt());
        assertEquals("匿名用户", q.get("publisherNickName").getAsString());
        // The stored picture URL must point into the test server's upload/files/ folder, so an
        // uploaded file, not the local file URI, was saved.
        assertTrue(q.get("pictureUrl").getAsString().startsWith(server.url() + "upload/files/"));
    }

    @Test
    public void publishArticleWithPricesThenWriteAnother() throws Exception {
        AskQuestionPublishActivity publish = openPublish(login("13800000001"), true, "阀门保养");
        // Article mode hides the reward row; a check price and a download price are set instead.
        assertEquals(View.GONE, publish.findViewById(R.id.ll_reward_integration).getVisibility());
        tapTag(publish, R.id.tfl_question_article_type, "工艺技术");
        type(publish, R.id.et_check_integration, "10");
        type(publish, R.id.et_download_integration, "8");
        click(publish, R.id.tv_publish);
        View dialog = awaitDialog(publish, R.id.tv_content, "发布成功！");
        assertEquals("再写一篇", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // In article mode tv_cancel reads 再写一篇: it starts a fresh compose screen and finishes both
        // the publish screen and the earlier compose screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(AskQuestionInputActivity.class.getName(), nextStarted(publish).getComponent().getClassName());
        assertTrue(publish.isFinishing() && composed.isFinishing());
        // Read back with the publisher's own token: the first result of getArticle.do with index
        // "2" must be this article. Its fullTexts and download fields must hold the check price 10
        // and the download price 8.
        JsonObject mine = postAs(seedToken("13800000001"), "api/article/getArticle.do", "index", "2")
                .getAsJsonObject("data").getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals("阀门保养", mine.get("title").getAsString());
        assertEquals(10, mine.get("fullTexts").getAsInt());
        assertEquals(8, mine.get("download").getAsInt());
    }

    @Test
    public void mentionReachesPublishScreen() throws Exception {
        AskQuestionPublishActivity publish = openPublish(login("13800000001"), false, "谁懂变频器？");
        // iv_aite opens AiteActivity, which is launched from the intent the publish screen
        // started.
        click(publish, R.id.iv_aite);
        AiteActivity aite = launch(nextStarted(publish));
        type(aite, R.id.et_search, "李技术员");
        // A key-down Enter on the search field starts the search that fills rv_aite_search.
        aite.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = (RecyclerView) aite.findViewById(R.id.rv_aite_search);
        waitUntil("search result", () -> rowCount(found) == 1);
        assertEquals("李技术员", ((TextView) laidOutRow(found, 0).findViewById(R.id.tv_name)).getText().toString());
        // The row is followed, unfollowed, then followed again. Each click swaps ll_follow and
        // tv_had_follow once the server answers, and the row must end followed so the follow list
        // below contains it.
        laidOutRow(found, 0).findViewById(R.id.ll_follow).performClick();
        waitUntil("followed", () -> laidOutRow(found, 0).findViewById(R.id.tv_had_follow).getVisibility() == View.VISIBLE);
        laidOutRow(found, 0).findViewById(R.id.tv_had_follow).performClick();
        waitUntil("unfollowed", () -> laidOutRow(found, 0).findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        laidOutRow(found, 0).findViewById(R.id.ll_follow).performClick();
        waitUntil("followed again", () -> laidOutRow(found, 0).findViewById(R.id.tv_had_follow).getVisibility() == View.VISIBLE);
        // Closing the search shows rv_aite_follow. Picking its one row finishes AiteActivity and
        // hands the name back to the publish screen, which adds one tag to tfl_remind_person.
        click(aite, R.id.iv_close_search);
        RecyclerView follows = (RecyclerView) aite.findViewById(R.id.rv_aite_follow);
        waitUntil("已关注的人", () -> rowCount(follows) == 1);
        assertEquals("李技术员", ((TextView) laidOutRow(follows, 0).findViewById(R.id.tv_name)).getText().toString());
        laidOutRow(follows, 0).performClick();
        assertTrue(aite.isFinishing());
        View tags = publish.findViewById(R.id.tfl_remind_person);
        waitUntil("mention shown", () -> ((ViewGroup) tags).getChildCount() == 1);
        assertEquals("李技术员", ((TextView) ((ViewGroup) tags).getChildAt(0)).getText().toString());
    }

    @Test
    public void questionShowsItsAnswers() throws Exception {
        // The question and the answer are created by other accounts directly on the server; the
        // logged-in account only reads them.
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        answer(ZHOU, q, "检查风扇");
        AnswerDetailsActivity details = openFromList(login("13800000001"));
        waitUntil("question", () -> textIn(details, R.id.head_title).equals("电机过热怎么办？"));
        assertEquals("赵师傅", textIn(details, R.id.publisher_tv));
        // fraction_tv shows the reward points that were passed to publishQuestion.
        assertEquals("20", textIn(details, R.id.fraction_tv));
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        assertEquals("周工程师", ((TextView) laidOutRow(answers, 0).findViewById(R.id.release_details_item_name)).getText().toString());
        assertEquals("检查风扇", ((TextView) laidOutRow(answers, 0).findViewById(R.id.release_details_item_context)).getText().toString());
        // Opening the details must leave an entry in the app's local database that getSelect finds
        // for this question id.
        assertTrue(new MySQLiteOpenHelper(details).getSelect(q));
        // A row click starts AnsProblemActivity and a click on the publisher name starts
        // OtherUserDetailsActivity; only the started intents are checked, and neither screen is
        // launched.
        laidOutRow(answers, 0).performClick();
        assertEquals(AnsProblemActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        click(details, R.id.publisher_tv);
        assertEquals(OtherUserDetailsActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void answerQuestionWithPicture() throws Exception {
        publishQuestion(ZHAO, "电机过热怎么办？", 20);
        AnswerDetailsActivity details = openFromList(login("13800000001"));
        // Any non-empty title means the question has loaded before reply_img is pressed.
        waitUntil("question", () -> textIn(details, R.id.head_title).length() > 0);
        click(details, R.id.reply_img);
        QuestionAnsweringActivity answering = launch(nextStarted(details));
        RichEditor editor = (RichEditor) answering.findViewById(R.id.ret_question_answering);
        insertPicture(answering, editor, R.id.action_insert_image);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        editor.setHtml("<p>清理滤网</p>");
        // toolbar_right_view sends the answer; the screen finishing marks the send as done.
        click(answering, R.id.toolbar_right_view);
        waitUntil("answer sent", answering::isFinishing);
        // A new details screen built from the same intent loads the answers again, now including
        // the one just sent.
        AnswerDetailsActivity again = launch(details.getIntent());
        RecyclerView answers = (RecyclerView) again.findViewById(R.id.answer_details_list);
        waitUntil("the answer listed", () -> rowCount(answers) == 1);
        assertEquals("清理滤网", ((TextView) laidOutRow(answers, 0).findViewById(R.id.release_details_item_context)).getText().toString());
    }

    @Test
    public void answerDetailsLikeCommentsReward() throws Exception {
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        String a = answer(ZHOU, q, "检查风扇");
        // A comment of type "1" on the answer's id gives the answer page exactly one comment row.
        postAs(seedToken(ZHAO), "api/comment/createComment.do", "type", "1", "id", a, "content", "说得对");
        AnswerDetailsActivity details = openFromList(login("13800000001"));
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        // The adapter is null until the answers load, so it is checked before rowCount.
        waitUntil("answers", () -> answers.getAdapter() != null && rowCount(answers) == 1);
        laidOutRow(answers, 0).performClick();
        AnsProblemActivity ans = launch(nextStarted(details));
        RecyclerView comments = (RecyclerView) ans.findViewById(R.id.ans_problem_rv);
        waitUntil("answer and comments", () -> textIn(ans, R.id.comment_reply_name).equals("周工程师") && rowCount(comments) == 1);
        assertEquals("说得对", ((TextView) laidOutRow(comments, 0).findViewById(R.id.comment_item_content)).getText().toString());
        click(ans, R.id.release_details_head_good_rl);
        // The like count changes on screen at once; the server's countNice for the answer is then
        // polled until it reads 1.
        assertEquals("1", textIn(ans, R.id.release_details_good_num));
        waitUntil("liked on the server", () -> postAs(seedToken(ZHOU), "api/article/getArticleInfo.do", "id", a)
                .getAsJsonObject("data").get("countNice").getAsInt() == 1);
        // toolbar_right_view opens the reward dialog, and rew_money_et takes the amount.
        click(ans, R.id.toolbar_right_view);
        View reward = awaitDialog(ans, 0, null);
        ((EditText) reward.findViewById(R.id.rew_money_et)).setText("5");
        reward.findViewById(R.id.tv_confirm).performClick();
        awaitDialog(ans, R.id.tv_content, "打赏成功").findViewById(R.id.tv_confirm).performClick();
        // Idling runs what the success dialog's confirm posted; the stored points must then read
        // 120 − 5 = 115.
        shadowOf(getMainLooper()).idle();
        assertEquals(115, SPAppUtil.getUserIntegral(ans));
    }

    @Test
    public void adoptBestAnswer() throws Exception {
        // Here the logged-in account is the publisher, so its question opens through ll_publish in
        // ReleaseDetailsActivity, which offers 采纳.
        String q = publishQuestion("13800000001", "电机过热怎么办？", 20);
        answer(ZHOU, q, "检查风扇");
        // ZHOU's points are read before adopting; adopting must add exactly the 20-point reward.
        int before = pointsOf(ZHOU);
        MainActivity main = login("13800000001");
        openQa(main);
        click(main, R.id.ll_publish);
        AppCompatActivity release = launch(nextStarted(main));
        // fragment waits until a ReleaseAllFragment with a view exists; its list holds the
        // account's own questions.
        RecyclerView mine = (RecyclerView) fragment(release, ReleaseAllFragment.class).getView().findViewById(R.id.release_fragment_list);
        waitUntil("my question", () -> rowCount(mine) == 1);
        laidOutRow(mine, 0).performClick();
        Intent next = assertScreen(ReleaseDetailsActivity.class, nextStarted(release));
        ReleaseDetailsActivity details = launch(next);
        waitUntil("采纳 offered", () -> details.findViewById(R.id.toolbar_right_view).getVisibility() == View.VISIBLE);
        // toolbar_right_view starts adopting, so the next row click asks for confirmation in a
        // dialog.
        click(details, R.id.toolbar_right_view);
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        laidOutRow(answers, 0).performClick();
        awaitDialog(details, R.id.tv_content, "确定设置为最佳答案吗？").findViewById(R.id.tv_confirm).performClick();
        waitUntil("adopted", () -> "采纳成功".equals(ShadowToast.getTextOfLatestToast()));
        // After adopting, the row shows optimum_item_tv and the 采纳 button is gone.
        waitUntil("best answer marked", () -> laidOutRow(answers, 0).findViewById(R.id.optimum_item_tv).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.toolbar_right_view).getVisibility() == View.GONE);
        assertEquals(before + 20, pointsOf(ZHOU));
    }

    // ---------------------------------------------------------------------------------- rules

    /** What the compose and publish screens refuse before anything is sent. */
    @Test
    public void askingRefusesIncompleteInput() throws Exception {
        // This account has fewer than 6 points available, which is why the 6-point reward below
        // fails with 悬赏积分不能大于可用积分.
        MainActivity main = login("13800000005");
        AskQuestionInputActivity input = openInput(main);
        // The checks run in order: title, description, then on the publish screen type, reward,
        // and reward against available points. Each refused click shows one toast.
        click(input, R.id.tv_next);
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_question_article_type, "阀门漏水？");
        click(input, R.id.tv_next);
        assertEquals("请添加问题描述", ShadowToast.getTextOfLatestToast());
        ((RichEditor) input.findViewById(R.id.ret_ask_question_inout)).setHtml("<p>一直滴</p>");
        click(input, R.id.tv_next);
        AskQuestionPublishActivity publish = launch(nextStarted(input));
        click(publish, R.id.tv_publish);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        tapTag(publish, R.id.tfl_question_article_type, "安全生产");
        click(publish, R.id.tv_publish);
        assertEquals("请输入悬赏积分", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_reward_integration, "6");
        click(publish, R.id.tv_publish);
        assertEquals("悬赏积分不能大于可用积分", ShadowToast.getTextOfLatestToast());
        // articles ask for both prices instead of a reward
        click(input, R.id.tv_article);
        assertEquals("", textIn(input, R.id.et_question_article_type));
        type(input, R.id.et_question_article_type, "阀门保养");
        click(input, R.id.tv_next);
        AskQuestionPublishActivity article = launch(nextStarted(input));
        assertEquals("文章类型：", textIn(article, R.id.tv_question_article_type_tip));
        // The @-mention button is hidden in article mode.
        assertEquals(View.GONE, article.findViewById(R.id.iv_aite).getVisibility());
        tapTag(article, R.id.tfl_question_article_type, "安全生产");
        type(article, R.id.et_check_integration, "3");
        // Only the check price is given, so publishing is refused for the missing download price.
        click(article, R.id.tv_publish);
        assertEquals("请输入查看全文与下载全文积分", ShadowToast.getTextOfLatestToast());
        // The server reports no release for this account, so none of the refused attempts sent
        // anything.
        assertEquals(0, postAs(seedToken("13800000005"), "api/article/getArticleCount.do").getAsJsonObject("data").get("release").getAsInt());
    }

    /** An empty answer is not sent; nobody rewards their own answer. */
    @Test
    public void answeringRefusesEmptyAndSelfReward() throws Exception {
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        // The only answer belongs to the logged-in account, which the self-reward check below
        // needs.
        answer("13800000001", q, "检查风扇");
        AnswerDetailsActivity details = openFromList(login("13800000001"));
        waitUntil("question", () -> textIn(details, R.id.head_title).length() > 0);
        click(details, R.id.reply_img);
        QuestionAnsweringActivity answering = launch(nextStarted(details));
        // Sending with an empty editor is refused, and the screen stays open.
        click(answering, R.id.toolbar_right_view);
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(answering.isFinishing());
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        laidOutRow(answers, 0).performClick();
        AnsProblemActivity mine = launch(nextStarted(details));
        // The answer page has loaded once its author name is shown.
        waitUntil("my answer", () -> textIn(mine, R.id.comment_reply_name).equals("张工"));
        click(mine, R.id.toolbar_right_view);
        assertEquals("自己不能打赏自己噢~", ShadowToast.getTextOfLatestToast());
        // answerCount is still 1 because the empty answer never reached the server.
        assertEquals(1, postAs(seedToken(ZHAO), "api/article/getArticleInfo.do", "id", q).getAsJsonObject("data").get("answerCount").getAsInt());
    }

    // ---------------------------------------------------------------------------------- steps

    /** Q&A tab, once the user card has its points. */
    private void openQa(MainActivity main) {
        // tv_integration may not be inflated yet, hence the null check; non-empty text means the
        // user card has its points.
        click(main, R.id.rl_question_answer);
        waitUntil("user card", () -> {
            TextView points = (TextView) main.findViewById(R.id.tv_integration);
            return points != null && points.getText().length() > 0;
        });
    }

    /** Q&A tab → 提问 (ll_ask_question). */
    private AskQuestionInputActivity openInput(MainActivity main) {
        openQa(main);
        click(main, R.id.ll_ask_question);
        return launch(nextStarted(main));
    }

    /** The compose screen that openPublish went through. */
    private AskQuestionInputActivity composed;

    /** Compose a question or article with a title and text, then 下一步. */
    private AskQuestionPublishActivity openPublish(MainActivity main, boolean article, String title) {
        AskQuestionInputActivity input = openInput(main);
        // Kept so tests can check that publishing also finished this compose screen.
        composed = input;
        if (article) {
            click(input, R.id.tv_article);
        }
        type(input, R.id.et_question_article_type, title);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        ((RichEditor) input.findViewById(R.id.ret_ask_question_inout)).setHtml("<p>" + title + "的描述</p>");
        click(input, R.id.tv_next);
        return launch(nextStarted(input));
    }

    /** Q&A tab → the first row of 最新, a question. */
    private AnswerDetailsActivity openFromList(MainActivity main) {
        openQa(main);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_new_hot);
        // Rows exist only once 最新 has loaded; assertScreen checks that the first row opens
        // AnswerDetailsActivity before that screen is launched.
        waitUntil("最新", () -> rowCount(list) > 0);
        laidOutRow(list, 0).performClick();
        Intent next = assertScreen(AnswerDetailsActivity.class, nextStarted(main));
        return launch(next);
    }

    /** Action bar image button → 从相册选择 → a picture; waits until the editor is told to show the uploaded URL. */
    private void insertPicture(Activity activity, RichEditor editor, int button) throws Exception {
        // The editor's page never loads under Robolectric: tell it that it did, so its calls reach the WebView.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        // Idling the main looper for a second lets work the editor posted after the page load run
        // before the button is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, button);
        // The image button opens a chooser dialog; tv_pick_photo in it starts the picker.
        awaitDialog((AppCompatActivity) activity, 0, null).findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(activity);
        // String.valueOf turns a null last script, from before any script ran, into "null", so
        // contains cannot throw. The wait ends at the insertImage call, whose script must hold the
        // upload URL.
        waitUntil("picture inserted", () -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("insertImage"));
        assertTrue(shadowOf(editor).getLastEvaluatedJavascript().contains(server.url() + "upload/files/"));
    }

    // ---------------------------------------------------------------------------------- helpers

    private void tapTag(Activity activity, int flowLayout, String label) {
        // Searches the flow layout's direct children for an exact label and clicks the first
        // match; if none matches, the test fails naming the label.
        ViewGroup tags = (ViewGroup) activity.findViewById(flowLayout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (label.equals(((TextView) tags.getChildAt(i)).getText().toString())) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(final AppCompatActivity activity, final Class<T> cls) {
        // A one-element array carries the match out of the lambda, which may only read effectively
        // final locals.
        final Fragment[] found = new Fragment[1];
        waitUntil(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, since callers read views from it
                // straight away; the unchecked cast at the end matches this isInstance test.
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** Answers the picker's ACTION_GET_CONTENT with a small PNG. */
    private void pickPicture(Activity activity) throws Exception {
        pickPicture(activity, pngFile(activity, "pick.png"));
    }

    private void pickPicture(Activity activity, File picture) {
        // Takes the activity's next started-for-result intent, checks that it is
        // ACTION_GET_CONTENT, and answers it with RESULT_OK and the file's URI, as a picker would.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    // ------------------------------------------------------------- other users, straight to the server

    private String publishQuestion(String phone, String title, int reward) {
        // Creates a question as the given account with indexs "0", type 设备维修, the title as both
        // HTML and text content, and the reward; returns the new id from data.id.
        return postAs(seedToken(phone), "api/article/createArticle.do", "indexs", "0", "title", title, "sourceType", "设备维修",
                "content", "<p>" + title + "</p>", "contentText", title, "offerReward", String.valueOf(reward))
                .getAsJsonObject("data").get("id").getAsString();
    }

    private String answer(String phone, String question, String text) {
        // An answer uses the same endpoint with indexs "2" and pid set to the question id; its
        // returned id is what comments and likes address.
        return postAs(seedToken(phone), "api/article/createArticle.do", "indexs", "2", "pid", question,
                "content", "<p>" + text + "</p>", "contentText", text)
                .getAsJsonObject("data").get("id").getAsString();
    }
}
