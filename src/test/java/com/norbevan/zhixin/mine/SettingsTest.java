/*
 * Walks the settings and profile-editor screens against the test server. start logs in and keeps
 * the main screen in the field main, which mineView, openSettings and openEditProfile then use.
 * Each editor is opened by clicking on its parent, taking the started intent and launching it, and
 * a result the parent needs is handed back with receiveResult. SMS codes are read by redirecting
 * System.out to a buffer and matching the printed line. click idles the main looper after each
 * click, so posted work runs before the next assertion.
 */
package com.norbevan.zhixin.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.widget.dialog.BaseDialog;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterCompanyNameActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterIntroductionActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterMineInfoActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterNicknameActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.AlterPasswordActivity;
import com.norbevan.zhixin.module.mine.userSetting.activity.SettingActivity;
import com.norbevan.zhixin.module.register.RegisterActivity;
import com.norbevan.zhixin.widget.DynamicItemDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F4–F12: settings, the profile editors, the password, the invitation code and the cache. */
public class SettingsTest extends AppTestBase {

    /**
     * Null until start runs; intents built with main as their context rely on it being set first.
     */
    private MainActivity main;

    /** F4 + F5: avatar picked and uploaded, sex changed, "是否保存此次资料编辑？" on leaving, "保存成功". */
    @Test
    public void editProfileSavesAvatarAndSex() throws Exception {
        AlterMineInfoActivity edit = openEditProfile("13800000001");
        click(edit, R.id.view_headimg);
        lastDialog(edit).getView().findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The picker intent is answered with a PNG file Uri, as a gallery would return a picked
        // picture.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile(edit, "head.png"))));
        click(edit, R.id.view_sex);
        lastDialog(edit).getView().findViewById(R.id.tv_female).performClick();
        assertEquals("女", textIn(edit, R.id.tv_sex));

        // Leaving with unsaved edits must raise the save question instead of finishing at once.
        edit.onBackPressed();
        BaseDialog ask = lastDialog(edit);
        assertEquals("是否保存此次资料编辑？", textIn(ask.getView(), R.id.tv_content));
        ask.getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("保存成功", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());

        // the mine tab's avatar now opens the uploaded picture
        View mine = mineView();
        // The avatar is clicked on every poll because the tab may still hold the old URL. A
        // missing extra becomes "null" through String.valueOf, so startsWith never throws.
        waitUntil("the new avatar", () -> {
            click(mine, R.id.iv_head);
            Intent hd = shadowOf(main).getNextStartedActivity();
            return hd != null && String.valueOf(hd.getStringExtra("url")).startsWith(server.url() + "upload/files/");
        });
        // A new editor reads the sex back from stored data, not from the one that just closed.
        AlterMineInfoActivity again = launch(new Intent(main, AlterMineInfoActivity.class));
        assertEquals("女", textIn(again, R.id.tv_sex));
    }

    /**
     * F5 rules, for a newly registered user (no major yet): the major is picked once and saved;
     * afterwards it is fixed, and leaving without changes asks nothing.
     */
    @Test
    public void majorIsPickedOnlyWhileEmpty() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches the buffer at once; the finally block
        // restores System.out even when the wait fails.
        System.setOut(new PrintStream(log, true));
        RegisterActivity register;
        try {
            register = launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("registerType", 1));
            type(register, R.id.et_phone, "13900000021");
            click(register, R.id.tv_verify_code);
            waitUntil("the SMS code", () -> log.toString().contains("SMS code for 13900000021"));
        } finally {
            System.setOut(out);
        }
        // The code is the six digits printed after the phone number in the captured log.
        Matcher m = Pattern.compile("SMS code for 13900000021: (\\d{6})").matcher(log.toString());
        assertTrue(m.find());
        type(register, R.id.et_verify_code, m.group(1));
        type(register, R.id.et_password, "123456");
        // The agreement is ticked before the register click.
        click(register, R.id.iv_agreement);
        click(register, R.id.tv_register);
        waitUntil("registered", () -> register.isFinishing());

        AlterMineInfoActivity edit = openEditProfile("13900000021");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_profession_arrow).getVisibility());
        // The click is retried until a DynamicItemDialog shows, because the majors are loaded
        // before the picker can open.
        waitUntil("the majors", () -> {
            click(edit, R.id.view_profession);
            return lastDialog(edit) instanceof DynamicItemDialog;
        });
        ViewGroup majors = lastDialog(edit).getView().findViewById(R.id.layout_dynamic);
        // The child at index 2 is expected to read "电气自动化".
        TextView second = (TextView) majors.getChildAt(2);
        assertEquals("电气自动化", second.getText().toString());
        second.performClick();
        edit.onBackPressed();
        lastDialog(edit).getView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("保存成功", () -> edit.isFinishing());

        AlterMineInfoActivity again = launch(new Intent(main, AlterMineInfoActivity.class));
        // Focus is given again so the new editor loads the saved profile.
        again.onWindowFocusChanged(true);
        waitUntil("the major from the server", () -> textIn(again, R.id.tv_profession).equals("电气自动化"));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_profession_arrow).getVisibility());
        // The fragment count is equal before and after the click, showing that a fixed major opens
        // no picker.
        int fragments = again.getSupportFragmentManager().getFragments().size();
        click(again, R.id.view_profession);
        assertEquals(fragments, again.getSupportFragmentManager().getFragments().size());
        // With nothing changed, going back finishes the screen without a dialog.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** F6: the nickname (4–18 characters, a Chinese character counting 2) is changed on the server. */
    @Test
    public void nicknameIsChanged() {
        AlterMineInfoActivity edit = openEditProfile("13800000001");
        click(edit, R.id.view_alter_nickname);
        Intent next = shadowOf(edit).getNextStartedActivityForResult().intent;
        AlterNicknameActivity nick = launch(next);
        // "abc" is 3 characters, under the minimum of 4.
        type(nick, R.id.et_text, "abc");
        click(nick, R.id.btn_post);
        assertEquals("昵称长度为4-18位，一个汉字为2个字符", ShadowToast.getTextOfLatestToast());
        // Five Chinese characters count 10, which falls inside 4–18.
        type(nick, R.id.et_text, "张大工程师");
        click(nick, R.id.btn_post);
        waitUntil("修改成功", () -> nick.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The nickname screen was launched apart from the editor, so its result code and intent
        // are passed back by hand.
        shadowOf(edit).receiveResult(next, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("张大工程师", textIn(edit, R.id.tv_nickname));
        edit.finish();
        View mine = mineView();
        waitUntil("the new nickname on the mine tab", () -> textIn(mine, R.id.tv_user_name).equals("张大工程师"));
    }

    /**
     * The other editors: the real name (type 2 of the nickname screen), the company name (6–40) and
     * the strengths (not empty); each reaches the server and the mine tab.
     */
    @Test
    public void realNameCompanyNameAndStrengthsAreChecked() {
        AlterMineInfoActivity edit = openEditProfile("13800000001");
        click(edit, R.id.view_alter_realname);
        AlterNicknameActivity real = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        // Empty input must give the "请输入姓名" message.
        type(real, R.id.et_text, "");
        click(real, R.id.btn_post);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Ten Chinese characters count 20, above 18.
        type(real, R.id.et_text, "张伟伟伟伟伟伟伟伟伟");
        click(real, R.id.btn_post);
        assertEquals("姓名长度为4-18位，一个汉字为2个字符", ShadowToast.getTextOfLatestToast());
        // Three Chinese characters count 6, which passes.
        type(real, R.id.et_text, "张伟强");
        click(real, R.id.btn_post);
        waitUntil("real name saved", () -> real.isFinishing());

        click(edit, R.id.view_company);
        AlterCompanyNameActivity company = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        // "华东" counts 4, under 6, while the later "华东设备公司" counts 12, which passes.
        type(company, R.id.et_text, "华东");
        click(company, R.id.btn_post);
        assertEquals("长度为6-40位，一个汉字为2个字符", ShadowToast.getTextOfLatestToast());
        type(company, R.id.et_text, "华东设备公司");
        click(company, R.id.btn_post);
        waitUntil("company saved", () -> company.isFinishing());

        click(edit, R.id.view_introduction);
        AlterIntroductionActivity strengths = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        // Posting without typing anything must give the empty-strengths message.
        click(strengths, R.id.btn_post);
        assertEquals("请输入个人强项", ShadowToast.getTextOfLatestToast());
        type(strengths, R.id.et_text, "精通离心泵检修");
        click(strengths, R.id.btn_post);
        waitUntil("strengths saved", () -> strengths.isFinishing());
        // The editor is closed before mineView resumes the main screen.
        edit.finish();

        View mine = mineView();
        waitUntil("the mine tab from the server", () -> textIn(mine, R.id.tv_introduction).equals("精通离心泵检修"));
        // The company name appears on the card in tv_identity.
        assertEquals("华东设备公司", textIn(mine, R.id.tv_identity));
        AlterMineInfoActivity again = launch(new Intent(main, AlterMineInfoActivity.class));
        assertEquals("张伟强", textIn(again, R.id.tv_realname));
    }

    /** F9: hiding the company name and the real name ("设置成功", the switches turn). */
    @Test
    public void namesAreHiddenAndShown() {
        SettingActivity settings = openSettings("13800000001");
        // For this type-1 user the real-name row shows and the shop row is gone.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_readname).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.view_shop_setting).getVisibility());
        click(settings, R.id.view_company_name);
        waitUntil("设置成功", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.switch_on, resId(settings, R.id.switch_company));
        // Clearing the toast keeps the next wait from passing on the earlier "设置成功".
        ShadowToast.reset();
        click(settings, R.id.view_readname);
        waitUntil("设置成功", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.switch_on, resId(settings, R.id.switch_readname));
        ShadowToast.reset();
        // A second click on the same row turns the real-name switch back off.
        click(settings, R.id.view_readname);
        waitUntil("设置成功", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.switch_off, resId(settings, R.id.switch_readname));
        // the next settings screen reads what the server keeps
        SettingActivity next = launch(new Intent(main, SettingActivity.class));
        // The new settings screen shows the switch states kept by the server.
        assertEquals(R.mipmap.switch_on, resId(next, R.id.switch_company));
        assertEquals(R.mipmap.switch_off, resId(next, R.id.switch_readname));
    }

    /** F10: the SMS code (180 s countdown), a new password, then logging in with it. */
    @Test
    public void passwordIsChangedWithSmsCode() {
        SettingActivity settings = openSettings("13800000001");
        click(settings, R.id.view_alter_password);
        AlterPasswordActivity alter = launch(nextStarted(settings));
        assertEquals("13800000001", textIn(alter, R.id.tv_phone));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // Output stays captured until the countdown reads "180s", so the printed code is in
            // the buffer.
            click(alter, R.id.view_get_code);
            waitUntil("the countdown", () -> textIn(alter, R.id.view_get_code).equals("180s"));
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for 13800000001: (\\d{6})").matcher(log.toString());
        assertTrue(m.find());
        // The code field is still empty while the passwords differ; "请输入验证码" shows, so the code is
        // checked before the match.
        type(alter, R.id.et_password, "654321");
        type(alter, R.id.et_password2, "654320");
        click(alter, R.id.btn_post);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code plus a trailing 9 has seven digits and is wrong, but "两次密码不一致，请确认密码" comes
        // first, so the match is checked locally before any server call.
        type(alter, R.id.et_code, m.group(1) + "9");
        click(alter, R.id.btn_post);
        assertEquals("两次密码不一致，请确认密码", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.et_password2, "654321");
        click(alter, R.id.btn_post);
        // With both passwords matching, only the server can reject the wrong code.
        waitUntil("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(alter, R.id.et_code, m.group(1));
        click(alter, R.id.btn_post);
        waitUntil("修改密码成功", () -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(alter.isFinishing());

        // The main screen is finished before a fresh login with the new password.
        main.finish();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** F11: the invitation QR code of the user's invite code in a dialog. */
    @Test
    public void invitationQrCodeIsShown() {
        SettingActivity settings = openSettings("13800000001");
        click(settings, R.id.view_mine_qr_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertNotNull(code);
        // a QR code: black finder pattern in the corner, white quiet zone at the edge
        assertEquals(0xffffffff, code.getPixel(0, 0));
        boolean black = false;
        // Scans the diagonal over the first quarter of the width and stops at the first black
        // pixel; for a 400 px code it checks (0,0) through (99,99).
        for (int i = 0; i < code.getWidth() / 4 && !black; i++) {
            black = code.getPixel(i, i) == 0xff000000;
        }
        assertTrue(black);
    }

    /** F12: the cache size shown, "确定清除缓存？", "清除缓存成功" and the size shrinks to nothing. */
    @Test
    public void cacheIsCleared() throws Exception {
        MainActivity m = start("13800000001");
        // 3 × 1024 = 3072 bytes are written into the cache dir, so the shown size is in KB.
        FileOutputStream junk = new FileOutputStream(new File(m.getCacheDir(), "junk.bin"));
        junk.write(new byte[3 * 1024]);
        junk.close();
        click(mineView(), R.id.btn_settig);
        SettingActivity settings = launch(nextStarted(m));
        assertTrue(textIn(settings, R.id.tv_cache_size).endsWith("KB"));
        click(settings, R.id.view_clear_cache);
        BaseDialog ask = lastDialog(settings);
        assertEquals("确定清除缓存？", textIn(ask.getView(), R.id.tv_content));
        ask.getView().findViewById(R.id.tv_confirm).performClick();
        // No looper idle follows the confirm click, so the toast and the "0B" size must be set
        // during the click itself.
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", textIn(settings, R.id.tv_cache_size));
    }

    // ------------------------------------------------------------------------------------------

    private MainActivity start(String phone) {
        // Stores the main screen in main as well as returning it.
        return main = login(phone);
    }

    /** Back on the main screen (paused while another screen was on top), on the mine tab. */
    private View mineView() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming runs main's resume again, as when returning from another
        // screen, before the tab is opened.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        return openTab(main, R.id.rl_mine, "mine");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs the tasks the click posted before the caller asserts anything.
        shadowOf(getMainLooper()).idle();
    }

    private SettingActivity openSettings(String phone) {
        start(phone);
        click(mineView(), R.id.btn_settig);
        // The settings screen is launched from the intent the settings button started on main.
        return launch(nextStarted(main));
    }

    private AlterMineInfoActivity openEditProfile(String phone) {
        SettingActivity settings = openSettings(phone);
        click(settings, R.id.view_mine_info);
        AlterMineInfoActivity edit = launch(nextStarted(settings));
        // The settings screen is finished once the editor is launched.
        settings.finish();
        edit.onWindowFocusChanged(true); // the window gets focus: the screen loads from the server
        return edit;
    }

    private static int resId(Activity activity, int id) {
        // The switch state is compared by the mipmap id recorded on the drawable.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
