/*
 * Tracks one file to upload: the File object, its local path, the URL it gets after upload, and a
 * flag telling whether the upload already happened.
 */
package com.norbevan.zhixin.bean;

import java.io.File;

public class UploadFileBean {


    private File file;

    private String fileLocalPath;
    private String fileUrl;

    /**
     * Starts false and changes only through setAlreadyUpload. Nothing here sets fileUrl alongside
     * it.
     */
    private boolean alreadyUpload=false;


    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isAlreadyUpload() {
        return alreadyUpload;
    }

    public void setAlreadyUpload(boolean alreadyUpload) {
        this.alreadyUpload = alreadyUpload;
    }
}
