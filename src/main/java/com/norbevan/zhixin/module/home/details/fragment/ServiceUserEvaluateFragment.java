/*
 * Shows the user ratings of a service: a numeric overall score, five star images and a list of
 * user reviews. initView prepares the RecyclerView, and showData, called by the host with a
 * ServiceDetailsBeen, fills the score and stars and builds a new adapter when reviews exist.
 * showData also stores the company id that the "all reviews" click uses to open
 * ShopEvaListActivity. Clicking before showData has supplied an id only shows a toast.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.module.home.activity.ShopEvaListActivity;
import com.norbevan.zhixin.module.home.details.adapter.ServiceUserEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceUserEvaluateFragment extends BaseFragment {

    @BindView(R.id.comprehensive_score_tv)
    TextView comprehensive_score_tv;

    @BindView(R.id.star_img1)
    ImageView star_img1;
    @BindView(R.id.star_img2)
    ImageView star_img2;
    @BindView(R.id.star_img3)
    ImageView star_img3;
    @BindView(R.id.star_img4)
    ImageView star_img4;
    @BindView(R.id.star_img5)
    ImageView star_img5;

    @BindView(R.id.user_evaluate_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.all_notice_tv)
    TextView all_notice_tv;

    @BindView(R.id.empty_list_tip)
    TextView empty_list_tip;

    //公司ID
    private String commpanyId;

    private String id;
    private ServiceUserEvaluateAdapter userEvaluateAdapter;
    /**
     * showData replaces this list with the bean's list, and initAdapter hands that replacement to
     * a new adapter.
     */
    private List<ServiceDetailsBeen.UserScoresBean> mDataList = new ArrayList<>();

    public static ServiceUserEvaluateFragment newInstance() {
        return new ServiceUserEvaluateFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so the list does not scroll on its own inside its parent.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * A new adapter is created on each call over the current mDataList, replacing any earlier one.
     */
    private void initAdapter() {
        userEvaluateAdapter = new ServiceUserEvaluateAdapter(R.layout.layout_user_evaluate_item, mDataList);
        userEvaluateAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(userEvaluateAdapter);
    }


    @OnClick({R.id.all_notice_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.all_notice_tv:

                // The id must be non-null and non-empty; otherwise a toast is shown and no screen
                // opens.
                if (commpanyId != null && commpanyId.length() > 0) {
                    Bundle bundle = new Bundle();
                    // The company id is passed under the key "id" for the opened activity to read.
                    bundle.putString("id", commpanyId);
                    startActivity(ShopEvaListActivity.class, bundle);
                } else {
                    showToast("显示失败，缺少店铺ID");
                }
                break;
        }
    }

    /**
     * 显示用户评论数据
     *
     * @param serviceDetails
     */
    public void showData(ServiceDetailsBeen serviceDetails) {
        commpanyId = serviceDetails.getRightCompanyId();
        comprehensive_score_tv.setText("" + serviceDetails.getComprehensive());

        // Star n turns red when the score is above n-1; a score of 3.5 lights stars 1 to 4. Stars
        // are only ever set to red here, never set back.
        if (serviceDetails.getComprehensive() > 0.0) {
            star_img1.setImageResource(R.mipmap.star_red);
        }
        if (serviceDetails.getComprehensive() > 1.0) {
            star_img2.setImageResource(R.mipmap.star_red);
        }
        if (serviceDetails.getComprehensive() > 2.0) {
            star_img3.setImageResource(R.mipmap.star_red);
        }
        if (serviceDetails.getComprehensive() > 3.0) {
            star_img4.setImageResource(R.mipmap.star_red);
        }
        if (serviceDetails.getComprehensive() > 4.0) {
            star_img5.setImageResource(R.mipmap.star_red);
        }

        mDataList = serviceDetails.getUserScores();

        // With no reviews, the "all reviews" link is hidden and the empty tip shown instead; the
        // adapter is built only when there is data.
        if (mDataList != null && mDataList.size() > 0) {
            all_notice_tv.setVisibility(View.VISIBLE);
            empty_list_tip.setVisibility(View.GONE);
            initAdapter();
        } else {
            all_notice_tv.setVisibility(View.GONE);
            empty_list_tip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_notice_fragment;
    }

}
