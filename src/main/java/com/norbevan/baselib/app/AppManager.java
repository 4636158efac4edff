package com.norbevan.baselib.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 * BaseActivity adds itself in onCreate and removes itself in onDestroy, so the stack holds the
 * screens that are open.
 */
public class AppManager {

    /**
     * Volatile so the unsynchronized first check never sees a half-built instance.
     */
    private static volatile AppManager sInstance;

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes the first equal entry and does nothing if the activity isn't there.
        mActivityStack.remove(activity);
    }

    /**
     * 是否有该类的Activity在栈中
     */
    public boolean isOpenActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            // Exact class match: a subclass of cls doesn't count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Copy first: finish() leads to onDestroy, which removes the activity from the stack.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // Activities already closing are skipped, so finish() isn't called on them again.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
