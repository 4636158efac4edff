package com.norbevan.baselib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * MVP Activity 基类
 * The presenter is created and attached before the layout is set, so initView and initData can
 * already call mPresenter.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity
        implements IBaseView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate: attachMV calls onStart before the layout is set and views are
        // bound, so onStart must not touch views.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化presenter
     */
    @NonNull
    protected abstract P initPresenter();

    @Override
    protected void onDestroy() {
        // super first, so bindToLife streams end before detachMV clears mIView.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
