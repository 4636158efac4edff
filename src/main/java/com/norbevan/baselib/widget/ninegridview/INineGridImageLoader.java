/*
 * Callback the grid uses to load each image's path into its cell's image view.
 */
package com.norbevan.baselib.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格图片加载器，由使用方实现（例如用 Glide 加载）
 */
public interface INineGridImageLoader {

    void displayNineGridImage(Context context, String url, ImageView imageView);
}
