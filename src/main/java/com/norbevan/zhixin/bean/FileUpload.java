package com.norbevan.zhixin.bean;

/**
 * Reply of the single-file upload. It is not wrapped in a BaseResponse, so the code sits beside
 * the URL: "0" is success and "21" means the picture is too large.
 */
public class FileUpload {

    /**
     * This is text, not a number, so compare it with "0" and "21" as strings.
     */
    private String code;
    /**
     * The uploaded file's URL.
     */
    private String fileUrl;

    public String getCode() {
        return code;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
