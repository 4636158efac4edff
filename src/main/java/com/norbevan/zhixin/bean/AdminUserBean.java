package com.norbevan.zhixin.bean;

/**
 * The logged-in user as returned by login. The whole bean is stored as JSON in SharedPreferences,
 * and the profile screens patch the stored copy after each successful edit.
 */
public class AdminUserBean {

    private String id;
    private String phone;
    private String nickName;
    private String realName;
    private String headurl;
    /**
     * 1 是男, 0 是女.
     */
    private int sex;
    /**
     * 1 游客, 2 厂长, 3 外协单位, 4 供应商.
     */
    private int userType;
    private String majorTypeId;
    private String majorTypeName;
    private String companyUnitName;
    /**
     * The self introduction, sent to the server as strengths.
     */
    private String introduction;
    /**
     * 是否隐藏公司, 0 不隐藏, 1 是隐藏.
     */
    private int isCompanyUnitNameHide;
    /**
     * 是否隐藏真实姓名, 0 不隐藏, 1 是隐藏.
     */
    private int isRealNameHide;
    /**
     * The invite code put into the shared invite link.
     */
    private String code;
    private String loginToken;
    /**
     * 融云 Token 凭证. When it is empty, login skips connecting to the chat service.
     */
    private String rongyunToken;
    /**
     * Not part of the login reply: the app sets it after connecting to the chat service.
     */
    private String rongyunId;

    /**
     * id, phone, userType, code, loginToken and rongyunToken have no setters; only the fields that
     * have one can be changed in code.
     */
    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    /**
     * This returns the raw 1/0 code from the field comment; other values are not checked.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * The raw code is 1 to 4 as listed on the field, not mapped to an enum.
     */
    public int getUserType() {
        return userType;
    }

    public String getMajorTypeId() {
        return majorTypeId;
    }

    public void setMajorTypeId(String majorTypeId) {
        this.majorTypeId = majorTypeId;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public String getCompanyUnitName() {
        return companyUnitName;
    }

    public void setCompanyUnitName(String companyUnitName) {
        this.companyUnitName = companyUnitName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * This is an int flag, 1 for hidden, kept as the int rather than a boolean.
     */
    public int getIsCompanyUnitNameHide() {
        return isCompanyUnitNameHide;
    }

    public void setIsCompanyUnitNameHide(int isCompanyUnitNameHide) {
        this.isCompanyUnitNameHide = isCompanyUnitNameHide;
    }

    public int getIsRealNameHide() {
        return isRealNameHide;
    }

    public void setIsRealNameHide(int isRealNameHide) {
        this.isRealNameHide = isRealNameHide;
    }

    public String getCode() {
        return code;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public String getRongyunId() {
        return rongyunId;
    }

    /**
     * This is the only chat-related field with a setter, since the app fills it in itself.
     */
    public void setRongyunId(String rongyunId) {
        this.rongyunId = rongyunId;
    }
}
