/*
 * Lets a user reset a password by phone. onClick checks the phone field, starts a 60-second
 * countdown on tv_verify_code and asks the presenter for a code; on confirm it checks all three
 * fields and passes them to the presenter. The IForgetPasswordView callbacks below report each
 * result with a toast and close the screen after a successful update. countDownTimer is the only
 * state shared between onClick and onDestroy, which cancels it.
 */
package com.norbevan.zhixin.module.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.register.Model.ForgetPasswordModel;
import com.norbevan.zhixin.module.register.contract.ForgetPasswordContract;
import com.norbevan.zhixin.module.register.presenter.ForgetPasswordPresenter;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter, ForgetPasswordModel>
        implements ForgetPasswordContract.IForgetPasswordView {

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
    /**
     * Timer of the latest code request, kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paints the status bar white and gives the toolbar an empty title.
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
        initTitleBar(mToolbar, "");
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_confirm_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify_code:
                //获取验证码
                if ("".equals(et_phone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                // Only the character count is checked: exactly 11 characters passes, while 10 or
                // 12 shows a toast and sends no request.
                if (et_phone.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }

                //60秒倒计时，期间不可重复获取
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    // The countdown starts before the code request below and runs whatever that
                    // request's result. Each tick keeps the button disabled and shows whole
                    // seconds left: 42,700 ms remaining displays 42 because of integer division.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_verify_code.setEnabled(false);
                        tv_verify_code.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        // After the full minute the button is enabled again so a new code can be
                        // requested.
                        tv_verify_code.setEnabled(true);
                        tv_verify_code.setText("重新获取验证码");
                    }
                }.start();

                //获取验证码
                mPresenter.getVerificationCode(et_phone.getText().toString());
                break;

            case R.id.tv_confirm_commit:
                //确定
                if ("".equals(et_phone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                // The remaining fields only need to be non-empty. The first empty field, in the
                // order phone, code, password, stops the submit with its toast.
                if ("".equals(et_verify_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }

                if ("".equals(et_password.getText().toString())) {
                    showToast("请输入新密码");
                    return;
                }

                // Argument order is phone, new password, code, which differs from the order the
                // fields are checked above.
                mPresenter.updatePassWord(et_phone.getText().toString(),
                        et_password.getText().toString(),
                        et_verify_code.getText().toString());
                break;
        }
    }

    @NonNull
    @Override
    protected ForgetPasswordPresenter initPresenter() {
        return ForgetPasswordPresenter.newInstance();
    }

    /**
     * Contract callbacks. They only show a toast, and only a successful password update closes the
     * screen.
     */
    @Override
    public void getVerificationCodeSuccess() {
        showToast("获取验证码成功，请稍等~");
    }

    @Override
    public void getVerificationCodeFiled() {
        showToast("获取验证码失败，请稍后重试~");
    }

    @Override
    public void updatePassWordSuccess() {
        showToast("恭喜您！密码修改成功~");
        finish();
    }

    @Override
    public void updatePassWordFiled() {
        showToast("修改失败，请稍后重试~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from updating tv_verify_code after
        // the screen is destroyed. Nulling the field drops the reference to the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwordr;
    }
}
