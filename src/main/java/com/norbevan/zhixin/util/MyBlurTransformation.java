/*
 * Glide bitmap transformation that shrinks the source and then blurs it. transform draws the
 * source into a pooled ARGB_8888 bitmap at 1/sampling of its size, and stackBlur then rewrites
 * that bitmap's pixels in place. equals, hashCode and updateDiskCacheKey all depend on radius and
 * sampling, so Glide treats instances with the same pair as the same transformation when caching
 * in memory and on disk.
 */
package com.norbevan.zhixin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊（Glide 变换）
 * The image is first scaled down by the sampling factor, then blurred with a stack blur of the
 * given radius in plain Java; the result is the small blurred bitmap, which the view scales up.
 * Used for the blurred head image behind the Mine tab's header.
 */
public class MyBlurTransformation extends BitmapTransformation {

    /**
     * Identity string: its hash seeds hashCode and its UTF-8 bytes start the disk cache key.
     */
    private static final String ID = "com.norbevan.zhixin.util.MyBlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final int sampling;

    /**
     * @param context  kept in the signature of the callers; the blur needs no context
     * @param radius   blur radius in pixels of the down-scaled image, at least 1
     * @param sampling down-scale factor, at least 1
     */
    public MyBlurTransformation(Context context, int radius, int sampling) {
        // Clamped so a zero or negative value cannot give an empty kernel or a division by zero in
        // transform.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size follows the source, not outWidth/outHeight: a 1080x600 source with
        // sampling 4 gives 270x150, and each side is at least 1 pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas draws the whole source into the smaller bitmap; the filter flag
        // smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        stackBlur(bitmap, radius);
        return bitmap;
    }

    /**
     * Stack blur (Mario Klingemann's algorithm): a horizontal then a vertical pass, each pixel
     * being a triangle-weighted average of its 2 * radius + 1 neighbours. Works in place.
     */
    private static void stackBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The pixels are read once into pix, blurred through the r, g and b arrays, and written
        // back by setPixels at the end.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = radius + radius + 1;

        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int rsum, gsum, bsum, x, y, i, p, yp, yi, yw;
        // vmin caches the clamped index of the pixel entering the window; it is sized for the
        // longer side because both passes reuse it.
        int[] vmin = new int[Math.max(w, h)];

        // divsum is the total triangle weight, (radius + 1) squared: radius 1 gives weights 1, 2,
        // 1, which sum to 4. dv maps any weighted sum, at most 255 * divsum, to its average by
        // table lookup instead of division.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for (i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        yw = yi = 0;

        // stack is a ring of the div samples currently in the window; stackpointer marks the
        // centre sample.
        int[][] stack = new int[div][3];
        int stackpointer;
        int stackstart;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int routsum, goutsum, boutsum;
        int rinsum, ginsum, binsum;

        // Horizontal pass: each row's blurred channels go into r, g and b, and pix stays unchanged
        // until the vertical pass.
        for (y = 0; y < h; y++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            // Primes the window for x = 0, clamping indices so positions left of the edge repeat
            // the first pixel. routsum collects the centre and left half, rinsum the right half,
            // and rsum is the triangle-weighted total.
            for (i = -radius; i <= radius; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            stackpointer = radius;

            for (x = 0; x < w; x++) {
                // The average for this pixel is written before the window slides one step right.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                // Sliding right lowers every left-side weight by one, which subtracting routsum
                // does; the oldest sample is then dropped from the out sums and its slot is reused
                // for the incoming pixel.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (y == 0) {
                    // The incoming column, x + radius + 1 clamped to the last column, is the same
                    // for every row, so it is filled on the first row only.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                // Adding the in sums raises each right-side weight by one; the new centre sample
                // then moves from the in sums to the out sums.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[(stackpointer) % div];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
            yw += w;
        }
        // Vertical pass over columns: it reads the horizontal results and writes the final pixels
        // back into pix.
        for (x = 0; x < w; x++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            // yp is the row offset of the sample and starts radius rows above the top; max(0, yp)
            // repeats the first row for those positions.
            yp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = r1 - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }

                // Stops advancing at the last row, so with a radius larger than the image the
                // lower samples repeat the bottom row.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = radius;
            for (y = 0; y < h; y++) {
                // Keeps the source alpha, only the colour channels are blurred.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (x == 0) {
                    // Here vmin holds a row offset (multiplied by w) rather than a column, and is
                    // filled on the first column only.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
            }
        }

        // Writes the blurred pixels back into the same bitmap, so no second bitmap is needed.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }

    @Override
    public boolean equals(Object o) {
        // Only radius and sampling are compared, the same values that hashCode and the cache key
        // use.
        if (o instanceof MyBlurTransformation) {
            MyBlurTransformation other = (MyBlurTransformation) o;
            return radius == other.radius && sampling == other.sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, which keeps hashCode consistent with
        // equals.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Each value is written as a single byte, its low eight bits.
        messageDigest.update((byte) radius);
        messageDigest.update((byte) sampling);
    }
}
