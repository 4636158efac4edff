/*
 * Stand-in for Tiny 1.1.x (com.zxy.tiny.core.FileCompressEngine): on a background thread decodes
 * the source with BitmapFactory and re-encodes it as JPEG into a new file under the app's cache
 * dir (tiny/); a source that does not decode as an image is copied there as is. The callback runs
 * on the main thread: callback(true, outfile, null), or callback(false, null, t) on failure (also
 * when Tiny was not initialised).
 */
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FileCompressEngine {

    private static final int JPEG_QUALITY = 80;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "tiny-compress");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String mSource;
    private Tiny.FileCompressOptions mOptions;

    FileCompressEngine(String source) {
        mSource = source;
    }

    /**
     * The options are stored here, but compressToFile never reads them, so any settings passed in
     * have no effect on the output. Tiny itself compresses according to the FileCompressOptions it
     * is given. This stub always re-encodes at the fixed JPEG_QUALITY into a new random file under
     * the cache dir's tiny folder.
     */
    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        mOptions = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String outfile = null;
                Throwable error = null;
                try {
                    outfile = compressToFile();
                } catch (Throwable t) {
                    error = t;
                }
                final String result = outfile;
                final Throwable failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(failure == null, result, failure);
                        }
                    }
                });
            }
        });
    }

    private String compressToFile() throws IOException {
        if (Tiny.getInstance().getApplication() == null) {
            throw new IllegalStateException("Tiny is not initialised");
        }
        File source = new File(mSource);
        if (!source.isFile()) {
            throw new IOException("no such file: " + mSource);
        }
        File dir = new File(Tiny.getInstance().getApplication().getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, UUID.randomUUID().toString() + ".jpg");
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap != null) {
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
        } else {
            InputStream is = new FileInputStream(source);
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                is.close();
                os.close();
            }
        }
        return out.getAbsolutePath();
    }
}
