/*
 * Covers the user's own Q&A records end to end under Robolectric: followings, fans, credits,
 * points, education level, posts, answers, downloads, rewards and the game entry. Each test seeds
 * server state through postAs, using tokens from seedToken. It then logs in, opens the record
 * screen from the Q&A card or the mine tab, and checks rows, titles, toasts and the server's
 * records. qaTab stores the MainActivity in main, and page returns the view of a pager's current
 * fragment, so a tab must be selected before page is called for it.
 */
package com.norbevan.zhixin.records;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.questionanswer.activity.GameEnterActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.AnswerActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.CreditActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.education.EducationActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.FansActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.FollowActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.integral.IntegralActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.MyDownload;
import com.norbevan.zhixin.module.questionanswer.credittest.release.ReleaseActivity;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.RewardActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.AnswerDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.details.release.ReleaseDetailsActivity;
import com.norbevan.zhixin.module.questionanswer.questiondetails.ArticleActivity;
import com.norbevan.zhixin.module.questionanswer.topscore.OtherUserDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs of my Q&A records (shared/jobs.md C24–C33), each from the Q&A tab or the mine tab. C23's
 * browse history, its rows included, is the history test's (issue 6).
 */
public class RecordsJobsTest extends AppTestBase {

    /**
     * The MainActivity from login; qaTab sets it, and myFansFollowBack sets it directly.
     */
    private MainActivity main;

    /** C24: whom I follow, a row opening the user, unfollowing from the list. */
    @Test
    public void myFollowingsOpenAndUnfollow() {
        String me = seedToken("13800000001");
        postAs(me, "api/follow/userFollow.do", "userId", "user-3a", "index", "1");
        qaTab("13800000001");
        waitForText(main, R.id.tv_follow, "1");
        click(main, R.id.ll_follow);
        final FollowActivity follows = launch(assertScreen(FollowActivity.class, nextStarted(main)));
        View zhao = waitForRow(follows.findViewById(R.id.follow_rv_list), "赵师傅");
        assertTrue(textsUnder(zhao).contains("已关注"));
        assertEquals("我关注的人(1)", textIn(follows, R.id.toolbar_title));
        // The row itself opens the profile, while the follow_item_right view inside the same row
        // unfollows.
        zhao.performClick();
        assertEquals("user-3a", assertScreen(OtherUserDetailsActivity.class, nextStarted(follows)).getStringExtra("id"));
        zhao.findViewById(R.id.follow_item_right).performClick();
        // The count in the title drops from 1 to 0 once the unfollow completes.
        waitForText(follows, R.id.toolbar_title, "我关注的人(0)");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Server check: my follow list no longer holds user-3a.
        assertFalse(postAs(me, "api/follow/getUserFollowList.do").toString().contains("user-3a"));
    }

    /** C25: my fans from the mine tab, following one back. */
    @Test
    public void myFansFollowBack() {
        // 13800000003 follows user-1a, the account logged in below, which makes 赵师傅 one of its
        // fans.
        postAs(seedToken("13800000003"), "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        main = login("13800000001");
        click(main, R.id.rl_mine);
        // The fans entry exists only once the mine tab is shown, so the test waits for it before
        // clicking.
        waitUntil("the mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.mine_fans_ll) != null;
            }
        });
        click(main, R.id.mine_fans_ll);
        final FansActivity fans = launch(assertScreen(FansActivity.class, nextStarted(main)));
        View zhao = waitForRow(fans.findViewById(R.id.fans_rv_list), "赵师傅");
        // Before following back, the row offers 关注; afterwards it reads 互相关注.
        assertTrue(textsUnder(zhao).contains("关注"));
        zhao.findViewById(R.id.follow_item_right).performClick();
        waitUntil("a mutual follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Fetches the row again on each poll, so the updated row is the one read.
                return textsUnder(waitForRow(fans.findViewById(R.id.fans_rv_list), "赵师傅")).contains("互相关注");
            }
        });
        assertTrue(postAs(seedToken("13800000001"), "api/follow/getUserFollowList.do").toString().contains("user-3a"));
    }

    /** C26: my credits, all / earned / used, and the rules dialog. */
    @Test
    public void myCreditsByKindAndRules() {
        // A quiz result worth 3 raises 13800000001's credit from 36 to 39.
        postAs(seedToken("13800000001"), "api/userfraction/testPaper.do", "number", "3", "subNumber", "30", "subjectTypeId", "paper-1");
        qaTab("13800000001");
        waitForText(main, R.id.tv_credit, "39");
        click(main, R.id.ll_credit);
        final CreditActivity credit = launch(assertScreen(CreditActivity.class, nextStarted(main)));
        assertEquals("39", textIn(credit, R.id.credit_top_num));
        // The record row shows the quiz score 30分 and the credit gained, +3.
        assertTrue(textsUnder(waitForRow(page(credit, R.id.credit_view_pager), "设备维修基础")).containsAll(Arrays.asList("30分", "+3")));
        ((TabLayout) credit.findViewById(R.id.credit_tab_layout)).getTabAt(1).select();
        // Tab 1 (earned) keeps the record; tab 2 (used) must not show it, since no credit was
        // used.
        waitForRow(page(credit, R.id.credit_view_pager), "设备维修基础");
        ((TabLayout) credit.findViewById(R.id.credit_tab_layout)).getTabAt(2).select();
        waitUntil("nothing used", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rowIn returns at once, so the poll ends when the used page shows no such row.
                return rowIn(page(credit, R.id.credit_view_pager), "设备维修基础") == null;
            }
        });
        // The toolbar's right view opens the rules dialog, recognised by the text 获取途径.
        click(credit, R.id.toolbar_right_view);
        waitUntil("the rules dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(credit) != null && textsUnder(lastDialog(credit).getView()).contains("获取途径");
            }
        });
    }

    /** C27: my points, all / earned / used. */
    @Test
    public void myPointsByKind() {
        String zhao = seedToken("13800000003");
        // The new article's id comes from data.id of the create reply and becomes the target of
        // the reward.
        String id = postAs(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        // Rewarding 10 spends points: 120 less 10 leaves 110 on the card.
        postAs(seedToken("13800000001"), "api/reward/userReward.do", "sourceId", id, "number", "10");
        qaTab("13800000001");
        waitForText(main, R.id.tv_integration, "110");
        click(main, R.id.ll_integration);
        final IntegralActivity points = launch(assertScreen(IntegralActivity.class, nextStarted(main)));
        // The points record is titled 打赏： plus the article title and shows -10.
        assertTrue(textsUnder(waitForRow(page(points, R.id.integral_view_pager), "打赏：机封安装要点")).contains("-10"));
    }

    /** C28: my education level from my credits. */
    @Test
    public void myEducationLevel() {
        qaTab("13800000001");
        waitForText(main, R.id.tv_credit, "36");
        click(main, R.id.ll_educational_background);
        EducationActivity education = launch(assertScreen(EducationActivity.class, nextStarted(main)));
        // With 36 credits, only the first grade label takes the app colour; the second stays
        // black.
        assertEquals("当前学分：36", textIn(education, R.id.tv_education_credit));
        assertEquals(ResourceUtil.getColor(R.color.colorApp), ((TextView) education.findViewById(R.id.grade_left_tv)).getCurrentTextColor());
        assertEquals(ResourceUtil.getColor(R.color.colorFontBlack), ((TextView) education.findViewById(R.id.grade_left_tv_two)).getCurrentTextColor());
    }

    /** C29: my posts by kind, each opening its screen, one deleted with a long press. */
    @Test
    public void myPostsOpenAndDelete() {
        String me = seedToken("13800000001");
        postAs(me, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        postAs(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        click(main, R.id.ll_publish);
        final ReleaseActivity mine = launch(assertScreen(ReleaseActivity.class, nextStarted(main)));
        TabLayout kinds = mine.findViewById(R.id.release_tab_layout);
        // Tab 1 lists only the question (indexs 0) and tab 2 only the article (indexs 1). Each
        // absence is checked after the other row has loaded, because rowIn does not wait.
        kinds.getTabAt(1).select();
        waitForRow(page(mine, R.id.release_view_pager), "泵体异响怎么处理");
        assertEquals(null, rowIn(page(mine, R.id.release_view_pager), "机封安装要点"));
        kinds.getTabAt(2).select();
        waitForRow(page(mine, R.id.release_view_pager), "机封安装要点");
        assertEquals(null, rowIn(page(mine, R.id.release_view_pager), "泵体异响怎么处理"));
        // Tab 0 lists both posts.
        kinds.getTabAt(0).select();
        // page reads the current page at this moment, so pager stays on tab 0's view for the rest
        // of the test.
        final View pager = page(mine, R.id.release_view_pager);
        waitForRow(pager, "泵体异响怎么处理").performClick();
        // From my posts, a question opens ReleaseDetailsActivity, not the AnswerDetailsActivity
        // other lists open.
        assertScreen(ReleaseDetailsActivity.class, nextStarted(mine));
        waitForRow(pager, "机封安装要点").performClick();
        assertScreen(ArticleActivity.class, nextStarted(mine));
        // A long press asks before deleting.
        waitForRow(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(mine) != null && textsUnder(lastDialog(mine).getView()).contains("删除这条内容么？");
            }
        });
        lastDialog(mine).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the article gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The question must still be listed too, so an empty or reloading list does not
                // pass the check.
                return rowIn(pager, "机封安装要点") == null && rowIn(pager, "泵体异响怎么处理") != null;
            }
        });
        assertFalse(postAs(me, "api/article/getArticle.do").toString().contains("机封安装要点"));
    }

    /** C30: my answers, a row opening the question answered. */
    @Test
    public void myAnswersOpenTheQuestion() {
        // A question by 13800000003; its id is kept to check the screen opened later.
        String q = postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响")
                .getAsJsonObject("data").get("id").getAsString();
        // indexs 2 with pid set makes an answer to that question.
        postAs(seedToken("13800000001"), "api/article/createArticle.do", "indexs", "2", "pid", q, "contentText", "检查轴承");
        qaTab("13800000001");
        click(main, R.id.ll_answer);
        AnswerActivity answers = launch(assertScreen(AnswerActivity.class, nextStarted(main)));
        // The row is looked up across the whole window by the question's title.
        waitForRow(answers.getWindow().getDecorView(), "泵体异响怎么处理").performClick();
        // The row opens the answered question: the intent carries the question's id, not the
        // answer's.
        assertEquals(q, assertScreen(AnswerDetailsActivity.class, nextStarted(answers)).getStringExtra("id"));
    }

    /** C31: my downloads, a row opening the article. */
    @Test
    public void myDownloadsOpenTheArticle() {
        String a = postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        // 13800000001 downloads 13800000003's article, so the card count becomes 1.
        postAs(seedToken("13800000001"), "api/download/downloadArticle.do", "articleId", a);
        qaTab("13800000001");
        waitForText(main, R.id.tv_download, "1");
        click(main, R.id.tv_download);
        MyDownload downloads = launch(assertScreen(MyDownload.class, nextStarted(main)));
        waitForRow(downloads.getWindow().getDecorView(), "机封安装要点").performClick();
        assertEquals(a, assertScreen(ArticleActivity.class, nextStarted(downloads)).getStringExtra("id"));
    }

    /** C32: rewards received and given, on their tabs. */
    @Test
    public void myRewardsReceivedAndGiven() {
        String me = seedToken("13800000001");
        String mine = postAs(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        String his = postAs(seedToken("13800000003"), "api/article/createArticle.do", "indexs", "1", "title", "变频器报警", "contentText", "过流")
                .getAsJsonObject("data").get("id").getAsString();
        postAs(seedToken("13800000003"), "api/reward/userReward.do", "sourceId", mine, "number", "8");
        postAs(me, "api/reward/userReward.do", "sourceId", his, "number", "5");
        qaTab("13800000001");
        click(main, R.id.ll_reward);
        final RewardActivity rewards = launch(assertScreen(RewardActivity.class, nextStarted(main)));
        // Tab 0 holds rewards received (+8) and tab 1 rewards given (-5).
        assertTrue(textsUnder(waitForRow(page(rewards, R.id.reward_view_pager), "机封安装要点")).contains("+8"));
        ((TabLayout) rewards.findViewById(R.id.reward_tab_layout)).getTabAt(1).select();
        assertTrue(textsUnder(waitForRow(page(rewards, R.id.reward_view_pager), "变频器报警")).contains("-5"));
    }

    /** C33: the game entry opens its screen, which says the game is not open yet. */
    @Test
    public void gameEntry() {
        qaTab("13800000001");
        click(main, R.id.iv_game_enter);
        GameEnterActivity game = launch(assertScreen(GameEnterActivity.class, nextStarted(main)));
        assertEquals("游戏模块尚未开通", textIn(game, R.id.tv_content));
    }

    /**
     * C29's checks: a long press asks first and "取消" keeps the post; deleting a post already gone
     * (deleted on another device meanwhile) says so and keeps the row.
     */
    @Test
    public void deleteAsksFirstAndReportsAPostAlreadyGone() {
        String me = seedToken("13800000001");
        String id = postAs(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        qaTab("13800000001");
        click(main, R.id.ll_publish);
        final ReleaseActivity mine = launch(assertScreen(ReleaseActivity.class, nextStarted(main)));
        // Captured once; the same page view is checked after each dialog.
        final View pager = page(mine, R.id.release_view_pager);
        waitForRow(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(mine) != null;
            }
        });
        // Cancel closes the dialog, and the post stays both on screen and on the server.
        lastDialog(mine).getView().findViewById(R.id.tv_cancel).performClick();
        waitUntil("the question closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(mine) == null;
            }
        });
        assertTrue(postAs(me, "api/article/getArticle.do").toString().contains("机封安装要点"));

        // Deletes the article on the server directly, so the screen still lists it.
        postAs(me, "api/article/delArticle.do", "articleId", id);
        waitForRow(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastDialog(mine) != null;
            }
        });
        // Confirming now fails on the server; the app shows 删除失败 and keeps the row.
        lastDialog(mine).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the failure said", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        waitForRow(pager, "机封安装要点");
    }

    // ------------------------------------------------------------------------------------------

    /** Logs in and opens the Q&A tab. */
    private void qaTab(String phone) {
        // Keeps the logged-in MainActivity in main for the test's later lookups.
        main = login(phone);
        openTab(main, R.id.rl_question_answer, "question_answer");
    }

    /** The page the pager shows now. */
    private static View page(Activity a, int pager) {
        ViewPager vp = a.findViewById(pager);
        // Relies on getItem returning the fragment already shown for the current item; a newly
        // made fragment has no view yet, and this would return null.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }
}
