/*
 * Plain holder for one profile record with twelve fields: id, nickName, headurl, follow and
 * coverFollow, majorTypeName, fraction, comName, userType, the isHide and isHideName flags, and
 * strengths. Each field has a getter and setter and there is no other logic.
 */
package com.norbevan.zhixin.bean;

public class MineInfoBean {
    /**
     * id : bd03e6f5a90a4f9e8445d83ed818a558
     * headurl : YONGHUTOUXIANGVER2.png
     * follow : 0
     * coverFollow : 1
     * majorTypeName :
     * fraction : 100
     * comName : null
     * userType : 1
     * isHide : 1
     */

    private String id;
    private String nickName;
    /**
     * The sample holds a bare file name here, not a full address, and the getter returns it
     * exactly as stored.
     */
    private String headurl;
    private int follow;
    private int coverFollow;
    private String majorTypeName;
    /**
     * An int; the sample shows 100.
     */
    private int fraction;
    /**
     * A String, though the sample shows null, so code reading it must allow for null.
     */
    private String comName;
    private int userType;
    /**
     * isHide and isHideName are separate int flags. The sample sets isHide to 1 and leaves out
     * isHideName, which then reads 0.
     */
    private int isHide;
    /**
     * Not in the sample above; stays null until set.
     */
    private String strengths;
    private int isHideName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getCoverFollow() {
        return coverFollow;
    }

    public void setCoverFollow(int coverFollow) {
        this.coverFollow = coverFollow;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getStrengths() {
        return strengths;
    }

    public void setStrengths(String strengths) {
        this.strengths = strengths;
    }

    public int getIsHideName() {
        return isHideName;
    }

    public void setIsHideName(int isHideName) {
        this.isHideName = isHideName;
    }
}
