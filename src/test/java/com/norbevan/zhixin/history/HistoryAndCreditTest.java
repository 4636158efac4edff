package com.norbevan.zhixin.history;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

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

    /** An opened question is counted on the Q&A tab and listed (once) in 最近浏览 until cleared. */
    @Test
    public void openedQuestionIsInHistoryUntilCleared() throws Exception {
        // The question is posted by another user through the API before the app is opened. Its id
        // is compared later against the history row's intent.
        String question = postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "0",
                "title", "泵体异响怎么处理", "contentText", "运行中有异响").getAsJsonObject("data").get("id").getAsString();
        // The controller is kept so that pause and resume can make the tab refresh its count.
        ActivityController<MainActivity> shown = loginKeepingMain("13800000001");
        click(main, R.id.rl_question_answer);
        // Waits for the initial 0, so the later 1 is known to be a change.
        waitForText(main, R.id.tv_recent, "0");

        waitForRow(main.findViewById(R.id.rv_new_hot), "泵体异响怎么处理").performClick();
        // Opening the details is what writes the history entry.
        read(nextStarted(main));
        // The count is read again only on resume, so returning to the screen is simulated here.
        shown.pause().resume();
        waitForText(main, R.id.tv_recent, "1");

        BrowseActivity history = openHistory();
        waitForRow(history.findViewById(R.id.browse_recycler_view), "泵体异响怎么处理").performClick();
        Intent again = nextStarted(history);
        assertEquals(question, again.getStringExtra("id"));
        read(again);
        history.finish();

        // Read a second time, it is still one entry.
        history = openHistory();
        // Reading the same question twice still leaves a single entry.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.browse_recycler_view)).getAdapter().getItemCount());
        click(history, R.id.toolbar_right_view);
        shadowOf(getMainLooper()).idle();
        confirmDialog(history).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.browse_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.browse_not_rl).getVisibility());
        history.finish();
        shown.pause().resume();
        waitForText(main, R.id.tv_recent, "0");
    }

    /** A quiz earned 5 credits and a reward spent 10 points: the card and both screens show them. */
    @Test
    public void cardAndCreditScreensShowTheUsersFlows() throws Exception {
        String question = postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "0",
                "title", "泵体异响怎么处理", "contentText", "运行中有异响").getAsJsonObject("data").get("id").getAsString();
        String wang = seedToken("13800000002");
        // The quiz is worth 5 credits at a score of 90. The reward below spends 10 points on the
        // question.
        postAs(wang, "api/userfraction/testPaper.do", "number", "5", "subNumber", "90", "subjectTypeId", "paper-1");
        postAs(wang, "api/reward/userReward.do", "sourceId", question, "number", "10");

        main = login("13800000002");
        click(main, R.id.rl_question_answer);
        // The other card fields are checked once this one has loaded.
        waitForText(main, R.id.tv_credit, "13");
        assertEquals("290", textIn(main, R.id.tv_integration));
        waitForText(main, R.id.tv_company_name, "华东化工有限公司");

        click(main, R.id.ll_credit);
        CreditActivity credit = launch(assertScreen(CreditActivity.class, nextStarted(main)));
        assertEquals("13", textIn(credit, R.id.credit_top_num));
        // The quiz's row shows both its score and the credits gained.
        assertTrue(textsUnder(waitForRow(fragmentList(credit, CreditAllFragment.class, R.id.credit_fragment_list), "设备维修基础"))
                .containsAll(Arrays.asList("90分", "+5")));
        // Page 1 is 获取; page 2 (used below for points) is 使用.
        page(credit, R.id.credit_view_pager, 1);
        waitForRow(fragmentList(credit, CreditGetFragment.class, R.id.credit_fragment_list), "设备维修基础");

        // The card on the main screen is still clickable, because the credit screen was only
        // launched, not stacked over it.
        click(main, R.id.ll_integration);
        IntegralActivity points = launch(assertScreen(IntegralActivity.class, nextStarted(main)));
        assertEquals("290", textIn(points, R.id.integral_top_num));
        assertTrue(textsUnder(waitForRow(fragmentList(points, IntegralAllFragment.class, R.id.integral_fragment_list),
                "打赏：泵体异响怎么处理")).contains("-10"));
        page(points, R.id.integral_view_pager, 2);
        waitForRow(fragmentList(points, IntegralLoseFragment.class, R.id.integral_fragment_list), "打赏：泵体异响怎么处理");
    }

    /** 最近浏览 on the Q&A tab, with the count it shows. */
    private BrowseActivity openHistory() {
        click(main, R.id.ll_recent);
        Intent intent = assertScreen(BrowseActivity.class, nextStarted(main));
        // The history screen receives, as its "select" extra, the same count the card shows.
        assertEquals(textIn(main, R.id.tv_recent), intent.getStringExtra("select"));
        return launch(intent);
    }

    /** Opens the question details and waits until the question is shown, then leaves them. */
    private void read(Intent intent) {
        AnswerDetailsActivity details = launch(assertScreen(AnswerDetailsActivity.class, intent));
        waitForText(details, R.id.head_title, "泵体异响怎么处理");
        details.finish();
    }

    /** As AppTestBase.login, keeping the main screen's controller so that it can be left and resumed. */
    private ActivityController<MainActivity> loginKeepingMain(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // setup() takes the screen through create, start and resume. Unlike launch, it hands back
        // the controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        main = controller.get();
        return controller;
    }

    /** Swipes the screen's pager to the page (全部, 获取, 使用). */
    private static void page(Activity a, int pager, int index) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(index);
        // Idled so the fragment for the chosen page is created before its list is looked up.
        shadowOf(getMainLooper()).idle();
    }
}
