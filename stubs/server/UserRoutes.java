/*
 * Part of the backend replacement (see BackendServer, a stand-in for the app's own backend):
 * accounts, SMS codes, profiles, follows, user search, notices, feedback, resumes, certificate
 * types, majors and the version check.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.array;
import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.head;
import static server.Store.i;
import static server.Store.name;
import static server.Store.s;

final class UserRoutes {

    private static final String[] RESUME_FIELDS = {"passportPhotoURL", "fullName", "nation", "height", "phone",
            "politicalOutlook", "email", "graduationCollege", "address", "education", "workExperience",
            "campusExperience", "technology", "achievement", "featureHighlights", "selfEvaluation"};

    private final BackendServer server;
    private final Store st;

    UserRoutes(BackendServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        server.route("api/index/login.do", this::login);
        server.route("api/index/createAdminUser.do", this::createAdminUser);
        server.route("api/index/getCode.do", this::getCode);
        server.route("api/adminuser/updatePassWord.do", this::updatePassWord);
        server.route("api/adminuser/selectInfoById.do", this::selectInfoById);
        server.route("api/adminuser/updateAdminUser.do", this::updateAdminUser);
        server.route("api/adminuser/selectInfoByOthers.do", this::selectInfoByOthers);
        server.route("api/adminuser/selByNickNameOrNumber.do", this::selByNickNameOrNumber);
        server.route("api/adminuser/selectEdition.do", r -> ok(null, "已是最新版本"));
        server.route("api/feedback/insertFeedBack.do", this::insertFeedBack);
        server.route("api/follow/getUserFollowList.do", this::getUserFollowList);
        server.route("api/follow/getCoverFollowList.do", this::getCoverFollowList);
        server.route("api/follow/userFollow.do", this::userFollow);
        server.route("api/noticelist/getNoticeList.do", this::getNoticeList);
        server.route("api/noticelist/delNoticeList.do", this::delNoticeList);
        server.route("api/userresume/getUserResume.do", this::getUserResume);
        server.route("api/userresume/selectUserResume.do", this::selectUserResume);
        server.route("api/certificatesetting/getAllList.do", this::certificateList);
        server.route("api/majortype/getAll.do", this::majorTypes);
    }

    // ------------------------------------------------------------------------------------------
    // accounts

    private JsonObject login(BackendServer.Req r) {
        String account = r.need("name", "请输入账号");
        String password = r.need("password", "请输入密码");
        JsonObject u = st.userByPhone(account);
        if (u == null || !s(u, "password").equals(password)) {
            throw fail("账号或密码错误");
        }
        u.addProperty("deviceTokens", r.s("DeviceTokens"));
        st.tokenOf(u);
        JsonObject data = new JsonObject();
        data.add("adminUser", st.adminUser(u));
        JsonArray types = new JsonArray();
        for (JsonObject t : st.articleTypes.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(t, "id"));
            o.addProperty("articleName", s(t, "articleName"));
            types.add(o);
        }
        data.add("articleType", types);
        return ok(data, "登录成功");
    }

    private void checkCode(String phone, String code) {
        String expected = st.smsCodes.get(phone);
        if (expected == null || !expected.equals(code.trim())) {
            throw fail("验证码错误");
        }
    }

    private JsonObject getCode(BackendServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        // no SMS can be sent here: the code goes to this server's own log
        System.out.println("[BackendServer] SMS code for " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    private JsonObject createAdminUser(BackendServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        int userType = r.i("userType", 0);
        String code = r.need("code", "请输入验证码");
        if (userType < 1 || userType > 4) {
            throw fail("请选择用户类型");
        }
        if (st.userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCode(phone, code);
        st.smsCodes.remove(phone);
        JsonObject u = new JsonObject();
        u.addProperty("id", st.newId());
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("userType", userType);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("realName", "");
        u.addProperty("headurl", "");
        u.addProperty("sex", 1);
        u.addProperty("majorTypeId", "");
        u.addProperty("comName", "");
        u.addProperty("isHide", 0);
        u.addProperty("isHideName", 0);
        u.addProperty("strengths", "");
        u.addProperty("integral", Store.START_INTEGRAL);
        u.addProperty("credit", 0);
        u.addProperty("code", Integer.toString(100000 + st.random.nextInt(900000)));
        u.addProperty("jsonUrl", r.pic("jsonUrl"));
        u.addProperty("createTime", System.currentTimeMillis());
        st.users.put(s(u, "id"), u);
        st.flow(s(u, "id"), 1, 2, Store.START_INTEGRAL, 0, "注册赠送积分");
        return ok(null, "注册成功");
    }

    private JsonObject updatePassWord(BackendServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入新密码");
        String code = r.need("code", "请输入验证码");
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        checkCode(phone, code);
        st.smsCodes.remove(phone);
        u.addProperty("password", password);
        return ok(null, "密码修改成功");
    }

    // ------------------------------------------------------------------------------------------
    // profiles

    private JsonObject selectInfoById(BackendServer.Req r) {
        JsonObject me = r.user();
        return ok(st.mineInfo(me, s(me, "id")));
    }

    private JsonObject updateAdminUser(BackendServer.Req r) {
        JsonObject me = r.user();
        if (r.has("headurl")) {
            me.addProperty("headurl", r.pic("headurl"));
        }
        if (r.has("sex")) {
            me.addProperty("sex", r.i("sex", 1));
        }
        if (r.has("majorTypeId")) {
            if (!st.majorTypes.containsKey(r.s("majorTypeId").trim())) {
                throw fail("专业不存在");
            }
            me.addProperty("majorTypeId", r.s("majorTypeId").trim());
        }
        if (r.params.containsKey("nickName")) {
            me.addProperty("nickName", r.need("nickName", "昵称不能为空"));
        }
        if (r.params.containsKey("realName")) {
            me.addProperty("realName", r.s("realName").trim());
        }
        if (r.params.containsKey("comName")) {
            me.addProperty("comName", r.s("comName").trim());
        }
        if (r.params.containsKey("strengths")) {
            me.addProperty("strengths", r.s("strengths").trim());
        }
        if (r.has("isHide")) {
            me.addProperty("isHide", r.i("isHide", 0) == 1 ? 1 : 0);
        }
        if (r.has("isHideName")) {
            me.addProperty("isHideName", r.i("isHideName", 0) == 1 ? 1 : 0);
        }
        return ok(st.adminUser(me), "修改成功");
    }

    private JsonObject selectInfoByOthers(BackendServer.Req r) {
        JsonObject u = st.userById(r.need("id", "缺少用户id"));
        return ok(st.mineInfo(u, r.viewerId()));
    }

    /** index 1: people to @ or follow (everyone but me, best credit first); 2: search by nickname or phone. */
    private JsonObject selByNickNameOrNumber(BackendServer.Req r) {
        String me = r.viewerId();
        String keyword = r.s("nickName").trim();
        boolean experts = "1".equals(r.s("index").trim());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (experts && s(u, "id").equals(me)) {
                continue;
            }
            if (!keyword.isEmpty() && !name(u).contains(keyword) && !s(u, "phone").equals(keyword)) {
                continue;
            }
            found.add(u);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(b, "credit"), i(a, "credit"));
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(u, "id"));
            o.addProperty("nickName", name(u));
            o.addProperty("headurl", head(u));
            o.addProperty("majorName", st.majorName(s(u, "majorTypeId")));
            o.addProperty("userType", i(u, "userType"));
            o.addProperty("isFollow", st.isFollowing(me, s(u, "id")) ? 1 : 0);
            rows.add(o);
        }
        return ok(page(rows, r));
    }

    private JsonObject insertFeedBack(BackendServer.Req r) {
        String content = r.need("content", "请输入反馈内容");
        List<String> pictures = new ArrayList<>(r.all("picture[]"));
        pictures.addAll(r.all("picture"));
        JsonObject f = new JsonObject();
        f.addProperty("id", st.newId());
        f.addProperty("userId", r.viewerId());
        f.addProperty("content", content);
        f.addProperty("userPhone", r.s("userPhone"));
        f.addProperty("picture", server.relative(Store.join(pictures)));
        f.addProperty("createTime", System.currentTimeMillis());
        st.feedbacks.add(f);
        return ok(null, "提交成功");
    }

    // ------------------------------------------------------------------------------------------
    // follows

    /** FollowListUser / OthersBeen row; person = the user shown, isFollow = mutual follow. */
    private JsonObject followRow(JsonObject f, String personId, boolean mutual) {
        JsonObject person = st.users.get(personId);
        JsonObject o = new JsonObject();
        o.addProperty("id", s(f, "id"));
        o.addProperty("followId", s(f, "followId"));
        o.addProperty("coverFollowId", s(f, "coverFollowId"));
        o.addProperty("followDate", Store.l(f, "followDate"));
        o.addProperty("isFollow", mutual ? 1 : 0);
        o.addProperty("coverFollowNickName", person == null ? "" : name(person));
        o.addProperty("coverFollowIdHeadUrl", person == null ? Store.DEFAULT_HEAD : head(person));
        o.addProperty("majorName", person == null ? "" : st.majorName(s(person, "majorTypeId")));
        return o;
    }

    /** The people `id` (or I) follow. */
    private JsonObject getUserFollowList(BackendServer.Req r) {
        String owner = r.has("id") ? s(st.userById(r.s("id").trim()), "id") : s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.followingOf(owner)) {
            String other = s(f, "coverFollowId");
            rows.add(followRow(f, other, st.isFollowing(other, owner)));
        }
        return ok(page(rows, r));
    }

    /** My fans: coverFollow* carry the fan's name and head, followId the fan's id. */
    private JsonObject getCoverFollowList(BackendServer.Req r) {
        String me = s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.fansOf(me)) {
            String fan = s(f, "followId");
            rows.add(followRow(f, fan, st.isFollowing(me, fan)));
        }
        return ok(page(rows, r));
    }

    /** index "1" = follow, "2" = unfollow (as the app sends them). */
    private JsonObject userFollow(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject target = st.userById(r.need("userId", "缺少用户id"));
        String meId = s(me, "id");
        String targetId = s(target, "id");
        if (meId.equals(targetId)) {
            throw fail("不能关注自己");
        }
        String index = r.s("index").trim();
        JsonObject existing = st.findFollow(meId, targetId);
        if ("1".equals(index)) {
            if (existing == null) {
                JsonObject f = new JsonObject();
                f.addProperty("id", st.newId());
                f.addProperty("followId", meId);
                f.addProperty("coverFollowId", targetId);
                f.addProperty("followDate", System.currentTimeMillis());
                st.follows.add(f);
                st.notice(targetId, 3, meId, meId, name(me) + " 关注了你");
            }
            return ok(null, "关注成功");
        } else if ("2".equals(index)) {
            if (existing != null) {
                st.follows.remove(existing);
            }
            return ok(null, "已取消关注");
        }
        throw fail("参数错误");
    }

    // ------------------------------------------------------------------------------------------
    // notices

    private JsonObject getNoticeList(BackendServer.Req r) {
        String me = s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : st.notices.values()) {
            if (!s(n, "receiverId").equals(me)) {
                continue;
            }
            JsonObject sender = st.users.get(s(n, "senderId"));
            JsonObject o = n.deepCopy();
            o.remove("receiverId");
            o.addProperty("senderNickName", sender == null ? "" : name(sender));
            o.addProperty("senderHeadUrl", sender == null ? Store.DEFAULT_HEAD : head(sender));
            rows.add(o);
        }
        Store.newestFirst(rows, "notificationTime");
        return ok(page(rows, r));
    }

    private JsonObject delNoticeList(BackendServer.Req r) {
        String me = s(r.user(), "id");
        JsonObject n = st.notices.get(r.need("id", "缺少通知id"));
        if (n == null || !s(n, "receiverId").equals(me)) {
            throw fail("通知不存在");
        }
        st.notices.remove(s(n, "id"));
        return ok(null, "删除成功");
    }

    // ------------------------------------------------------------------------------------------
    // resume and certificates

    private JsonObject resumeOf(String userId) {
        for (JsonObject res : st.resumes.values()) {
            if (s(res, "userId").equals(userId)) {
                return res;
            }
        }
        return null;
    }

    /** Unwrapped SeeResumeBeen: top-level userResume (or null) and userCertificateList (never null). */
    private JsonObject getUserResume(BackendServer.Req r) {
        String userId = r.has("userId") ? r.s("userId").trim() : s(r.user(), "id");
        st.userById(userId);
        JsonObject res = resumeOf(userId);
        JsonObject reply = ok(null);
        JsonArray certificates = new JsonArray();
        if (res == null) {
            reply.add("userResume", JsonNull.INSTANCE);
        } else {
            JsonObject view = res.deepCopy();
            view.remove("certificates");
            reply.add("userResume", view);
            certificates = res.getAsJsonArray("certificates").deepCopy();
        }
        reply.add("userCertificateList", certificates);
        return reply;
    }

    /** Creates or updates (with id) the current user's resume; only the fields sent change. */
    private JsonObject selectUserResume(BackendServer.Req r) {
        String me = s(r.user(), "id");
        if (r.has("userId") && !r.s("userId").trim().equals(me)) {
            throw fail("只能修改自己的简历");
        }
        JsonObject res;
        if (r.has("id")) {
            res = st.resumes.get(r.s("id").trim());
            if (res == null || !s(res, "userId").equals(me)) {
                throw fail("简历不存在");
            }
        } else {
            res = resumeOf(me);
        }
        boolean created = res == null;
        if (created) {
            res = new JsonObject();
            res.addProperty("id", st.newId());
            res.addProperty("userId", me);
            for (String k : RESUME_FIELDS) {
                res.addProperty(k, "");
            }
            res.add("dateOfBirth", JsonNull.INSTANCE);
            res.addProperty("educationalBackground", "");
            res.add("certificates", new JsonArray());
        }
        for (String k : RESUME_FIELDS) {
            if (r.params.containsKey(k)) {
                res.addProperty(k, k.equals("passportPhotoURL") ? r.pic(k) : r.s(k).trim());
            }
        }
        // the editors other than the basic information send "" here: the month already saved stays
        if (r.has("dateOfBirth")) {
            Long birth = parseDate(r.s("dateOfBirth"));
            if (birth == null) {
                res.add("dateOfBirth", JsonNull.INSTANCE);
            } else {
                res.addProperty("dateOfBirth", birth);
            }
        }
        for (String k : new String[]{"educationalBackground", "educationalBackgr"}) {
            if (r.params.containsKey(k)) {
                res.addProperty("educationalBackground", r.s(k).trim());
            }
        }
        if (r.params.containsKey("userCertificateList")) {
            // the app sends only the certificate just added: it joins those already saved
            res.getAsJsonArray("certificates").addAll(parseCertificates(r.s("userCertificateList")));
        }
        res.addProperty("updateTime", System.currentTimeMillis());
        st.resumes.put(s(res, "id"), res);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(res, "id"));
        return ok(data, created ? "保存成功" : "修改成功");
    }

    /** "" → null; epoch ms or a date text. */
    private static Long parseDate(String v) {
        Long t = Store.parseTime(v);
        if (t == null && !v.trim().isEmpty()) {
            throw fail("出生日期格式不正确");
        }
        return t;
    }

    /** The app's single-quoted list [{'certificateSettingId':..,'certificateName':..,'certificateUrl':'[u1, u2]'}]. */
    private JsonArray parseCertificates(String raw) {
        JsonArray out = new JsonArray();
        raw = raw.trim();
        if (raw.isEmpty()) {
            return out;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(raw.replace('\'', '"'));
        } catch (RuntimeException e) {
            throw fail("证书数据格式不正确");
        }
        if (!parsed.isJsonArray()) {
            throw fail("证书数据格式不正确");
        }
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            String settingId = s(c, "certificateSettingId");
            String name = s(c, "certificateName");
            if (name.isEmpty()) {
                name = s(st.certificateSettings.get(settingId), "typeName");
            }
            String urls;
            if (c.has("certificateUrl") && c.get("certificateUrl").isJsonArray()) {
                StringBuilder sb = new StringBuilder("[");
                for (JsonElement u : c.getAsJsonArray("certificateUrl")) {
                    sb.append(sb.length() > 1 ? ", " : "").append(u.getAsString());
                }
                urls = sb.append(']').toString();
            } else {
                urls = s(c, "certificateUrl");
            }
            o.addProperty("certificateSettingId", settingId);
            o.addProperty("certificateName", name);
            o.addProperty("certificateUrl", urls);
            out.add(o);
        }
        return out;
    }

    /** Certificate types for the picker: a plain list (the page asked for). */
    private JsonObject certificateList(BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.certificateSettings.values()) {
            rows.add(Store.pick(c, "id", "typeName"));
        }
        JsonObject p = page(rows, r);
        return ok(p.get("results"));
    }

    private JsonObject majorTypes(BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.majorTypes.values()) {
            rows.add(Store.pick(m, "id", "majorName"));
        }
        JsonObject data = new JsonObject();
        data.add("majorTypeList", array(rows));
        return ok(data);
    }
}
