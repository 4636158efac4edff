package com.norbevan.zhixin.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norbevan.baselib.app.BaseApplication;
import com.norbevan.baselib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtils {

    /** Longest side of the compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** Size the JPEG quality is lowered towards: 500 KB, the limit the callers check. */
    private static final int MAX_BYTES = 500 << 10;

    /**
     * 压缩上传图片
     * Decodes the image at path down to at most 1280 px on its longest side and writes it as a
     * JPEG into the app's cache folder, lowering the quality from 90 in steps of 10 (not below
     * 30) until it is 500 KB or less. Returns the new file's path, or path itself when the image
     * cannot be decoded or written.
     */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        // outWidth and outHeight stay -1 when the file cannot be decoded, so longest is not
        // positive.
        if (longest <= 0) {
            return path;
        }
        int sampleSize = 1;
        // This keeps halving while the result would still be at least 1280. For example, 4000 px
        // gives sampleSize 2 (2000 px), because 4000/4 = 1000 is below the limit.
        while (longest / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int sampledLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Whatever the power-of-two sampling left over is scaled down exactly. For example, 2000
        // px × 0.64 = 1280. Math.max(1, …) keeps a very thin image from rounding a side to 0.
        if (sampledLongest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / sampledLongest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may hand back the same bitmap, and recycling it then would
            // destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80 … 30, which is at most seven compressions. If the image is still
        // over 500 KB at 30, that output is written anyway.
        while (out.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        File file = new File(BaseApplication.getAppContext().getCacheDir(),
                "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.writeTo(fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("compressImageUpload failed: " + e.getMessage());
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
