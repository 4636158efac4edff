package com.norbevan.zhixin.records;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.widget.dialog.BaseDialog;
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

/**
 * Jobs of my Q&A records (shared/jobs.md C24–C33), each from the Q&A tab or the mine tab. C23's
 * browse history, its rows included, is the history test's (issue 6).
 */
public class RecordsJobsTest extends AppTestBase {

    private MainActivity main;

    /** C24: whom I follow, a row opening the user, unfollowing from the list. */
    @Test
    public void myFollowingsOpenAndUnfollow() {
        String me = token("13800000001");
        post(me, "api/follow/userFollow.do", "userId", "user-3a", "index", "1");
        qaTab("13800000001");
        waitText(main, R.id.tv_follow, "1");
        click(main, R.id.ll_follow);
        final FollowActivity follows = launch(opened(FollowActivity.class, main));
        View zhao = row(follows.findViewById(R.id.follow_rv_list), "赵师傅");
        assertTrue(texts(zhao).contains("已关注"));
        assertEquals("我关注的人(1)", text(follows, R.id.toolbar_title));
        zhao.performClick();
        assertEquals("user-3a", opened(OtherUserDetailsActivity.class, follows).getStringExtra("id"));
        zhao.findViewById(R.id.follow_item_right).performClick();
        waitText(follows, R.id.toolbar_title, "我关注的人(0)");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(post(me, "api/follow/getUserFollowList.do").toString().contains("user-3a"));
    }

    /** C25: my fans from the mine tab, following one back. */
    @Test
    public void myFansFollowBack() {
        post(token("13800000003"), "api/follow/userFollow.do", "userId", "user-1a", "index", "1");
        main = login("13800000001");
        click(main, R.id.rl_mine);
        waitUntil("the mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.mine_fans_ll) != null;
            }
        });
        click(main, R.id.mine_fans_ll);
        final FansActivity fans = launch(opened(FansActivity.class, main));
        View zhao = row(fans.findViewById(R.id.fans_rv_list), "赵师傅");
        assertTrue(texts(zhao).contains("关注"));
        zhao.findViewById(R.id.follow_item_right).performClick();
        waitUntil("a mutual follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(row(fans.findViewById(R.id.fans_rv_list), "赵师傅")).contains("互相关注");
            }
        });
        assertTrue(post(token("13800000001"), "api/follow/getUserFollowList.do").toString().contains("user-3a"));
    }

    /** C26: my credits, all / earned / used, and the rules dialog. */
    @Test
    public void myCreditsByKindAndRules() {
        post(token("13800000001"), "api/userfraction/testPaper.do", "number", "3", "subNumber", "30", "subjectTypeId", "paper-1");
        qaTab("13800000001");
        waitText(main, R.id.tv_credit, "39");
        click(main, R.id.ll_credit);
        final CreditActivity credit = launch(opened(CreditActivity.class, main));
        assertEquals("39", text(credit, R.id.credit_top_num));
        assertTrue(texts(row(page(credit, R.id.credit_view_pager), "设备维修基础")).containsAll(Arrays.asList("30分", "+3")));
        ((TabLayout) credit.findViewById(R.id.credit_tab_layout)).getTabAt(1).select();
        row(page(credit, R.id.credit_view_pager), "设备维修基础");
        ((TabLayout) credit.findViewById(R.id.credit_tab_layout)).getTabAt(2).select();
        waitUntil("nothing used", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowIn(page(credit, R.id.credit_view_pager), "设备维修基础") == null;
            }
        });
        click(credit, R.id.toolbar_right_view);
        waitUntil("the rules dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(credit) != null && texts(dialog(credit).getView()).contains("获取途径");
            }
        });
    }

    /** C27: my points, all / earned / used. */
    @Test
    public void myPointsByKind() {
        String zhao = token("13800000003");
        String id = post(zhao, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        post(token("13800000001"), "api/reward/userReward.do", "sourceId", id, "number", "10");
        qaTab("13800000001");
        waitText(main, R.id.tv_integration, "110");
        click(main, R.id.ll_integration);
        final IntegralActivity points = launch(opened(IntegralActivity.class, main));
        assertTrue(texts(row(page(points, R.id.integral_view_pager), "打赏：机封安装要点")).contains("-10"));
    }

    /** C28: my education level from my credits. */
    @Test
    public void myEducationLevel() {
        qaTab("13800000001");
        waitText(main, R.id.tv_credit, "36");
        click(main, R.id.ll_educational_background);
        EducationActivity education = launch(opened(EducationActivity.class, main));
        assertEquals("当前学分：36", text(education, R.id.tv_education_credit));
        assertEquals(ResourceUtil.getColor(R.color.colorApp), ((TextView) education.findViewById(R.id.grade_left_tv)).getCurrentTextColor());
        assertEquals(ResourceUtil.getColor(R.color.colorFontBlack), ((TextView) education.findViewById(R.id.grade_left_tv_two)).getCurrentTextColor());
    }

    /** C29: my posts by kind, each opening its screen, one deleted with a long press. */
    @Test
    public void myPostsOpenAndDelete() {
        String me = token("13800000001");
        post(me, "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响");
        post(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁");
        qaTab("13800000001");
        click(main, R.id.ll_publish);
        final ReleaseActivity mine = launch(opened(ReleaseActivity.class, main));
        TabLayout kinds = mine.findViewById(R.id.release_tab_layout);
        kinds.getTabAt(1).select();
        row(page(mine, R.id.release_view_pager), "泵体异响怎么处理");
        assertEquals(null, rowIn(page(mine, R.id.release_view_pager), "机封安装要点"));
        kinds.getTabAt(2).select();
        row(page(mine, R.id.release_view_pager), "机封安装要点");
        assertEquals(null, rowIn(page(mine, R.id.release_view_pager), "泵体异响怎么处理"));
        kinds.getTabAt(0).select();
        final View pager = page(mine, R.id.release_view_pager);
        row(pager, "泵体异响怎么处理").performClick();
        opened(ReleaseDetailsActivity.class, mine);
        row(pager, "机封安装要点").performClick();
        opened(ArticleActivity.class, mine);
        row(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(mine) != null && texts(dialog(mine).getView()).contains("删除这条内容么？");
            }
        });
        dialog(mine).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the article gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowIn(pager, "机封安装要点") == null && rowIn(pager, "泵体异响怎么处理") != null;
            }
        });
        assertFalse(post(me, "api/article/getArticle.do").toString().contains("机封安装要点"));
    }

    /** C30: my answers, a row opening the question answered. */
    @Test
    public void myAnswersOpenTheQuestion() {
        String q = post(token("13800000003"), "api/article/createArticle.do", "indexs", "0", "title", "泵体异响怎么处理", "contentText", "运行中有异响")
                .getAsJsonObject("data").get("id").getAsString();
        post(token("13800000001"), "api/article/createArticle.do", "indexs", "2", "pid", q, "contentText", "检查轴承");
        qaTab("13800000001");
        click(main, R.id.ll_answer);
        AnswerActivity answers = launch(opened(AnswerActivity.class, main));
        row(answers.getWindow().getDecorView(), "泵体异响怎么处理").performClick();
        assertEquals(q, opened(AnswerDetailsActivity.class, answers).getStringExtra("id"));
    }

    /** C31: my downloads, a row opening the article. */
    @Test
    public void myDownloadsOpenTheArticle() {
        String a = post(token("13800000003"), "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        post(token("13800000001"), "api/download/downloadArticle.do", "articleId", a);
        qaTab("13800000001");
        waitText(main, R.id.tv_download, "1");
        click(main, R.id.tv_download);
        MyDownload downloads = launch(opened(MyDownload.class, main));
        row(downloads.getWindow().getDecorView(), "机封安装要点").performClick();
        assertEquals(a, opened(ArticleActivity.class, downloads).getStringExtra("id"));
    }

    /** C32: rewards received and given, on their tabs. */
    @Test
    public void myRewardsReceivedAndGiven() {
        String me = token("13800000001");
        String mine = post(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        String his = post(token("13800000003"), "api/article/createArticle.do", "indexs", "1", "title", "变频器报警", "contentText", "过流")
                .getAsJsonObject("data").get("id").getAsString();
        post(token("13800000003"), "api/reward/userReward.do", "sourceId", mine, "number", "8");
        post(me, "api/reward/userReward.do", "sourceId", his, "number", "5");
        qaTab("13800000001");
        click(main, R.id.ll_reward);
        final RewardActivity rewards = launch(opened(RewardActivity.class, main));
        assertTrue(texts(row(page(rewards, R.id.reward_view_pager), "机封安装要点")).contains("+8"));
        ((TabLayout) rewards.findViewById(R.id.reward_tab_layout)).getTabAt(1).select();
        assertTrue(texts(row(page(rewards, R.id.reward_view_pager), "变频器报警")).contains("-5"));
    }

    /** C33: the game entry opens its screen, which says the game is not open yet. */
    @Test
    public void gameEntry() {
        qaTab("13800000001");
        click(main, R.id.iv_game_enter);
        GameEnterActivity game = launch(opened(GameEnterActivity.class, main));
        assertEquals("游戏模块尚未开通", text(game, R.id.tv_content));
    }

    /**
     * C29's checks: a long press asks first and "取消" keeps the post; deleting a post already gone
     * (deleted on another device meanwhile) says so and keeps the row.
     */
    @Test
    public void deleteAsksFirstAndReportsAPostAlreadyGone() {
        String me = token("13800000001");
        String id = post(me, "api/article/createArticle.do", "indexs", "1", "title", "机封安装要点", "contentText", "对中与清洁")
                .getAsJsonObject("data").get("id").getAsString();
        qaTab("13800000001");
        click(main, R.id.ll_publish);
        final ReleaseActivity mine = launch(opened(ReleaseActivity.class, main));
        final View pager = page(mine, R.id.release_view_pager);
        row(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(mine) != null;
            }
        });
        dialog(mine).getView().findViewById(R.id.tv_cancel).performClick();
        waitUntil("the question closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(mine) == null;
            }
        });
        assertTrue(post(me, "api/article/getArticle.do").toString().contains("机封安装要点"));

        post(me, "api/article/delArticle.do", "articleId", id);
        row(pager, "机封安装要点").performLongClick();
        waitUntil("the delete question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(mine) != null;
            }
        });
        dialog(mine).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the failure said", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        row(pager, "机封安装要点");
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

    private Intent opened(Class<? extends Activity> cls, Activity from) {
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

    /** The page the pager shows now. */
    private static View page(Activity a, int pager) {
        ViewPager vp = a.findViewById(pager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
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
