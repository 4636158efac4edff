/*
 * In-memory state of the backend replacement (see BackendServer: a stand-in for the app's own
 * backend). Loaded once from seed.json (the data no endpoint can create) and changed only by the
 * routes. Records are Gson JsonObjects whose keys are the JSON keys the app reads.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final long DAY = 24L * 3600 * 1000;
    /** Points (积分) a newly registered user starts with. */
    static final int START_INTEGRAL = 100;
    static final String DEFAULT_HEAD = "upload/seed/head_default.png";

    final Random random = new SecureRandom();

    // seeded
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> majorTypes = new LinkedHashMap<>();
    final Map<String, JsonObject> articleTypes = new LinkedHashMap<>();
    final Map<String, JsonObject> infoTypes = new LinkedHashMap<>();
    final Map<String, JsonObject> infoContents = new LinkedHashMap<>();
    final Map<String, JsonObject> assistantTypes = new LinkedHashMap<>();
    final Map<String, JsonObject> assistants = new LinkedHashMap<>();
    final Map<String, JsonObject> subjectTypes = new LinkedHashMap<>();
    final Map<String, JsonObject> subjects = new LinkedHashMap<>();
    final Map<String, JsonObject> certificateSettings = new LinkedHashMap<>();
    final Map<String, JsonObject> banners = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    final Map<String, JsonObject> purchases = new LinkedHashMap<>();
    final JsonObject releaseParams;

    // made by the endpoints
    final Map<String, JsonObject> articles = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, JsonObject> infoComments = new LinkedHashMap<>();
    final Map<String, JsonObject> notices = new LinkedHashMap<>();
    final Map<String, JsonObject> cooperations = new LinkedHashMap<>();
    final Map<String, JsonObject> serviceInfos = new LinkedHashMap<>();
    final Map<String, JsonObject> serviceMains = new LinkedHashMap<>();
    final Map<String, JsonObject> scores = new LinkedHashMap<>();
    final Map<String, JsonObject> resumes = new LinkedHashMap<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> flows = new ArrayList<>();
    final List<JsonObject> rewards = new ArrayList<>();
    final List<JsonObject> downloads = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final Set<String> looks = new HashSet<>();
    /** "kind:targetId" → ids of the users who like it; kinds: article, comment, info, infoComment. */
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    Store(JsonObject seed) {
        long now = System.currentTimeMillis();
        load(seed, "users", users, "createTime", now);
        load(seed, "majorTypes", majorTypes, null, now);
        load(seed, "articleTypes", articleTypes, null, now);
        load(seed, "infoTypes", infoTypes, null, now);
        load(seed, "infoContents", infoContents, "createTime", now);
        load(seed, "assistantTypes", assistantTypes, null, now);
        load(seed, "assistants", assistants, null, now);
        load(seed, "subjectTypes", subjectTypes, null, now);
        load(seed, "subjects", subjects, null, now);
        load(seed, "certificateSettings", certificateSettings, null, now);
        load(seed, "banners", banners, "createtime", now);
        load(seed, "companies", companies, null, now);
        load(seed, "products", products, "releaseDate", now);
        load(seed, "services", services, "releaseDate", now);
        load(seed, "purchases", purchases, "purchaseDate", now);
        releaseParams = seed.has("releaseParams") ? seed.getAsJsonObject("releaseParams") : new JsonObject();
        for (JsonObject b : banners.values()) {
            b.addProperty("carouselid", s(b, "id"));
            b.addProperty("uptime", l(b, "createtime"));
        }
        // quiz options are kept as objects in the seed; the app parses them from JSON strings
        for (JsonObject q : subjects.values()) {
            for (String k : new String[]{"answerOption", "trueAnswer"}) {
                if (q.has(k) && !q.get(k).isJsonPrimitive()) {
                    q.addProperty(k, q.get(k).toString());
                }
            }
        }
        for (JsonObject p : purchases.values()) {
            if (!p.has("state")) {
                p.addProperty("state", 2);
            }
            p.addProperty("endPurchaseDate", 0L);
            p.addProperty("winnerCompanyId", "");
        }
    }

    /** Copies one seed array into map by id; "daysAgo" becomes the time field timeKey. */
    private void load(JsonObject seed, String key, Map<String, JsonObject> map, String timeKey, long now) {
        if (!seed.has(key)) {
            return;
        }
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("id")) {
                o.addProperty("id", newId());
            }
            if (timeKey != null) {
                long days = o.has("daysAgo") ? o.get("daysAgo").getAsLong() : 0;
                o.remove("daysAgo");
                o.addProperty(timeKey, now - days * DAY - map.size() * 60000L);
            }
            map.put(s(o, "id"), o);
        }
    }

    /** The seed: classpath resource server/seed.json, else stubs/server/seed.json from the working dir upwards. */
    static JsonObject loadSeed() {
        try {
            InputStream in = Store.class.getClassLoader() == null ? null
                    : Store.class.getClassLoader().getResourceAsStream("server/seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) {
                    return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("seed.json not found (classpath server/seed.json or stubs/server/seed.json)");
    }

    // ------------------------------------------------------------------------------------------
    // small helpers

    String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String s(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    static int toInt(String v, int def) {
        v = v == null ? "" : v.trim();
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** Copy of o with only the given keys (missing ones as ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.add(k, o.has(k) ? o.get(k).deepCopy() : new JsonPrimitive(""));
        }
        return out;
    }

    /** Epoch ms, or a date such as 2024-05-01 / 2024-05-01 08:30 / 2024年05月01日; null when unreadable. */
    static Long parseTime(String v) {
        v = v == null ? "" : v.trim();
        if (v.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException ignored) {
            // not epoch ms
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy年MM月dd日",
                "yyyy/MM/dd", "yyyy.MM.dd", "yyyy-MM"}) {
            try {
                java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(f);
                fmt.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                java.util.Date d = fmt.parse(v, pos);
                if (d != null && pos.getIndex() == v.length()) {
                    return d.getTime();
                }
            } catch (IllegalArgumentException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static String first(String joined) {
        if (joined == null) {
            return "";
        }
        int semi = joined.indexOf(';');
        return semi < 0 ? joined : joined.substring(0, semi);
    }

    static JsonArray split(String joined) {
        JsonArray a = new JsonArray();
        for (String p : joined.split(";")) {
            if (!p.trim().isEmpty()) {
                a.add(p.trim());
            }
        }
        return a;
    }

    static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(p);
        }
        return sb.toString();
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || text.contains(keyword.trim());
    }

    /** Newest first by the long field key. */
    static void newestFirst(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(l(b, key), l(a, key));
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // users

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw BackendServer.fail("用户不存在");
        }
        return u;
    }

    /** Token of u, made at the first login and kept, so repeated logins stay valid. */
    String tokenOf(JsonObject u) {
        String t = s(u, "loginToken");
        if (t.isEmpty()) {
            t = newId();
            u.addProperty("loginToken", t);
        }
        tokens.put(t, s(u, "id"));
        return t;
    }

    static String name(JsonObject u) {
        String n = s(u, "nickName");
        return n.isEmpty() ? s(u, "phone") : n;
    }

    static String head(JsonObject u) {
        String h = s(u, "headurl");
        return h.isEmpty() ? DEFAULT_HEAD : h;
    }

    String majorName(String majorTypeId) {
        return s(majorTypes.get(majorTypeId), "majorName");
    }

    /**
     * The user's RongCloud id, which is also the token the IM stand-in connects with (it answers
     * with the token as the user id); "" for a user without an IM account (seed "noIm").
     */
    static String imId(JsonObject u) {
        return u == null || u.has("noIm") ? "" : s(u, "id");
    }

    /** AdminUserBean: the login payload. */
    JsonObject adminUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(u, "id"));
        o.addProperty("phone", s(u, "phone"));
        o.addProperty("nickName", name(u));
        o.addProperty("realName", s(u, "realName"));
        o.addProperty("headurl", head(u));
        o.addProperty("sex", i(u, "sex"));
        o.addProperty("userType", i(u, "userType"));
        o.addProperty("majorTypeId", s(u, "majorTypeId"));
        o.addProperty("majorTypeName", majorName(s(u, "majorTypeId")));
        o.addProperty("companyUnitName", s(u, "comName"));
        o.addProperty("introduction", s(u, "strengths"));
        o.addProperty("isCompanyUnitNameHide", i(u, "isHide"));
        o.addProperty("isRealNameHide", i(u, "isHideName"));
        o.addProperty("code", s(u, "code"));
        o.addProperty("loginToken", s(u, "loginToken"));
        o.addProperty("rongyunToken", imId(u));
        o.addProperty("rongyunId", "");
        return o;
    }

    /** MineInfoBean / OtherUserDetailsBean: profile of u as seen by viewerId. */
    JsonObject mineInfo(JsonObject u, String viewerId) {
        String id = s(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("nickName", name(u));
        o.addProperty("headurl", head(u));
        o.addProperty("realName", i(u, "isHideName") == 1 && !id.equals(viewerId) ? "" : s(u, "realName"));
        o.addProperty("phone", id.equals(viewerId) ? s(u, "phone") : "");
        o.addProperty("sex", i(u, "sex"));
        o.addProperty("follow", followingOf(id).size());
        o.addProperty("coverFollow", fansOf(id).size());
        o.addProperty("majorTypeId", s(u, "majorTypeId"));
        o.addProperty("majorTypeName", majorName(s(u, "majorTypeId")));
        o.addProperty("fraction", i(u, "integral"));
        o.addProperty("credit", i(u, "credit"));
        o.addProperty("comName", i(u, "isHide") == 1 && !id.equals(viewerId) ? "" : s(u, "comName"));
        o.addProperty("userType", i(u, "userType"));
        o.addProperty("isHide", i(u, "isHide"));
        o.addProperty("strengths", s(u, "strengths"));
        o.addProperty("isHideName", i(u, "isHideName"));
        o.addProperty("isFollow", isFollowing(viewerId, id) ? 1 : 0);
        return o;
    }

    // ------------------------------------------------------------------------------------------
    // follows

    boolean isFollowing(String followerId, String targetId) {
        return findFollow(followerId, targetId) != null;
    }

    JsonObject findFollow(String followerId, String targetId) {
        for (JsonObject f : follows) {
            if (s(f, "followId").equals(followerId) && s(f, "coverFollowId").equals(targetId)) {
                return f;
            }
        }
        return null;
    }

    /** Follow rows where userId is the follower, newest first. */
    List<JsonObject> followingOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : follows) {
            if (s(f, "followId").equals(userId)) {
                out.add(f);
            }
        }
        newestFirst(out, "followDate");
        return out;
    }

    /** Follow rows where userId is followed, newest first. */
    List<JsonObject> fansOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : follows) {
            if (s(f, "coverFollowId").equals(userId)) {
                out.add(f);
            }
        }
        newestFirst(out, "followDate");
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // likes, notices, points

    boolean liked(String kind, String targetId, String userId) {
        Set<String> set = likes.get(kind + ":" + targetId);
        return set != null && set.contains(userId);
    }

    int likeCount(String kind, String targetId) {
        Set<String> set = likes.get(kind + ":" + targetId);
        return set == null ? 0 : set.size();
    }

    void setLike(String kind, String targetId, String userId, boolean like) {
        String key = kind + ":" + targetId;
        Set<String> set = likes.get(key);
        if (set == null) {
            set = new HashSet<>();
            likes.put(key, set);
        }
        if (like) {
            set.add(userId);
        } else {
            set.remove(userId);
        }
    }

    void notice(String receiverId, int sourceType, String sourceId, String senderId, String content) {
        if (receiverId.isEmpty() || receiverId.equals(senderId) || !users.containsKey(receiverId)) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("receiverId", receiverId);
        n.addProperty("sourceType", sourceType);
        n.addProperty("sourceId", sourceId);
        n.addProperty("senderId", senderId);
        n.addProperty("sourceContent", content);
        n.addProperty("notificationTime", System.currentTimeMillis());
        notices.put(s(n, "id"), n);
    }

    /** A row of the points (indexs 1) or credit (indexs 2) flow; entryExit 1 = spent, 2 = earned. */
    void flow(String userId, int indexs, int entryExit, int number, int subNumber, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("id", newId());
        f.addProperty("userId", userId);
        f.addProperty("indexs", indexs);
        f.addProperty("entryExit", entryExit);
        f.addProperty("number", number);
        f.addProperty("subNumber", subNumber);
        f.addProperty("content", content);
        f.addProperty("createTime", System.currentTimeMillis());
        flows.add(f);
    }

    /** Moves n points from one user to another, or code "41" when the payer has too few. */
    void movePoints(JsonObject from, JsonObject to, int n, String why) {
        if (n <= 0) {
            return;
        }
        if (i(from, "integral") < n) {
            throw new BackendServer.Fail("41", "积分不足");
        }
        from.addProperty("integral", i(from, "integral") - n);
        to.addProperty("integral", i(to, "integral") + n);
        flow(s(from, "id"), 1, 1, n, 0, why);
        flow(s(to, "id"), 1, 2, n, 0, why);
    }

    /** Credit (学分) earned by userId since the given time (0 = all time). */
    int creditSince(String userId, long since) {
        int sum = 0;
        for (JsonObject f : flows) {
            if (i(f, "indexs") == 2 && i(f, "entryExit") == 2 && s(f, "userId").equals(userId)
                    && l(f, "createTime") >= since) {
                sum += i(f, "number");
            }
        }
        return sum;
    }

    // ------------------------------------------------------------------------------------------
    // companies and scores

    JsonObject companyOfUser(String userId) {
        for (JsonObject c : companies.values()) {
            if (s(c, "userId").equals(userId)) {
                return c;
            }
        }
        return null;
    }

    /** The user's external company, made from the profile when it does not exist yet. */
    JsonObject ensureCompany(JsonObject u) {
        JsonObject c = companyOfUser(s(u, "id"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", newId());
            c.addProperty("userId", s(u, "id"));
            c.addProperty("companyTitle", s(u, "comName").isEmpty() ? name(u) : s(u, "comName"));
            c.addProperty("companyAdds", "");
            c.addProperty("businessHours", "");
            c.addProperty("remarks", "");
            c.addProperty("companyUrl", "");
            c.addProperty("lat", "");
            c.addProperty("lon", "");
            companies.put(s(c, "id"), c);
        }
        return c;
    }

    /** A company by its id or by its owner's user id, or null. */
    JsonObject companyByIdOrOwner(String id) {
        JsonObject c = companies.get(id);
        return c != null ? c : companyOfUser(id);
    }

    List<JsonObject> scoresOf(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : scores.values()) {
            if (s(sc, "companyId").equals(companyId)) {
                out.add(sc);
            }
        }
        newestFirst(out, "scoreDate");
        return out;
    }

    /** Average star score (0..5) of a company, 0 when it has none. */
    double comprehensive(String companyId) {
        List<JsonObject> list = scoresOf(companyId);
        if (list.isEmpty()) {
            return 0d;
        }
        double sum = 0;
        for (JsonObject sc : list) {
            sum += i(sc, "scoreNumber");
        }
        return Math.round(sum / list.size() * 100) / 100d;
    }

    /** One review as NewProductBeen/ShopDetailsEvaBeen.UserScoresBean. */
    JsonObject userScore(JsonObject sc) {
        JsonObject u = users.get(s(sc, "scoreUserId"));
        JsonObject o = new JsonObject();
        o.addProperty("scoreId", s(sc, "id"));
        o.addProperty("scoreUserId", s(sc, "scoreUserId"));
        o.addProperty("scoreDate", l(sc, "scoreDate"));
        o.addProperty("evaluate", s(sc, "evaluate"));
        o.addProperty("scorePictureUrl", s(sc, "scorePictureUrl"));
        o.addProperty("scoreNumber", i(sc, "scoreNumber"));
        o.addProperty("nickName", u == null ? "" : name(u));
        o.addProperty("headurl", u == null ? DEFAULT_HEAD : head(u));
        return o;
    }

    JsonArray userScores(String companyId) {
        JsonArray a = new JsonArray();
        for (JsonObject sc : scoresOf(companyId)) {
            a.add(userScore(sc));
        }
        return a;
    }

    /** A publisher's display name: the company title, else the company name unless hidden, else the nickname. */
    String buyerName(JsonObject u) {
        if (u == null) {
            return "";
        }
        JsonObject c = companyOfUser(s(u, "id"));
        if (c != null) {
            return s(c, "companyTitle");
        }
        return i(u, "isHide") == 1 || s(u, "comName").isEmpty() ? name(u) : s(u, "comName");
    }

    /** The publisher's company fields shared by product, service and purchase details. */
    void putCompany(JsonObject out, JsonObject owner) {
        JsonObject c = owner == null ? null : companyOfUser(s(owner, "id"));
        String cid = c == null ? "" : s(c, "id");
        out.addProperty("companyId", cid);
        out.addProperty("externalCompanyId", cid);
        out.addProperty("rightCompanyId", cid);
        out.addProperty("companyTitle", buyerName(owner));
        out.addProperty("companyAdds", s(c, "companyAdds"));
        out.addProperty("lat", s(c, "lat"));
        out.addProperty("lon", s(c, "lon"));
        out.addProperty("rongyunId", imId(owner));
        out.addProperty("comprehensive", c == null ? 0d : comprehensive(cid));
        out.addProperty("scoresCount", c == null ? 0 : scoresOf(cid).size());
        out.add("userScores", c == null ? new JsonArray() : userScores(cid));
    }

    /** CooperationCompanyBean / MerchantBeen row of a company. */
    JsonObject companyRow(JsonObject c) {
        JsonObject o = new JsonObject();
        JsonObject owner = users.get(s(c, "userId"));
        o.addProperty("id", s(c, "id"));
        o.addProperty("userId", s(c, "userId"));
        o.addProperty("companyTitle", s(c, "companyTitle"));
        o.addProperty("remarks", s(c, "remarks"));
        // the lists band the score as 高 above 6 and 中 from 5: a 10-point scale, twice the stars
        o.addProperty("scoreNumber", comprehensive(s(c, "id")) * 2);
        o.addProperty("companyUrl", first(s(c, "companyUrl")));
        o.addProperty("firstCompanyUrl", first(s(c, "companyUrl")));
        o.addProperty("userType", owner == null ? "" : String.valueOf(i(owner, "userType")));
        return o;
    }
}
