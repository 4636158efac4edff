package com.norbevan.zhixin.widget;

/**
 * 滚动选择器的一项：the text shown and the value kept with it.
 */
public class Pickers {

    /**
     * The text drawn by the wheel. showId is the value callers read, e.g. "2018" or "06".
     */
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }
}
