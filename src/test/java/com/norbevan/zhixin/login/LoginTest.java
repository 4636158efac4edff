package com.norbevan.zhixin.login;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.util.SPAppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A4 and A5: logging in and remembering the password.
 */
public class LoginTest extends AppTestBase {

    /** A4: login opens the main screen, and the stored session's token carries later requests. */
    @Test
    public void loginOpensMainAndKeepsSession() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        Intent next = assertScreen(MainActivity.class, nextStarted(login));
        // The login screen finishes itself once the main screen is started.
        assertTrue(login.isFinishing());

        // The Mine tab's profile (selectInfoById) is answered only for a known token.
        final MainActivity main = launch(next);
        click(main, R.id.rl_mine);
        waitUntil("the profile fetched with the token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The field is null until the Mine tab's view exists, so it is checked before the
                // text is read.
                TextView professional = main.findViewById(R.id.tv_professional);
                return professional != null && "机械设备".equals(professional.getText().toString());
            }
        });
    }

    /** A5: ticked, the next visit fills account and password; unticked, they are cleared. */
    @Test
    public void rememberPasswordFillsNextVisit() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.ll_remember_password);
        // Pending main-thread work is run between the tick and the login tap.
        idle();
        click(login, R.id.tv_login);
        nextStarted(login);

        // Only the login flag is cleared, so whatever is filled in on the next visit comes from
        // the remembered values.
        login = visitAfterLogout();
        assertEquals("13800000002", textIn(login, R.id.et_account));
        assertEquals("123456", textIn(login, R.id.et_password));
        ImageView box = login.findViewById(R.id.iv_remember_password);
        // The ticked box is told apart by the resource the drawable was created from.
        assertEquals(R.mipmap.cb_bg_s, shadowOf(box.getDrawable()).getCreatedFromResId());

        // The box starts ticked on this visit, so this tap unticks it.
        click(login, R.id.ll_remember_password);
        idle();
        click(login, R.id.tv_login);
        nextStarted(login);
        login = visitAfterLogout();
        assertEquals("", textIn(login, R.id.et_account));
        assertEquals("", textIn(login, R.id.et_password));
    }

    /** The login checks: empty fields are refused locally; a wrong password shows the server's message. */
    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() {
        final LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        click(login, R.id.tv_login);
        // The empty-field check is local, so the toast is there at once, with no wait.
        assertEquals("请填写账户密码", ShadowToast.getTextOfLatestToast());
        idle();

        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // The wrong password is refused by the server, so the toast is polled for.
        waitUntil("the server's message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login must leave the app logged out.
        assertFalse(SPAppUtil.isLogin(login));
    }

    /** The login screen as the user meets it again after 退出登录 (MineFragment clears key_is_login). */
    private LoginActivity visitAfterLogout() {
        SPAppUtil.setIsLogin(RuntimeEnvironment.getApplication(), false);
        return launch(LoginActivity.class);
    }
}
