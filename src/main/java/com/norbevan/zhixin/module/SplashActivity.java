/*
 * Splash screen that decides where the app starts. Once initData runs, it requests six runtime
 * permissions, and whatever the result it starts a fade and waits two seconds before calling
 * FirstYorN. On first launch it clears the first-run flag, creates the database helper and root
 * directory, and opens GuideActivity. On later launches with a saved login, it logs in again
 * through the presenter using the stored account, password and push client id. loginSuccess then
 * connects to RongCloud when a token is present, and loginOver saves the session and opens
 * MainActivity. Without a saved login it goes straight to LoginActivity.
 */
package com.norbevan.zhixin.module;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.User;
import com.norbevan.zhixin.module.chat.RongCloudPushManager;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.login.contract.LoginContract;
import com.norbevan.zhixin.module.login.model.LoginModel;
import com.norbevan.zhixin.module.login.presenter.LoginPresenter;
import com.norbevan.zhixin.util.MySQLiteOpenHelper;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * 启动页
 */
public class SplashActivity extends BaseMvpActivity<LoginPresenter,LoginModel> implements LoginContract.ILoginView {
    /**
     * Faded in by startAnima while the splash waits.
     */
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    private SharedPreferences preference;//判断软件是否是第一次启动的

    /**
     * Set by loginSuccess and read by loginOver, so loginOver must not run before a login result
     * arrives.
     */
    private User successUser;
    /**
     * account and password are filled from saved preferences in FirstYorN, then saved again in
     * loginOver after the login succeeds.
     */
    private String account;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setTransparent(mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        // Everything else on this screen, navigation included, waits on the permission result.
        requestPermissions();
    }

    @NonNull
    @Override
    protected LoginPresenter initPresenter() {
        return LoginPresenter.newInstance();
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // RxPermissions emits a single Boolean for this group, true only when all six permissions
        // are granted.
        new RxPermissions(mActivity)
                .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A denial does not stop startup: the toast is shown and the flow goes on as
                // usual.
                if (!aBoolean) {
                    showToast("app未能获取全部相关权限");
                }
                startAnima();
                // The 2000 ms delay matches the animation's 2000 ms duration, so the next screen
                // opens as the fade ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FirstYorN();
                    }
                }, 2000);
            }
        });
    }


    private void FirstYorN(){
        preference = getSharedPreferences("is", MODE_PRIVATE);
        // The default of true means a missing key, as on a fresh install, counts as a first
        // launch.
        Boolean isFirst = preference.getBoolean("FIRST", true);
        if (isFirst) {
            // commit writes the flag synchronously before the setup steps, so the next launch
            // skips the guide path.
            preference.edit().putBoolean("FIRST", false).commit();
            //第一次启动，生成数据库信息
            new MySQLiteOpenHelper(this);
            //创建跟目录
            FileUtils.makeRootDirectory("sdcard/"+getString(getApplicationInfo().labelRes)+"/");
            startActivity(GuideActivity.class);
            finish();
        } else {
            //不是第一次启动程序
            if (SPAppUtil.isLogin(mContext)) {
                //获取个推CID后自动登录
                account = SPAppUtil.getUserAccount(mContext);
                password = SPAppUtil.getUserPassword(mContext);
                // When no push id was stored this is the empty string, and it is still passed to
                // login.
                String getuiCid = SpUtil.getString(mContext, "getuiCid", "");
                LogUtil.d("login getuiCid:" + getuiCid);
                // A successful result continues in loginSuccess, which the presenter calls through
                // ILoginView.
                mPresenter.login(account, password,getuiCid);
            } else {//如果没有登录过,直接进入登陆页面
                startActivity(LoginActivity.class);
                finish();
            }
        }

    }

    /**
     * 开始动画
     */
    private void startAnima(){
        // Opacity goes from half to full over two seconds, so the screen starts dimmed.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(2000);
        rl_container.setAnimation(alphaAnimation);
    }

    @Override
    public void loginSuccess(User user) {
        successUser=user;
        // An empty RongCloud token skips the IM connection, and the session is saved with an empty
        // rongyunId.
        if (StringUtil.isEmpty(user.getAdminUser().getRongyunToken())) {
            loginOver("");
        } else { //融云token不为空
            RongCloudPushManager.getRongCloudPushManagerInstance().rongImLogin(user.getAdminUser().getRongyunToken(), new RongCloudPushManager.LoginCallback() {
                @Override
                public void success(String rongyunId) {
                    loginOver(rongyunId);
                }

                @Override
                public void failed(String erroMsg) {
                    // An IM connection failure does not block entry: the user sees the message,
                    // and the session is saved without an IM id.
                    showToast(erroMsg);
                    loginOver("");
                }
            });
        }
    }

    private void loginOver(String rongyunId){
        // The IM id is stored on the admin user before saveUser, so the saved user carries it; it
        // is "" when IM did not connect.
        successUser.getAdminUser().setRongyunId(rongyunId);
        //保存登录状态
        SPAppUtil.setIsLogin(mContext, true);
        //保存账号
        SPAppUtil.setUserAccount(mContext, account);
        //保存密码
        SPAppUtil.setUserPassword(mContext, password);

        // The login token is also kept under its own key, apart from the saved user object.
        SpUtil.putString(mContext, "key_user_token", successUser.getAdminUser().getLoginToken());

        //保存用户全部信息
        SPAppUtil.saveUser(mContext, successUser.getAdminUser());
        SPAppUtil.saveArticleType(mContext,successUser.getArticleType());
        //跳转到首页
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task has the
        // activities above it removed and receives this intent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
