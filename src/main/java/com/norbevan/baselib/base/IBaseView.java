package com.norbevan.baselib.base;

import io.reactivex.ObservableTransformer;

/**
 * View 的基础接口，由 BaseMvpActivity / BaseMvpFragment 实现
 */
public interface IBaseView {

    /**
     * 显示toast
     */
    void showToast(String msg);

    /**
     * 显示加载框
     */
    void showLoadingDialog();

    /**
     * 隐藏加载框
     */
    void dismissLoadingDialog();

    /**
     * Ends the stream when the screen is destroyed, so no callback reaches a dead view.
     */
    <T> ObservableTransformer<T, T> bindToLife();
}
