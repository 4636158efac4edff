/*
 * Lets the user change the personal-strengths text that is stored as the user's introduction. The
 * post button trims the input, rejects it only when it is empty, and sends it through the
 * presenter's alterIntroduction. On alterInfoSuccess, the text held in introductStr is written
 * into the saved user via setIntroduction and MineFragment's static refresh flag is set. The
 * activity then finishes with result code 1103 and the extras alterSuccess=1 and introduct.
 * introductStr carries the value from the click to the success callback.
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

public class AlterIntroductionActivity extends BaseMvpActivity<AlterMineInfoPresenter2,AlterMineInfoModel2> implements AlterMineInfoContract2.IAlterMineInfoView2{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.tv_tip)
    TextView tv_tip;


    /**
     * Differs from the 1102 used by AlterCompanyNameActivity, so each screen's success has its own
     * code.
     */
    public static final int alterIntroductSuccessResultCode = 1103;

    /**
     * Set on each click and read in alterInfoSuccess; it stays empty until the first click.
     */
    private String introductStr ="";

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "修改个人强项");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite),true);





    }

    @NonNull
    @Override
    protected AlterMineInfoPresenter2 initPresenter() {
        return AlterMineInfoPresenter2.newInstance();
    }

    @OnClick(R.id.btn_post)
    void btnOnClick(View view){
        introductStr = et_text.getText().toString().trim();
        // Unlike the company-name screen, this screen checks no length, so any non-empty trimmed
        // text is sent.
        if(StringUtil.isEmpty(introductStr)){
            showToast("请输入个人强项");
            return;
        }
        mPresenter.alterIntroduction(introductStr);
    }


    @Override
    public void alterInfoSuccess() {
        showToast("修改成功");
        // Reads the cached user, applies the text kept from the click, and saves it back before
        // the result is set.
        AdminUserBean adminUserBean = SPAppUtil.getUser(mContext);
        adminUserBean.setIntroduction(introductStr);
        SPAppUtil.saveUser(mContext, adminUserBean);
        MineFragment.needUpdateUserInfo = true;
        Intent intent = new Intent();
        intent.putExtra("alterSuccess",1);
        intent.putExtra("introduct",introductStr);
        // The result is set before finish so the caller receives code 1103 with the new text under
        // the key introduct.
        setResult(alterIntroductSuccessResultCode,intent);
        this.finish();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_alter_introduction;
    }
}
