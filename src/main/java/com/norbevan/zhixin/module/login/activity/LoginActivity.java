/*
 * Login screen that reads an account and password, sends them to the presenter together with a
 * push client id stored under "getuiCid", and reacts when the presenter reports success. If a
 * stored login flag is set, initData submits the saved credentials itself, with no input. On
 * success the user is kept in successUser. An instant-messaging login runs when the user carries a
 * token, and loginOver then saves the session, saves or wipes the remembered credentials and opens
 * the main screen. loginOver reads successUser and preference, so it may only run after initData
 * and loginSuccess.
 */
package com.norbevan.zhixin.module.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.User;
import com.norbevan.zhixin.module.MainActivity;
import com.norbevan.zhixin.module.chat.RongCloudPushManager;
import com.norbevan.zhixin.module.login.contract.LoginContract;
import com.norbevan.zhixin.module.login.model.LoginModel;
import com.norbevan.zhixin.module.login.presenter.LoginPresenter;
import com.norbevan.zhixin.module.register.ForgetPasswordActivity;
import com.norbevan.zhixin.module.register.RegisterChoseRoleTypeActivity;
import com.norbevan.zhixin.util.SPAppUtil;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel> implements LoginContract.ILoginView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.iv_remember_password)
    ImageView iv_remember_password;

    /**
     * Default shared preferences that hold the remember-password state; assigned in initData and
     * written in loginOver.
     */
    private SharedPreferences preference;
    /**
     * Starts false. It becomes true when stored preferences say so or when the user toggles it,
     * and loginOver reads it to decide whether credentials are stored or wiped.
     */
    private boolean isRememberPassword;
    final String REMEMBER_PWD_PREF    = "rememberPwd";
    final String ACCOUNT_PREF         = "account";
    final String PASSWORD_PREF        = "password";

    /**
     * The account and password last submitted; loginOver persists these exact values, so they must
     * match what was sent to the presenter.
     */
    private String account;
    private String password;
    private User successUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LogUtil.d("TestA onCreate LoginActivity");
        initTitleBar(mToolbar, "");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
    }

    @Override
    protected void initData() {
        super.initData();

        // Auto-login path. It resubmits the stored account and password, and the code below still
        // prefills the fields while the request is in flight.
        if (SPAppUtil.isLogin(mContext)) {
            account = SPAppUtil.getUserAccount(mContext);
            password = SPAppUtil.getUserPassword(mContext);
            // An empty string is sent as the client id when none was stored.
            String cid = SpUtil.getString(mContext, "getuiCid", "");
            LogUtil.d("login getuiCid:" + cid);
            mPresenter.login(account, password, cid);
        }

        preference = PreferenceManager.getDefaultSharedPreferences(this);
        // Fields are prefilled only when the flag was saved as true; otherwise they stay empty and
        // isRememberPassword stays false.
        if (preference.getBoolean(REMEMBER_PWD_PREF, false)) {
            et_account.setText(preference.getString(ACCOUNT_PREF, ""));
            et_password.setText(preference.getString(PASSWORD_PREF, ""));
            isRememberPassword = true;
            iv_remember_password.setImageResource(R.mipmap.cb_bg_s);
        }
    }

    @OnClick({R.id.ll_remember_password, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_remember_password: //选择记住密码
                // Only the flag and its icon change here; nothing is written until a login
                // completes.
                isRememberPassword = !isRememberPassword;
                if (isRememberPassword) //勾选记住密码
                    iv_remember_password.setImageResource(R.mipmap.cb_bg_s);
                else
                    iv_remember_password.setImageResource(R.mipmap.cb_bg_n);
                break;

            case R.id.tv_login: //登录
                // Input is trimmed, so an entry of only spaces counts as empty and is rejected by
                // the check below.
                account = et_account.getText().toString().trim();
                password = et_password.getText().toString().trim();
                if (StringUtil.isEmpty(account) || StringUtil.isEmpty(password)) {
                    showToast("请填写账户密码");
                    return;
                }
                String cid = SpUtil.getString(mContext, "getuiCid", "");
                LogUtil.d("login getuiCid:" + cid);
                mPresenter.login(account, password, cid);
                break;

            case R.id.tv_forget_password: //找回密码
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register: //注册
                startActivity(RegisterChoseRoleTypeActivity.class);
                break;
        }
    }

    @NonNull
    @Override
    protected LoginPresenter initPresenter() {
        return LoginPresenter.newInstance();
    }

    @Override
    public void loginSuccess(User user) {
        successUser = user;
        // The instant-messaging token comes from the admin user; user.getAdminUser() must not be
        // null here.
        final String token = user.getAdminUser().getRongyunToken(); // 融云 Token 凭证
        // With no token the instant-messaging login is skipped, and the session is saved with an
        // empty id.
        if (StringUtil.isEmpty(token))
            loginOver("");
        else
            RongCloudPushManager.getRongCloudPushManagerInstance().rongImLogin(token, new RongCloudPushManager.LoginCallback() {
                @Override
                public void success(String rongyunId) {
                    loginOver(rongyunId);
                }
                @Override
                public void failed(String msg) {
                    // A failed instant-messaging login only shows a message; the app login still
                    // completes with an empty id.
                    showToast(msg);
                    loginOver("");
                }
            });
    }

    private void loginOver(String rongyunId) {
        // The id is set before saveUser below, so the stored user carries it, or an empty string
        // when the instant-messaging login was skipped or failed.
        successUser.getAdminUser().setRongyunId(rongyunId);
        SPAppUtil.setIsLogin(mContext, true);
        SPAppUtil.setUserAccount(mContext, account);
        SPAppUtil.setUserPassword(mContext, password);
        SpUtil.putString(mContext, "key_user_token", successUser.getAdminUser().getLoginToken());
        SPAppUtil.saveUser(mContext, successUser.getAdminUser());
        SPAppUtil.saveArticleType(mContext, successUser.getArticleType());

        //保存用户密码
        SharedPreferences.Editor editor = preference.edit();
        if (isRememberPassword) {
            editor.putBoolean(REMEMBER_PWD_PREF, true);
            editor.putString(ACCOUNT_PREF, account);
            editor.putString(PASSWORD_PREF, password);
        }else {
            // Editor.clear removes every entry in this default preferences file, not only the
            // three remember-password keys.
            editor.clear();
        }
        editor.apply();

        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is kept and
        // receives the intent, and activities above it are closed. finish then removes the login
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("TestA onDestroy LoginActivity");
    }

}
