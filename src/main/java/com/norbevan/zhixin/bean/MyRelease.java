package com.norbevan.zhixin.bean;

/**
 * One of the current user's releases: a new product, a purchase or a service, depending on the
 * list asked for.
 */
public class MyRelease {

    /**
     * This id can point to a new product, a purchase or a service. It has to be opened with the
     * kind of list it came from.
     */
    private String id;
    private String title;
    /**
     * The category name.
     */
    private String releaseTypeName;
    /**
     * Epoch milliseconds.
     */
    private long releaseDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReleaseTypeName() {
        return releaseTypeName;
    }

    public long getReleaseDate() {
        return releaseDate;
    }
}
