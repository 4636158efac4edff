/*
 * Lets the user change either the nickname or the real name, chosen by an integer "type" extra in
 * the launching intent, where 1 means nickname. Submitting validates the trimmed input, measuring
 * its length in GB2312 bytes, then asks the presenter to save it. On the presenter's success
 * callback, the name is written into the locally stored user, the mine page is flagged to refresh,
 * and the result goes back to the caller.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.module.mine.mineModule.fragment.MineFragment;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract2;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterMineInfoModel2;
import com.norbevan.zhixin.module.mine.userSetting.presenter.AlterMineInfoPresenter2;
import com.norbevan.zhixin.util.SPAppUtil;

/**
 * 功能说明：修改昵称/真实姓名
 */
public class AlterNicknameActivity extends BaseMvpActivity<AlterMineInfoPresenter2,AlterMineInfoModel2>
        implements AlterMineInfoContract2.IAlterMineInfoView2{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Read once in initView and used by both the click handler and alterInfoSuccess to pick the
     * field. Any value other than 1 selects the real name.
     */
    private int alterType = 1;  //1修改昵称，否则修改姓名
    /**
     * Holds the last submitted name, so alterInfoSuccess stores and returns exactly the string
     * that was sent to the presenter.
     */
    private String nameStr = "";

    /**
     * The result code passed to setResult on success; a caller reading the result compares against
     * this value.
     */
    public static final int alterNickNameSuccessResultCode = 1101;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra defaults to 1, so an intent without "type" edits the nickname.
        alterType = getIntent().getIntExtra("type",1);
        if(alterType==1) {
            initTitleBar(mToolbar, "修改昵称");
        } else {
            initTitleBar(mToolbar, "修改真实姓名");
        }

        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);

        if(alterType==1) {
            tv_tip.setText("昵称长度为4-18位，一个汉字为2个字符");
        } else {
            tv_tip.setText("姓名长度为4-18位，一个汉字为2个字符");
        }

    }

    @NonNull
    @Override
    protected AlterMineInfoPresenter2 initPresenter() {
        return AlterMineInfoPresenter2.newInstance();
    }

    @OnClick(R.id.btn_post)void btnOnClick(View view) {
        // Trimmed before validation, so input of only spaces counts as empty, and surrounding
        // spaces are never saved.
        nameStr = et_text.getText().toString().trim();
        if(StringUtil.isEmpty(nameStr)) {
            if(alterType==1) {
                showToast("请输入昵称");
            } else {
                showToast("请输入姓名");
            }
            return;
        }
        try {
            // The length rule counts GB2312 bytes, where a Chinese character counts 2 and an ASCII
            // letter 1. For example, "张三" gives 4 and passes, "ab" gives 2 and is rejected, and
            // ten Chinese characters give 20 and exceed 18.
            int count = nameStr.getBytes("GB2312").length;
            if(count>18 || count<4) {
                if(alterType==1) {
                    showToast("昵称长度为4-18位，一个汉字为2个字符");
                } else {
                    showToast("姓名长度为4-18位，一个汉字为2个字符");
                }
                return;
            }
        } catch (Exception e) {
            return;
        }

        if(alterType==1) {
            //修改昵称
            mPresenter.alterNickName(nameStr);
        } else {
            //修改姓名
            mPresenter.alterRealName(nameStr);
        }

    }

    @Override
    public void alterInfoSuccess() {
        showToast("修改成功");
        // Assumes a stored user exists. The changed name is written back, so later reads of the
        // stored user see it without a reload.
        AdminUserBean userBean = SPAppUtil.getUser(mContext);
        if(alterType==1) {
            userBean.setNickName(nameStr);
        } else {
            userBean.setRealName(nameStr);
        }
        SPAppUtil.saveUser(mContext,userBean);

        //通知用户,个人信息数据发生变化了，跳转到我的界面之后，需要刷新数据
        MineFragment.needUpdateUserInfo = true;

        // The caller receives alterSuccess 1, the edited type and the new name alongside the
        // result code.
        Intent intent = new Intent();
        intent.putExtra("alterSuccess",1);
        intent.putExtra("type",alterType);
        intent.putExtra("name",nameStr);
        setResult(alterNickNameSuccessResultCode,intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_nickname;
    }
}
