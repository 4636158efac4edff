package com.norbevan.zhixin.history;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.browse.BrowseActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.CreditActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.ment.CreditAllFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.ment.CreditGetFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.IntegralActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment.IntegralAllFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment.IntegralLoseFragment;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.widget.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6: the local browse history (MySQLiteOpenHelper) as the screens write, count, list and
 * clear it; what QuestionAnswerPresenter (the Q&A tab's card) and CreditPresenter (the credit and
 * points screens reached from the card) fetch through their models reaches the screens.
 */
public class HistoryAndCreditTest extends AppTestBase {

    private MainActivity main;

    /** The tab fragments are shared instances: the main screen gives them back when it ends. */
    @After
    public void closeMain() {
        if (main != null) {
            main.finish();
        }
    }

    /** An opened question is counted on the Q&A tab and listed (once) in 最近浏览 until cleared. */
    @Test
    public void openedQuestionIsInHistoryUntilCleared() throws Exception {
        String question = post(token("13800000003"), "api/article/createArticle.do", "indexs", "0",
                "title", "泵体异响怎么处理", "contentText", "运行中有异响").getAsJsonObject("data").get("id").getAsString();
        ActivityController<MainActivity> shown = loginKeepingMain("13800000001");
        click(main, R.id.rl_question_answer);
        waitText(main, R.id.tv_recent, "0");

        row(main.findViewById(R.id.rv_new_hot), "泵体异响怎么处理").performClick();
        read(nextStarted(main));
        shown.pause().resume();
        waitText(main, R.id.tv_recent, "1");

        BrowseActivity history = openHistory();
        row(history.findViewById(R.id.browse_recycler_view), "泵体异响怎么处理").performClick();
        Intent again = nextStarted(history);
        assertEquals(question, again.getStringExtra("id"));
        read(again);
        history.finish();

        // Read a second time, it is still one entry.
        history = openHistory();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.browse_recycler_view)).getAdapter().getItemCount());
        click(history, R.id.toolbar_right_view);
        shadowOf(getMainLooper()).idle();
        confirmDialog(history).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.browse_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.browse_not_rl).getVisibility());
        history.finish();
        shown.pause().resume();
        waitText(main, R.id.tv_recent, "0");
    }

    /** A quiz earned 5 credits and a reward spent 10 points: the card and both screens show them. */
    @Test
    public void cardAndCreditScreensShowTheUsersFlows() throws Exception {
        String question = post(token("13800000003"), "api/article/createArticle.do", "indexs", "0",
                "title", "泵体异响怎么处理", "contentText", "运行中有异响").getAsJsonObject("data").get("id").getAsString();
        String wang = token("13800000002");
        post(wang, "api/userfraction/testPaper.do", "number", "5", "subNumber", "90", "subjectTypeId", "paper-1");
        post(wang, "api/reward/userReward.do", "sourceId", question, "number", "10");

        main = login("13800000002");
        click(main, R.id.rl_question_answer);
        waitText(main, R.id.tv_credit, "13");
        assertEquals("290", text(main, R.id.tv_integration));
        waitText(main, R.id.tv_company_name, "华东化工有限公司");

        click(main, R.id.ll_credit);
        CreditActivity credit = launch(opened(CreditActivity.class, nextStarted(main)));
        assertEquals("13", text(credit, R.id.credit_top_num));
        assertTrue(texts(row(list(credit, CreditAllFragment.class, R.id.credit_fragment_list), "设备维修基础"))
                .containsAll(Arrays.asList("90分", "+5")));
        page(credit, R.id.credit_view_pager, 1);
        row(list(credit, CreditGetFragment.class, R.id.credit_fragment_list), "设备维修基础");

        click(main, R.id.ll_integration);
        IntegralActivity points = launch(opened(IntegralActivity.class, nextStarted(main)));
        assertEquals("290", text(points, R.id.integral_top_num));
        assertTrue(texts(row(list(points, IntegralAllFragment.class, R.id.integral_fragment_list),
                "打赏：泵体异响怎么处理")).contains("-10"));
        page(points, R.id.integral_view_pager, 2);
        row(list(points, IntegralLoseFragment.class, R.id.integral_fragment_list), "打赏：泵体异响怎么处理");
    }

    /** 最近浏览 on the Q&A tab, with the count it shows. */
    private BrowseActivity openHistory() {
        click(main, R.id.ll_recent);
        Intent intent = opened(BrowseActivity.class, nextStarted(main));
        assertEquals(text(main, R.id.tv_recent), intent.getStringExtra("select"));
        return launch(intent);
    }

    /** Opens the question details and waits until the question is shown, then leaves them. */
    private void read(Intent intent) {
        AnswerDetailsActivity details = launch(opened(AnswerDetailsActivity.class, intent));
        waitText(details, R.id.head_title, "泵体异响怎么处理");
        details.finish();
    }

    /** As AppTestBase.login, keeping the main screen's controller so that it can be left and resumed. */
    private ActivityController<MainActivity> loginKeepingMain(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        main = controller.get();
        return controller;
    }

    private static ConfirmDialog confirmDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                return (ConfirmDialog) f;
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    private static Intent opened(Class<?> cls, Intent next) {
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Swipes the screen's pager to the page (全部, 获取, 使用). */
    private static void page(Activity a, int pager, int index) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> kind, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private String token(String phone) throws Exception {
        return post(null, "api/index/login.do", "name", phone, "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("adminUser").get("loginToken").getAsString();
    }

    /** A request to the backend replacement as the user of the token (the seed holds no posts or flows). */
    private JsonObject post(String token, String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), "0", reply.get("code").getAsString());
        return reply;
    }

    private void waitText(final Activity a, final int id, final String expected) {
        waitUntil("\"" + expected + "\" shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(a, id));
            }
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the row of the list that shows the text. */
    private View row(final RecyclerView list, final String text) {
        final View[] found = new View[1];
        waitUntil("a row \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    if (texts(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
