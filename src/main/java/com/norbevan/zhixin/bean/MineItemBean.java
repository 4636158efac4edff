/*
 * Holds a title, an int imgResource and a tag, set by the constructor and kept in public fields
 * that can be changed.
 */
package com.norbevan.zhixin.bean;

public class MineItemBean {


    public MineItemBean(String title, int imgResource, String tag) {
        this.title = title;
        this.imgResource = imgResource;
        this.tag = tag;
    }

    public String title;

    public int imgResource;

    public String tag;

}
