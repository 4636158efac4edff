/*
 * Base fragment that inflates and binds its layout, runs the subclass hooks, offers toast,
 * navigation and loading-dialog helpers, and ends bound Rx streams when its view goes away.
 * onAttach stores the host activity and context, which the navigation and dialog helpers then use.
 * The view lifecycle drives the rest: onCreateView inflates and binds, onViewCreated runs initView
 * then initData, and onDestroyView fires the destroy subject, drops the dialog and unbinds.
 * Because the fragment object can outlive its view, each new view gets a fresh binding and a fresh
 * dialog.
 */
package com.norbevan.baselib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbevan.baselib.R;
import com.norbevan.baselib.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Fragment 基类
 * onCreateView inflates getLayoutId() and binds the views with ButterKnife; onViewCreated then
 * calls initView and initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and not cleared afterwards; the navigation helpers and the loading dialog
     * are built from it.
     */
    protected Activity mActivity;
    protected Context mContext;

    /**
     * Replaced on each onCreateView and set to null in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Built lazily on the first showLoadingDialog for a view and dropped in onDestroyView.
     */
    private Dialog mLoadingDialog;

    /**
     * Fires in onDestroyView; bindToLife() ends every stream composed with it at that point.
     */
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is captured here; mContext keeps the context passed to onAttach.
        mActivity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound views are ready inside initView.
        initView(view, savedInstanceState);
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void startActivity(Class<?> clz) {
        // The Intent is built with mActivity, so these helpers need onAttach to have run first.
        startActivity(new Intent(mActivity, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(mActivity, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Nothing is shown when the fragment is not attached or its host is closing, since a
        // dialog needs a live window.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog belongs to the host activity's window, not to the fragment's view.
            mLoadingDialog = new Dialog(mActivity, R.style.baselib_LoadingDialog);
            mLoadingDialog.setContentView(R.layout.baselib_dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A second call while the dialog is showing does nothing, so nested loads don't stack
        // dialogs.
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
     * Ends the stream (onComplete) when this fragment's view is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindToLife() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // takeUntil completes the downstream on the subject's first emission and disposes
                // the upstream.
                return upstream.takeUntil(mDestroySubject);
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Streams end first, while the views and the presenter's view are still there.
        mDestroySubject.onNext(this);
        // The dialog is dismissed and then dropped, so the next view builds its own.
        dismissLoadingDialog();
        mLoadingDialog = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling it keeps a repeated onDestroyView from unbinding the same binding twice.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
