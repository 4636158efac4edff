package com.norbevan.zhixin.ask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevan.baselib.widget.dialog.BaseDialog;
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

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    private static final String ZHAO = "13800000003";
    private static final String ZHOU = "13800000007";

    private MainActivity main;

    /** The tab fragments are shared instances: the main screen gives them back when it ends. */
    @After
    public void closeMain() {
        shadowOf(getMainLooper()).idle();
        if (main != null) {
            main.finish();
        }
    }

    /** Logs in and keeps the main screen to close it afterwards. */
    private MainActivity start(String phone) {
        main = login(phone);
        return main;
    }

    // ---------------------------------------------------------------------------------- jobs

    @Test
    public void composeInsertsUploadedPicture() throws Exception {
        AskQuestionInputActivity input = openInput(start("13800000001"));
        tap(input, R.id.tv_article);
        type(input, R.id.et_question_article_type, "泵的检修");
        RichEditor editor = (RichEditor) input.findViewById(R.id.ret_ask_question_inout);
        insertPicture(input, editor, R.id.action_insert_image);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        editor.setHtml("<p>先关阀门</p>");
        tap(input, R.id.tv_next);
        Intent next = nextStarted(input);
        assertEquals(AskQuestionPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("泵的检修", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("indexs"));
        assertEquals("先关阀门", next.getStringExtra("contentText"));
        assertEquals(120, next.getIntExtra("integral", 0));
    }

    @Test
    public void publishQuestionShowsInList() throws Exception {
        MainActivity main = start("13800000001");
        AskQuestionPublishActivity publish = openPublish(main, false, "电机过热怎么办？");
        assertEquals("问题类型：", text(publish, R.id.tv_question_article_type_tip));
        assertEquals("120", text(publish, R.id.tv_able_integration));
        tapTag(publish, R.id.tfl_question_article_type, "设备维修");
        type(publish, R.id.et_reward_integration, "20");
        tap(publish, R.id.cb_anonymous);
        tap(publish, R.id.tv_chose_image);
        dialogView(publish).findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(publish);
        waitUntil("picture uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(publish, R.id.tv_publish);
        View dialog = dialogWithText(publish, "发布成功！");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil("publish screen closed", publish::isFinishing);
        assertTrue(composed.isFinishing());

        ((TabLayout) main.findViewById(R.id.tl_new_hot)).getTabAt(1).select();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_new_hot);
        waitUntil("the new question in 热榜", () -> rowCount(list) == 1);
        assertEquals("电机过热怎么办？", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        JsonObject q = api(null, "api/article/getArticleInfo.do", "id",
                ((GetArticleList) adapter(list).getItem(0)).getId()).getAsJsonObject("data");
        assertEquals(20, q.get("offerReward").getAsInt());
        assertEquals("匿名用户", q.get("publisherNickName").getAsString());
        assertTrue(q.get("pictureUrl").getAsString().startsWith(server.url() + "upload/files/"));
    }

    @Test
    public void publishArticleWithPricesThenWriteAnother() throws Exception {
        AskQuestionPublishActivity publish = openPublish(start("13800000001"), true, "阀门保养");
        assertEquals(View.GONE, publish.findViewById(R.id.ll_reward_integration).getVisibility());
        tapTag(publish, R.id.tfl_question_article_type, "工艺技术");
        type(publish, R.id.et_check_integration, "10");
        type(publish, R.id.et_download_integration, "8");
        tap(publish, R.id.tv_publish);
        View dialog = dialogWithText(publish, "发布成功！");
        assertEquals("再写一篇", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(AskQuestionInputActivity.class.getName(), nextStarted(publish).getComponent().getClassName());
        assertTrue(publish.isFinishing() && composed.isFinishing());
        JsonObject mine = api(token("13800000001"), "api/article/getArticle.do", "index", "2")
                .getAsJsonObject("data").getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals("阀门保养", mine.get("title").getAsString());
        assertEquals(10, mine.get("fullTexts").getAsInt());
        assertEquals(8, mine.get("download").getAsInt());
    }

    @Test
    public void mentionReachesPublishScreen() throws Exception {
        AskQuestionPublishActivity publish = openPublish(start("13800000001"), false, "谁懂变频器？");
        tap(publish, R.id.iv_aite);
        AiteActivity aite = launch(nextStarted(publish));
        type(aite, R.id.et_search, "李技术员");
        aite.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = (RecyclerView) aite.findViewById(R.id.rv_aite_search);
        waitUntil("search result", () -> rowCount(found) == 1);
        assertEquals("李技术员", ((TextView) row(found, 0).findViewById(R.id.tv_name)).getText().toString());
        row(found, 0).findViewById(R.id.ll_follow).performClick();
        waitUntil("followed", () -> row(found, 0).findViewById(R.id.tv_had_follow).getVisibility() == View.VISIBLE);
        row(found, 0).findViewById(R.id.tv_had_follow).performClick();
        waitUntil("unfollowed", () -> row(found, 0).findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        row(found, 0).findViewById(R.id.ll_follow).performClick();
        waitUntil("followed again", () -> row(found, 0).findViewById(R.id.tv_had_follow).getVisibility() == View.VISIBLE);
        tap(aite, R.id.iv_close_search);
        RecyclerView follows = (RecyclerView) aite.findViewById(R.id.rv_aite_follow);
        waitUntil("已关注的人", () -> rowCount(follows) == 1);
        assertEquals("李技术员", ((TextView) row(follows, 0).findViewById(R.id.tv_name)).getText().toString());
        row(follows, 0).performClick();
        assertTrue(aite.isFinishing());
        View tags = publish.findViewById(R.id.tfl_remind_person);
        waitUntil("mention shown", () -> ((ViewGroup) tags).getChildCount() == 1);
        assertEquals("李技术员", ((TextView) ((ViewGroup) tags).getChildAt(0)).getText().toString());
    }

    @Test
    public void questionShowsItsAnswers() throws Exception {
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        answer(ZHOU, q, "检查风扇");
        AnswerDetailsActivity details = openFromList(start("13800000001"));
        waitUntil("question", () -> text(details, R.id.head_title).equals("电机过热怎么办？"));
        assertEquals("赵师傅", text(details, R.id.publisher_tv));
        assertEquals("20", text(details, R.id.fraction_tv));
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        assertEquals("周工程师", ((TextView) row(answers, 0).findViewById(R.id.release_details_item_name)).getText().toString());
        assertEquals("检查风扇", ((TextView) row(answers, 0).findViewById(R.id.release_details_item_context)).getText().toString());
        assertTrue(new MySQLiteOpenHelper(details).getSelect(q));
        row(answers, 0).performClick();
        assertEquals(AnsProblemActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        tap(details, R.id.publisher_tv);
        assertEquals(OtherUserDetailsActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void answerQuestionWithPicture() throws Exception {
        publishQuestion(ZHAO, "电机过热怎么办？", 20);
        AnswerDetailsActivity details = openFromList(start("13800000001"));
        waitUntil("question", () -> text(details, R.id.head_title).length() > 0);
        tap(details, R.id.reply_img);
        QuestionAnsweringActivity answering = launch(nextStarted(details));
        RichEditor editor = (RichEditor) answering.findViewById(R.id.ret_question_answering);
        insertPicture(answering, editor, R.id.action_insert_image);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        editor.setHtml("<p>清理滤网</p>");
        tap(answering, R.id.toolbar_right_view);
        waitUntil("answer sent", answering::isFinishing);
        AnswerDetailsActivity again = launch(details.getIntent());
        RecyclerView answers = (RecyclerView) again.findViewById(R.id.answer_details_list);
        waitUntil("the answer listed", () -> rowCount(answers) == 1);
        assertEquals("清理滤网", ((TextView) row(answers, 0).findViewById(R.id.release_details_item_context)).getText().toString());
    }

    @Test
    public void answerDetailsLikeCommentsReward() throws Exception {
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        String a = answer(ZHOU, q, "检查风扇");
        api(token(ZHAO), "api/comment/createComment.do", "type", "1", "id", a, "content", "说得对");
        AnswerDetailsActivity details = openFromList(start("13800000001"));
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        waitUntil("answers", () -> answers.getAdapter() != null && rowCount(answers) == 1);
        row(answers, 0).performClick();
        AnsProblemActivity ans = launch(nextStarted(details));
        RecyclerView comments = (RecyclerView) ans.findViewById(R.id.ans_problem_rv);
        waitUntil("answer and comments", () -> text(ans, R.id.comment_reply_name).equals("周工程师") && rowCount(comments) == 1);
        assertEquals("说得对", ((TextView) row(comments, 0).findViewById(R.id.comment_item_content)).getText().toString());
        tap(ans, R.id.release_details_head_good_rl);
        assertEquals("1", text(ans, R.id.release_details_good_num));
        waitUntil("liked on the server", () -> api(token(ZHOU), "api/article/getArticleInfo.do", "id", a)
                .getAsJsonObject("data").get("countNice").getAsInt() == 1);
        tap(ans, R.id.toolbar_right_view);
        View reward = dialogView(ans);
        ((EditText) reward.findViewById(R.id.rew_money_et)).setText("5");
        reward.findViewById(R.id.tv_confirm).performClick();
        dialogWithText(ans, "打赏成功").findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(115, SPAppUtil.getUserIntegral(ans));
    }

    @Test
    public void adoptBestAnswer() throws Exception {
        String q = publishQuestion("13800000001", "电机过热怎么办？", 20);
        answer(ZHOU, q, "检查风扇");
        int before = points(ZHOU);
        MainActivity main = start("13800000001");
        openQa(main);
        tap(main, R.id.ll_publish);
        AppCompatActivity release = launch(nextStarted(main));
        RecyclerView mine = (RecyclerView) fragment(release, ReleaseAllFragment.class).getView().findViewById(R.id.release_fragment_list);
        waitUntil("my question", () -> rowCount(mine) == 1);
        row(mine, 0).performClick();
        Intent next = nextStarted(release);
        assertEquals(ReleaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        ReleaseDetailsActivity details = launch(next);
        waitUntil("采纳 offered", () -> details.findViewById(R.id.toolbar_right_view).getVisibility() == View.VISIBLE);
        tap(details, R.id.toolbar_right_view);
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        row(answers, 0).performClick();
        dialogWithText(details, "确定设置为最佳答案吗？").findViewById(R.id.tv_confirm).performClick();
        waitUntil("adopted", () -> "采纳成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("best answer marked", () -> row(answers, 0).findViewById(R.id.optimum_item_tv).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.toolbar_right_view).getVisibility() == View.GONE);
        assertEquals(before + 20, points(ZHOU));
    }

    // ---------------------------------------------------------------------------------- rules

    /** What the compose and publish screens refuse before anything is sent. */
    @Test
    public void askingRefusesIncompleteInput() throws Exception {
        MainActivity main = start("13800000005");
        AskQuestionInputActivity input = openInput(main);
        tap(input, R.id.tv_next);
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_question_article_type, "阀门漏水？");
        tap(input, R.id.tv_next);
        assertEquals("请添加问题描述", ShadowToast.getTextOfLatestToast());
        ((RichEditor) input.findViewById(R.id.ret_ask_question_inout)).setHtml("<p>一直滴</p>");
        tap(input, R.id.tv_next);
        AskQuestionPublishActivity publish = launch(nextStarted(input));
        tap(publish, R.id.tv_publish);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        tapTag(publish, R.id.tfl_question_article_type, "安全生产");
        tap(publish, R.id.tv_publish);
        assertEquals("请输入悬赏积分", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_reward_integration, "6");
        tap(publish, R.id.tv_publish);
        assertEquals("悬赏积分不能大于可用积分", ShadowToast.getTextOfLatestToast());
        // articles ask for both prices instead of a reward
        tap(input, R.id.tv_article);
        assertEquals("", text(input, R.id.et_question_article_type));
        type(input, R.id.et_question_article_type, "阀门保养");
        tap(input, R.id.tv_next);
        AskQuestionPublishActivity article = launch(nextStarted(input));
        assertEquals("文章类型：", text(article, R.id.tv_question_article_type_tip));
        assertEquals(View.GONE, article.findViewById(R.id.iv_aite).getVisibility());
        tapTag(article, R.id.tfl_question_article_type, "安全生产");
        type(article, R.id.et_check_integration, "3");
        tap(article, R.id.tv_publish);
        assertEquals("请输入查看全文与下载全文积分", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api(token("13800000005"), "api/article/getArticleCount.do").getAsJsonObject("data").get("release").getAsInt());
    }

    /** An empty answer is not sent; nobody rewards their own answer. */
    @Test
    public void answeringRefusesEmptyAndSelfReward() throws Exception {
        String q = publishQuestion(ZHAO, "电机过热怎么办？", 20);
        answer("13800000001", q, "检查风扇");
        AnswerDetailsActivity details = openFromList(start("13800000001"));
        waitUntil("question", () -> text(details, R.id.head_title).length() > 0);
        tap(details, R.id.reply_img);
        QuestionAnsweringActivity answering = launch(nextStarted(details));
        tap(answering, R.id.toolbar_right_view);
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(answering.isFinishing());
        RecyclerView answers = (RecyclerView) details.findViewById(R.id.answer_details_list);
        row(answers, 0).performClick();
        AnsProblemActivity mine = launch(nextStarted(details));
        waitUntil("my answer", () -> text(mine, R.id.comment_reply_name).equals("张工"));
        tap(mine, R.id.toolbar_right_view);
        assertEquals("自己不能打赏自己噢~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api(token(ZHAO), "api/article/getArticleInfo.do", "id", q).getAsJsonObject("data").get("answerCount").getAsInt());
    }

    // ---------------------------------------------------------------------------------- steps

    /** Q&A tab, once the user card has its points. */
    private void openQa(MainActivity main) {
        click(main, R.id.rl_question_answer);
        waitUntil("user card", () -> {
            TextView points = (TextView) main.findViewById(R.id.tv_integration);
            return points != null && points.getText().length() > 0;
        });
    }

    /** Q&A tab → 提问 (ll_ask_question). */
    private AskQuestionInputActivity openInput(MainActivity main) {
        openQa(main);
        tap(main, R.id.ll_ask_question);
        return launch(nextStarted(main));
    }

    /** The compose screen that openPublish went through. */
    private AskQuestionInputActivity composed;

    /** Compose a question or article with a title and text, then 下一步. */
    private AskQuestionPublishActivity openPublish(MainActivity main, boolean article, String title) {
        AskQuestionInputActivity input = openInput(main);
        composed = input;
        if (article) {
            tap(input, R.id.tv_article);
        }
        type(input, R.id.et_question_article_type, title);
        // RichEditor's own script doesn't run under Robolectric: the typed text is given as the editor hands it over.
        ((RichEditor) input.findViewById(R.id.ret_ask_question_inout)).setHtml("<p>" + title + "的描述</p>");
        tap(input, R.id.tv_next);
        return launch(nextStarted(input));
    }

    /** Q&A tab → the first row of 最新, a question. */
    private AnswerDetailsActivity openFromList(MainActivity main) {
        openQa(main);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_new_hot);
        waitUntil("最新", () -> rowCount(list) > 0);
        row(list, 0).performClick();
        Intent next = nextStarted(main);
        assertEquals(AnswerDetailsActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Action bar image button → 从相册选择 → a picture; waits until the editor is told to show the uploaded URL. */
    private void insertPicture(Activity activity, RichEditor editor, int button) throws Exception {
        // The editor's page never loads under Robolectric: tell it that it did, so its calls reach the WebView.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(activity, button);
        dialogView((AppCompatActivity) activity).findViewById(R.id.tv_pick_photo).performClick();
        pickPicture(activity);
        waitUntil("picture inserted", () -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("insertImage"));
        assertTrue(shadowOf(editor).getLastEvaluatedJavascript().contains(server.url() + "upload/files/"));
    }

    // ---------------------------------------------------------------------------------- helpers

    /** Clicks and lets the main looper run: ButterKnife drops a click until its last one has been idled. */
    private void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tapTag(Activity activity, int flowLayout, String label) {
        ViewGroup tags = (ViewGroup) activity.findViewById(flowLayout);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (label.equals(((TextView) tags.getChildAt(i)).getText().toString())) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    private static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : adapter(list).getData().size();
    }

    /** The row's view, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(final AppCompatActivity activity, final Class<T> cls) {
        final Fragment[] found = new Fragment[1];
        waitUntil(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** The view of the dialog fragment shown last. */
    private View dialogView(final AppCompatActivity activity) {
        return dialogWithText(activity, null);
    }

    /** The view of the last dialog fragment shown (whose tv_content reads text, if given). */
    private View dialogWithText(final AppCompatActivity activity, final String text) {
        final View[] view = new View[1];
        waitUntil("a dialog " + (text == null ? "" : text), () -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                View v = fragments.get(i).getView();
                if (fragments.get(i) instanceof BaseDialog && v != null && (text == null
                        || (v.findViewById(R.id.tv_content) != null
                        && text.equals(((TextView) v.findViewById(R.id.tv_content)).getText().toString())))) {
                    view[0] = v;
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    /** Answers the picker's ACTION_GET_CONTENT with a small PNG. */
    private void pickPicture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // ------------------------------------------------------------- other users, straight to the server

    private JsonObject api(String token, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), "0", reply.get("code").getAsString());
            return reply;
        }
    }

    private String token(String phone) throws IOException {
        return api(null, "api/index/login.do", "name", phone, "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("adminUser").get("loginToken").getAsString();
    }

    private int points(String phone) throws IOException {
        return api(token(phone), "api/article/getArticleCount.do").getAsJsonObject("data").get("integral").getAsInt();
    }

    private String publishQuestion(String phone, String title, int reward) throws IOException {
        return api(token(phone), "api/article/createArticle.do", "indexs", "0", "title", title, "sourceType", "设备维修",
                "content", "<p>" + title + "</p>", "contentText", title, "offerReward", String.valueOf(reward))
                .getAsJsonObject("data").get("id").getAsString();
    }

    private String answer(String phone, String question, String text) throws IOException {
        return api(token(phone), "api/article/createArticle.do", "indexs", "2", "pid", question,
                "content", "<p>" + text + "</p>", "contentText", text)
                .getAsJsonObject("data").get("id").getAsString();
    }
}
