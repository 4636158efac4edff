package com.norbevan.zhixin.widget;

import com.norbevan.baselib.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件工具：应用根目录与文章导出
 * Paths are used as given, e.g. "sdcard/智新助手/"; nothing here asks for storage permission.
 */
public class FileUtils {

    /**
     * 生成文件夹
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        // An existing folder is not reported. A plain file with the same name makes mkdirs fail,
        // and that failure is logged.
        if (!file.exists() && !file.mkdirs()) {
            LogUtil.e("makeRootDirectory failed: " + filePath);
        }
    }

    /**
     * 将字符串写入文本文件
     * Writes content as UTF-8 to filePath + fileName, replacing a file of the same name; the
     * folder is created first. filePath ends with "/". A failure is logged, not thrown.
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        makeRootDirectory(filePath);
        // This is plain concatenation, so without a trailing "/" the file name is joined onto the
        // last folder name.
        File file = new File(filePath + fileName);
        Writer writer = null;
        try {
            // false truncates an existing file. Naming UTF-8 keeps Chinese text independent of the
            // device's default charset.
            writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
            // null content gives an empty file.
            writer.write(content == null ? "" : content);
        } catch (IOException e) {
            LogUtil.e("writeTxtToFile failed: " + file.getPath() + " " + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
