/*
 * Search screen for services and materials, built on BaseMvpActivity with the
 * AllServiceAndMaterialPresent presenter and its model; the presenter comes from newInstance and
 * the layout id returned is 0.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.NonNull;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.zhixin.module.home.model.AllServiceAndMaterialModel;
import com.norbevan.zhixin.module.home.presenter.AllServiceAndMaterialPresent;

/**
 * 服务与材料 搜索
 */
public class ServiceMaterialSearchActivity  extends BaseMvpActivity<AllServiceAndMaterialPresent, AllServiceAndMaterialModel>{
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    protected AllServiceAndMaterialPresent initPresenter() {
        return AllServiceAndMaterialPresent.newInstance();
    }
}
