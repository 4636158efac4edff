package com.norbevan.zhixin.qa;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.questionanswer.answergo.activity.AnswerGoActivity;
import com.norbevan.zhixin.module.questionanswer.answergo.activity.AnswerGoAnswerActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.search.SearchActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OthersFollowListActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.TopScoreActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.TopScoreExpertFragment;
import com.norbevan.zhixin.module.questionanswer.topscore.fragment.TopScoreMonthFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the Q&A tab (shared/jobs.md C1–C7), each from the app's start. */
public class QaJobsTest extends AppTestBase {

    private MainActivity main;

    /** C1: the user card, leaders, quiz sets and posts, each row opening its screen. */
    @Test
    public void dashboardFillsCardListsAndRowsOpenTheirScreens() {
        String zhao = token("13800000003");
        post(zhao, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        post(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        waitText(main, R.id.tv_credit, "36");
        assertEquals("120", text(main, R.id.tv_integration));
        assertEquals("小学", text(main, R.id.tv_educational_background));
        assertEquals("无", text(main, R.id.tv_user_rank));
        assertEquals("0", text(main, R.id.tv_recent));

        RecyclerView posts = main.findViewById(R.id.rv_new_hot);
        row(posts, "泵体异响怎么处理").performClick();
        assertOpened(AnswerDetailsActivity.class, main);
        row(posts, "机封安装要点").performClick();
        assertOpened(ArticleActivity.class, main);

        row(main.findViewById(R.id.rv_answer_go), "设备维修基础").performClick();
        Intent quiz = assertOpened(AnswerGoAnswerActivity.class, main);
        assertEquals("paper-1", quiz.getStringExtra("subjectTypeId"));

        ((TabLayout) main.findViewById(R.id.tl_top_scoreboard)).getTabAt(2).select();
        RecyclerView leaders = main.findViewById(R.id.rv_top_scoreboard);
        assertEquals(Arrays.asList("张工", "36分"), texts(row(leaders, "张工")).subList(1, 3));
        row(leaders, "赵师傅").performClick();
        assertEquals("user-3a", assertOpened(OtherUserDetailsActivity.class, main).getStringExtra("id"));
    }

    /** C2: a keyword finds questions and articles; a question opens with its answers, an article as an article. */
    @Test
    public void searchFindsPostsAndOpensTheRightScreen() {
        String zhao = token("13800000003");
        post(zhao, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        post(zhao, "api/article/createArticle.do", "indexs", "1", "title", "泵的机封安装要点", "contentText", "对中与清洁");
        post(zhao, "api/article/createArticle.do", "indexs", "1", "title", "变频器报警", "contentText", "过流");
        qaTab("13800000001");
        click(main, R.id.tv_search);
        final SearchActivity search = launch(assertOpened(SearchActivity.class, main));
        type(search, R.id.search_et, "泵");
        click(search, R.id.search_btn);
        final ListView list = search.findViewById(R.id.search_listview);
        waitUntil("search results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 3;
            }
        });
        assertEquals("泵", text(search, R.id.search_head_tv));
        clickListRow(list, "泵体异响怎么处理");
        assertOpened(AnswerDetailsActivity.class, search);
        clickListRow(list, "泵的机封安装要点");
        assertOpened(ArticleActivity.class, search);
    }

    /** C3: month, year and expert boards; the expert board filtered by a major; a row opens the user. */
    @Test
    public void leaderboardsByPeriodAndMajor() {
        post(token("13800000003"), "api/userfraction/testPaper.do", "number", "5", "subNumber", "30", "subjectTypeId", "paper-1");
        qaTab("13800000001");
        click(main, R.id.rl_top_scoreboard_more);
        final TopScoreActivity top = launch(assertOpened(TopScoreActivity.class, main));
        final RecyclerView month = listOf(top, TopScoreMonthFragment.class);
        assertTrue(texts(row(month, "赵师傅")).containsAll(Arrays.asList("1", "赵师傅", "5分")));
        TabLayout tabs = top.findViewById(R.id.top_score_tab);
        tabs.getTabAt(2).select();
        RecyclerView expert = listOf(top, TopScoreExpertFragment.class);
        row(expert, "张工");
        // a second tap on the expert tab opens the major picker
        tabs.getTabAt(2).select();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView majors = pop.getContentView().findViewById(R.id.pop_list);
        majors.performItemClick(null, 1, 0);
        waitUntil("the 电气自动化 experts only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> t = texts(listOf(top, TopScoreExpertFragment.class));
                return t.contains("李技术员") && !t.contains("张工");
            }
        });
        assertFalse(pop.isShowing());
        row(listOf(top, TopScoreExpertFragment.class), "周工程师").performClick();
        assertEquals("user-3b", assertOpened(OtherUserDetailsActivity.class, top).getStringExtra("id"));
    }

    /** C4: another user's profile, follow and unfollow, their posts opening their screens. */
    @Test
    public void otherUsersProfileFollowAndPosts() {
        post(token("13800000003"), "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        qaTab("13800000001");
        ((TabLayout) main.findViewById(R.id.tl_top_scoreboard)).getTabAt(2).select();
        row(main.findViewById(R.id.rv_top_scoreboard), "赵师傅").performClick();
        final OtherUserDetailsActivity user = launch(assertOpened(OtherUserDetailsActivity.class, main));
        waitText(user, R.id.tv_user_name, "赵师傅");
        assertEquals("恒通设备维修服务有限公司", text(user, R.id.tv_company_name));
        assertEquals("机械设备", text(user, R.id.tv_professional));
        assertEquals("粉丝 0", text(user, R.id.tv_fans_num));
        click(user, R.id.tv_follow);
        waitText(user, R.id.tv_follow, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("粉丝 1", text(user, R.id.tv_fans_num));
        assertTrue(post(token("13800000003"), "api/follow/getCoverFollowList.do").toString().contains("张工"));
        click(user, R.id.tv_follow);
        waitText(user, R.id.tv_follow, "+ 关注");
        assertEquals("粉丝 0", text(user, R.id.tv_fans_num));

        row(user.findViewById(R.id.viewpager), "泵体异响怎么处理").performClick();
        assertOpened(AnswerDetailsActivity.class, user);
    }

    /** C5: whom another user follows, from their profile. */
    @Test
    public void whomAnotherUserFollows() {
        String zhao = token("13800000003");
        post(zhao, "api/follow/userFollow.do", "userId", "user-4a", "index", "1");
        final OtherUserDetailsActivity user = launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserDetailsActivity.class).putExtra("id", "user-3a"));
        waitText(user, R.id.tv_attention_num, "关注 1");
        click(user, R.id.tv_attention_num);
        final OthersFollowListActivity follows = launch(assertOpened(OthersFollowListActivity.class, user));
        waitText(follows, R.id.toolbar_title, "他关注的人(1)");
        row(follows.findViewById(R.id.others_follow_rv), "钱经理");
    }

    /** C6: the quiz sets of each level on their tabs; a set opens its quiz. */
    @Test
    public void quizSetsByLevel() {
        qaTab("13800000001");
        click(main, R.id.rl_answer_go_more);
        final AnswerGoActivity sets = launch(assertOpened(AnswerGoActivity.class, main));
        final View pager = sets.findViewById(R.id.viewpager);
        row(pager, "设备维修基础");
        row(pager, "泵阀检修");
        row(pager, "化工设备管理");
        ((TabLayout) sets.findViewById(R.id.tablayout)).getTabAt(2).select();
        row(pager, "电气控制系统").performClick();
        Intent quiz = assertOpened(AnswerGoAnswerActivity.class, sets);
        assertEquals("paper-4", quiz.getStringExtra("subjectTypeId"));
        assertEquals("电气控制系统", quiz.getStringExtra("subjectName"));
    }

    /** C7: answering, submitting (the app's score reaches the server), the result, reviewing and retaking. */
    @Test
    public void takeQuizSubmitReviewAndRetake() {
        qaTab("13800000001");
        row(main.findViewById(R.id.rv_answer_go), "设备维修基础").performClick();
        final AnswerGoAnswerActivity quiz = launch(assertOpened(AnswerGoAnswerActivity.class, main));
        tap(quiz, R.id.rv_choice, 0, "C、定价");   // right
        tap(quiz, R.id.rv_choice, 1, "A、50℃");   // wrong
        tap(quiz, R.id.rv_judge, 0, "A、正确");   // right
        click(quiz, R.id.tv_commit);
        waitUntil("the result dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(quiz) != null && texts(dialog(quiz).getView()).contains("20");
            }
        });
        View result = dialog(quiz).getView();
        assertEquals("20", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_credit)).getText().toString());
        JsonObject flow = post(token("13800000001"), "api/userfraction/getUserFraction.do").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(20, flow.get("subNumber").getAsInt());
        assertEquals(1, flow.get("number").getAsInt());
        assertEquals("设备维修基础", flow.get("content").getAsString());

        result.findViewById(R.id.tv_check_answer).performClick();
        final AnswerGoAnswerActivity review = launch(assertOpened(AnswerGoAnswerActivity.class, quiz));
        assertTrue(quiz.isFinishing());
        waitUntil("the right answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(review.findViewById(R.id.rv_choice)).contains("正确答案：C");
            }
        });
        assertEquals("重新考试", text(review, R.id.tv_commit));
        click(review, R.id.tv_commit);
        waitUntil("the retake question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(review) != null && texts(dialog(review).getView()).contains("确定重新考试吗？");
            }
        });
        dialog(review).getView().findViewById(R.id.tv_confirm).performClick();
        Intent again = assertOpened(AnswerGoAnswerActivity.class, review);
        assertFalse(again.getBooleanExtra("checkAnswer", false));
        assertEquals("paper-1", again.getStringExtra("subjectTypeId"));
    }

    /**
     * C7's checks: submitting with a question left open only says it is not finished; leaving with
     * answers chosen asks first, leaving untouched just closes.
     */
    @Test
    public void quizNotFinishedAndLeavingMidQuiz() {
        login("13800000001").finish();
        final AnswerGoAnswerActivity quiz = launch(new Intent(RuntimeEnvironment.getApplication(), AnswerGoAnswerActivity.class)
                .putExtra("subjectTypeId", "paper-2").putExtra("subjectName", "安全生产常识"));
        tap(quiz, R.id.rv_choice, 0, "B、气体检测");
        click(quiz, R.id.tv_commit);
        waitUntil("the not-finished notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(quiz) != null && texts(dialog(quiz).getView()).contains("答题还没有结束哦！\r\n请您继续答题...");
            }
        });
        dialog(quiz).getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(quiz.isFinishing());
        assertTrue(post(token("13800000001"), "api/userfraction/getUserFraction.do").getAsJsonArray("data").size() == 0);

        click(quiz, R.id.iv_back);
        waitUntil("the leave warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(quiz) != null && texts(dialog(quiz).getView()).contains("答题还没有提交哦！\r\n退出需重新答题，是否确认退出？");
            }
        });
        dialog(quiz).getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(quiz.isFinishing());

        AnswerGoAnswerActivity untouched = launch(new Intent(RuntimeEnvironment.getApplication(), AnswerGoAnswerActivity.class)
                .putExtra("subjectTypeId", "paper-2").putExtra("subjectName", "安全生产常识"));
        click(untouched, R.id.iv_back);
        assertTrue(untouched.isFinishing());
    }

    /**
     * C1 keeps the card's points and credit apart: the reward dialog of an article opened next
     * offers the points (120), not the credit (36).
     */
    @Test
    public void rewardDialogOffersThePointsNotTheCredit() {
        String zhao = token("13800000003");
        post(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        waitText(main, R.id.tv_credit, "36");
        row(main.findViewById(R.id.rv_new_hot), "机封安装要点").performClick();
        final ArticleActivity article = launch(assertOpened(ArticleActivity.class, main));
        click(article, R.id.all_reward_ll);
        waitUntil("the reward dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(article) != null;
            }
        });
        assertEquals("（可用积分：120）", ((TextView) dialog(article).getView().findViewById(R.id.rew_money_tv)).getText().toString());
    }

    // ------------------------------------------------------------------------------------------

    /** Logs in and opens the Q&A tab. */
    private void qaTab(String phone) {
        main = login(phone);
        click(main, R.id.rl_question_answer);
        waitUntil("the Q&A tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.rv_answer_go) != null;
            }
        });
    }

    private Intent assertOpened(Class<? extends Activity> cls, Activity from) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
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

    /** Texts of every shown TextView under the view. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(k)));
            }
        }
        return out;
    }

    /** Waits for the list row (a direct child of a RecyclerView under root) showing the text. */
    private View row(final View root, final String text) {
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

    private static View rowIn(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int k = 0; k < rv.getChildCount(); k++) {
                if (texts(rv.getChildAt(k)).contains(text)) {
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

    private static void clickListRow(ListView list, String text) {
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains(text)) {
                list.performItemClick(list.getChildAt(k), list.getFirstVisiblePosition() + k, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The list of the pager's fragment of the given kind. */
    private static RecyclerView listOf(FragmentActivity a, Class<? extends Fragment> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** Taps the answer tag with this text in the question at that position of the list. */
    private void tap(final Activity a, int list, int position, final String answer) {
        ((RecyclerView) a.findViewById(list)).scrollToPosition(position);
        final View[] tag = new View[1];
        waitUntil("the answer " + answer, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                tag[0] = find(a.getWindow().getDecorView(), answer);
                return tag[0] != null;
            }
        });
        tag[0].performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View r = find(((ViewGroup) v).getChildAt(k), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The dialog the screen shows now, or null. */
    private static BaseDialog dialog(FragmentActivity a) {
        BaseDialog shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialog && f.getView() != null) {
                shown = (BaseDialog) f;
            }
        }
        return shown;
    }

    /** A seed user's token, logged in straight at the backend replacement (test set-up). */
    private String token(String phone) {
        return post(null, "api/index/login.do", "name", phone, "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("adminUser").get("loginToken").getAsString();
    }

    /** A form POST to the backend replacement: another user acting meanwhile, or a look at the server's state. */
    private JsonObject post(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            StringBuilder body = new StringBuilder();
            for (int k = 0; k < kv.length; k += 2) {
                body.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), "0", reply.get("code").getAsString());
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
