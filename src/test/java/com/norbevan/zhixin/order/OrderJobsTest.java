/*
 * Drives the bidding, tender, order, maintenance-plan and work-progress screens under Robolectric,
 * arranging server data through the app's own Retrofit APIs with blocking calls and then checking
 * what the screens show. Switching users goes through as(), which logs out through the mine tab's
 * confirm dialog and logs in again, keeping the live main screen in main and its phone in current.
 * plan and finish call as() themselves, while publish, apply and end act for whoever is logged in,
 * so tests switch users before them. Screens are reached by clicking menu items and launching the
 * intent the click started. Results are handed back by hand with receiveResult, and lists are laid
 * out by hand before their rows are read.
 */
package com.norbevan.zhixin.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.api.ReleaseApi;
import com.norbevan.zhixin.bean.ServiceMainVosBean;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.home.activity.ShopDetailActivity;
import com.norbevan.zhixin.module.home.fragment.HomeFragment;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.AllBidInvitingActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.AllBiddingActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.AlterPurchasePublishActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BidInvitingDetailsActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.CooperationCompanyActivity;
import com.norbevan.zhixin.module.mine.mineModule.activity.SelectOperationsUserActivity;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.module.mine.planningProcess.activity.AllOrderActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanAddActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanDetailsActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.ProjectProgressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G1–G17: bids, tenders, orders, maintenance plans and work progress, reached from the mine
 * tab's menu, on purchases that a type-2 user published through the app's own Api.
 */
public class OrderJobsTest extends AppTestBase {

    /**
     * Phones of the three users used throughout: the buyer publishes purchases, while the service
     * unit and the goods supplier apply for them.
     */
    private static final String BUYER = "13800000002";
    private static final String SERVICE = "13800000003";
    private static final String GOODS = "13800000004";

    /** The main screen now open. */
    private MainActivity main;
    /**
     * Phone of the user main is logged in as; as() compares it to skip a needless logout and
     * login.
     */
    private String current;

    // ------------------------------------------------------------------------------------------
    // G1–G5: bids

    /** G1: a service unit's bids by state (全部 / 未中标 / 已中标); a row opens the purchase. */
    @Test
    public void g1MyBidsByState() {
        // Two purchases both get a bid from the service unit and the second also from another
        // user; ending won with the service unit's user id and lost with another id leaves one
        // winning and one losing bid.
        as(BUYER);
        String won = publish("循环泵维保");
        String lost = publish("冷却塔改造");
        as(SERVICE);
        apply(won);
        apply(lost);
        as("13800000007");
        apply(lost);
        as(BUYER);
        end(won, "user-3a");
        end(lost, "user-3b");

        AllBiddingActivity bids = openFromMine(SERVICE, "我的投标");
        // Page 0 is 全部, page 1 未中标 and page 2 已中标, as the title and status checks below confirm.
        RecyclerView all = page(bids, 0);
        waitRows(all, 2);
        RecyclerView lostPage = page(bids, 1);
        waitRows(lostPage, 1);
        assertEquals("冷却塔改造", textIn(row(lostPage, 0), R.id.tv_title));
        assertEquals("未中标", textIn(row(lostPage, 0), R.id.tv_status));
        RecyclerView wonPage = page(bids, 2);
        waitRows(wonPage, 1);
        assertEquals("循环泵维保", textIn(row(wonPage, 0), R.id.tv_title));
        assertEquals("已中标", textIn(row(wonPage, 0), R.id.tv_status));
        assertEquals("服务客户：华东化工有限公司", textIn(row(wonPage, 0), R.id.tv_client));

        // The won row opens the details with the purchase id and project name as extras.
        row(wonPage, 0).performClick();
        Intent details = nextStarted(bids);
        assertEquals(BiddingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(won, details.getStringExtra("id"));
        assertEquals("循环泵维保", details.getStringExtra("projectName"));
    }

    /** G2: the purchase's details with its applicants; an applicant opens its shop; the chat button. */
    @Test
    public void g2PurchaseDetailsWithApplicants() {
        as(BUYER);
        String id = publish("循环泵维保");
        as(SERVICE);
        apply(id);
        as(GOODS);
        apply(id);
        // The goods supplier applied last, so its newest bid in 全部 is this purchase.
        BiddingDetailsActivity details = openMyBid(GOODS);
        assertEquals("循环泵维保", textIn(details, R.id.tv_title));
        assertEquals("采购区域:江苏南京", textIn(details, R.id.tv_region));
        assertEquals("华东化工有限公司", textIn(details, R.id.tv_company_name));
        assertEquals("已申请合作，未开标", textIn(details, R.id.view_apply));
        // The applicant count arrives after the details, so it is awaited; two applicants give
        // (2).
        waitForText(details, R.id.tv_company_title, "申请合作的单位(2)");

        ListView applicants = details.findViewById(R.id.lv_company);
        // A ListView item click needs a row view, so the adapter builds row 0 before
        // performItemClick.
        applicants.performItemClick(applicants.getAdapter().getView(0, null, applicants), 0, 0);
        Intent shop = nextStarted(details);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());

        // Chat starts an ACTION_VIEW intent whose URI query carries the target id and title
        // checked below.
        click(details, R.id.view_chat);
        Intent chat = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("user-2a", chat.getData().getQueryParameter("targetId"));
        assertEquals("华东化工有限公司", chat.getData().getQueryParameter("title"));
    }

    /** G3: a service unit finds a purchase (home search) and applies; then it shows as applied. */
    @Test
    public void g3ApplyForCooperation() {
        as(BUYER);
        String id = publish("循环泵维保");
        as(SERVICE);
        BiddingDetailsActivity details = searchAndOpen("循环泵维保");
        assertEquals(id, details.getIntent().getStringExtra("id"));
        assertEquals("申请合作", textIn(details, R.id.view_apply));

        // After applying, the button hides and the count becomes one; reopening the bid shows the
        // applied-but-not-opened text.
        click(details, R.id.view_apply);
        waitForToast("申请合作成功");
        waitForText(details, R.id.tv_company_title, "申请合作的单位(1)");
        assertEquals(View.GONE, details.findViewById(R.id.view_apply).getVisibility());

        details = openMyBid(SERVICE);
        assertEquals("已申请合作，未开标", textIn(details, R.id.view_apply));
    }

    /** G4: all applicant companies of a purchase, each opening its shop. */
    @Test
    public void g4AllApplicants() {
        as(BUYER);
        String id = publish("循环泵维保");
        as(SERVICE);
        apply(id);
        as(GOODS);
        apply(id);
        BiddingDetailsActivity details = openMyBid(GOODS);
        // tv_check_all passes the purchase id on to the applicant list screen.
        click(details, R.id.tv_check_all);
        Intent next = nextStarted(details);
        assertEquals(id, next.getStringExtra("id"));
        CooperationCompanyActivity companies = launch(next);
        RecyclerView list = companies.findViewById(R.id.recycler_view);
        waitRows(list, 2);
        // The later applicant, the goods supplier, is expected in row 0 and the service unit in
        // row 1.
        assertEquals("远航机电供应有限公司", textIn(row(list, 0), R.id.tv_company_name));
        assertEquals("恒通设备维修服务有限公司", textIn(row(list, 1), R.id.tv_company_name));
        row(list, 1).performClick();
        Intent shop = nextStarted(companies);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen is opened with a company id and a type string, both passed as extras.
        assertEquals("company-3a", shop.getStringExtra("id"));
        assertEquals("3", shop.getStringExtra("type"));
    }

    /**
     * G5: the winning service unit starts work: "是否创建维护计划？" opens the plan form with the
     * order's name and customer, a worker is picked (G15), and the plan is created and listed under
     * 维护计划.
     */
    @Test
    public void g5StartWorkCreatesMaintenancePlan() {
        // wonBy leaves the buyer logged in; openFromMine switches back to the service unit before
        // opening its bids.
        wonBy(SERVICE, "user-3a", "循环泵维保");
        AllBiddingActivity bids = openFromMine(SERVICE, "我的投标");
        RecyclerView won = page(bids, 2);
        waitRows(won, 1);
        row(won, 0).performClick();
        BiddingDetailsActivity details = shown(nextStarted(bids));
        // Both the content and the start-work button must be visible, since the button is read
        // only after the details have loaded.
        waitUntil("the start-work button", () -> details.findViewById(R.id.view_content).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.view_work_now).getVisibility() == View.VISIBLE);
        click(details, R.id.view_work_now);
        View ask = dialog(details);
        assertEquals("是否创建维护计划？", textIn(ask, R.id.tv_content));
        ask.findViewById(R.id.tv_confirm).performClick();
        // Confirming starts the plan form and finishes the details, so the form is prefilled from
        // the order's name and customer.
        MaintenancePlanAddActivity add = launch(nextStarted(details));
        assertTrue(details.isFinishing());
        assertEquals("循环泵维保", textIn(add, R.id.et_project_name));
        assertEquals("华东化工有限公司", textIn(add, R.id.et_service_customer));

        pickDate(add);
        type(add, R.id.et_place, "南京江宁");
        // Each plan row is a ViewGroup whose second child is the step text; tv_add_plan appends a
        // second row, which is filled next.
        ViewGroup plans = add.findViewById(R.id.ll_plans);
        ((EditText) ((ViewGroup) plans.getChildAt(0)).getChildAt(1)).setText("拆检水泵");
        click(add, R.id.tv_add_plan);
        ((EditText) ((ViewGroup) plans.getChildAt(1)).getChildAt(1)).setText("更换密封");
        // A worker is required by the form; pickWorker runs the selection screen and hands its
        // result back.
        pickWorker(add, "周工程师");
        click(add, R.id.toolbar_right_view);
        waitForToast("创建成功");
        assertTrue(add.isFinishing());

        MaintenancePlanActivity planList = openFromMine(SERVICE, "维护计划");
        // Focus is given by hand, as the system would once the window shows, before the plan list
        // is read.
        planList.onWindowFocusChanged(true);
        RecyclerView list = planList.findViewById(R.id.information_list);
        waitRows(list, 1);
        assertEquals("循环泵维保", textIn(row(list, 0), R.id.tv_title));
    }

    // ------------------------------------------------------------------------------------------
    // G6–G9: tenders

    /** G6: a buyer's tenders by state; an ended one names its winner, an open one opens its details. */
    @Test
    public void g6MyTendersByState() {
        // wonBy arranges one ended tender and the publish below stays open, giving one row on each
        // state page and two in 全部.
        wonBy(SERVICE, "user-3a", "循环泵维保");
        as(BUYER);
        String open = publish("冷却塔改造");
        AllBidInvitingActivity tenders = openFromMine(BUYER, "我的招标");
        waitRows(page(tenders, 0), 2);
        RecyclerView openPage = page(tenders, 1);
        waitRows(openPage, 1);
        assertEquals("冷却塔改造", textIn(row(openPage, 0), R.id.tv_title));
        RecyclerView endedPage = page(tenders, 2);
        waitRows(endedPage, 1);
        assertEquals("循环泵维保", textIn(row(endedPage, 0), R.id.tv_title));

        row(endedPage, 0).performClick();
        // Clicking an ended tender shows a dialog instead of starting a screen; idling lets it
        // appear before it is searched for the winner's company name.
        shadowOf(getMainLooper()).idle();
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恒通设备维修服务有限公司"));
        // Dismissed before the open row is clicked, so it does not cover the next step.
        ShadowDialog.getLatestDialog().dismiss();

        row(openPage, 0).performClick();
        Intent next = nextStarted(tenders);
        assertEquals(BidInvitingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(open, next.getStringExtra("id"));
    }

    /** G7: the buyer edits the purchase (region and a picture): "修改成功", then the details show it. */
    @Test
    public void g7EditMyPurchase() throws Exception {
        BidInvitingDetailsActivity details = openMyTender("循环泵维保");
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_alter).getVisibility());
        click(details, R.id.btn_alter);
        // The edit screen is started for a result; its request code is checked and its result is
        // fed back by hand later.
        ShadowActivity.IntentForResult alter = startedForResult(details, AlterPurchasePublishActivity.class);
        assertEquals(1009, alter.requestCode);
        AlterPurchasePublishActivity edit = launch(alter.intent);
        waitForText(edit, R.id.et_region, "江苏南京");
        type(edit, R.id.et_region, "江苏苏州");
        ViewGroup grid = edit.findViewById(R.id.gl_imgs);
        // The last grid child is the add slot, so picking from it adds a picture and the grid
        // grows from one child to two.
        pickPicture(edit, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img));
        waitUntil("the picked picture", () -> ((ViewGroup) edit.findViewById(R.id.gl_imgs)).getChildCount() == 2);
        click(edit, R.id.btn_post);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        // The finished edit screen's result code and intent are passed to the details by hand,
        // after which the details reload the region and pictures.
        shadowOf(details).receiveResult(alter.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitForText(details, R.id.tv_region, "采购区域:江苏苏州");
        waitUntil("the new picture", () -> ((ViewGroup) details.findViewById(R.id.view_imgs_content)).getChildCount() == 1);
    }

    /** G8: the buyer cancels the purchase: "确定取消采购吗？", 确定, "取消采购成功", gone from the list. */
    @Test
    public void g8CancelMyPurchase() {
        BidInvitingDetailsActivity details = openMyTender("冷却塔改造");
        click(details, R.id.btn_cancel);
        View ask = dialog(details);
        assertEquals("确定取消采购吗？", textIn(ask, R.id.tv_content));
        assertEquals("确定", textIn(ask, R.id.tv_confirm));
        ask.findViewById(R.id.tv_confirm).performClick();
        waitForToast("取消采购成功");
        assertTrue(details.isFinishing());
        // neetRefresh set to 1 in the result tells the calling list to reload.
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("neetRefresh", 0));
        AllBidInvitingActivity tenders = openFromMine(BUYER, "我的招标");
        RecyclerView all = page(tenders, 0);
        waitRows(all, 1);
        // waitRows only proves some row exists; rowWithText returning -1 shows the cancelled name
        // among no laid-out row.
        assertEquals(-1, rowWithText(all, R.id.tv_title, "冷却塔改造"));
    }

    /** G9: the buyer ends the purchase by picking the winner among the applicants; the winner is named. */
    @Test
    public void g9EndByChoosingTheWinner() {
        as(BUYER);
        String id = publish("循环泵维保");
        as(SERVICE);
        apply(id);
        as(GOODS);
        apply(id);
        // With null nothing is published, so the newest open tender is the one published above.
        BidInvitingDetailsActivity details = openMyTender(null);
        waitForText(details, R.id.tv_company_title, "申请合作的单位(2)");
        click(details, R.id.btn_end);
        // The end dialog is kept so it can be read after the company pick and told apart from the
        // dialog that follows.
        final Dialog chosen = ShadowDialog.getLatestDialog();
        chosen.findViewById(R.id.view_to_select).performClick();
        ShadowActivity.IntentForResult pick = startedForResult(details, CooperationCompanyActivity.class);
        // The applicant list is started for a result and flagged to select a company rather than
        // just browse.
        assertEquals(1007, pick.requestCode);
        assertTrue(pick.intent.getBooleanExtra("isToSelectCompany", false));
        CooperationCompanyActivity companies = launch(pick.intent);
        RecyclerView list = companies.findViewById(R.id.recycler_view);
        waitRows(list, 2);
        // Row 1 is the service unit's company, the earlier applicant; clicking it finishes the
        // list with that choice.
        row(list, 1).performClick();
        assertTrue(companies.isFinishing());
        shadowOf(details).receiveResult(pick.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("恒通设备维修服务有限公司", ((TextView) chosen.findViewById(R.id.tv_company_name)).getText().toString());
        chosen.findViewById(R.id.tv_confirm).performClick();
        // A one-element array lets the lambda hand out the dialog it found.
        final Dialog[] ended = new Dialog[1];
        waitUntil("the ended dialog", () -> {
            ended[0] = ShadowDialog.getLatestDialog();
            // The ended dialog is recognised as a new dialog, not the choice dialog, that has a
            // company name view.
            return ended[0] != chosen && ended[0].findViewById(R.id.tv_company_name) != null;
        });
        assertEquals("恒通设备维修服务有限公司", ((TextView) ended[0].findViewById(R.id.tv_company_name)).getText().toString());
        ended[0].findViewById(R.id.tv_confirm).performClick();
        assertTrue(details.isFinishing());
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("neetRefresh", 0));
    }

    // ------------------------------------------------------------------------------------------
    // G10–G14: orders, plans, progress

    /** G10: a service unit's won orders by state; a new order opens the purchase, a running one its plan. */
    @Test
    public void g10MyOrdersByState() {
        // Both purchases are won by the service unit; only the second gets a plan, which puts it
        // under 处理中 while the first stays 待处理.
        String[] coops = ordersOfService("循环泵维保", "冷却塔改造");
        String serId = plan(coops[1], 1, "冷却塔改造");
        AllOrderActivity orders = openFromMine(SERVICE, "我的订单");
        waitRows(page(orders, 0), 2);
        RecyclerView todo = page(orders, 1);
        waitRows(todo, 1);
        assertEquals("循环泵维保", textIn(row(todo, 0), R.id.tv_title));
        assertEquals("待处理", textIn(row(todo, 0), R.id.tv_status));
        RecyclerView doing = page(orders, 2);
        waitRows(doing, 1);
        assertEquals("冷却塔改造", textIn(row(doing, 0), R.id.tv_title));
        assertEquals("处理中", textIn(row(doing, 0), R.id.tv_status));

        row(doing, 0).performClick();
        Intent next = nextStarted(orders);
        assertEquals(MaintenancePlanDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A running order opens its plan by serId, while a new order opens the purchase by
        // cooperation id.
        assertEquals(serId, next.getStringExtra("serId"));
        row(todo, 0).performClick();
        next = nextStarted(orders);
        assertEquals(BiddingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(coops[0], next.getStringExtra("cooperationId"));
    }

    /** G11: 维护计划 and 技改项目 list the plans of their type; a row opens the plan. */
    @Test
    public void g11MaintenanceAndUpgradePlans() {
        String[] coops = ordersOfService("循环泵维保", "冷却塔改造");
        // Type 1 plans are listed under 维护计划 and type 2 under 技改项目, so each list holds one plan.
        plan(coops[0], 1, "循环泵维保");
        String upgrade = plan(coops[1], 2, "冷却塔改造");
        MaintenancePlanActivity plans = openFromMine(SERVICE, "维护计划");
        plans.onWindowFocusChanged(true);
        RecyclerView list = plans.findViewById(R.id.information_list);
        waitRows(list, 1);
        assertEquals("循环泵维保", textIn(row(list, 0), R.id.tv_title));
        // Exactly one item shows the type-2 plan is kept out of this list.
        assertEquals(1, list.getAdapter().getItemCount());
        plans.finish();

        plans = openFromMine(SERVICE, "技改项目");
        plans.onWindowFocusChanged(true);
        list = plans.findViewById(R.id.information_list);
        waitRows(list, 1);
        assertEquals("冷却塔改造", textIn(row(list, 0), R.id.tv_title));
        assertEquals("服务客户：华东化工有限公司", textIn(row(list, 0), R.id.tv_client));
        row(list, 0).performClick();
        // Plan details are started for a result, so the list can reload on their return.
        ShadowActivity.IntentForResult open = startedForResult(plans, MaintenancePlanDetailsActivity.class);
        assertEquals(upgrade, open.intent.getStringExtra("serId"));
        MaintenancePlanDetailsActivity details = launch(open.intent);
        waitForText(details, R.id.et_project_name, "冷却塔改造");
        // A type-2 plan opens with the 技改详情 toolbar title.
        assertEquals("技改详情", String.valueOf(((android.support.v7.widget.Toolbar) details.findViewById(R.id.toolbar)).getTitle()));
    }

    /**
     * G12: the service unit marks a plan step done with a photo: the tip dialog (its "不再提示"
     * chosen), "操作成功"; the next step is marked without the tip; the plan then offers 评价.
     */
    @Test
    public void g12MarkStepsDoneWithPhotos() throws Exception {
        String[] coops = ordersOfService("循环泵维保");
        plan(coops[0], 1, "循环泵维保");
        MaintenancePlanDetailsActivity details = openPlan(SERVICE, "维护计划");
        final ViewGroup steps = details.findViewById(R.id.view_plan);
        assertEquals("拆检水泵", textIn(steps.getChildAt(0), R.id.tv_plan));
        assertEquals(View.GONE, details.findViewById(R.id.btn_comment).getVisibility());

        // The photo is added before the step is marked; the step's grid shows one picture once the
        // upload ends.
        pickPicture(details, steps.getChildAt(0).findViewById(R.id.tv_add_img));
        waitUntil("the photo", () -> ((ViewGroup) steps.getChildAt(0).findViewById(R.id.gl_imgs)).getChildCount() == 1);
        steps.getChildAt(0).findViewById(R.id.view_select).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Choosing not to show the tip again ticks its check mark, asserted before confirming.
        tip.findViewById(R.id.view_not_tip).performClick();
        assertEquals(View.VISIBLE, tip.findViewById(R.id.iv_select).getVisibility());
        tip.findViewById(R.id.tv_confirm).performClick();
        waitForToast("操作成功");
        assertEquals(View.VISIBLE, steps.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        // alterPlanSuccess set to 1 in the result tells the list to reload the plan.
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("alterPlanSuccess", 0));

        // Clearing toasts makes waitForToast below wait for a new 操作成功 rather than the one already
        // shown.
        ShadowToast.reset();
        steps.getChildAt(1).findViewById(R.id.view_select).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no new dialog appeared or the latest one lacks the tip's check box, so marking
        // the second step did not ask again.
        assertTrue("no tip again", latest == tip || latest.findViewById(R.id.view_not_tip) == null);
        waitForToast("操作成功");
        // With both steps done the rate button shows.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_comment).getVisibility());

        // Reopening reloads from the server, so the photo and the done mark must have been saved.
        details = openPlan(SERVICE, "维护计划");
        ViewGroup reloaded = details.findViewById(R.id.view_plan);
        assertEquals(1, ((ViewGroup) reloaded.getChildAt(0).findViewById(R.id.gl_imgs)).getChildCount());
        assertEquals(View.VISIBLE, reloaded.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
    }

    /** G13: the buyer rates the finished plan (stars, text, a photo): "评价成功"; the service unit sees it. */
    @Test
    public void g13RateFinishedPlan() throws Exception {
        String[] coops = ordersOfService("循环泵维保");
        // finish marks every step through the API, so the buyer sees the plan as done.
        finish(plan(coops[0], 1, "循环泵维保"));
        ProjectProgressActivity progress = openFromMine(BUYER, "工作进度");
        // Page 2 of 工作进度 holds finished plans.
        RecyclerView done = page(progress, 2);
        waitRows(done, 1);
        row(done, 0).performClick();
        ShadowActivity.IntentForResult open = startedForResult(progress, MaintenancePlanDetailsActivity.class);
        MaintenancePlanDetailsActivity details = launch(open.intent);
        waitUntil("the rate button", () -> details.findViewById(R.id.btn_comment).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_comment);
        // The stars are children of view_starts; clicking child 3, the fourth star, should leave
        // four red stars, which countStars checks later.
        final Dialog rate = ShadowDialog.getLatestDialog();
        ((ViewGroup) rate.findViewById(R.id.view_starts)).getChildAt(3).performClick();
        ((EditText) rate.findViewById(R.id.et_comment)).setText("响应及时，检修到位");
        // The dialog's first grid child is its add slot; after the pick the grid holds the picture
        // and the slot, two children.
        pickPicture(details, ((ViewGroup) rate.findViewById(R.id.gl_imgs)).getChildAt(0).findViewById(R.id.iv_img));
        waitUntil("the photo", () -> ((ViewGroup) rate.findViewById(R.id.gl_imgs)).getChildCount() == 2);
        rate.findViewById(R.id.tv_confirm).performClick();
        waitForToast("评价成功");
        // The rate button hides once the rating is saved.
        assertEquals(View.GONE, details.findViewById(R.id.btn_comment).getVisibility());

        MaintenancePlanDetailsActivity seen = openPlan(SERVICE, "维护计划");
        ViewGroup comment = seen.findViewById(R.id.ll_comment);
        // The service unit sees the buyer's comment with its author, text, four stars and one
        // photo.
        assertEquals("招标人对我的评价：", textIn(comment, R.id.tv_title));
        assertEquals("王厂长", textIn(comment, R.id.tv_name));
        assertEquals("响应及时，检修到位", textIn(comment, R.id.tv_comment));
        assertEquals(4, countStars((ViewGroup) comment.findViewById(R.id.view_star)));
        assertEquals(1, ((ViewGroup) comment.findViewById(R.id.gl_imgs)).getChildCount());
    }

    /** G14: the buyer's work progress by state; a plan opens as 工作详情, its steps read-only. */
    @Test
    public void g14WorkProgress() {
        String[] coops = ordersOfService("循环泵维保", "冷却塔改造");
        // One finished type-1 plan and one running type-2 plan; the buyer's progress shows one on
        // each state page and both in 全部.
        finish(plan(coops[0], 1, "循环泵维保"));
        plan(coops[1], 2, "冷却塔改造");
        ProjectProgressActivity progress = openFromMine(BUYER, "工作进度");
        waitRows(page(progress, 0), 2);
        RecyclerView open = page(progress, 1);
        waitRows(open, 1);
        assertEquals("冷却塔改造", textIn(row(open, 0), R.id.tv_title));
        assertEquals("中标公司：恒通设备维修服务有限公司", textIn(row(open, 0), R.id.tv_service_company));
        RecyclerView done = page(progress, 2);
        waitRows(done, 1);
        assertEquals("循环泵维保", textIn(row(done, 0), R.id.tv_title));

        row(open, 0).performClick();
        final MaintenancePlanDetailsActivity details = launch(startedForResult(progress, MaintenancePlanDetailsActivity.class).intent);
        waitForText(details, R.id.et_project_name, "冷却塔改造");
        ViewGroup steps = details.findViewById(R.id.view_plan);
        assertEquals(2, steps.getChildCount());
        // For the buyer the steps are read-only: the add-photo view of a step is hidden.
        assertEquals(View.GONE, steps.getChildAt(0).findViewById(R.id.tv_add_img).getVisibility());
        // The plan's single worker shows in the users grid.
        assertEquals(1, ((android.widget.AdapterView<?>) details.findViewById(R.id.gv_users)).getAdapter().getCount());
    }

    /**
     * G15 (opened from the plan form, as 维护计划's "+" does): following someone in 专家库 puts
     * them under 已关注的人; a search by name (the Enter key) lists only them; the pick comes back.
     */
    @Test
    public void g15PickOperationsStaff() {
        MaintenancePlanActivity plans = openFromMine(SERVICE, "维护计划");
        // The + asks first; confirming starts the plan form for a result.
        click(plans, R.id.iv_add);
        dialog(plans).findViewById(R.id.tv_confirm).performClick();
        MaintenancePlanAddActivity add = launch(startedForResult(plans, MaintenancePlanAddActivity.class).intent);
        click(add, R.id.tv_add_user);
        ShadowActivity.IntentForResult pick = startedForResult(add, SelectOperationsUserActivity.class);
        SelectOperationsUserActivity users = launch(pick.intent);

        ((android.support.design.widget.TabLayout) users.findViewById(R.id.tl_aite)).getTabAt(1).select();
        // Tab 1 holds the expert list; following someone there marks their row and adds them to
        // the followed list of tab 0.
        final RecyclerView experts = users.findViewById(R.id.rv_aite_search);
        waitUntil("the experts", () -> rowWithText(experts, R.id.tv_name, "周工程师") >= 0);
        final View zhou = row(experts, rowWithText(experts, R.id.tv_name, "周工程师"));
        zhou.findViewById(R.id.ll_follow).performClick();
        // The row is looked up again on each poll instead of reusing zhou, so a rebound holder is
        // still found.
        waitUntil("followed", () -> row(experts, rowWithText(experts, R.id.tv_name, "周工程师"))
                .findViewById(R.id.tv_had_follow).getVisibility() == View.VISIBLE);
        ((android.support.design.widget.TabLayout) users.findViewById(R.id.tl_aite)).getTabAt(0).select();
        final RecyclerView followed = users.findViewById(R.id.rv_aite_follow);
        // The followed person must be the first row, index 0.
        waitUntil("the followed", () -> rowWithText(followed, R.id.tv_name, "周工程师") == 0);

        EditText search = users.findViewById(R.id.et_search);
        search.setText("李技术员");
        // The search runs on the Enter key; the clear-search icon then shows.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, users.findViewById(R.id.iv_close_search).getVisibility());
        waitUntil("the search result", () -> rowWithText(experts, R.id.tv_name, "李技术员") == 0);
        // Only the searched name remains in the expert list.
        assertEquals(1, experts.getAdapter().getItemCount());
        row(experts, 0).performClick();
        assertTrue(users.isFinishing());
        // Clicking the result finishes the picker; its result is handed to the form by hand, which
        // then lists one worker.
        shadowOf(add).receiveResult(pick.intent, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        android.widget.AdapterView<?> workers = add.findViewById(R.id.gv_users);
        assertEquals(1, workers.getAdapter().getCount());
        assertEquals("李技术员", textIn(workers.getAdapter().getView(0, null, workers), R.id.tv_name));
    }

    // ------------------------------------------------------------------------------------------
    // rules, branches and error paths

    /**
     * The purchase details by viewer: no id; a stranger applying to an ended tender ("该招标已结束")
     * and chatting without an IM account; the goods winner's start-work notice; the loser's notice.
     */
    @Test
    public void purchaseDetailsBranches() {
        // Started without an id extra, the details show an error text in their empty view.
        BiddingDetailsActivity noId = shown(new Intent(RuntimeEnvironment.getApplication(), BiddingDetailsActivity.class));
        assertTrue(textOf(noId.findViewById(R.id.emptyView)).contains("数据有误"));

        as(BUYER);
        String id = publish("阀门采购");
        as(GOODS);
        apply(id);
        as(SERVICE);
        apply(id);
        as(BUYER);
        // The goods supplier wins this tender and the service unit loses it.
        end(id, "user-4a");

        // A user who never applied opens the ended tender: applying is refused, and chatting needs
        // an IM account this user lacks.
        as("13800000008");
        BiddingDetailsActivity stranger = searchAndOpen("阀门采购");
        click(stranger, R.id.view_apply);
        waitForToast("该招标已结束");
        click(stranger, R.id.view_chat);
        assertEquals("您暂无私信账号", ShadowToast.getTextOfLatestToast());

        BiddingDetailsActivity winner = openMyBid(GOODS);
        assertEquals(View.VISIBLE, winner.findViewById(R.id.view_work_now).getVisibility());
        click(winner, R.id.view_work_now);
        // For a goods winner starting work only shows a toast instead of opening a plan form.
        assertEquals("创建物流模块尚未开通", ShadowToast.getTextOfLatestToast());

        BiddingDetailsActivity loser = openMyBid(SERVICE);
        assertEquals("很遗憾，您未中标", textIn(loser, R.id.view_apply));
        assertEquals(View.GONE, loser.findViewById(R.id.view_work_now).getVisibility());
    }

    /**
     * The tender's own checks: without applicants the list is empty; ending without a chosen company
     * opens the choice, 取消 forgets it; editing without a region or a unit requirement is refused.
     */
    @Test
    public void tenderChecks() {
        final BidInvitingDetailsActivity details = openMyTender("冷却塔改造");
        // A fresh tender has no applicants, so the applicant block is hidden and the full list
        // shows its empty view.
        waitUntil("no applicants", () -> details.findViewById(R.id.view_join_companys).getVisibility() == View.GONE);
        click(details, R.id.view_to_cooperation);
        final CooperationCompanyActivity companies = launch(nextStarted(details));
        waitUntil("the empty list", () -> companies.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // With no company chosen, confirming the end dialog opens the selection list for a result
        // instead of ending.
        click(details, R.id.btn_end);
        Dialog end = ShadowDialog.getLatestDialog();
        end.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1007, startedForResult(details, CooperationCompanyActivity.class).requestCode);
        end.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!end.isShowing());

        // Idled so the dialog's dismissal settles before the edit button is clicked.
        shadowOf(getMainLooper()).idle();
        click(details, R.id.btn_alter);
        AlterPurchasePublishActivity edit = launch(startedForResult(details, AlterPurchasePublishActivity.class).intent);
        waitForText(edit, R.id.et_region, "江苏南京");
        // A single space is refused like an empty field, so the region is checked after trimming.
        type(edit, R.id.et_region, " ");
        click(edit, R.id.btn_post);
        assertEquals("采购区域不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_region, "江苏苏州");
        // With a region set, the next refused field is the unit requirement, and the screen stays
        // open.
        type(edit, R.id.et_company_requirement, "");
        click(edit, R.id.btn_post);
        assertEquals("单位要求不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    /**
     * The plan form's checks, in the order it makes them, a worker picked twice, and a plan made with
     * 维护计划's "+" (no order behind it) listed there; a rating needs its text.
     */
    @Test
    public void planChecks() throws Exception {
        MaintenancePlanActivity plans = openFromMine(SERVICE, "维护计划");
        click(plans, R.id.iv_add);
        View ask = dialog(plans);
        assertEquals("是否创建维护计划？", textIn(ask, R.id.tv_content));
        ask.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult open = startedForResult(plans, MaintenancePlanAddActivity.class);
        // The request code matters because the form's result is handed back to the list by hand
        // later.
        assertEquals(1003, open.requestCode);
        MaintenancePlanAddActivity add = launch(open.intent);
        // The checks come in turn: missing fields give the general message, then the plan items,
        // then the workers.
        click(add, R.id.toolbar_right_view);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_project_name, "泵房巡检");
        type(add, R.id.et_service_customer, "华东化工有限公司");
        pickDate(add);
        type(add, R.id.et_place, "南京江宁");
        click(add, R.id.toolbar_right_view);
        assertEquals("请添加计划内容", ShadowToast.getTextOfLatestToast());
        ViewGroup items = add.findViewById(R.id.ll_plans);
        ((EditText) ((ViewGroup) items.getChildAt(0)).getChildAt(1)).setText("巡检泵房");
        click(add, R.id.toolbar_right_view);
        assertEquals("请添加工作人员", ShadowToast.getTextOfLatestToast());
        pickWorker(add, "周工程师");
        // A second pick is simulated with the picker's result code and the same worker's id and
        // name; the form refuses the duplicate with a toast.
        click(add, R.id.tv_add_user);
        ShadowActivity.IntentForResult again = startedForResult(add, SelectOperationsUserActivity.class);
        shadowOf(add).receiveResult(again.intent, SelectOperationsUserActivity.selectOperationsUserResultCode,
                new Intent().putExtra("selectUserId", "user-3b").putExtra("selectUserName", "周工程师"));
        assertEquals("该人员已添加", ShadowToast.getTextOfLatestToast());
        click(add, R.id.toolbar_right_view);
        waitUntil("the plan made", add::isFinishing);
        // The list gets the form's result by hand and reloads, after which the new plan is listed.
        shadowOf(plans).receiveResult(open.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        final RecyclerView list = plans.findViewById(R.id.information_list);
        waitUntil("the plan listed", () -> rowWithText(list, R.id.tv_title, "泵房巡检") >= 0);

        // A finished plan is arranged so the rate button shows and an empty rating can be tried.
        String[] coops = ordersOfService("循环泵维保");
        finish(plan(coops[0], 1, "循环泵维保"));
        MaintenancePlanDetailsActivity details = openPlan(SERVICE, "维护计划");
        click(details, R.id.btn_comment);
        Dialog rate = ShadowDialog.getLatestDialog();
        ((ViewGroup) rate.findViewById(R.id.view_starts)).getChildAt(4).performClick();
        rate.findViewById(R.id.tv_confirm).performClick();
        // Stars without text are refused and the dialog stays open.
        assertEquals("请先填写评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());
    }

    // ------------------------------------------------------------------------------------------
    // helpers

    /** Logs in as the given user (through the login screen) unless logged in as them, the previous main screen let go. */
    private MainActivity as(String phone) {
        // Same user with a live main screen: nothing to do.
        if (main != null && phone.equals(current)) {
            return main;
        }
        if (main != null) {
            // 退出登录 first: the login screen logs a still logged-in user in again by itself
            click(main, R.id.rl_mine);
            // Idling lets the tab switch attach the mine fragment's view before the menu item is
            // looked up.
            shadowOf(getMainLooper()).idle();
            item(MineFragment.getInstance().getView(), "退出登录").performClick();
            // The logout confirm is a child DialogFragment; running pending transactions creates
            // its view so its confirm button can be clicked.
            MineFragment.getInstance().getChildFragmentManager().executePendingTransactions();
            for (Fragment f : MineFragment.getInstance().getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    f.getView().findViewById(R.id.tv_confirm).performClick();
                }
            }
            // Confirmed logout finishes the main screen; login then starts a new one, stored in
            // main.
            assertTrue(main.isFinishing());
        }
        current = phone;
        return main = login(phone);
    }

    /** Publishes a purchase as the logged-in buyer through the app's own Api; returns its id. */
    @SuppressWarnings("unchecked")
    private String publish(String name) {
        // Blocking call through the app's Retrofit factory; apart from the name every argument is
        // fixed, so all purchases share region and category.
        BaseResponse reply = RetrofitFactory.getInstance().createApi(ReleaseApi.class).PurchaseRelease("泵类", name,
                "江苏南京", "{'流量':'50m³/h'}", "2", "unit-1", "1", "更换循环泵", new String[0], "持证上岗", "1",
                "一般纳税人").blockingFirst();
        // The reply's data is cast to a map and its id is read as the purchase id.
        return (String) ((Map<String, Object>) reply.getData()).get("id");
    }

    /** Applies for the purchase as the logged-in user through the app's own Api; returns the bid's id. */
    @SuppressWarnings("unchecked")
    private String apply(String purchaseId) {
        // Returns the new cooperation's id, used later as the cooperationId of orders and plans.
        BaseResponse reply = RetrofitFactory.getInstance().createApi(OrderApi.class).createCooperation(purchaseId).blockingFirst();
        return (String) ((Map<String, Object>) reply.getData()).get("id");
    }

    private void end(String purchaseId, String winnerUserId) {
        // Ends the purchase naming the winner's user id; the reply must report success.
        assertTrue(RetrofitFactory.getInstance().createApi(OrderApi.class).endPur(purchaseId, winnerUserId).blockingFirst().isSuccess());
    }

    /** A purchase of the buyer that the given user applied for and won. */
    private String wonBy(String phone, String userId, String name) {
        // Buyer publishes, the given user applies, buyer ends; main is left logged in as the
        // buyer.
        as(BUYER);
        String id = publish(name);
        as(phone);
        apply(id);
        as(BUYER);
        end(id, userId);
        return id;
    }

    /** Orders won by the service unit (恒通) on new purchases of the buyer; returns their cooperation ids. */
    private String[] ordersOfService(String... names) {
        // Publishes all, then switches once to apply to each and once back to end each, so
        // coops[i] belongs to names[i] and only three logins are made.
        as(BUYER);
        String[] ids = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = publish(names[i]);
        }
        as(SERVICE);
        String[] coops = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            coops[i] = apply(ids[i]);
        }
        as(BUYER);
        for (String id : ids) {
            end(id, "user-3a");
        }
        return coops;
    }

    /** The service unit's plan for an order (steps 拆检水泵, 更换密封; worker 周工程师), through the Api. */
    @SuppressWarnings("unchecked")
    private String plan(String cooperationId, int type, String name) {
        as(SERVICE);
        // Only type, name and cooperation id vary; the two steps go as a JSON array string and the
        // worker's user id is fixed.
        BaseResponse reply = RetrofitFactory.getInstance().createApi(OrderApi.class).insertServiceInfo(type, name,
                "华东化工有限公司", "2026-12-20", "南京江宁", "", cooperationId, "user-3b",
                "[\"拆检水泵\",\"更换密封\"]").blockingFirst();
        return (String) ((Map<String, Object>) reply.getData()).get("id");
    }

    /** Marks every step of the plan done, as the service unit, through the Api. */
    private void finish(String serId) {
        as(SERVICE);
        OrderApi api = RetrofitFactory.getInstance().createApi(OrderApi.class);
        // Reads the plan's steps and sends 1 with an empty string for each, one blocking call per
        // step.
        for (ServiceMainVosBean step : api.selServiceInfo(serId).blockingFirst().getData().getServiceMainVos()) {
            api.updateServiceMain(step.getId(), 1, "").blockingFirst();
        }
    }

    /** Opens the first plan of a mine menu list (维护计划 / 技改项目) and waits for it. */
    private MaintenancePlanDetailsActivity openPlan(String phone, String menu) {
        MaintenancePlanActivity plans = openFromMine(phone, menu);
        // Focus is given as on a shown screen before the plan list is read.
        plans.onWindowFocusChanged(true);
        RecyclerView list = plans.findViewById(R.id.information_list);
        waitRows(list, 1);
        row(list, 0).performClick();
        final MaintenancePlanDetailsActivity details = launch(startedForResult(plans, MaintenancePlanDetailsActivity.class).intent);
        waitUntil("the plan", () -> details.findViewById(R.id.view_content).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * Counts children created from star_red; if children 0 to 3 are star_red and the rest are not,
     * the result is 4.
     */
    private static int countStars(ViewGroup stars) {
        int red = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            // The cast expects every child to be an ImageView; any other view would throw here.
            if (shadowOf(((android.widget.ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.mipmap.star_red) {
                red++;
            }
        }
        return red;
    }

    /** Logs in and opens a mine-tab menu item; returns the screen it opens. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openFromMine(String phone, String title) {
        // as() keeps main when the user is already logged in, so the current main screen's mine
        // tab is used.
        as(phone);
        click(main, R.id.rl_mine);
        shadowOf(getMainLooper()).idle();
        item(MineFragment.getInstance().getView(), title).performClick();
        // The unchecked cast follows the caller's target type; a different screen fails with
        // ClassCastException where the result is assigned.
        return (T) launch(nextStarted(main));
    }

    /** B2 (home search) by the purchase's name, its only row opened (G2), the details loaded. */
    private BiddingDetailsActivity searchAndOpen(String name) {
        // The home fragment's view may be absent right after login, so it is awaited.
        waitUntil("the home tab", () -> HomeFragment.getInstance().getView() != null);
        HomeFragment.getInstance().getView().findViewById(R.id.ll_search).performClick();
        Activity search = launch(nextStarted(main));
        type(search, R.id.et_search, name);
        click(search, R.id.search_btn);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitRows(found, 1);
        row(found, 0).performClick();
        // Started through shown so the details get window focus like the other detail screens.
        final BiddingDetailsActivity details = shown(nextStarted(search));
        waitUntil("the details", () -> details.findViewById(R.id.view_content).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * The screen of the given class started last (for a result or not). Robolectric keeps every
     * start in two lists, newest last; both are popped up to it so that no stale start is met later.
     */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> cls) {
        // Pops for-result entries until one targets cls; entries for other screens are dropped.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (cls.getName().equals(next.intent.getComponent().getClassName())) {
                // Drains the plain start list up to the matched intent, compared by identity, so a
                // later nextStarted does not return an older start; with no match it drains the
                // whole list.
                for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null && started != next.intent; ) {
                    // older starts of other screens
                }
                return next;
            }
        }
        // Reached when the for-result list runs out without a match.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Starts the screen and gives its window the focus, as the system does once it shows. */
    private <T extends Activity> T shown(Intent intent) {
        T screen = launch(intent);
        screen.onWindowFocusChanged(true);
        return screen;
    }

    /** Opens the user's newest bid from 我的投标 → 全部 and waits for its details. */
    private BiddingDetailsActivity openMyBid(String phone) {
        AllBiddingActivity bids = openFromMine(phone, "我的投标");
        RecyclerView all = page(bids, 0);
        waitRows(all, 1);
        row(all, 0).performClick();
        final BiddingDetailsActivity details = shown(nextStarted(bids));
        waitUntil("the details", () -> details.findViewById(R.id.view_content).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Opens the buyer's newest open tender from 我的招标 → 未完成, publishing it first when named. */
    private BidInvitingDetailsActivity openMyTender(String name) {
        // With null, the newest open tender already there is used.
        if (name != null) {
            as(BUYER);
            publish(name);
        }
        AllBidInvitingActivity tenders = openFromMine(BUYER, "我的招标");
        RecyclerView open = page(tenders, 1);
        waitRows(open, 1);
        row(open, 0).performClick();
        final BidInvitingDetailsActivity details = shown(nextStarted(tenders));
        waitUntil("the details", () -> details.findViewById(R.id.view_content).getVisibility() == View.VISIBLE);
        return details;
    }

    private void pickDate(MaintenancePlanAddActivity add) {
        click(add, R.id.tv_start_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the month in the form's text is one more than the
        // 11 passed.
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener writes the date; idling lets the text reach the view
        // before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("2026-12-20", textIn(add, R.id.tv_start_date));
    }

    /** G15: tv_add_user → the expert list (专家库) → the named user comes back as a worker. */
    private void pickWorker(Activity add, final String name) {
        click(add, R.id.tv_add_user);
        ShadowActivity.IntentForResult pick = startedForResult(add, SelectOperationsUserActivity.class);
        assertEquals(SelectOperationsUserActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectOperationsUserActivity users = launch(pick.intent);
        ((android.support.design.widget.TabLayout) users.findViewById(R.id.tl_aite)).getTabAt(1).select();
        final RecyclerView experts = users.findViewById(R.id.rv_aite_search);
        waitUntil("the experts", () -> rowWithText(experts, R.id.tv_name, name) >= 0);
        // Clicks the row whose name matches, which finishes the picker with that user.
        row(experts, rowWithText(experts, R.id.tv_name, name)).performClick();
        assertTrue(users.isFinishing());
        shadowOf(add).receiveResult(pick.intent, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        ViewGroup workers = add.findViewById(R.id.gv_users);
        // Exactly one worker is expected, so this helper is used on a form with no worker yet.
        assertEquals(1, ((android.widget.AdapterView<?>) workers).getAdapter().getCount());
    }

    /** Picks a picture through the picker stand-in (ACTION_GET_CONTENT answered with a PNG file). */
    private void pickPicture(final FragmentActivity screen, View add) throws Exception {
        add.performClick();
        dialog(screen).findViewById(R.id.tv_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker intent must also be the next plain start, which pops it from that list as
        // well.
        assertEquals(pick.intent, shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a real 40x30 PNG into the cache dir, replacing any earlier pick.png, so the
        // screen has a file to read and upload.
        File png = new File(screen.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The list of a tab page (its fragment from the pager's adapter). */
    private RecyclerView page(FragmentActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Idled so the pager's adapter and fragments exist before getItem is called.
        shadowOf(getMainLooper()).idle();
        // fragment.getView() is used directly, so getItem must return a fragment that already has
        // its view.
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView().findViewById(R.id.information_list);
    }

    /** Waits until the list shows at least that many data rows (not its empty view). */
    private void waitRows(final RecyclerView list, final int count) {
        // Each poll lays the list out and needs a holder at position count-1 that has one of the
        // known title views; count 2 checks position 1, and an empty-view row without those ids
        // does not count.
        waitUntil(count + " rows", () -> {
            layout(list);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(count - 1);
            if (last == null) {
                return false;
            }
            // The ids differ between list layouts, so any one of them marks a data row.
            for (int id : new int[]{R.id.tv_title, R.id.tv_company_name, R.id.tv_tittle, R.id.tv_name}) {
                if (last.itemView.findViewById(id) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    private static void layout(RecyclerView list) {
        // Measuring and laying out at a fixed 1080x1920 size creates holders for the rows that
        // fit; rows beyond that size get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row outside the laid-out area has no holder and fails here.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static int rowWithText(RecyclerView list, int viewId, String expected) {
        layout(list);
        // Positions without a holder or without the view are skipped; -1 means no laid-out row
        // matched.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(viewId) != null
                    && expected.equals(textIn(holder.itemView, viewId))) {
                return i;
            }
        }
        return -1;
    }

    private static View item(View mine, String title) {
        ViewGroup content = mine.findViewById(R.id.ll_content);
        // Each menu row holds up to three cells, each an item view paired with its label id.
        int[][] cells = {{R.id.view_item1, R.id.tv1}, {R.id.view_item2, R.id.tv2}, {R.id.view_item3, R.id.tv3}};
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            for (int[] cell : cells) {
                View v = row.findViewById(cell[0]);
                // Only tagged item views count, and the label is read from the row, so the first
                // matching label wins.
                if (v != null && v.getTag() != null && textIn(row, cell[1]).equals(title)) {
                    return v;
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The content of the dialog fragment shown last. */
    private static View dialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Pending transactions run first so a dialog fragment just shown is in the list.
        fm.executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        DialogFragment shown = null;
        for (Fragment f : fm.getFragments()) {
            // Keeps the last dialog fragment in list order that is added and has a dialog, taken
            // as the one shown last.
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null) {
                shown = (DialogFragment) f;
            }
        }
        assertNotNull("a dialog", shown);
        return shown.getDialog().getWindow().getDecorView();
    }

    /** All texts under a view, joined. */
    private static String textOf(View view) {
        // A TextView gives its own text; a group joins its children's texts depth first, each
        // followed by a newline; any other view gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(textOf(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
