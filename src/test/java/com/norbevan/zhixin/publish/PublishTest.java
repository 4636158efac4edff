/*
 * Robolectric tests drive the publish tab of a logged-in MainActivity and the purchase, product
 * and service publish screens against the backend server the base class holds. Each test logs in
 * with a phone number, launches a screen, fills its fields and checks the resulting dialog or
 * toast text. Dialog lookups go through dialog and shownDialog, which find the last added
 * DialogFragment that has a dialog. Pictures are picked by answering the screen's
 * ACTION_GET_CONTENT request with a file Uri. A successful publish is confirmed by
 * assertListedAsMine, which reads the main activity stored by the test's login.
 */
package com.norbevan.zhixin.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.publish.activity.MyPublishActivity;
import com.norbevan.zhixin.module.publish.activity.ProductPublishActivity;
import com.norbevan.zhixin.module.publish.activity.PurchasePublishActivity;
import com.norbevan.zhixin.module.publish.activity.ServicePublishActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.BackendServer;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1–E5: the publish tab and the three publish screens. */
public class PublishTest extends AppTestBase {
    /**
     * Set by every test's login, and read by assertListedAsMine to reopen the publish tab.
     */
    private MainActivity main;

    /** E1: the publish tab's banner shows the server's condition-4 pictures. */
    @Test
    public void publishBanner() {
        main = login("13800000001");
        View tab = openTab(main, R.id.rl_publish, "publish");
        // The Banner's first child is cast to the ViewPager that holds its pages, and the test
        // polls that pager's adapter.
        final ViewPager pages = (ViewPager) ((Banner) tab.findViewById(R.id.banner_publish)).getChildAt(0);
        waitUntil("the banner pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter stays null until the banner gets its images, so it is checked for
                // null before its count.
                return pages.getAdapter() != null && pages.getAdapter().getCount() == 2;
            }
        });
    }

    /** E2: the publish tiles show the maintenance notice; "my publications" opens its screen. */
    @Test
    public void publishTiles() {
        main = login("13800000001");
        View tab = openTab(main, R.id.rl_publish, "publish");
        tab.findViewById(R.id.rl_purchasing).performClick();
        assertEquals("维修中，禁止入内~", textIn(dialog(main), R.id.tv_content));
        // Idling the main looper runs the work queued by the notice before the next tile is
        // clicked.
        shadowOf(getMainLooper()).idle();
        tab.findViewById(R.id.tv_my_publish).performClick();
        // Only the target class of the started intent is checked; the activity itself is not
        // launched here.
        assertEquals(MyPublishActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** E3: a purchase with category, unit, a specification and a picture, then listed as mine. */
    @Test
    public void publishPurchase() throws Exception {
        main = login("13800000002");
        PurchasePublishActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), PurchasePublishActivity.class));
        // Categories and units exist only after the parameters load, so no field is touched until
        // the loading dialog is hidden.
        waitForParameters(screen);
        type(screen, R.id.et_title, "采购离心泵");
        click(screen, R.id.type_new_tv);
        ((ViewGroup) dialog(screen).findViewById(R.id.select_custom_view)).getChildAt(0).performClick();
        assertEquals("泵类", textIn(screen, R.id.type_son_tv));
        type(screen, R.id.et_region, "上海");
        addSpecification(screen, "流量", "50m³/h");
        type(screen, R.id.et_num, "2");
        click(screen, R.id.rl_num_type);
        // Position 1 is the second entry of the unit popup, which the next line expects to read 套.
        pickFromPop(1);
        assertEquals("套", textIn(screen, R.id.tv_out_put_type));
        type(screen, R.id.et_company_requirement, "有泵类供货经验");
        pickPicture(screen);
        click(screen, R.id.tv_publish);
        waitForDialog(screen, "发布成功！");

        // The purchase is looked for on the second page (index 1) of my publications.
        assertListedAsMine(1, "采购离心泵");
    }

    /** E4: a new product with category, unit, delivery time, a specification and a picture. */
    @Test
    public void publishProduct() throws Exception {
        main = login("13800000004");
        ProductPublishActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), ProductPublishActivity.class));
        waitForParameters(screen);
        type(screen, R.id.et_title, "不锈钢截止阀");
        click(screen, R.id.iv_category_arrow);
        // Index 1 of the category popup is expected to be 阀门.
        pickFromPop(1);
        assertEquals("阀门", textIn(screen, R.id.category_tv));
        type(screen, R.id.et_use_scope, "化工管道");
        addSpecification(screen, "口径", "DN50");
        type(screen, R.id.et_price, "320");
        click(screen, R.id.rl_out_put_type);
        // Position 2 picks the third output unit; no text is asserted for it.
        pickFromPop(2);
        type(screen, R.id.et_out_put, "5000");
        type(screen, R.id.et_area, "温州");
        // a picture gone before it was compressed is left out; compressions finish in order
        answerPick(screen, new File(screen.getCacheDir(), "gone.png"));
        // gone.png is never written, so pickPicture's wait for exactly two grid children shows
        // that the missing file added no cell.
        pickPicture(screen);
        click(screen, R.id.ll_send_good_time_48);
        click(screen, R.id.tv_publish);
        waitForDialog(screen, "发布成功！");

        // Products are looked for on the first page (index 0).
        assertListedAsMine(0, "不锈钢截止阀");
    }

    /** E5: a service with its category and a picture. */
    @Test
    public void publishService() throws Exception {
        main = login("13800000003");
        final ServicePublishActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), ServicePublishActivity.class));
        // This screen has no loading-dialog wait; the category buttons under select_custom_view
        // are polled until all three exist.
        final ViewGroup types = screen.findViewById(R.id.select_custom_view);
        waitUntil("the service categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return types.getChildCount() == 3;
            }
        });
        type(screen, R.id.et_title, "泵站年度维保");
        // The first category button is chosen.
        types.getChildAt(0).performClick();
        type(screen, R.id.et_requirement, "50人以上");
        pickPicture(screen);
        click(screen, R.id.tv_publish);
        waitForDialog(screen, "发布成功！");

        // Services are looked for on the third page (index 2).
        assertListedAsMine(2, "泵站年度维保");
    }

    /** The form checks (first missing field, specification dialog, three specifications at most). */
    @Test
    public void formChecks() {
        main = login("13800000002");
        PurchasePublishActivity purchase = launch(new Intent(RuntimeEnvironment.getApplication(), PurchasePublishActivity.class));
        waitForParameters(purchase);
        // With nothing filled in, the first rule to fail is the missing title.
        click(purchase, R.id.tv_publish);
        assertEquals("请填写名称或标题", textIn(dialog(purchase), R.id.tv_content));
        // The notice is dismissed so that the next dialog lookup finds the new message instead of
        // this one.
        dismiss(purchase);
        type(purchase, R.id.et_title, "采购");
        click(purchase, R.id.tv_publish);
        assertEquals("请选择采购类别", textIn(dialog(purchase), R.id.tv_content));
        dismiss(purchase);

        // A specification needs its name; the fourth one is refused.
        click(purchase, R.id.tv_add_specification);
        // Confirming an empty specification name gives a toast, not dialog text, and leaves the
        // specification dialog open for the dismiss below.
        dialog(purchase).findViewById(R.id.tv_confirm).performClick();
        waitForToast("请先输入规格名称");
        dismiss(purchase);
        // Three successful additions reach the limit, so the fourth click only shows the limit
        // notice.
        for (int i = 0; i < 3; i++) {
            addSpecification(purchase, "规格" + i, "值");
        }
        click(purchase, R.id.tv_add_specification);
        assertEquals("最多只能添加3条规格参数", textIn(dialog(purchase), R.id.tv_content));

        // A service without a picture is not sent.
        ServicePublishActivity service = launch(new Intent(RuntimeEnvironment.getApplication(), ServicePublishActivity.class));
        final ViewGroup types = service.findViewById(R.id.select_custom_view);
        waitUntil("the service categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return types.getChildCount() == 3;
            }
        });
        type(service, R.id.et_title, "维保");
        // All fields except the picture are filled, so the picture check is the one that fails.
        types.getChildAt(1).performClick();
        type(service, R.id.et_requirement, "不限");
        click(service, R.id.tv_publish);
        assertEquals("请选择服务图片", textIn(dialog(service), R.id.tv_content));
    }

    /** Without the server the parameters fail with the network notice and no category is offered. */
    @Test
    public void parametersUnavailable() {
        main = login("13800000003");
        // The server is stopped before launch so the screen's parameter request fails.
        server.stop();
        ServicePublishActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), ServicePublishActivity.class));
        waitForToast("网络异常");
        // No category button was built from the failed response.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.select_custom_view)).getChildCount());
        // A fresh server is stored back in the field so it again refers to a running one.
        server = BackendServer.start(0);
    }

    /** Opens "my publications" from the publish tab and finds the title on the given page. */
    private void assertListedAsMine(int page, final String title) {
        View tab = openTab(main, R.id.rl_publish, "publish");
        tab.findViewById(R.id.tv_my_publish).performClick();
        MyPublishActivity mine = launch(nextStarted(main));
        // The page index selects from the fragment manager's list, so it depends on the order the
        // pages were added.
        Fragment fragment = mine.getSupportFragmentManager().getFragments().get(page);
        final RecyclerView list = fragment.getView().findViewById(R.id.rv_my_publish);
        waitUntil(title + " in my publications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll measures and lays out the list at 1080 by 1920 by hand, because
                // RecyclerView creates its row views only during layout and getChildAt(0) would
                // otherwise stay null.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // Only the first row is compared, so the title must appear at the top of the page.
                View row = list.getChildAt(0);
                return row != null && row.findViewById(R.id.tv_title) != null
                        && title.equals(textIn(row, R.id.tv_title));
            }
        });
    }

    /** The category/unit parameters from api/releasetype/initParameter.do: loading ends. */
    private void waitForParameters(Activity screen) {
        waitUntil("the publish parameters", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog is taken to be the loading dialog; the wait ends once it is no
                // longer showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Opens the specification dialog, fills the name and first value, confirms it, then idles the
     * looper so the added row exists before the next step.
     */
    private void addSpecification(FragmentActivity screen, String name, String value) {
        click(screen, R.id.tv_add_specification);
        View d = dialog(screen);
        ((EditText) d.findViewById(R.id.et_Specifications_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_Specifications_value1)).setText(value);
        d.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a picture through the picker stand-in (ACTION_GET_CONTENT answered with a PNG file). */
    private void pickPicture(final Activity screen) throws Exception {
        // The grid counts picture cells together with the cell that answerPick clicks, so two
        // children mean the picture was added.
        final GridLayout grid = screen.findViewById(R.id.gl_imgs);
        File png = new File(screen.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 40 by 30 PNG is written so the screen gets a file it can decode and compress.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answerPick(screen, png);
        waitUntil("the picked picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 2;
            }
        });
    }

    private void answerPick(Activity screen, File picture) {
        GridLayout grid = screen.findViewById(R.id.gl_imgs);
        // The picker is opened from the image of the grid's last cell, then tv_pick_photo in the
        // choice dialog starts the content request.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        dialog((FragmentActivity) screen).findViewById(R.id.tv_pick_photo).performClick();
        // The pending request is taken from the activity's shadow and answered with RESULT_OK and
        // the file Uri, which delivers it to the screen's result handling.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private void pickFromPop(int position) {
        // The popup is the latest one recorded for the application; its content is either the
        // ListView itself or a view holding pop_list.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View content = pop.getContentView();
        ListView list = content instanceof ListView ? (ListView) content : (ListView) content.findViewById(R.id.pop_list);
        // The item click passes no view and uses the position as the id.
        list.performItemClick(null, position, position);
    }

    private void waitForDialog(final FragmentActivity screen, final String content) {
        waitUntil("the dialog " + content, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Before the notice appears, dialog may return null or a view without tv_content,
                // so both are checked before comparing.
                View d = dialog(screen);
                return d != null && d.findViewById(R.id.tv_content) != null
                        && content.equals(textIn(d, R.id.tv_content));
            }
        });
    }

    /** The content of the dialog fragment shown last. */
    private static View dialog(FragmentActivity activity) {
        // The decor view lets callers find views anywhere in the dialog's window; null means no
        // dialog fragment is shown.
        DialogFragment shown = shownDialog(activity.getSupportFragmentManager());
        return shown == null ? null : shown.getDialog().getWindow().getDecorView();
    }

    private static DialogFragment shownDialog(FragmentManager fm) {
        // Pending transactions run first so a dialog shown just before this call is already in the
        // fragment list.
        fm.executePendingTransactions();
        DialogFragment shown = null;
        for (Fragment f : fm.getFragments()) {
            // The loop keeps overwriting its match, so when several dialog fragments are added,
            // the last one in list order wins.
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null) {
                shown = (DialogFragment) f;
            }
        }
        return shown;
    }

    private static void dismiss(FragmentActivity activity) {
        // Dismissing and then running pending transactions removes the fragment at once, so the
        // next lookup no longer finds it.
        shownDialog(activity.getSupportFragmentManager()).dismissAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
