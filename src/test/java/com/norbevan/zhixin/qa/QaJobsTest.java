/*
 * Drives the user's own Q&A screens end to end under Robolectric, starting from the Q&A tab or the
 * mine tab. Each test first seeds server state through postAs, using tokens from seedToken. It
 * then logs in, taps through the app's screens and checks their texts, started intents, dialogs,
 * toasts and the server's own records. qaTab leaves the logged-in MainActivity in main, and most
 * tests read it from there. Paged screens are read through page, which returns the view of the
 * pager's current fragment, so a tab must be selected before page is called.
 */
package com.norbevan.zhixin.qa;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the Q&A tab (shared/jobs.md C1–C7), each from the app's start. */
public class QaJobsTest extends AppTestBase {

    /**
     * The MainActivity from the latest qaTab call. Only tests that call qaTab read it; the others
     * start their screen directly.
     */
    private MainActivity main;

    /** C1: the user card, leaders, quiz sets and posts, each row opening its screen. */
    @Test
    public void dashboardFillsCardListsAndRowsOpenTheirScreens() {
        // Token for the 13800000003 account, whose posts appear as another user's to the
        // 13800000001 account logged in below.
        String zhao = seedToken("13800000003");
        // indexs 0 makes a question and indexs 1 an article, as the screens they open below show:
        // the question goes to AnswerDetailsActivity, the article to ArticleActivity.
        postAs(zhao, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        postAs(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        // Waits on the credit first because the card fills in after the tab opens; once it reads
        // 36, the other card fields are read without waiting.
        waitForText(main, R.id.tv_credit, "36");
        // Points (120) and credit (36) are separate fields; the reward test at the end checks they
        // are not swapped.
        assertEquals("120", textIn(main, R.id.tv_integration));
        assertEquals("小学", textIn(main, R.id.tv_educational_background));
        assertEquals("无", textIn(main, R.id.tv_user_rank));
        assertEquals("0", textIn(main, R.id.tv_recent));

        RecyclerView posts = main.findViewById(R.id.rv_new_hot);
        // Rows are found by title in the new/hot list. Each nextStarted call reads the screen
        // started by the click just before it, so clicks and checks must alternate.
        waitForRow(posts, "泵体异响怎么处理").performClick();
        assertScreen(AnswerDetailsActivity.class, nextStarted(main));
        waitForRow(posts, "机封安装要点").performClick();
        assertScreen(ArticleActivity.class, nextStarted(main));

        // The first quiz set on the card; its intent must carry the set's id, paper-1, as
        // subjectTypeId.
        waitForRow(main.findViewById(R.id.rv_answer_go), "设备维修基础").performClick();
        Intent quiz = assertScreen(AnswerGoAnswerActivity.class, nextStarted(main));
        assertEquals("paper-1", quiz.getStringExtra("subjectTypeId"));

        ((TabLayout) main.findViewById(R.id.tl_top_scoreboard)).getTabAt(2).select();
        RecyclerView leaders = main.findViewById(R.id.rv_top_scoreboard);
        // Texts under the row in view order. Entries 1 and 2 are the name and the score, and entry
        // 0 is left out of the check.
        assertEquals(Arrays.asList("张工", "36分"), textsUnder(waitForRow(leaders, "张工")).subList(1, 3));
        waitForRow(leaders, "赵师傅").performClick();
        // 赵师傅 is user-3a, the id the profile screen receives.
        assertEquals("user-3a", assertScreen(OtherUserDetailsActivity.class, nextStarted(main)).getStringExtra("id"));
    }

    /** C2: a keyword finds questions and articles; a question opens with its answers, an article as an article. */
    @Test
    public void searchFindsPostsAndOpensTheRightScreen() {
        String zhao = seedToken("13800000003");
        postAs(zhao, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        postAs(zhao, "api/article/createArticle.do", "indexs", "1", "title", "泵的机封安装要点", "contentText", "对中与清洁");
        // This third post has neither 泵 in its title nor in its text.
        postAs(zhao, "api/article/createArticle.do", "indexs", "1", "title", "变频器报警", "contentText", "过流");
        qaTab("13800000001");
        click(main, R.id.tv_search);
        final SearchActivity search = launch(assertScreen(SearchActivity.class, nextStarted(main)));
        type(search, R.id.search_et, "泵");
        click(search, R.id.search_btn);
        final ListView list = search.findViewById(R.id.search_listview);
        waitUntil("search results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the result ListView reports exactly three rows.
                return list.getCount() == 3;
            }
        });
        // The header echoes the keyword searched.
        assertEquals("泵", textIn(search, R.id.search_head_tv));
        // A question result opens AnswerDetailsActivity and an article result opens
        // ArticleActivity, the same split as on the dashboard.
        clickListRow(list, "泵体异响怎么处理");
        assertScreen(AnswerDetailsActivity.class, nextStarted(search));
        clickListRow(list, "泵的机封安装要点");
        assertScreen(ArticleActivity.class, nextStarted(search));
    }

    /** C3: month, year and expert boards; the expert board filtered by a major; a row opens the user. */
    @Test
    public void leaderboardsByPeriodAndMajor() {
        // Records a quiz result worth 5 for 13800000003, so 赵师傅 ranks on the month board with 5分.
        postAs(seedToken("13800000003"), "api/userfraction/testPaper.do", "number", "5", "subNumber", "30", "subjectTypeId", "paper-1");
        qaTab("13800000001");
        click(main, R.id.rl_top_scoreboard_more);
        final TopScoreActivity top = launch(assertScreen(TopScoreActivity.class, nextStarted(main)));
        // The month list belongs to TopScoreMonthFragment, so it is reached through fragmentList
        // rather than the activity's own views.
        final RecyclerView month = fragmentList(top, TopScoreMonthFragment.class, R.id.list_view);
        // containsAll ignores order: rank 1, the name and 5分 must all be among the row's texts.
        assertTrue(textsUnder(waitForRow(month, "赵师傅")).containsAll(Arrays.asList("1", "赵师傅", "5分")));
        TabLayout tabs = top.findViewById(R.id.top_score_tab);
        // Tab 2 shows TopScoreExpertFragment; 张工 appears there before any major is chosen.
        tabs.getTabAt(2).select();
        RecyclerView expert = fragmentList(top, TopScoreExpertFragment.class, R.id.list_view);
        waitForRow(expert, "张工");
        // a second tap on the expert tab opens the major picker
        tabs.getTabAt(2).select();
        // Robolectric's record of the latest PopupWindow shown in the application, here the major
        // picker opened by the second tap.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView majors = pop.getContentView().findViewById(R.id.pop_list);
        // Picks position 1 of the picker, the 电气自动化 major named in the wait below; passing a null
        // view still calls the list's item listener with that position.
        majors.performItemClick(null, 1, 0);
        waitUntil("the 电气自动化 experts only", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Looks up the expert list again on each poll instead of reusing the reference
                // taken before the filter.
                List<String> t = textsUnder(fragmentList(top, TopScoreExpertFragment.class, R.id.list_view));
                // Both checks are needed: 李技术员 shows the filtered rows arrived, and the absence of
                // 张工 shows the unfiltered rows are gone.
                return t.contains("李技术员") && !t.contains("张工");
            }
        });
        // Choosing a major also closes the picker.
        assertFalse(pop.isShowing());
        waitForRow(fragmentList(top, TopScoreExpertFragment.class, R.id.list_view), "周工程师").performClick();
        // 周工程师, from the filtered list, opens user-3b.
        assertEquals("user-3b", assertScreen(OtherUserDetailsActivity.class, nextStarted(top)).getStringExtra("id"));
    }

    /** C4: another user's profile, follow and unfollow, their posts opening their screens. */
    @Test
    public void otherUsersProfileFollowAndPosts() {
        postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        qaTab("13800000001");
        ((TabLayout) main.findViewById(R.id.tl_top_scoreboard)).getTabAt(2).select();
        waitForRow(main.findViewById(R.id.rv_top_scoreboard), "赵师傅").performClick();
        final OtherUserDetailsActivity user = launch(assertScreen(OtherUserDetailsActivity.class, nextStarted(main)));
        waitForText(user, R.id.tv_user_name, "赵师傅");
        assertEquals("恒通设备维修服务有限公司", textIn(user, R.id.tv_company_name));
        assertEquals("机械设备", textIn(user, R.id.tv_professional));
        // Fans start at 0. The follow below raises the count to 1 and the unfollow brings it back
        // to 0, while the button text switches between 已关注 and + 关注.
        assertEquals("粉丝 0", textIn(user, R.id.tv_fans_num));
        click(user, R.id.tv_follow);
        waitForText(user, R.id.tv_follow, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("粉丝 1", textIn(user, R.id.tv_fans_num));
        // Server check: the cover follow list for 13800000003 now names 张工, the name the logged-in
        // user has on the leaderboard.
        assertTrue(postAs(seedToken("13800000003"), "api/follow/getCoverFollowList.do").toString().contains("张工"));
        click(user, R.id.tv_follow);
        waitForText(user, R.id.tv_follow, "+ 关注");
        assertEquals("粉丝 0", textIn(user, R.id.tv_fans_num));

        // The user's posts sit in a ViewPager; the question opens AnswerDetailsActivity.
        waitForRow(user.findViewById(R.id.viewpager), "泵体异响怎么处理").performClick();
        assertScreen(AnswerDetailsActivity.class, nextStarted(user));
    }

    /** C5: whom another user follows, from their profile. */
    @Test
    public void whomAnotherUserFollows() {
        String zhao = seedToken("13800000003");
        // 13800000003 (user-3a) follows user-4a before any screen opens, so the count reads 1 on
        // first load.
        postAs(zhao, "api/follow/userFollow.do", "userId", "user-4a", "index", "1");
        // No login and no Q&A tab: the profile is started directly, with the user id in the id
        // extra.
        final OtherUserDetailsActivity user = launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserDetailsActivity.class).putExtra("id", "user-3a"));
        waitForText(user, R.id.tv_attention_num, "关注 1");
        click(user, R.id.tv_attention_num);
        final OthersFollowListActivity follows = launch(assertScreen(OthersFollowListActivity.class, nextStarted(user)));
        // The title counts the followings; 钱经理 is the one followed.
        waitForText(follows, R.id.toolbar_title, "他关注的人(1)");
        waitForRow(follows.findViewById(R.id.others_follow_rv), "钱经理");
    }

    /** C6: the quiz sets of each level on their tabs; a set opens its quiz. */
    @Test
    public void quizSetsByLevel() {
        qaTab("13800000001");
        click(main, R.id.rl_answer_go_more);
        final AnswerGoActivity sets = launch(assertScreen(AnswerGoActivity.class, nextStarted(main)));
        final View pager = sets.findViewById(R.id.viewpager);
        // Sets of several levels are looked for under the pager view before any tab is chosen.
        waitForRow(pager, "设备维修基础");
        waitForRow(pager, "泵阀检修");
        waitForRow(pager, "化工设备管理");
        ((TabLayout) sets.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitForRow(pager, "电气控制系统").performClick();
        Intent quiz = assertScreen(AnswerGoAnswerActivity.class, nextStarted(sets));
        assertEquals("paper-4", quiz.getStringExtra("subjectTypeId"));
        assertEquals("电气控制系统", quiz.getStringExtra("subjectName"));
    }

    /** C7: answering, submitting (the app's score reaches the server), the result, reviewing and retaking. */
    @Test
    public void takeQuizSubmitReviewAndRetake() {
        qaTab("13800000001");
        waitForRow(main.findViewById(R.id.rv_answer_go), "设备维修基础").performClick();
        final AnswerGoAnswerActivity quiz = launch(assertScreen(AnswerGoAnswerActivity.class, nextStarted(main)));
        // Two of the three answers are right, giving the 20 checked below, so each right question
        // is worth 10.
        tap(quiz, R.id.rv_choice, 0, "C、定价");   // right
        tap(quiz, R.id.rv_choice, 1, "A、50℃");   // wrong
        tap(quiz, R.id.rv_judge, 0, "A、正确");   // right
        click(quiz, R.id.tv_commit);
        waitUntil("the result dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check keeps the second lastDialog call from failing; the wait ends once
                // 20 is among the dialog's texts.
                return lastDialog(quiz) != null && textsUnder(lastDialog(quiz).getView()).contains("20");
            }
        });
        View result = lastDialog(quiz).getView();
        assertEquals("20", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        // Credit 1 for this score; the server record below must hold the same 20 and 1.
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_credit)).getText().toString());
        // Reads the first score record of 13800000001 straight from the server, which proves the
        // app sent the score it computed.
        JsonObject flow = postAs(seedToken("13800000001"), "api/userfraction/getUserFraction.do").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(20, flow.get("subNumber").getAsInt());
        assertEquals(1, flow.get("number").getAsInt());
        assertEquals("设备维修基础", flow.get("content").getAsString());

        // Checking answers starts a new AnswerGoAnswerActivity and finishes the quiz.
        result.findViewById(R.id.tv_check_answer).performClick();
        final AnswerGoAnswerActivity review = launch(assertScreen(AnswerGoAnswerActivity.class, nextStarted(quiz)));
        assertTrue(quiz.isFinishing());
        waitUntil("the right answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The review marks each choice question with its right answer; question 0's answer
                // is C.
                return textsUnder(review.findViewById(R.id.rv_choice)).contains("正确答案：C");
            }
        });
        // In review mode the commit button becomes a retake button.
        assertEquals("重新考试", textIn(review, R.id.tv_commit));
        click(review, R.id.tv_commit);
        waitUntil("the retake question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(review) != null && textsUnder(lastDialog(review).getView()).contains("确定重新考试吗？");
            }
        });
        lastDialog(review).getView().findViewById(R.id.tv_confirm).performClick();
        Intent again = assertScreen(AnswerGoAnswerActivity.class, nextStarted(review));
        // getBooleanExtra defaults to false, so this passes whether checkAnswer is false or left
        // out; the retake keeps the same set id.
        assertFalse(again.getBooleanExtra("checkAnswer", false));
        assertEquals("paper-1", again.getStringExtra("subjectTypeId"));
    }

    /** C7's scoring: a multiple-choice question counts only when all of its answers are chosen. */
    @Test
    public void multipleChoiceCountsOnlyWithAllItsAnswers() {
        // The quiz is started directly, so the MainActivity returned by login is finished at once.
        login("13800000001").finish();
        final AnswerGoAnswerActivity quiz = launch(new Intent(RuntimeEnvironment.getApplication(), AnswerGoAnswerActivity.class)
                .putExtra("subjectTypeId", "paper-4").putExtra("subjectName", "电气控制系统"));
        tap(quiz, R.id.rv_choice, 0, "A、输出刷新");   // right
        // Question 1 has two right answers and only A is chosen, so it scores nothing and the
        // total is question 0's 10 alone.
        tap(quiz, R.id.rv_choice, 1, "A、接触器");     // one of its two answers
        click(quiz, R.id.tv_commit);
        waitUntil("the result dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only for the score view to appear; its exact value is asserted afterwards.
                return lastDialog(quiz) != null && lastDialog(quiz).getView().findViewById(R.id.tv_score) != null;
            }
        });
        assertEquals("10", ((TextView) lastDialog(quiz).getView().findViewById(R.id.tv_score)).getText().toString());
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
        // Only one question of paper-2 is answered, so commit shows the not-finished notice
        // instead of a score.
        tap(quiz, R.id.rv_choice, 0, "B、气体检测");
        click(quiz, R.id.tv_commit);
        waitUntil("the not-finished notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The notice text contains a CRLF, and the match is on the whole string.
                return lastDialog(quiz) != null && textsUnder(lastDialog(quiz).getView()).contains("答题还没有结束哦！\r\n请您继续答题...");
            }
        });
        lastDialog(quiz).getView().findViewById(R.id.tv_confirm).performClick();
        // Runs the main looper's pending work so that whatever the confirm click posted has
        // happened before isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(quiz.isFinishing());
        // No score was sent: the server holds no score record for this account.
        assertTrue(postAs(seedToken("13800000001"), "api/userfraction/getUserFraction.do").getAsJsonArray("data").size() == 0);

        // With an answer chosen, back asks before leaving, and confirming finishes the quiz.
        click(quiz, R.id.iv_back);
        waitUntil("the leave warning", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(quiz) != null && textsUnder(lastDialog(quiz).getView()).contains("答题还没有提交哦！\r\n退出需重新答题，是否确认退出？");
            }
        });
        lastDialog(quiz).getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(quiz.isFinishing());

        // A fresh quiz with no answer tapped: back finishes it at once, without a dialog.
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
        String zhao = seedToken("13800000003");
        postAs(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        waitForText(main, R.id.tv_credit, "36");
        // The article is opened from the card, and its reward dialog shows the points available.
        waitForRow(main.findViewById(R.id.rv_new_hot), "机封安装要点").performClick();
        final ArticleActivity article = launch(assertScreen(ArticleActivity.class, nextStarted(main)));
        click(article, R.id.all_reward_ll);
        waitUntil("the reward dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(article) != null;
            }
        });
        // 120 is the card's points, not its credit of 36.
        assertEquals("（可用积分：120）", ((TextView) lastDialog(article).getView().findViewById(R.id.rew_money_tv)).getText().toString());
    }

    // ------------------------------------------------------------------------------------------

    /** Logs in and opens the Q&A tab. */
    private void qaTab(String phone) {
        // Keeps the logged-in MainActivity in main for the test's later lookups.
        main = login(phone);
        openTab(main, R.id.rl_question_answer, "question_answer");
    }

    /** Taps the answer tag with this text in the question at that position of the list. */
    private void tap(final Activity a, int list, int position, final String answer) {
        ((RecyclerView) a.findViewById(list)).scrollToPosition(position);
        // A one-element array lets the anonymous Callable hand the found view back, since it may
        // only capture final locals. Scrolling first matters because a RecyclerView only creates
        // views for rows that are in view.
        final View[] tag = new View[1];
        waitUntil("the answer " + answer, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches the whole window for a view with the answer text, not only the list.
                tag[0] = viewWithText(a.getWindow().getDecorView(), answer);
                return tag[0] != null;
            }
        });
        // Clicks the view found by the last successful poll.
        tag[0].performClick();
    }
}
