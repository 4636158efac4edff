/*
 * Wraps Glide image loading into an ImageView or ImageViewTarget, with each overload taking either
 * a Context or a support Fragment as the lifecycle owner. Overloads without their own options
 * share one static RequestOptions: a default icon as placeholder and error image, resource-only
 * disk caching, and center crop. A caller-supplied placeholder or options object replaces that
 * shared set rather than adding to it.
 */
package com.norbevan.baselib.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.norbevan.baselib.R;

/**
 * GLide加载图片
 */

public class GlideUtil {

    /**
     * Built once and reused across calls. DiskCacheStrategy.RESOURCE caches only the decoded,
     * transformed image, not the original source data.
     */
    private static RequestOptions mRequestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_default)
            .error(R.mipmap.icon_default)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop();
    private static DrawableTransitionOptions mDrawableTransitionOptions = new DrawableTransitionOptions().crossFade(800);

    public static void loadImage(Context context, Object url, ImageView img) {

        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(img);
    }

    public static void loadImage(Fragment fragment, Object url, ImageView img) {

        Glide.with(fragment)
                .load(url)
                .apply(mRequestOptions)
                .into(img);
    }

    public static void loadImage(Context context, Object url, int placeholder, ImageView img) {

        // Sets a placeholder only, with no error image. DiskCacheStrategy.ALL caches both the
        // source data and the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(img);
    }

    public static void loadImage(Fragment fragment, Object url, int placeholder, ImageView img) {


        // Same settings as the Context overload above, rebuilt on each call.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder);


        Glide.with(fragment)
                .load(url)
                .apply(options)
                .into(img);
    }

    public static void loadImage(Context context, Object url, RequestOptions options, ImageView img) {


        // asBitmap makes Glide decode to a Bitmap, so an animated source such as a GIF shows a
        // still frame. The Fragment variant below loads a Drawable instead.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(img);
    }

    public static void loadImage(Fragment fragment, Object url, RequestOptions options, ImageView img) {


        Glide.with(fragment)
                .load(url)
                .apply(options)
                .into(img);
    }

    /**
     * The target receives the loaded resource and decides how to display it, instead of Glide
     * setting it on a view directly.
     */
    public static void loadImage(Context context, Object url, ImageViewTarget target) {

        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(target);
    }

    public static void loadImage(Fragment fragment, Object url, ImageViewTarget target) {

        Glide.with(fragment)
                .load(url)
                .apply(mRequestOptions)
                .into(target);
    }

    public static void loadImage(Context context, Object url, RequestListener requestListener, ImageView img) {
        // The listener is told of success or failure. On success, its return value decides whether
        // Glide still sets the image on the view itself.
        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .listener(requestListener)
                .into(img);
    }

    public static void loadImage(Fragment fragment, Object url, RequestListener requestListener, ImageView img) {
        Glide.with(fragment)
                .load(url)
                .apply(mRequestOptions)
                .listener(requestListener)
                .into(img);
    }
}
