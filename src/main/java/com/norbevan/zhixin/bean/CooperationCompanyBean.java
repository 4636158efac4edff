package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

/**
 * One external company (shop), as listed among the merchants and among the companies that applied
 * for a tender.
 */
public class CooperationCompanyBean {

    /**
     * The external company id. It opens the shop and is the extId sent when a tender is closed.
     */
    private String id;
    private String companyTitle;
    private String remarks;
    /**
     * The company's score: above 6 counts as high, 5 and up as medium.
     */
    private double scoreNumber;
    /**
     * Company pictures, joined with ';'.
     */
    private String companyUrl;
    /**
     * "3" 外协单位 (services) or "4" 供应商 (materials); passed on as the shop's tab type.
     */
    private String userType;

    public String getId() {
        return id;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getScoreNumber() {
        return scoreNumber;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    /**
     * The first non-empty piece of companyUrl, or null when there is none, for the list
     * thumbnail.
     */
    public String getFirstCompanyUrl() {
        if (StringUtil.isEmpty(companyUrl)) {
            return null;
        }
        // split drops trailing empty pieces but keeps leading and middle ones, hence the length
        // check: ";a;b" gives "a".
        String[] urls = companyUrl.split(";");
        for (int i = 0; i < urls.length; i++) {
            if (urls[i].length() > 0) {
                return urls[i];
            }
        }
        // This is reached when every piece is empty: ";;" splits into no pieces at all.
        return null;
    }

    /**
     * This is a string code, unlike the int userType of AdminUserBean.
     */
    public String getUserType() {
        return userType;
    }
}
