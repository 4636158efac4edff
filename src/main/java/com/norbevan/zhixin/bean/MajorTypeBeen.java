/*
 * Wraps a list of major types, each an id with a name; no code in this class assigns a field, so
 * all values are set from outside.
 */
package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * All major types, used as the leaderboard's filter.
 */
public class MajorTypeBeen {

    private List<MajorTypeListBean> majorTypeList;

    public List<MajorTypeListBean> getMajorTypeList() {
        // Returns the held list itself, not a copy, and null if none was ever set.
        return majorTypeList;
    }

    public static class MajorTypeListBean {
        private String id;
        private String majorName;

        public String getId() {
            return id;
        }

        public String getMajorName() {
            return majorName;
        }
    }
}
