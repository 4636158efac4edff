package com.norbevan.zhixin.bean;

/**
 * Header data of a shop (external company) page.
 */
public class NewShopDetailsBeen {

    private String companyTitle;
    private String remarks;
    /**
     * 营业时间, free text.
     */
    private String businessHours;
    private String companyAdds;
    /**
     * Shop pictures joined with ';'. The screen splits it without a null check.
     */
    private String companyUrl;
    /**
     * The shop owner's chat id; may be empty, in which case chat is not offered.
     */
    private String rongyunId;

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCompanyAdds() {
        return companyAdds;
    }

    /**
     * Unlike ShopDetailsBean, this class has no split helper. With String.split, a trailing ';'
     * gives no empty piece, but ";;" in the middle does.
     */
    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getRongyunId() {
        return rongyunId;
    }
}
