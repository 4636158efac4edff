package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's own shop, as edited on the shop info screen.
 */
public class ShopDetailsBean {

    private String companyTitle;
    private String companyAdds;
    private String businessHours;
    private String remarks;
    /**
     * Shop pictures joined with ';'.
     */
    private String companyUrl;

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getCompanyAdds() {
        return companyAdds;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Splits companyUrl on ';' and drops empty pieces. Returns null, not an empty list, when
     * companyUrl is empty, so callers must check for null.
     */
    public List<String> getCompanyUrlArr() {
        if (StringUtil.isEmpty(companyUrl)) return null;

        // For example, ";a.jpg" splits into "" and "a.jpg". split keeps a leading empty piece, so
        // the loop below is what removes it.
        String[] ss = companyUrl.split(";");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            // Only pieces of length 0 are skipped, so " a.jpg" keeps its leading space.
            if (ss[i].length() > 0) {
                list.add(ss[i]);
            }
        }
        return list;
    }
}
