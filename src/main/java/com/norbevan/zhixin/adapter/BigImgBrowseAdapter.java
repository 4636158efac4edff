package com.norbevan.zhixin.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbevan.zhixin.module.mine.mineModule.activity.BigImgBrowse;
import com.norbevan.zhixin.widget.ZoomImageView;

import java.util.List;
import java.util.Map;

/**
 * 大图浏览的 ViewPager 适配器：每页一个 ZoomImageView，显示 imgUrlArr 中对应位置的图片。
 * Each page's view is kept in the shared map under its index as a string ("0", "1", ...), which is
 * where BigImgBrowse looks it up when the page changes.
 */
public class BigImgBrowseAdapter extends PagerAdapter {

    private BigImgBrowse mActivity;
    private List<String> mImgUrlList;
    private Map<String, View> mViewsMap;

    /**
     * The list and the map are held by reference, not copied.
     */
    public BigImgBrowseAdapter(BigImgBrowse activity, List<String> imgUrlList, Map<String, View> viewsMap) {
        this.mActivity = activity;
        this.mImgUrlList = imgUrlList;
        this.mViewsMap = viewsMap;
    }

    @Override
    public int getCount() {
        return mImgUrlList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the correct test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is made per page; nothing is reused between positions.
        final ZoomImageView zoomImageView = new ZoomImageView(mActivity);
        zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The zoom view works on a bitmap, so the image is decoded as one and handed over whole.
        Glide.with(mActivity)
                .asBitmap()
                .load(mImgUrlList.get(position))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        zoomImageView.setImageBitmap(resource);
                    }
                });
        container.addView(zoomImageView);
        mViewsMap.put("" + position, zoomImageView);
        return zoomImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removing the key keeps the map limited to pages the pager currently holds.
        mViewsMap.remove("" + position);
    }

    /**
     * The page on screen becomes the activity's touch target, so the first page shown can be
     * zoomed before any page change has happened.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because instantiateItem only returns ZoomImageView objects.
        mActivity.hy1 = (ZoomImageView) object;
    }
}
