package com.norbevan.zhixin.helper;

import android.content.Context;
import android.widget.ImageView;

import com.norbevan.baselib.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：loads each banner page's image (a URL or any model Glide takes) with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path stays untyped, so any model GlideUtil accepts can serve as a banner page.
        GlideUtil.loadImage(context, path, imageView);
    }
}
