/*
 * Stand-in for Tiny 1.1.x (com.zxy.tiny.callback.FileCallback): the result of a file compression,
 * delivered on the main thread.
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
