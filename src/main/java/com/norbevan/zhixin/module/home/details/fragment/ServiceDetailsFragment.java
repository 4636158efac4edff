/*
 * Shows a service's details: an image carousel, type, requirement and description. initData starts
 * the carousel with an empty list, and the host later calls showData with a ServiceDetailsBeen.
 * showData turns the semicolon-separated picture URLs into carousel images and fills in the text
 * views. The bound views must be in place before showData runs.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.helper.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsFragment extends BaseFragment {

    @BindView(R.id.banner_img)
    Banner banner_img;

    @BindView(R.id.details_type_tv)
    TextView details_type_tv;

    @BindView(R.id.details_range_tv)
    TextView details_range_tv;

    @BindView(R.id.details_describes_tv)
    TextView details_describes_tv;

    public static ServiceDetailsFragment newInstance() {
        return new ServiceDetailsFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // The carousel starts without images; showData supplies them later through update.
        initBannerView();
    }

    private void initBannerView() {
        banner_img.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_img.setIndicatorGravity(BannerConfig.CENTER);
        banner_img.setImageLoader(new BannerImageLoader());
        banner_img.setImages(new ArrayList<>());
        banner_img.setDelayTime(5000);
        banner_img.start();
    }

    public void showData(ServiceDetailsBeen serviceDetailsBeen) {
        String pictureUrls = serviceDetailsBeen.getPictureUrl();
        // split drops trailing empty strings but keeps inner ones, so the loop below filters out
        // blanks such as the middle piece of "a.jpg;;b.jpg".
        String[] pictureList = pictureUrls.split(";");
        List<String> bannerList = new ArrayList<>();

        if (pictureList != null && pictureList.length > 0) {

            for (int i = 0; i < pictureList.length; i++) {
                if (pictureList[i].length() > 0) {
                    bannerList.add(pictureList[i]);
                }
            }

            banner_img.update(bannerList);
            banner_img.setVisibility(View.VISIBLE);
        } else {
            banner_img.update(bannerList);
            banner_img.setVisibility(View.GONE);
        }

        // The "" concatenation displays a null type or requirement as "null" instead of throwing.
        details_type_tv.setText("" + serviceDetailsBeen.getReleaseTypeId());
        details_range_tv.setText(serviceDetailsBeen.getRequirement() + "");

        String describes = serviceDetailsBeen.getDescribes();
        // Only a description that does not read "null" after string conversion is shown; otherwise
        // the view keeps whatever text it had.
        if (!"null".equals("" + describes)) {
            details_describes_tv.setText("" + serviceDetailsBeen.getDescribes());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_service_details_fragment;
    }

}
