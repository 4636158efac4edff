/*
 * Changes the login password using a verification code sent to the phone number of the stored
 * user. Tapping the code label asks the presenter for a code. On getCodeSuccess, the label is
 * disabled and a Handler ticks once per second, showing the remaining seconds until the count
 * passes zero and the label becomes clickable again. Submitting checks the code and both password
 * entries, then passes phone, password and code to the presenter, and a successful update closes
 * the screen.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterPasswordContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterPasswordModel;
import com.norbevan.zhixin.module.mine.userSetting.presenter.AlterPasswordPresenter;
import com.norbevan.zhixin.util.SPAppUtil;

/**
 * 功能说明：修改登录密码
 */

public class AlterPasswordActivity extends BaseMvpActivity<AlterPasswordPresenter,AlterPasswordModel>
        implements AlterPasswordContract.IAlterPasswordView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.view_get_code)
    TextView view_get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password2)
    EditText et_password2;


    private String phone ;

    /**
     * Countdown length in seconds. The label shows 180s down to 0s, 181 ticks in all, before it is
     * re-enabled.
     */
    private int maxSeconds = 180;

    private int nowSecndes = maxSeconds;    //当前还剩多少秒

    //获取验证码
    private View.OnClickListener getCodeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // phone is loaded in initData; if the stored user has no phone, no request is sent.
            if(phone==null || phone.length()==0) {
                showToast("尚未完善手机号，无法发送验证码");
            } else {
                mPresenter.getCode(phone);
            }

        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 drives the countdown. Each tick shows the current value,
            // decrements it and posts the next tick one second later. Starting from 180, the text
            // reads 180s, 179s and so on down to 0s; the value then becomes -1, and the next tick
            // restores the label and listener.
            if(msg.what==1) {
                if(nowSecndes<0) {
                    // Drops any queued messages of this handler before the label is restored.
                    handler.removeCallbacksAndMessages(null);
                    view_get_code.setText("获取验证码");
                    view_get_code.setOnClickListener(getCodeClick);
                } else {
                    view_get_code.setText(""+nowSecndes+"s");
                    nowSecndes--;
                    handler.sendEmptyMessageDelayed(1,1000);
                }

            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "修改登录密码");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);

        view_get_code.setOnClickListener(getCodeClick);
    }

    @Override
    protected void initData() {
        super.initData();
        // Assumes a stored user. A null phone leaves the label as in the layout, and getCodeClick
        // then refuses to send.
        phone = SPAppUtil.getUser(mContext).getPhone();
        if(phone!=null) {
            tv_phone.setText(phone);
        }
    }

    @NonNull
    @Override
    protected AlterPasswordPresenter initPresenter() {
        return AlterPasswordPresenter.newInstance();
    }


    @OnClick(R.id.btn_post)void postClick(View view) {
        String codeStr = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String password2 = et_password2.getText().toString().trim();
        // Inputs are trimmed, so whitespace-only entries count as empty, and passwords are
        // compared and sent without their surrounding spaces.
        if(codeStr==null || codeStr.length()==0) {
            showToast("请输入验证码");
            return;
        }
        if(password==null || password.length()==0) {
            showToast("请输入登录密码");
            return;
        }
        if(password2==null || password2.length()==0) {
            showToast("请再次输入登录密码");
            return;
        }
        // Compared after trimming, so "abc" and " abc " count as the same password.
        if(!password.equals(password2)) {
            showToast("两次密码不一致，请确认密码");
            return;
        }

        mPresenter.updatePassWord(phone,password,codeStr);
    }

    @Override
    public void getCodeSuccess() {
        showToast("发送验证码成功，注意查收");
        // The listener is detached first so the label cannot be tapped during the countdown.
        // Resetting nowSecndes makes each new countdown start from the full length.
        view_get_code.setOnClickListener(null);
        nowSecndes = maxSeconds;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void updateSuccess() {
        showToast("修改密码成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }
}
