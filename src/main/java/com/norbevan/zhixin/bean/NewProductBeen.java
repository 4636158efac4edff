/*
 * Holds one published product listing together with its publisher's company details, map
 * coordinates and review summary, as plain fields filled through setters and read through getters.
 * getRightCompanyId chooses which of the two company ids to use, preferring externalCompanyId. The
 * nested UserScoresBean holds each review, and its getPicUrlArr turns a semicolon-joined picture
 * string into a list. No method checks or links fields against each other, so values such as
 * scoresCount and the size of userScores stay whatever was set.
 */
package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewProductBeen {
    private String companyId;
    private String externalCompanyId;



    /**
     * Resolves the company id to use. It returns externalCompanyId when StringUtil.isEmpty does
     * not report it empty, otherwise companyId, otherwise an empty string, so this method gives
     * callers a String rather than null. For example, externalCompanyId "e9" with companyId "c1"
     * gives "e9". With externalCompanyId judged empty, the same object gives "c1".
     */
    public String getRightCompanyId()
    {
        // This check runs first, so a set external id hides companyId here even when both are
        // present.
        if (!StringUtil.isEmpty(externalCompanyId))
        {
            return externalCompanyId;
        }
        if (!StringUtil.isEmpty(companyId))
        {
            return companyId;
        }
        // This is the fallback when both ids are judged empty, so callers testing for a missing id
        // should test for the empty string.
        return "";
    }

    private String id;
    private String releaseTypeId;
    private String releaseName;
    private String scopeUse;
    private String specification;
    /**
     * Price is a whole-number int, and the class does no rounding or unit conversion on it.
     */
    private int price;
    private String unitId;
    private int yield;
    private String placeOrigin;
    private String describes;
    private String purchaseNotice;
    private String pictureUrl;
    /**
     * The release date is held as a long while deliveryDate below is an int, and neither is
     * converted or checked here.
     */
    private long releaseDate;
    private int deliveryDate;
    private String releaseUserId;


    private String companyTitle;//发布者名称
    private String companyAdds;//发布者地址
    /**
     * lat and lon are kept as strings, so any numeric use needs parsing by the caller.
     */
    private String lat;//纬度
    private String lon;//经度



    /**
     * The summary score is stored as set, and nothing here recomputes it from userScores.
     */
    private double comprehensive;//总评分
    //评价晒单
    private int scoresCount;//评论数量
    /**
     * This stays null if never set. scoresCount is stored separately and is not kept equal to this
     * list's size.
     */
    private List<UserScoresBean> userScores;//评论数据


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReleaseTypeId() {
        return releaseTypeId;
    }

    public void setReleaseTypeId(String releaseTypeId) {
        this.releaseTypeId = releaseTypeId;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getScopeUse() {
        return scopeUse;
    }

    public void setScopeUse(String scopeUse) {
        this.scopeUse = scopeUse;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getYield() {
        return yield;
    }

    public void setYield(int yield) {
        this.yield = yield;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getPurchaseNotice() {
        return purchaseNotice;
    }

    public void setPurchaseNotice(String purchaseNotice) {
        this.purchaseNotice = purchaseNotice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(int deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getReleaseUserId() {
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public String getExternalCompanyId() {
        return externalCompanyId;
    }

    public void setExternalCompanyId(String externalCompanyId) {
        this.externalCompanyId = externalCompanyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getCompanyAdds() {
        return companyAdds;
    }

    public void setCompanyAdds(String companyAdds) {
        this.companyAdds = companyAdds;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public double getComprehensive() {
        return comprehensive;
    }

    public void setComprehensive(double comprehensive) {
        this.comprehensive = comprehensive;
    }

    public int getScoresCount() {
        return scoresCount;
    }

    public void setScoresCount(int scoresCount) {
        this.scoresCount = scoresCount;
    }

    public List<UserScoresBean> getUserScores() {
        return userScores;
    }

    public void setUserScores(List<UserScoresBean> userScores) {
        this.userScores = userScores;
    }

    /**
     * Declared after the accessors, this is an ordinary instance field read and written only
     * through the two methods below.
     */
    private String rongyunId;

    public String getRongyunId() {
        return rongyunId;
    }

    public void setRongyunId(String rongyunId) {
        this.rongyunId = rongyunId;
    }

    /**
     * Being a static nested class, a review can be created without a NewProductBeen. It is a
     * different type from ShopDetailsEvaBeen.UserScoresBean despite having the same name and
     * fields.
     */
    public static class UserScoresBean {
        /**
         * "evaluate":"评论内容",
         * "scorePictureUrl":"评论图片url,以;分割",
         * "scoreNumber":5,//评论评分
         * "nickName":"昵称",
         * "headurl":"头像url"
         */
        private String scoreId;//评分的id
        private String scoreUserId; //评价者的id
        private long scoreDate;//评价的时间
        private String evaluate;//评价内容
        private String scorePictureUrl; //图片

        private int scoreNumber;//评分
        private String nickName;//昵称
        private String headurl;//头像

        /**
         * Builds a new list from scorePictureUrl on every call, so changing the returned list does
         * not change the stored string. It returns null, not an empty list, when the string is
         * judged empty or holds only separators.
         */
        public ArrayList<String> getPicUrlArr()
        {
            if (StringUtil.isEmpty(scorePictureUrl))
            {
                return null;
            }
            // String.split drops trailing empty pieces, so "a;b;" gives [a, b] but ";a" gives ["",
            // a].
            String picArr[]=scorePictureUrl.split(";");
            // split does not return null, so the length test is the one that matters: ";;" splits
            // to a zero-length array and reaches the null return below.
            if (picArr!=null&&picArr.length>0)
            {
                ArrayList<String>  urlArr = new ArrayList<>();
                for (int i = 0; i < picArr.length; i++) {
                    // Removes the empty pieces left by leading or doubled separators, so "a;;b"
                    // becomes [a, b].
                    if (picArr[i].length()>0)
                    {
                        urlArr.add(picArr[i]);
                    }
                }
                return urlArr;
            }
            return null;
        }

        public String getScoreId() {
            return scoreId;
        }

        public void setScoreId(String scoreId) {
            this.scoreId = scoreId;
        }

        public String getScoreUserId() {
            return scoreUserId;
        }

        public void setScoreUserId(String scoreUserId) {
            this.scoreUserId = scoreUserId;
        }

        public long getScoreDate() {
            return scoreDate;
        }

        public void setScoreDate(long scoreDate) {
            this.scoreDate = scoreDate;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getScorePictureUrl() {
            return scorePictureUrl;
        }

        public void setScorePictureUrl(String scorePictureUrl) {
            this.scorePictureUrl = scorePictureUrl;
        }

        public int getScoreNumber() {
            return scoreNumber;
        }

        public void setScoreNumber(int scoreNumber) {
            this.scoreNumber = scoreNumber;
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
    }
}
