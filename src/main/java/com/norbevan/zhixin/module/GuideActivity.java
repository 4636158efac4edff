/*
 * Builds the guide from the pictures the presenter returns for getStartPage. initData asks for
 * them, and getStartPageSuccess copies each picture address into mImageList. The pager adapter and
 * showPageState both read that one list, so the page count, the "n/count" label and the enter
 * button stay in step. Every page change and every reply, success or failure, goes through
 * showPageState, which decides whether the enter button shows.
 */
package com.norbevan.zhixin.module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseMvpActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.bean.StartPage;
import com.norbevan.zhixin.module.login.activity.LoginActivity;
import com.norbevan.zhixin.module.publish.contract.PublishContract;
import com.norbevan.zhixin.module.publish.model.PublishModel;
import com.norbevan.zhixin.module.publish.presenter.PublishPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * Shown once, on the first start (SplashActivity). The pages are the start-page pictures from
 * getStartPage; on the last page "立即体验" opens the login screen. When there are no pictures the
 * button shows at once.
 */
public class GuideActivity extends BaseMvpActivity<PublishPresenter, PublishModel> implements PublishContract.IPublishView {

    /**
     * getStartPage condition of the guide pages (首页引导页, PublishApi); the only condition the
     * code sends is 4 (the publish tab's banner), so the guide shows the same pictures.
     */
    private static final int GUIDE_CONDITION = 4;

    private ViewPager guide_viewpager;
    private TextView tv_guide_index;
    private TextView tv_guide_enter;

    /**
     * Picture addresses in page order; the adapter's page count and the page label both come from
     * its size.
     */
    private List<String> mImageList = new ArrayList<>();
    private GuidePagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @NonNull
    @Override
    protected PublishPresenter initPresenter() {
        return PublishPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setTransparent(mActivity);
        guide_viewpager = findViewById(R.id.guide_viewpager);
        tv_guide_index = findViewById(R.id.tv_guide_index);
        tv_guide_enter = findViewById(R.id.tv_guide_enter);

        mAdapter = new GuidePagerAdapter();
        guide_viewpager.setAdapter(mAdapter);
        guide_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageState(position);
            }
        });
        tv_guide_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish takes the guide off the back stack, so Back on the login screen does not
                // return here.
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives in getStartPageSuccess or getStartPageFailed; until then the list is
        // empty and the pager has no pages.
        mPresenter.getStartPage(GUIDE_CONDITION);
    }

    /**
     * The page number is shown under the pictures; the enter button only on the last page.
     */
    private void showPageState(int position) {
        int count = mImageList.size();
        // With no pictures there is no last page to reach, so the button shows at once and the
        // label is cleared.
        if (count == 0) {
            tv_guide_index.setText("");
            tv_guide_enter.setVisibility(View.VISIBLE);
            return;
        }
        // Example: with 3 pictures, position 0 gives "1/3" and hides the button; position 2 gives
        // "3/3" and shows it.
        tv_guide_index.setText((position + 1) + "/" + count);
        tv_guide_enter.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getStartPageSuccess(List<StartPage> list) {
        mImageList.clear();
        if (list != null) {
            for (StartPage page : list) {
                // As in the publish banner, carouselurl is the picture's address.
                mImageList.add(page.getCarouselurl());
            }
        }
        mAdapter.notifyDataSetChanged();
        // The list may have changed length, so the label and button are refreshed for whatever
        // page the pager now shows rather than waiting for a page change.
        showPageState(guide_viewpager.getCurrentItem());
    }

    @Override
    public void getStartPageFailed() {
        // Position 0 with an empty list falls into the no-picture case, so the user can still go
        // on to login.
        showPageState(0);
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a bare full-size ImageView; it is both the page view and the key object
            // returned to the pager.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadImage(mContext, mImageList.get(position), R.mipmap.loading_three, imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a new
            // picture list is not shown in old page views.
            return POSITION_NONE;
        }
    }
}
