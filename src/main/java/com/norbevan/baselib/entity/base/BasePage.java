/*
 * Holds one page of results with its paging counters and derives whether it is the first page and
 * whether more pages remain.
 */
package com.norbevan.baselib.entity.base;

import java.util.List;

/**
 * 分页数据
 * pageNo starts at 1.
 */
public class BasePage<T> {

    private int pageNo;
    private int pageSize;
    private int totalRecord;
    private int totalPage;
    private List<T> results;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<T> getResults() {
        return results;
    }

    /**
     * 是否是第一页（刷新）
     */
    public boolean isRefresh() {
        return pageNo == 1;
    }

    /**
     * 是否还能加载更多
     */
    public boolean isCanLoadMore() {
        // Example: pageNo 3 with totalPage 3 gives false; totalPage 0 also gives false.
        return pageNo < totalPage;
    }
}
