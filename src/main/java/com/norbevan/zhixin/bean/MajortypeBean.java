package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * All major types, offered as choices when the user edits the profile's profession.
 */
public class MajortypeBean {

    private List<Majortype> majorTypeList;

    public List<Majortype> getMajorTypeList() {
        return majorTypeList;
    }

    public static class Majortype {
        /**
         * Saved as the user's majorTypeId when chosen.
         */
        private String id;
        /**
         * This is only the label. The profile stores the id, so two types with the same name still
         * stay apart.
         */
        private String majorName;

        public String getId() {
            return id;
        }

        public String getMajorName() {
            return majorName;
        }
    }
}
