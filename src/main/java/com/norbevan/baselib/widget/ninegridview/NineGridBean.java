/*
 * Holds the local path or web address of one grid image, passed to the image loader.
 */
package com.norbevan.baselib.widget.ninegridview;

/**
 * 九宫格中一张图片的数据
 */
public class NineGridBean {

    private String picPath;//图片路径（本地路径或网址）

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
