package com.norbevan.baselib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norbevan.baselib.R;
import com.norbevan.baselib.app.AppManager;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Activity 基类
 * onCreate sets the layout from getLayoutId(), binds the views with ButterKnife, then calls
 * initView and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;

    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    /**
     * Fires once in onDestroy; bindToLife() ends every stream composed with it at that point.
     */
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Registered before the layout is set, so code in initView already finds this activity in
        // AppManager.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Fields bound by ButterKnife stay null until here; initView is the first hook where they
        // can be used.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化标题栏
     * The title goes into the toolbar's toolbar_title TextView when the layout has one, otherwise
     * into the toolbar's own title. The navigation icon calls toolBarBack().
     */
    protected void initTitleBar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        View titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
            // Clears the built-in title so the text isn't shown twice.
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }
        // A navigation icon from the layout is kept; the default back arrow is set only when there
        // is none.
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarBack();
            }
        });
    }

    /**
     * 标题栏返回
     */
    public void toolBarBack() {
        // Override to run something before, or instead of, closing from the toolbar.
        finish();
    }

    /**
     * 返回
     * The base only hides the soft keyboard; subclasses decide whether the screen closes.
     */
    public void back() {
        View focus = getCurrentFocus();
        if (focus != null) {
            AppUtil.hideSoftInput(focus);
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // No dialog once the activity is finishing; its window may already be going away.
        if (isFinishing()) {
            return;
        }
        // Built once on first use and reused; later calls only show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.baselib_LoadingDialog);
            mLoadingDialog.setContentView(R.layout.baselib_dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls don't stack dialogs, and one dismiss hides it however many times it was
        // shown.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Ends the stream (onComplete) when this activity is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindToLife() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // When the subject emits, upstream is disposed and downstream gets onComplete, not
                // onError. The subject doesn't replay, so a stream composed after onDestroy isn't
                // ended by it.
                return upstream.takeUntil(mDestroySubject);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Streams end first, while the views and the presenter's view are still there.
        mDestroySubject.onNext(this);
        // Dismissed before super.onDestroy so the dialog window doesn't outlive the activity.
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
