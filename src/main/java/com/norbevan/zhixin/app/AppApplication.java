/*
 * Sets up app-wide services at process start: multidex is installed as the base context attaches,
 * then onCreate starts the RongCloud chat client, the GeTui push services and the Tiny image
 * compressor only in the process named com.norbevan.zhixin, and sets up crash logging in every
 * process. The current process name is found by scanning the running processes for this pid.
 */
package com.norbevan.zhixin.app;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;

import com.igexin.sdk.PushManager;
import com.wenming.library.LogReport;
import com.wenming.library.save.imp.CrashWriter;
import com.norbevan.baselib.app.BaseApplication;
import com.norbevan.zhixin.module.chat.RongCloudPushManager;
import com.norbevan.zhixin.service.GeTuiEventService;
import com.norbevan.zhixin.service.GeTuiService;
import com.zxy.tiny.Tiny;

import java.util.List;

public class AppApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must come after super.attachBaseContext, which supplies the context,
        // and before onCreate, so classes in secondary dex files can load before any SDK starts.
        super.attachBaseContext(base);
        //启用多dex支持
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every process of the app runs onCreate, so this guard limits SDK setup to the main
        // process, while crash logging below runs in all of them.
        if (neetInit()){
            //初始化融云
            RongCloudPushManager.getRongCloudPushManagerInstance().appInitRongIM(getApplicationContext(), getApplicationInfo().packageName);
            //设置个推初始化事件
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiEventService.class);
            // 注册个推初始化事件
            PushManager.getInstance().initialize(getApplicationContext(), GeTuiService.class);
            //初始化图片压缩工具
            Tiny.getInstance().init(this);
        }
        //初始化 错误日志工具
        initCrashReport();
    }

    private void initCrashReport() {
        // The cache size is 1024*1024*30 = 31,457,280 bytes, and the log directory path is built
        // from the app's label string.
        LogReport.getInstance()
                .setCacheSize(1024 * 1024 * 30)
                .setLogDir(getApplicationContext(), "sdcard/" + getString(getApplicationInfo().labelRes) + "/")
                .setWifiOnly(true)
                .setLogSaver(new CrashWriter(getApplicationContext()))
                .init(getApplicationContext());

    }

    //只在主进程中初始化
    private boolean neetInit(){
        String processName = getProcessName(this, android.os.Process.myPid());
        // A null name from a failed lookup gives false, so that process skips SDK setup.
        if (processName != null && processName.equals("com.norbevan.zhixin")){
            return true;
        }else {
            return false;
        }
    }
    //获取LocalBroadcastManager的单例实现
    public static  LocalBroadcastManager myLocalBroadcastManager(Context context){
        return LocalBroadcastManager.getInstance(context);
    }

    private String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null){
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
            if (appProcessInfo.pid == pid) {
                return appProcessInfo.processName;
            }
        }
        return null;
    }
}
