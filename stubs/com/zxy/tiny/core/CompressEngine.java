/*
 * Stand-in for Tiny 1.1.x (com.zxy.tiny.core.CompressEngine): holds the source path of a
 * compression until the output kind is chosen.
 */
package com.zxy.tiny.core;

public class CompressEngine {

    private final String mSource;

    public CompressEngine(String source) {
        mSource = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(mSource);
    }
}
