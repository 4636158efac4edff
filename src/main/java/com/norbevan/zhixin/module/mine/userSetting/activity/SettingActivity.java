/*
 * Runs the user settings screen. initView reads the stored user from SPAppUtil and chooses which
 * rows to show from the user type, then draws the company-name and real-name switches from the
 * stored hide flags, then shows the cache size. A switch tap sets currentOption and asks the
 * presenter for the opposite flag value. The local flag and its switch image change only when the
 * presenter calls back alterInfoSuccess, which also writes both flags into the stored user. The
 * other rows open other screens, show an invite QR code dialog built with ZXing, or confirm and
 * clear the app cache.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.app.AppApplication;
import com.norbevan.zhixin.bean.AdminUserBean;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract2;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterMineInfoModel2;
import com.norbevan.zhixin.module.mine.userSetting.presenter.AlterMineInfoPresenter2;
import com.norbevan.zhixin.util.CacheUtil;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.ConfirmDialog;

import java.util.Hashtable;

public class SettingActivity extends BaseMvpActivity<AlterMineInfoPresenter2, AlterMineInfoModel2> implements AlterMineInfoContract2.IAlterMineInfoView2 {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_shop_setting)
    RelativeLayout view_shop_setting;
    @BindView(R.id.view_readname)
    RelativeLayout view_readname;
    @BindView(R.id.switch_readname)
    ImageView switch_readname;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    /**
     * Built on the first QR dialog open and reused on later opens, so the encoded invite code is
     * the one read at that first open.
     */
    private Bitmap bitmapRrCode;
    /**
     * Holds a new Dialog on each showQrCodeDialog call; earlier dialogs are not kept.
     */
    private Dialog codeDialog;
    /**
     * Tells alterInfoSuccess which flag a request was for: 1 for company name, 2 for real name, 0
     * before any switch tap. itemClick sets it before calling the presenter, and it keeps its last
     * value afterwards.
     */
    private int currentOption = 0;

    private int currentCompanyShowStatus = 0;//用户当前公司名称显示状态
    private int currentRealNameShowStatus = 0;//用户当前真实姓名显示状态
    @BindView(R.id.switch_company)
    ImageView switch_company;//公司名称隐藏开关
    @BindView(R.id.view_company_name)
    RelativeLayout view_company_name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar, "设置");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorWhite), true);
        AdminUserBean user = SPAppUtil.getUser(mContext);
        // Starting from the stored flags makes the switches show the state saved after the last
        // successful change.
        currentCompanyShowStatus = user.getIsCompanyUnitNameHide();
        currentRealNameShowStatus = user.getIsRealNameHide();
        int userType = SPAppUtil.getUser(mContext).getUserType();
        // Types 3 and 4 get the shop settings row, type 1 gets the real-name row, and any other
        // type gets neither.
        if (userType == 3 || userType == 4) {
            view_shop_setting.setVisibility(View.VISIBLE);
        } else {
            view_shop_setting.setVisibility(View.GONE);
        }

        if (userType == 1) {
            view_readname.setVisibility(View.VISIBLE);
        } else {
            view_readname.setVisibility(View.GONE);
        }
        // Must run after the two status fields are set above, because both update methods draw
        // from those fields.
        updateCompanyShowStatusView();
        updateRealNameShowStatusView();
        showCacheSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @NonNull
    @Override
    protected AlterMineInfoPresenter2 initPresenter() {
        return AlterMineInfoPresenter2.newInstance();
    }

    /**
     * One handler serves all seven rows, and it branches on the clicked view's id.
     */
    @OnClick({R.id.view_shop_setting, R.id.view_readname, R.id.view_mine_info, R.id.view_mine_qr_code, R.id.view_alter_password, R.id.view_clear_cache, R.id.view_company_name})
    void itemClick(View view) {

        switch (view.getId()) {
            case R.id.view_shop_setting://跳转店铺信息
                startActivity(AlterShopInfoActivity.class);
                break;
            case R.id.view_mine_info://跳转到个人信息页面
                startActivity(AlterMineInfoActivity.class);
                break;
            case R.id.view_alter_password:
                startActivity(AlterPasswordActivity.class);
                break;
            case R.id.view_mine_qr_code:
                showQrCodeDialog();
                break;
            case R.id.view_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.view_readname:
                //真实姓名显示与隐藏
                currentOption = 2;
                // Only the opposite value is requested here, and the local flag is left alone. For
                // example, with a status of 1 this sends 0, and the switch turns off only after
                // alterInfoSuccess flips the status to 0.
                if (currentRealNameShowStatus == 1) {
                    mPresenter.changeRealNameShowStatus(0);
                } else {
                    mPresenter.changeRealNameShowStatus(1);
                }
                break;
            case R.id.view_company_name:
                //公司名称显示与隐藏
                currentOption = 1;
                // Works the same way as the real-name row: the request carries the inverse, and
                // currentCompanyShowStatus flips only in the success callback.
                if (currentCompanyShowStatus == 1) {
                    mPresenter.changeCompanyNameShowStatus(0);
                } else {
                    mPresenter.changeCompanyNameShowStatus(1);
                }
                break;
        }
    }


    private void updateCompanyShowStatusView() {
        //0不隐藏,1隐藏
        if (currentCompanyShowStatus == 0) {
            switch_company.setImageResource(R.mipmap.switch_off);
        } else {
            switch_company.setImageResource(R.mipmap.switch_on);
        }
    }

    /**
     * Follows the same rule as the company switch: 0 draws switch_off and any other value draws
     * switch_on.
     */
    private void updateRealNameShowStatusView() {
        if (currentRealNameShowStatus == 0) {
            switch_readname.setImageResource(R.mipmap.switch_off);
        } else {
            switch_readname.setImageResource(R.mipmap.switch_on);
        }
    }


    private void showQrCodeDialog() {
        String code = SPAppUtil.getUser(mContext).getCode();
        // With no invite code, no dialog or bitmap is made, so bitmapRrCode stays null for a later
        // attempt.
        if (StringUtil.isEmpty(code)) {
            showToast("此账号无邀请码");
            return;
        }
        // The QR payload is the configured base URL plus a fixed page path, with the user's code
        // as the inviterCode query value.
        String content = RetrofitFactory.sBaseUrl + "upload/zhixingH5/select_role.html?inviterCode=" + code;
        // The bitmap is 126dp square, converted to pixels once.
        if (bitmapRrCode == null) {
            int size = DisplayUtil.dp2px(126);
            bitmapRrCode = createQRImage(content, size, size);
        }
        codeDialog = new Dialog(mContext, R.style.custom_dialog);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        ((ImageView) rootView.findViewById(R.id.iv_code)).setImageBitmap(bitmapRrCode);
        // The dialog content is sized to a fixed 251dp by 240dp.
        codeDialog.setContentView(rootView, new RelativeLayout.LayoutParams(DisplayUtil.dp2px(251), DisplayUtil.dp2px(240)));
        codeDialog.show();
    }

    //生成二维码
    public Bitmap createQRImage(String url, final int widthPix, final int heightPix) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Asks ZXing to encode the text as UTF-8, so characters outside ASCII in the URL
            // survive in the code.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // The pixels are stored row by row at index y * widthPix + x. For a width of 3, the
            // module at x=1, y=2 lands at index 7.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Set modules become opaque black and unset ones opaque white, so the code has
                    // no transparent pixels.
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the row-by-row layout of the pixels array.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showClearCacheDialog() {
        // Asks for confirmation first, and only confirm() does any work. cancel() leaves the cache
        // untouched.
        ConfirmDialog.newInstance(false, "", "确定清除缓存？", "确定", "取消").setCancelConfirOption(new ConfirmDialog.CancelConfirOption() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                CacheUtil.clearAllCache(AppApplication.getAppContext());
                // Re-reads the size right after clearing, so the label shows what is left.
                showCacheSize();
                SettingActivity.this.showToast("清除缓存成功");
            }
        }).setOutCancel(true).setMargin(40).show(getSupportFragmentManager());
    }

    /**
     * When reading the size throws, the error is logged and the label is set to an empty string.
     */
    private void showCacheSize() {
        String totalCacheSize = "";
        try {
            totalCacheSize = CacheUtil.getTotalCacheSize(AppApplication.getAppContext());
        } catch (Exception e) {
            LogUtil.e("CacheUtil.getTotalCacheSize error:" + e.getMessage());
        }
        tv_cache_size.setText(totalCacheSize);
    }


    /**
     * Flips only the flag picked by currentOption. The request asked for the inverse, so after
     * success the inverse is the new value.
     */
    @Override
    public void alterInfoSuccess() {
        //修改成功
        if (currentOption == 1) {//改变了公司是否隐藏状态
            if (currentCompanyShowStatus == 1) {
                currentCompanyShowStatus = 0;
            } else {
                currentCompanyShowStatus = 1;
            }
            updateCompanyShowStatusView();
        } else if (currentOption == 2) {
            if (currentRealNameShowStatus == 1) {
                currentRealNameShowStatus = 0;
            } else {
                currentRealNameShowStatus = 1;
            }
            updateRealNameShowStatusView();
        }
        showToast("设置成功");
        //改变用户数据相关状态，并保存到本地
        AdminUserBean user = SPAppUtil.getUser(mContext);
        user.setIsCompanyUnitNameHide(currentCompanyShowStatus);
        user.setIsRealNameHide(currentRealNameShowStatus);
        SPAppUtil.saveUser(this, user);
    }

}
