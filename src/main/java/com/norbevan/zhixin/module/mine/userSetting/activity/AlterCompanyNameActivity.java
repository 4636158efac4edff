/*
 * Lets the user change the company unit name. The post button trims the input and rejects it if it
 * is empty or if its GB2312 byte length falls outside 6 to 40; otherwise it passes the name to the
 * presenter's alterCompanyName. When the presenter reports success through alterInfoSuccess, the
 * name held in companyUnitName is written into the stored user and MineFragment's refresh flag is
 * set. The activity then finishes with result code 1102 and the new name in the result Intent. The
 * success callback reads the field that the click filled in, so it relies on a click having
 * happened first.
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

public class AlterCompanyNameActivity extends BaseMvpActivity<AlterMineInfoPresenter2,AlterMineInfoModel2> implements AlterMineInfoContract2.IAlterMineInfoView2{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.tv_tip)
    TextView tv_tip;


    /**
     * Returned through setResult on success, alongside the extras alterSuccess=1 and
     * companyUnitName; the company-name screen uses 1102 and the introduction screen uses 1103.
     */
    public static final int alterCompanyNameSuccessResultCode = 1102;

    /**
     * Written on every click before the presenter call and read back in alterInfoSuccess; it stays
     * empty until the first click.
     */
    private  String companyUnitName = "";




    @Override
    protected void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "修改单位名称");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite),true);


        // The tip shows the same 6 to 40 rule that btnOnClick enforces on the GB2312 byte count.
        tv_tip.setText("长度为6-40位，一个汉字为2个字符");

    }

    @Override
    protected void initData()
    {
        super.initData();

        getIntent().getStringExtra("contentStr");




    }

    @NonNull
    @Override
    protected AlterMineInfoPresenter2 initPresenter() {
        return AlterMineInfoPresenter2.newInstance();
    }

    @OnClick(R.id.btn_post)
    void btnOnClick(View view){
        companyUnitName = et_text.getText().toString().trim();
        if(StringUtil.isEmpty(companyUnitName)){
            showToast("请输入单位名称");
            return;
        }
        try {
            // GB2312 counts a Chinese character as two bytes
            int byteLength = companyUnitName.getBytes("GB2312").length;
            // Both bounds are inclusive, and ASCII characters count one byte each. Two Chinese
            // characters (4 bytes) are rejected and three (6 bytes) pass; 20 Chinese characters
            // (40 bytes) pass and 21 (42 bytes) are rejected.
            if(byteLength>40||byteLength<6){
                showToast("长度为6-40位，一个汉字为2个字符");
                return;
            }
        }catch (Exception e){
            // If encoding throws, the click ends with no toast and no request.
            return;
        }
        mPresenter.alterCompanyName(companyUnitName);
    }


    @Override
    public void alterInfoSuccess() {
        showToast("修改成功");
        // The cached user is read, given the name kept from the click, and saved back before the
        // result is set.
        AdminUserBean adminUserBean = SPAppUtil.getUser(mContext);
        adminUserBean.setCompanyUnitName(companyUnitName);
        SPAppUtil.saveUser(mContext, adminUserBean);
        // Static flag on MineFragment, set only after the user has been saved.
        MineFragment.needUpdateUserInfo = true;

        Intent intent = new Intent();
        intent.putExtra("alterSuccess",1);
        intent.putExtra("companyUnitName",companyUnitName);
        // The result has to be set before finish so the caller receives the code and extras.
        setResult(alterCompanyNameSuccessResultCode,intent);
        this.finish();
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_alter_nickname;
    }
}
