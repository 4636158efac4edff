/*
 * Holds a review summary for a shop: an overall score, a count, and a list of individual reviews
 * in the nested UserScoresBean. Each review can turn its semicolon-joined picture string into a
 * list through getPicUrlArr. The outer fields are independent, and nothing recomputes
 * comprehensive or scoresCount from the list.
 */
package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsEvaBeen {

    /**
     * comprehensive : 14
     * scoresCount : 10
     * userScores : [{"evaluate":"nihao hpgiahfegpaf","scoreDate":1499822149000,"scoreId":"e22801ed988a1cbc62faed62053f5531","scoreNumber":3,"scorePictureUrl":"","scoreUserId":"76986363-4ef8-4d62-9df9-69af113627e8"}]
     */

    private double comprehensive;
    /**
     * Stored as given. The sample above has scoresCount 10 while its userScores holds one entry,
     * so the count need not match the list size.
     */
    private int scoresCount;
    /**
     * This is null until set, so callers iterating it need a null check.
     */
    private List<UserScoresBean> userScores;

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
     * This is a separate type from NewProductBeen.UserScoresBean even though the fields and
     * methods match, so a list of one cannot be passed to the other's setter without copying.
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
        /**
         * The review time is a long, and this class neither converts nor checks it.
         */
        private long scoreDate;//评价的时间
        private String evaluate;//评价内容
        private String scorePictureUrl; //图片

        /**
         * A plain int that nothing here clamps to a range.
         */
        private int scoreNumber;//评分
        private String nickName;//昵称
        private String headurl;//头像

        /**
         * Returns a fresh list of the non-empty semicolon-separated picture paths, or null when
         * the string is judged empty or splits to nothing. For "a;;b;" the split gives [a, "", b],
         * and the loop keeps [a, b].
         */
        public ArrayList<String> getPicUrlArr()
        {
            if (StringUtil.isEmpty(scorePictureUrl))
            {
                return null;
            }
            // String.split removes trailing empty strings but keeps leading and inner ones.
            String picArr[]=scorePictureUrl.split(";");
            // Only a string made purely of ";" characters gives a zero-length array here and
            // reaches the null return.
            if (picArr!=null&&picArr.length>0)
            {
                ArrayList<String>  urlArr = new ArrayList<>();
                for (int i = 0; i < picArr.length; i++) {
                    // Drops the empty pieces that a leading or doubled ";" leaves behind.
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
