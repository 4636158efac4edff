/*
 * Shows the purchase notice text of a product; the host calls showData with a NewProductBeen once
 * the single bound TextView is ready.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.NewProductBeen;

public class PurchaseNoticeFragment extends BaseFragment {

    @BindView(R.id.purchase_instructions_content)
    TextView purchase_instructions_content;

    public static PurchaseNoticeFragment newInstance() {
        return new PurchaseNoticeFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 显示购买须知
     *
     * @param newProductBeen
     */
    public void showData(NewProductBeen newProductBeen) {
        // Prefixing "" turns a null notice into the text "null" instead of throwing.
        purchase_instructions_content.setText("" + newProductBeen.getPurchaseNotice());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_purchase_notice_fragment;
    }

}
