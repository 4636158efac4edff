package com.norbevan.baselib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * MVP Fragment 基类
 * The presenter is attached each time the view is created (a ViewPager may destroy and rebuild
 * it) and detached when the view is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseFragment
        implements IBaseView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // One presenter per fragment instance; it survives view rebuilds.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null) {
            // Attached on every view creation, so onStart runs each time, before the layout is
            // inflated and bound.
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化presenter
     */
    @NonNull
    protected abstract P initPresenter();

    @Override
    public void onDestroyView() {
        // super first, so bindToLife streams end before detachMV clears mIView.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
