/*
 * Collects phone, password and verification code to create an account of the type passed in the
 * extras. initData reads registerType, and the image URLs for types 3 and 4. onClick validates the
 * input, runs a 60-second code countdown, toggles the agreement checkbox and hands everything to
 * the presenter's register. On success, registerSuccess stores the phone and password through
 * SPAppUtil with the login flag false and closes the screen. While its views are set up, the
 * screen adds itself to the static registerlist of RegisterChoseRoleTypeActivity.
 */
package com.norbevan.zhixin.module.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.register.Model.RegisterModel;
import com.norbevan.zhixin.module.register.contract.RegisterContract;
import com.norbevan.zhixin.module.register.presenter.RegisterPresenter;
import com.norbevan.zhixin.util.SPAppUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter, RegisterModel>
        implements RegisterContract.IRegisterView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_verify_code)
    TextView tv_verify_code;
    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    /**
     * Agreement checkbox state: 0 means unchecked and is the start value, 1 means checked.
     * Registration is refused while it is 0.
     */
    private int agreement = 0;
    /**
     * Account type from the extras. Type 1 registers without image URLs, and any other value joins
     * imageUrl. Bundle.getInt yields 0 when the key is absent.
     */
    private int registerType;
    /**
     * Two image URLs, replaced from the extras only for types 3 and 4. Otherwise both entries stay
     * null.
     */
    private String[] imageUrl = new String[2];
    /**
     * Countdown of the latest code request, cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
        // Adds this screen to the static list held by RegisterChoseRoleTypeActivity, so code with
        // access to that list can reach it.
        RegisterChoseRoleTypeActivity.registerlist.add(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            registerType = bundle.getInt("registerType");
            // Only types 3 and 4 read the imageUrl array. For type 1 it is left untouched.
            if (registerType == 3 || registerType == 4) {
                imageUrl = bundle.getStringArray("imageUrl");
            }
        }
    }


    @NonNull
    @Override
    protected RegisterPresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_register, R.id.tv_agreement, R.id.iv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify_code:
                //验证码
                if (et_phone.getText().toString().isEmpty() || "".equals(et_phone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }

                if (et_phone.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // Same 60-second countdown as in ForgetPasswordActivity. The button is disabled
                // and shows whole seconds left (7,900 ms shows 7), then it is enabled again with a
                // retry label.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_verify_code.setEnabled(false);
                        tv_verify_code.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        tv_verify_code.setEnabled(true);
                        tv_verify_code.setText("重新获取验证码");
                    }
                }.start();

                //获取验证码
                mPresenter.getcode(et_phone.getText().toString());
                break;


            case R.id.tv_agreement:
                //用户协议
                break;


            case R.id.iv_agreement:
                //勾选协议
                switch (agreement) {
                    case 0:
                        agreement = 1;
                        iv_agreement.setImageResource(R.mipmap.cb_bg_s);
                        break;

                    case 1:
                        agreement = 0;
                        iv_agreement.setImageResource(R.mipmap.cb_bg_n);
                        break;
                }
                break;


            case R.id.tv_register:
                //注册
                if (et_phone.getText().toString().isEmpty() || "".equals(et_phone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                if (et_password.getText().toString().isEmpty() || "".equals(et_password.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }

                if (et_verify_code.getText().toString().isEmpty() || "".equals(et_verify_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }

                if (agreement == 0) {
                    showToast("请阅读《智新助手软件协议》并同意");
                    return;
                }

                if (et_phone.getText().toString().length() != 11) {
                    showToast("手机号码格式有误，请重新输入");
                    return;
                }

                //开始注册
                if (registerType == 1) {
                    mPresenter.register(et_phone.getText().toString(),
                            et_password.getText().toString(),
                            registerType,
                            "",
                            et_verify_code.getText().toString());
                } else {
                    mPresenter.register(et_phone.getText().toString(),
                            et_password.getText().toString(),
                            registerType,
                            imageUrl[0] + ";" + imageUrl[1],
                            et_verify_code.getText().toString());
                }
                break;
        }
    }


    @Override
    public void registerSuccess() {
        // Phone and password are read from the fields when this callback runs. They are saved,
        // with the login flag set to false, before the screen closes.
        showToast("恭喜您！注册成功！");

        //保存账号密码，退出
        SPAppUtil.setUserAccount(mContext, et_phone.getText().toString());
        SPAppUtil.setUserPassword(mContext, et_password.getText().toString());
        SPAppUtil.setIsLogin(mContext, false);
        finish();
    }

    @Override
    public void registerFiled() {
        showToast("注册失败，请重试~");
    }

    /**
     * The code callbacks only show a toast and leave the running countdown as it is.
     */
    @Override
    public void getCodeSuccess() {
        showToast("获取验证码成功，请稍等~");
    }

    @Override
    public void getCodeFiled() {
        showToast("修改失败，请稍后重试~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from updating tv_verify_code after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
