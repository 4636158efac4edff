/*
 * Lets the user pick one account role before registering and forwards that choice. Each role row
 * first resets all checkmarks and texts through initSelect. It then marks its own icon, sets
 * registerType (4 supplier, 3 co-operating unit, 1 individual) and shows an explanation string.
 * The next button passes registerType in a Bundle to RegisterActivity for type 1, or to
 * RegisterUploadFileActivity for the others, then finishes this screen. The static registerlist is
 * shared with RegisterActivity, which adds itself to it as well.
 */
package com.norbevan.zhixin.module.register;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择注册角色
 */
public class RegisterChoseRoleTypeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_normal)
    ImageView iv_normal;
    @BindView(R.id.iv_co_unit)
    ImageView iv_co_unit;
    @BindView(R.id.iv_supplier)
    ImageView iv_supplier;

    @BindView(R.id.tv_register_chose_role_type_tip)
    TextView tv_register_chose_role_type_tip;
    @BindView(R.id.tv_register_chose_role_type_explain)
    TextView tv_register_chose_role_type_explain;


    /**
     * 0 means no role chosen yet. The role rows set it to 1, 3 or 4, and the next button reads it.
     */
    private int registerType;
    /**
     * Static and public, so it outlives a single screen. This screen and RegisterActivity each add
     * themselves when their views are set up.
     */
    public static List<Activity> registerlist = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        registerlist.add(this);
        initTitleBar(mToolbar, "");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    //初始化选择的注册角色
    private void initSelect() {
        // Resetting to 0 here means a previous choice never carries over. Each caller sets the new
        // type right after.
        registerType = 0;
        iv_supplier.setImageResource(R.mipmap.cb_bg_n);
        iv_co_unit.setImageResource(R.mipmap.cb_bg_n);
        iv_normal.setImageResource(R.mipmap.cb_bg_n);

        tv_register_chose_role_type_tip.setVisibility(View.GONE);
        tv_register_chose_role_type_explain.setVisibility(View.GONE);
    }


    @OnClick({R.id.rl_supplier, R.id.rl_co_unit, R.id.rl_normal, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_supplier:
                //供应商
                initSelect();
                // Every role row follows the same steps: reset, then set type, checkmark and
                // explanation. This leaves only one row's icon checked at a time.
                registerType = 4;
                iv_supplier.setImageResource(R.mipmap.cb_bg_s);
                tv_register_chose_role_type_tip.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setText(R.string.register_chose_role_type_explain_one);
                break;


            case R.id.rl_co_unit:
                //合作单位
                initSelect();
                registerType = 3;
                iv_co_unit.setImageResource(R.mipmap.cb_bg_s);
                tv_register_chose_role_type_tip.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setText(R.string.register_chose_role_type_explain_two);
                break;


            case R.id.rl_normal:
                //个人
                initSelect();
                registerType = 1;
                iv_normal.setImageResource(R.mipmap.cb_bg_s);
                tv_register_chose_role_type_tip.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setVisibility(View.VISIBLE);
                tv_register_chose_role_type_explain.setText(R.string.register_chose_role_type_explain_three);
                break;


            case R.id.tv_next:
                // Pressing next before any row is tapped shows a toast and keeps the user here.
                if (registerType == 0) {
                    showToast("请选择注册角色");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("registerType", registerType);
                // Individuals go straight to the form, while types 3 and 4 go to the upload screen
                // first. The bundle carries only registerType.
                if (registerType == 1) {
                    startActivity(RegisterActivity.class, bundle);
                } else {
                    startActivity(RegisterUploadFileActivity.class, bundle);
                }
                // The screen finishes after starting the next one, so pressing back there skips
                // this screen.
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_chose_role_type;
    }
}
