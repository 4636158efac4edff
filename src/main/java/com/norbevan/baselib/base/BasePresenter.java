package com.norbevan.baselib.base;

/**
 * Presenter 基类
 * The screen attaches the model and the view after creating the presenter and detaches them when
 * it is destroyed; callbacks that arrive later must check mIModel / mIView for null.
 */
public abstract class BasePresenter<M, V> {

    protected M mIModel;
    protected V mIView;

    /**
     * 绑定Model和View
     */
    public void attachMV(M m, V v) {
        this.mIModel = m;
        this.mIView = v;
        // Both fields are set first, so onStart can use them.
        this.onStart();
    }

    /**
     * 解绑Model和View
     */
    public void detachMV() {
        // attachMV may be called again afterwards; the fragment base does so each time its view is
        // rebuilt.
        mIView = null;
        mIModel = null;
    }

    /**
     * 返回presenter对应的model实例
     */
    public abstract M getModel();

    /**
     * Model和View绑定后调用
     */
    public abstract void onStart();
}
