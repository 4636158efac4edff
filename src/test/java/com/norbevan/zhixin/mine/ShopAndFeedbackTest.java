/*
 * Drives the shop settings screen, the full-screen picture browser and the feedback screen end to
 * end under Robolectric. Each test logs in through the base class and reaches its screen from the
 * mine tab. openShop is the shared entry for the shop tests: it logs in, stores the main screen in
 * main, walks settings to the shop screen and waits for the shop data. Picture picks answer the
 * screen's start-for-result with a PNG file URI. Saved state is checked by opening a fresh
 * instance of the screen after saving.
 */
package com.norbevan.zhixin.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.mine.mineModule.activity.BigImgBrowse;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterShopInfoActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.FeedbackActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F13 my shop's settings, F22 its pictures full screen, F21 feedback. */
public class ShopAndFeedbackTest extends AppTestBase {

    /**
     * Set by openShop or the feedback test on each login; mineView reads it, so a login must come
     * before any call to mineView.
     */
    private MainActivity main;

    /** F13: the shop loaded, a picture added, the remarks changed, saved on leaving; reopened as saved. */
    @Test
    public void shopSettingsAreSavedOnLeaving() throws Exception {
        AlterShopInfoActivity shop = openShop("13800000003");
        assertEquals("江苏省南京市江宁区科建路 18 号", textIn(shop, R.id.et_company_address));
        assertEquals("2/9", textIn(shop, R.id.tv_pic_num));
        addPicture(shop);
        // The counter reads pictures/limit, so adding to the two loaded pictures turns 2/9 into
        // 3/9 only once the upload ends; it is awaited rather than asserted at once.
        waitUntil("the new picture", () -> textIn(shop, R.id.tv_pic_num).equals("3/9"));
        type(shop, R.id.et_remarks, "二十四小时响应");
        // Leaving after edits asks whether to save, while an unchanged screen just finishes.
        shop.onBackPressed();
        BaseDialog ask = lastDialog(shop);
        assertEquals("是否保存此次资料编辑？", textIn(ask.getView(), R.id.tv_content));
        ask.getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("保存成功", () -> shop.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh instance reloads from the server, so matching remarks and 3/9 show that the save
        // reached the server and not only the old screen.
        AlterShopInfoActivity again = launch(new Intent(main, AlterShopInfoActivity.class));
        waitUntil("the saved shop", () -> textIn(again, R.id.et_remarks).equals("二十四小时响应"));
        assertEquals("3/9", textIn(again, R.id.tv_pic_num));
    }

    /** F22: a shop picture opens the full-screen browser on that picture; paging moves the dot. */
    @Test
    public void shopPicturesOpenFullScreen() {
        AlterShopInfoActivity shop = openShop("13800000003");
        ViewGroup grid = shop.findViewById(R.id.gl_imgs);
        // Child 1 is the second picture, so the browser should start on index 1 and carry both
        // URLs.
        grid.getChildAt(1).performClick();
        Intent next = assertScreen(BigImgBrowse.class, nextStarted(shop));
        assertEquals(2, next.getStringArrayListExtra("imgUrlArr").size());
        assertEquals(server.url() + "upload/seed/shop_hengtong_2.png", next.getStringArrayListExtra("imgUrlArr").get(1));
        BigImgBrowse browse = Robolectric.buildActivity(BigImgBrowse.class, next).setup().get();
        ViewPager pager = browse.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Paging runs its callbacks on the main looper; idling it lets the browser update
        // currentItem and its dots before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, browse.currentItem);
        ViewGroup dots = browse.findViewById(R.id.pointlayout);
        // The dot for page 0 is checked by the drawable resource it was created from, which is how
        // focus is shown.
        assertEquals(R.drawable.ic_dot_focused,
                shadowOf(((android.widget.ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    /** The shop screen without changes closes quietly (types 1 and 2 have no shop row). */
    @Test
    public void unchangedShopClosesWithoutAsking() {
        // This user's shop loads with a company name, and with nothing edited back finishes
        // without any dialog.
        AlterShopInfoActivity shop = openShop("13800000004");
        assertEquals("远航机电供应有限公司", textIn(shop, R.id.et_company_name));
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }

    /** F21: feedback with a picture: uploaded, sent, "反馈成功，感谢您的支持！"; empty text is refused first. */
    @Test
    public void feedbackIsSentWithPicture() throws Exception {
        main = login("13800000001");
        View mine = mineView();
        // The feedback entry is found by its tag inside the menu container rather than by an id.
        mine.findViewById(R.id.ll_content).findViewWithTag("反馈").performClick();
        FeedbackActivity feedback = launch(nextStarted(main));
        assertEquals("13800000001", textIn(feedback, R.id.et_contact));
        // Submitting with empty content must be refused with a toast before any picture is added.
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ViewGroup imgs = feedback.findViewById(R.id.ll_imgs);
        imgs.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Answers the pending picker request with RESULT_OK and a file URI, as if a picture had
        // been chosen.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile(feedback, "picture.png"))));
        // The label counts pictures out of a limit of three; 1/3 shows the upload has finished.
        waitUntil("the picture", () -> textIn(feedback, R.id.tv_pic_num).equals("图片（选填）1/3"));
        type(feedback, R.id.et_feedback_content, "搜索页偶尔加载很慢");
        click(feedback, R.id.tv_submit);
        waitUntil("反馈成功", () -> feedback.isFinishing());
        assertEquals("反馈成功，感谢您的支持！", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------------------------------

    private View mineView() {
        return openTab(main, R.id.rl_mine, "mine");
    }

    private AlterShopInfoActivity openShop(String phone) {
        main = login(phone);
        mineView().findViewById(R.id.btn_settig).performClick();
        SettingActivity settings = launch(nextStarted(main));
        // Asserting visibility first makes a user without a shop row fail here rather than on a
        // click of a hidden view.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_shop_setting).getVisibility());
        click(settings, R.id.view_shop_setting);
        AlterShopInfoActivity shop = launch(nextStarted(settings));
        // The name field fills only after the shop loads, so an empty name means the data has not
        // arrived yet.
        waitUntil("the shop", () -> !textIn(shop, R.id.et_company_name).isEmpty());
        return shop;
    }

    private void addPicture(AlterShopInfoActivity shop) throws Exception {
        // The add slot is the grid child tagged addImgView; its image opens a dialog that offers
        // the photo picker.
        shop.findViewById(R.id.gl_imgs).findViewWithTag("addImgView").findViewById(R.id.iv_img).performClick();
        lastDialog(shop).getView().findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(shop).getNextStartedActivityForResult().intent;
        // Answers the picker with a PNG file made by the base class's pngFile, which starts the
        // upload awaited by the caller.
        shadowOf(shop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile(shop, "picture.png"))));
    }
}
