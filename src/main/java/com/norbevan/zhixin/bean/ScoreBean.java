/*
 * Holds one rating: who gave it, when, a text, a score, the kind of item rated and that item's id.
 * It also holds picture paths joined by semicolons, which getPicUrlArr splits into a list. Apart
 * from that method, the class is plain getters and setters.
 */
package com.norbevan.zhixin.bean;

import com.norbevan.baselib.util.StringUtil;

import java.util.ArrayList;

public class ScoreBean {



    /**
     * id : b434cce07c8s1m16-ndotf-ba9878889563377f
     * scoreDate : 1512727145855
     * evaluate : 马上船扫货扫扫带带
     * scorePictureUrl : xk/usericorn/trwen/file_2d66e497e6e34dedbbccf047996acfd5.jpg;xk/usericorn/trwen/file_a27348a63b414ca390672794c8e97899.jpg;xk/usericorn/trwen/file_059641cb040343e49d216fb4b54b0ab1.jpg
     * scoreNumber : 3
     * scoreType : 1
     * sourceId : 7225f90bf22c4a0d9864d046fe122d8c
     */
    private String id;
    private String scoreUserId;
    private long scoreDate;
    private String evaluate;
    private String scorePictureUrl;
    private int scoreNumber;//评分
    /**
     * Kept as a String, so the codes in the comment must be compared as text, for example
     * "2".equals(scoreType), not as numbers.
     */
    private String scoreType;//1采购  2产品 3技术 4服务 5公司 6 供应商 7为求购 8 求购技术
    private String sourceId;//该评分针对的源id

    /**
     * Splits scorePictureUrl on ";" and keeps only non-empty pieces, so the three-path sample
     * above gives a three-item list. It builds a new list on each call, and returns null rather
     * than an empty list when the string is judged empty or contains only separators.
     */
    public ArrayList<String> getPicUrlArr()
    {
        if (StringUtil.isEmpty(scorePictureUrl))
        {
            return null;
        }
        // String.split drops trailing empty pieces, so a final ";" adds no entry.
        String picArr[]=scorePictureUrl.split(";");
        // A string made only of separators, such as ";;", splits to a zero-length array and falls
        // through to the null return.
        if (picArr!=null&&picArr.length>0)
        {
            ArrayList<String>  urlArr = new ArrayList<>();
            for (int i = 0; i < picArr.length; i++) {
                // Skips the empty pieces left by a leading or doubled separator.
                if (picArr[i].length()>0)
                {
                    urlArr.add(picArr[i]);
                }
            }
            return urlArr;
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(int scoreNumber) {
        this.scoreNumber = scoreNumber;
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

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
