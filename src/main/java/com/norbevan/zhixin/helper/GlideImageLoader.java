package com.norbevan.zhixin.helper;

import android.content.Context;
import android.widget.ImageView;

import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.baselib.widget.ninegridview.INineGridImageLoader;

/**
 * 九宫格图片加载：loads each picture of a NineGridView (a local path or a URL) with Glide.
 */
public class GlideImageLoader implements INineGridImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        // One call for local paths and URLs alike; unlike the guide pages, no placeholder is set.
        GlideUtil.loadImage(context, url, imageView);
    }
}
