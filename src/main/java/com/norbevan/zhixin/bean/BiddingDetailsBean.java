/*
 * Holds one bidding record as plain fields with getters and setters, plus two helpers that turn
 * packed string fields into lists. The picture field is a semicolon-separated string that
 * getPictrueUrlList splits into names. The specification field is loosely quoted JSON that
 * getSpecificationList rewrites into a JSON array and parses with Gson into one string map per
 * entry. That method stores its rewritten text back in the specification field, so
 * getSpecification returns the rewritten form after any call to it.
 */
package com.norbevan.zhixin.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BiddingDetailsBean {
    /**
     * id : cb64dcc9bf73444694a0f70e39923136
     * releaseName : 121231312
     * pictureUrl : WechatIMG7.png;WechatIMG19.jpeg;
     * describes : 12312312
     * releaseTypeId : 0438739ee416491086b6882ee1cce6aa
     * region : 北京
     * releaseUserId : 0383084572ea45cdae7a69ecab8fb00f
     * isCooperation : 0
     * companyId :
     * companyTitle :
     * companyAdds :
     * lat :
     * lon :
     * comprehensive : 0
     * specification : ['typeName':'电机','qualityGrade':'粗糙','number':'1000']
     * requirement : 朝热切任去题就真作群天专片及法证解然内将次图般相专技本之为没白议单然国三观达片主些记更持受的子：加孙备阶铜充的果需年掉采据。
     * comRequirement : 友科般置色任段具重安亿音界热取示都达。名上积指指低七件林志效住干比之然要农加太压令。产离周龙展住又水以七神指多光酸程让出。外结七八基系民习然器基再代因次口家当速干党。交白任且在再识与积因些许程或体并根油根但。音提七条白器品备台酸委真专者断教体代断一。
     * purchaseNumber : 0
     * isTendering : 0
     */

    private String id;
    private String releaseName;
    /**
     * Semicolon-separated file names ending in a separator, as in the sample above; only
     * getPictrueUrlList splits it, and the field itself is never changed.
     */
    private String pictureUrl;
    private String describes;
    private String releaseTypeId;
    private String region;
    private String releaseUserId;
    private int isCooperation;
    private String companyId;
    private String companyTitle;
    private String companyAdds;
    private String lat;
    private String lon;
    private double comprehensive;
    /**
     * Raw specification text; getSpecificationList overwrites it with the JSON it builds, and a
     * later setSpecification call puts a raw value back.
     */
    private String specification;
    private String requirement;
    private String comRequirement;
    private int purchaseNumber;
    private int isTendering;
    private String rongyunId;

    public List<String> getPictrueUrlList() {
        // Null or empty input, as StringUtil.isEmpty judges it, yields null rather than an empty
        // list, so callers must check for null.
        if (StringUtil.isEmpty(pictureUrl)) return null;

        // Example: "a.png;b.jpeg;" splits into two names because String.split drops trailing empty
        // strings, while ";;" splits into an empty array and falls through to the null return
        // below.
        String[] ss = pictureUrl.split(";");
        if (ss != null && ss.length > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                // Skips empty pieces left by a leading or doubled separator, so ";a;;b" gives [a,
                // b].
                if (ss[i].length() > 0) {
                    list.add(ss[i]);
                }
            }
            return list;
        }

        return null;
    }

    public List<Map<String, String>> getSpecificationList() {
        // Empty input returns null and leaves the field untouched.
        if (StringUtil.isEmpty(specification)) return null;

        try {
            // Turns single-quoted keys and values such as 'typeName' into double-quoted JSON
            // strings.
            specification = specification.replace("'", "\"");
            // Objects written back to back, as {"a":"1"}{"b":"2"}, get a comma between them so
            // they can sit in one array.
            specification = specification.replace("}{", "},{");
            // Wraps bare key/value pairs inside brackets in braces so they form one object.
            if (specification.startsWith("[\"") && specification.endsWith("]"))
                specification = "[{" + specification.substring(1, specification.length() - 1) + "}]";
            // Text that is not yet an array is wrapped in brackets, so {"a":"1"},{"b":"2"} becomes
            // [{"a":"1"},{"b":"2"}] and yields two maps. The sample value instead takes the branch
            // above and becomes [{"typeName":...,"number":"1000"}], one map with three entries.
            // Running the method again on its own output changes nothing, because none of the
            // rewrites match it a second time.
            if (!specification.startsWith("[")) specification = "[" + specification + "]";

            LogUtil.d("specification new:" + specification);
            List<Map<String, String>> list = new ArrayList<>();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the Map<String, String> type at run time, so
            // Gson builds maps with string keys and string values.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();

            JsonParser parser = new JsonParser();
            // getAsJsonArray throws if the text parses to something other than an array; the catch
            // below turns that, and any malformed JSON, into a null result.
            JsonArray jsonArray = parser.parse(specification).getAsJsonArray();
            for (JsonElement p : jsonArray) {
                // Each array element becomes one map, in array order. An element that is not an
                // object makes Gson throw, so the whole result is null rather than a partial list.
                list.add(gson.fromJson(p, type));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getReleaseTypeId() {
        return releaseTypeId;
    }

    public void setReleaseTypeId(String releaseTypeId) {
        this.releaseTypeId = releaseTypeId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getReleaseUserId() {
        return releaseUserId;
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public int getIsCooperation() {
        return isCooperation;
    }

    public void setIsCooperation(int isCooperation) {
        this.isCooperation = isCooperation;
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

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getComRequirement() {
        return comRequirement;
    }

    public void setComRequirement(String comRequirement) {
        this.comRequirement = comRequirement;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(int purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public int getIsTendering() {
        return isTendering;
    }

    public void setIsTendering(int isTendering) {
        this.isTendering = isTendering;
    }

    public String getRongyunId() {
        return rongyunId;
    }

    public void setRongyunId(String rongyunId) {
        this.rongyunId = rongyunId;
    }
}
