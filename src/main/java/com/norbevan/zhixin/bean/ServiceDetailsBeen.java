package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean for one service entry: the service itself, the publisher's company, the overall score and
 * the user reviews. It is laid out like NewProductBeen.
 */
public class ServiceDetailsBeen {
    /**
     * companyId and externalCompanyId have no getters of their own. Read them only through
     * getRightCompanyId.
     */
    private String companyId;
    private String externalCompanyId;

    /**
     * Prefers externalCompanyId and falls back to companyId when it is empty. It returns ""
     * instead of null when both are empty, so callers always get a non-null string.
     */
    public String getRightCompanyId() {
        // The external company wins. When both ids are set, companyId is never returned.
        if (!StringUtil.isEmpty(externalCompanyId)) {
            return externalCompanyId;
        }
        if (!StringUtil.isEmpty(companyId)) {
            return companyId;
        }
        // The result is never null, but callers must treat "" as meaning there is no company to
        // open.
        return "";
    }

    private String id;
    private String serviceName;
    /**
     * The category, stored as its name and shown as is.
     */
    private String releaseTypeId;
    /**
     * 人员要求.
     */
    private String requirement;
    private String describes;
    private String qualifications;
    /**
     * Pictures joined with ';'.
     */
    private String pictureUrl;

    private String companyTitle;//发布者名称
    private String companyAdds;//发布者地址
    private String rongyunId;

    private double comprehensive;//总评分, 0 to 5
    /**
     * The server sends this as its own field; it is not counted from userScores, so the two can
     * differ.
     */
    private int scoresCount;//评论数量
    private List<UserScoresBean> userScores;//评论数据

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getReleaseTypeId() {
        return releaseTypeId;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getDescribes() {
        return describes;
    }

    public String getQualifications() {
        return qualifications;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getCompanyAdds() {
        return companyAdds;
    }

    public String getRongyunId() {
        return rongyunId;
    }

    public double getComprehensive() {
        return comprehensive;
    }

    public int getScoresCount() {
        return scoresCount;
    }

    public List<UserScoresBean> getUserScores() {
        return userScores;
    }

    /**
     * One review shown with the service. It reads the review fields of
     * NewProductBeen.UserScoresBean and splits the pictures the same way, so a change there
     * should be mirrored here.
     */
    public static class UserScoresBean {
        private String scoreUserId; //评价者的id
        private long scoreDate;//评价的时间
        private String evaluate;//评价内容
        private String scorePictureUrl; //图片, 以;分割
        private int scoreNumber;//评分
        private String nickName;//昵称
        private String headurl;//头像

        /**
         * Splits scorePictureUrl on ';' and drops empty pieces. It returns null, not an empty
         * list, when the string is empty, so callers must null-check.
         */
        public ArrayList<String> getPicUrlArr() {
            if (StringUtil.isEmpty(scorePictureUrl)) {
                return null;
            }
            // For example, "a.jpg;;b.jpg;" splits into "a.jpg", "" and "b.jpg", because split
            // drops the trailing empty piece. The loop then removes the middle empty piece, which
            // leaves two URLs.
            String[] picArr = scorePictureUrl.split(";");
            ArrayList<String> urlArr = new ArrayList<>();
            for (int i = 0; i < picArr.length; i++) {
                // Only pieces of length 0 are dropped. A piece made only of spaces is kept as a
                // URL.
                if (picArr[i].length() > 0) {
                    urlArr.add(picArr[i]);
                }
            }
            return urlArr;
        }

        public String getScoreUserId() {
            return scoreUserId;
        }

        public long getScoreDate() {
            return scoreDate;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getScoreNumber() {
            return scoreNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
