/*
 * Drives the registration screens end to end: choosing a role, the licence picture upload,
 * registering with an SMS code and resetting a password, plus the checks each screen makes before
 * sending. Before each test, everything written to System.out is copied into serverLog as well as
 * to the real output. smsCode later searches that log for the code printed for a phone number, so
 * a test can type the same code a user would receive. The picture helper builds a real PNG in the
 * cache directory and hands it back as the picker's result, then waits until the slot shows it.
 * After each test the real System.out is put back.
 */
package com.norbevan.zhixin.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.register.ForgetPasswordActivity;
import com.norbevan.zhixin.module.register.RegisterActivity;
import com.norbevan.zhixin.module.register.RegisterChoseRoleTypeActivity;
import com.norbevan.zhixin.module.register.RegisterUploadFileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A6–A9: choosing a role, the company licence pictures, registering with an SMS code and
 * resetting a forgotten password.
 */
public class RegisterTest extends AppTestBase {

    /** What the backend replacement prints; it holds the SMS codes. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The System.out found before the test; bytes are echoed to it, and it is restored afterwards.
     */
    private PrintStream stdout;

    /**
     * The replacement stream is autoflushing, and each byte goes to the real output first, then
     * into serverLog under the serverLog lock. smsCode reads the log under the same lock, so a
     * read never overlaps a write.
     */
    @Before
    public void captureServerLog() {
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                synchronized (serverLog) {
                    serverLog.write(b);
                }
            }
        }, true));
    }

    /**
     * Without this, the next test's capture would store and wrap this test's stream, and the
     * wrappers would stack up across tests.
     */
    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** A6: login's "注册" → choose "个人" (its explanation shows) → the personal registration. */
    @Test
    public void chooseRoleOpensRegistration() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterChoseRoleTypeActivity role = launch(nextStarted(login));
        click(role, R.id.rl_normal);
        TextView explain = role.findViewById(R.id.tv_register_chose_role_type_explain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        // The explanation must be the third text resource, the one for the personal role.
        assertEquals(role.getString(R.string.register_chose_role_type_explain_three), explain.getText().toString());
        idle();
        click(role, R.id.tv_next);
        Intent next = assertScreen(RegisterActivity.class, nextStarted(role));
        // A personal registration is passed on as registerType 1; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(1, next.getIntExtra("registerType", 0));
    }

    /** A7: front and back licence pictures are picked, compressed, uploaded and handed on. */
    @Test
    public void companyUploadsLicencePictures() throws IOException {
        RegisterUploadFileActivity upload = launch(new Intent(application(), RegisterUploadFileActivity.class)
                .putExtras(type(3)));
        pickPicture(upload, R.id.ll_business_licence_front, R.id.iv_business_licence_front);
        pickPicture(upload, R.id.ll_business_licence_back, R.id.iv_business_licence_back);
        click(upload, R.id.tv_next);
        Intent next = assertScreen(RegisterActivity.class, nextStarted(upload));
        assertEquals(3, next.getIntExtra("registerType", 0));
        String[] urls = next.getStringArrayExtra("imageUrl");
        assertEquals(2, urls.length);
        // Both addresses must point into the backend's upload/files/ path, which shows the upload
        // really happened.
        assertTrue(urls[0], urls[0].startsWith(server.url() + "upload/files/"));
        assertTrue(urls[1], urls[1].startsWith(server.url() + "upload/files/"));
        // Front and back are separate uploads, so each gets its own address.
        assertFalse(urls[0].equals(urls[1]));
    }

    /** A8: phone, SMS code (with the countdown), password and agreement register; the account logs in. */
    @Test
    public void registerWithSmsCodeThenLogin() {
        final RegisterActivity register = launch(new Intent(application(), RegisterActivity.class).putExtras(type(1)));
        type(register, R.id.et_phone, "13900000011");
        click(register, R.id.tv_verify_code);
        waitForToast("获取验证码成功，请稍等~");
        TextView verify = register.findViewById(R.id.tv_verify_code);
        // While the countdown runs, the button is disabled so a second code can't be requested.
        assertFalse(verify.isEnabled());
        // The regex accepts two-digit values from 50 to 69, so the countdown has just started.
        assertTrue(verify.getText().toString(), verify.getText().toString().matches("[56][0-9]"));

        // The code is taken from the captured backend output, exactly as it was printed for this
        // phone.
        type(register, R.id.et_verify_code, smsCode("13900000011"));
        type(register, R.id.et_password, "123456");
        click(register, R.id.iv_agreement);
        idle();
        click(register, R.id.tv_register);
        // A successful registration closes the screen; the new account is then handed to the base
        // class's login helper.
        waitForToast("恭喜您！注册成功！");
        assertTrue(register.isFinishing());
        login("13900000011");
    }

    /** A9: a wrong SMS code is refused, the right one resets the password; the new password logs in. */
    @Test
    public void resetPasswordWithSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = launch(nextStarted(login));
        type(forget, R.id.et_phone, "13800000004");
        click(forget, R.id.tv_verify_code);
        waitForToast("获取验证码成功，请稍等~");
        // A made-up code, so the first submit must be refused and the screen must stay open.
        type(forget, R.id.et_verify_code, "00000");
        type(forget, R.id.et_password, "new654");
        idle();
        click(forget, R.id.tv_confirm_commit);
        waitForToast("验证码错误");
        assertFalse(forget.isFinishing());
        // Only the password field kept its text; the code is replaced with the real one before the
        // second submit.
        type(forget, R.id.et_verify_code, smsCode("13800000004"));
        idle();
        click(forget, R.id.tv_confirm_commit);
        waitForToast("恭喜您！密码修改成功~");
        assertTrue(forget.isFinishing());

        // A fresh login screen with the new password shows that the reset reached the backend.
        login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000004");
        type(login, R.id.et_password, "new654");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * The role screen's and the licence screen's checks: no role chosen; "供应商" goes to the licence
     * pictures; "下一步" there without both pictures asks for them.
     */
    @Test
    public void roleAndLicenceChecks() {
        RegisterChoseRoleTypeActivity role = launch(RegisterChoseRoleTypeActivity.class);
        // With no role chosen, the toast appears and no screen is started.
        click(role, R.id.tv_next);
        assertEquals("请选择注册角色", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(role).getNextStartedActivity());
        idle();
        click(role, R.id.rl_supplier);
        idle();
        click(role, R.id.tv_next);
        Intent next = assertScreen(RegisterUploadFileActivity.class, nextStarted(role));

        RegisterUploadFileActivity upload = launch(next);
        click(upload, R.id.tv_next);
        idle();
        // The refusal comes as a dialog, not a toast, so its text is read from the visible
        // dialog's view.
        assertEquals("请添加'正本'和'副本'图片", ((TextView) dialogView(upload).findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    /**
     * The registration's and the reset's checks: the phone is needed (and 11 digits) for a code, the
     * agreement must be ticked, and a wrong code shows the server's message.
     */
    @Test
    public void registrationAndResetChecks() {
        RegisterActivity register = launch(new Intent(application(), RegisterActivity.class).putExtras(type(1)));
        click(register, R.id.tv_verify_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        idle();
        // Ten digits, one short of a mobile number, so the format check refuses it.
        type(register, R.id.et_phone, "1390000001");
        click(register, R.id.tv_verify_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        idle();
        type(register, R.id.et_phone, "13900000012");
        type(register, R.id.et_verify_code, "000000");
        type(register, R.id.et_password, "123456");
        // The agreement is still unticked here, so the request is refused before it is sent.
        click(register, R.id.tv_register);
        assertEquals("请阅读《智新助手软件协议》并同意", ShadowToast.getTextOfLatestToast());
        idle();
        click(register, R.id.iv_agreement);
        idle();
        click(register, R.id.tv_register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());

        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        click(forget, R.id.tv_confirm_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps a licence slot, "从相册选择" in the photo dialog, answers the picker with a new picture and
     * waits until the uploaded picture is shown in the slot.
     */
    private void pickPicture(RegisterUploadFileActivity upload, int slot, int image) throws IOException {
        // Each idle lets earlier clicks and dialogs settle, so the slot and the dialog button are
        // found in the state a user would see.
        idle();
        click(upload, slot);
        idle();
        dialogView(upload).findViewById(R.id.tv_pick_photo).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The slot's id is in the file name, so the front and back pictures are different files.
        File file = new File(upload.getCacheDir(), "licence" + slot + ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final ImageView shown = upload.findViewById(image);
        // The slot must be empty before the result arrives; otherwise the wait below could pass on
        // an old picture.
        assertNull(shown.getDrawable());
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("the uploaded picture shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.getDrawable() != null;
            }
        });
    }

    /**
     * Returns the view of the first DialogFragment that is visible, in the fragment manager's
     * order; if none is showing, the test fails with an AssertionError.
     */
    private View dialogView(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private String smsCode(final String phone) {
        // The backend prints lines like "SMS code for 13900000011: 123456"; the group captures the
        // six digits.
        final Pattern pattern = Pattern.compile("SMS code for " + phone + ": (\\d{6})");
        // A one-element array, because the anonymous Callable can't assign to a local variable.
        final String[] code = new String[1];
        waitUntil("the SMS code for " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String log;
                synchronized (serverLog) {
                    log = serverLog.toString();
                }
                // find() returns the first match in the whole log, so if a phone got several
                // codes, the earliest one is taken.
                Matcher m = pattern.matcher(log);
                if (m.find()) {
                    code[0] = m.group(1);
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

    /**
     * An overload of the base class's type by parameter list, so type(1) gives a bundle holding
     * registerType=1 for an intent's extras.
     */
    private static Bundle type(int registerType) {
        Bundle bundle = new Bundle();
        bundle.putInt("registerType", registerType);
        return bundle;
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
