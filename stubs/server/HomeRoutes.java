/*
 * Part of the backend replacement (see BackendServer, a stand-in for the app's own backend): the
 * home lists, new products, services, shops (external companies) and their reviews, the knowledge
 * base, banners, publishing (parameters, purchases, products, services, my releases) and the
 * information (news) section.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.array;
import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.contains;
import static server.Store.first;
import static server.Store.head;
import static server.Store.i;
import static server.Store.l;
import static server.Store.name;
import static server.Store.s;

final class HomeRoutes {

    private final BackendServer server;
    private final Store st;

    HomeRoutes(BackendServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        server.route("api/newproduct/getByNew.do", this::getByNew);
        server.route("api/newproduct/selNewProductInfo.do", this::selNewProductInfo);
        server.route("api/newproduct/createNewProduct.do", this::createNewProduct);
        server.route("api/service/selectServiceInfo.do", this::selectServiceInfo);
        server.route("api/service/createService.do", this::createService);
        server.route("api/score/getByShopList.do", this::getByShopList);
        server.route("api/externalcompany/getExternalCompanyList.do", this::getExternalCompanyList);
        server.route("api/externalcompany/getExternalCompanyInfo.do", this::getExternalCompanyInfo);
        server.route("api/externalcompany/getReleaseList.do", this::getReleaseList);
        server.route("api/externalcompany/updateExternalCompany.do", this::updateExternalCompany);
        server.route("api/assistantType/getOneLevel.do", this::getOneLevel);
        server.route("api/assistant/getByTitle.do", this::getByTitle);
        server.route("api/purchase/getPurchaseList.do", this::getPurchaseList);
        server.route("api/purchase/createPurchase.do", this::createPurchase);
        server.route("api/purchase/myRelease.do", this::myRelease);
        server.route("api/banner/getStartPage.do", this::getStartPage);
        server.route("api/releasetype/initParameter.do", r -> ok(st.releaseParams.deepCopy()));
        server.route("api/infotype/getInfoType.do", this::getInfoType);
        server.route("api/infocontent/getInfoCotentList.do", this::getInfoContentList);
        server.route("api/infocontent/getInfoCotentDetails.do", this::getInfoContentDetails);
        server.route("api/infocotentnice/createNice.do", this::createNice);
        server.route("api/infocomment/createInfoComment.do", this::createInfoComment);
        server.route("api/infocomment/getInfoComment.do", this::getInfoComment);
    }

    // ------------------------------------------------------------------------------------------
    // shared rows

    private List<JsonObject> newest(Iterable<JsonObject> items, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) {
            list.add(o);
        }
        Store.newestFirst(list, timeKey);
        return list;
    }

    /** A purchase as GetByNew(index 4) / AllServiceMaterialBean / HomeSearchBeen. */
    static JsonObject purchaseRow(Store st, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        o.addProperty("releaseName", s(p, "releaseName"));
        o.addProperty("describes", s(p, "describes"));
        o.addProperty("comName", st.buyerName(st.users.get(s(p, "releaseUserId"))));
        o.addProperty("releaseUserId", s(p, "releaseUserId"));
        o.addProperty("purchaseDate", l(p, "purchaseDate"));
        o.addProperty("pictureUrl", first(s(p, "pictureUrl")));
        o.addProperty("purchaseType", s(p, "purchaseType"));
        o.addProperty("releaseTypeId", s(p, "releaseTypeId"));
        o.addProperty("region", s(p, "region"));
        o.addProperty("state", i(p, "state"));
        return o;
    }

    private JsonObject productRow(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        o.addProperty("releaseName", s(p, "releaseName"));
        o.addProperty("pictureUrl", first(s(p, "pictureUrl")));
        o.addProperty("deliveryDate", i(p, "deliveryDate"));
        o.addProperty("releaseDate", l(p, "releaseDate"));
        o.addProperty("yield", i(p, "yield"));
        o.addProperty("describes", s(p, "describes"));
        return o;
    }

    private JsonObject infoRow(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("title", s(c, "title"));
        o.addProperty("url", first(s(c, "url")));
        o.addProperty("countNice", st.likeCount("info", s(c, "id")));
        o.addProperty("countComment", infoCommentsOf(s(c, "id")).size());
        o.addProperty("createTime", l(c, "createTime"));
        return o;
    }

    private String unitName(String unitId) {
        if (st.releaseParams.has("units")) {
            for (com.google.gson.JsonElement e : st.releaseParams.getAsJsonArray("units")) {
                if (s(e.getAsJsonObject(), "id").equals(unitId)) {
                    return s(e.getAsJsonObject(), "unitName");
                }
            }
        }
        return "";
    }

    private JsonObject companyOrFail(String id) {
        JsonObject c = st.companyByIdOrOwner(id);
        if (c == null) {
            throw fail("企业不存在");
        }
        return c;
    }

    // ------------------------------------------------------------------------------------------
    // home lists

    /** index 1 = new products, 2/3 = information of the info types shown there, 4 = purchases. */
    private JsonObject getByNew(BackendServer.Req r) {
        int index = r.i("index", 1);
        List<JsonObject> rows = new ArrayList<>();
        if (index == 1) {
            for (JsonObject p : newest(st.products.values(), "releaseDate")) {
                rows.add(productRow(p));
            }
        } else if (index == 2 || index == 3) {
            for (JsonObject c : newest(st.infoContents.values(), "createTime")) {
                if (i(st.infoTypes.get(s(c, "infoTypeId")), "homeIndex") == index) {
                    rows.add(infoRow(c));
                }
            }
        } else if (index == 4) {
            String type = r.s("purchaseType").trim();
            for (JsonObject p : newest(st.purchases.values(), "purchaseDate")) {
                if ((type.isEmpty() || s(p, "purchaseType").equals(type))
                        && contains(s(p, "releaseName"), r.s("releaseName"))) {
                    rows.add(purchaseRow(st, p));
                }
            }
        } else {
            throw fail("参数错误");
        }
        return ok(page(rows, r));
    }

    private JsonObject getPurchaseList(BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : newest(st.purchases.values(), "purchaseDate")) {
            if (contains(s(p, "releaseName"), r.s("releaseName"))) {
                rows.add(purchaseRow(st, p));
            }
        }
        return ok(page(rows, r));
    }

    private JsonObject getStartPage(BackendServer.Req r) {
        String condition = r.s("condition").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : st.banners.values()) {
            if (condition.isEmpty() || s(b, "condition").equals(condition)) {
                rows.add(b.deepCopy());
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(a, "carouselorder"), i(b, "carouselorder"));
            }
        });
        return ok(array(rows));
    }

    // ------------------------------------------------------------------------------------------
    // products, services, shops

    private JsonObject selNewProductInfo(BackendServer.Req r) {
        JsonObject p = st.products.get(r.need("newProductId", "缺少商品id"));
        if (p == null) {
            throw fail("商品不存在");
        }
        JsonObject o = p.deepCopy();
        o.addProperty("unitName", unitName(s(p, "unitId")));
        st.putCompany(o, st.users.get(s(p, "releaseUserId")));
        return ok(o);
    }

    private JsonObject selectServiceInfo(BackendServer.Req r) {
        JsonObject sv = st.services.get(r.need("serviceId", "缺少服务id"));
        if (sv == null) {
            throw fail("服务不存在");
        }
        JsonObject o = sv.deepCopy();
        st.putCompany(o, st.users.get(s(sv, "releaseUserId")));
        return ok(o);
    }

    /** One aggregate item {comprehensive, scoresCount, userScores} whose userScores are paged. */
    private JsonObject getByShopList(BackendServer.Req r) {
        JsonObject c = companyOrFail(r.need("id", "缺少企业id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sc : st.scoresOf(s(c, "id"))) {
            rows.add(st.userScore(sc));
        }
        JsonObject p = page(rows, r);
        JsonObject item = new JsonObject();
        item.addProperty("comprehensive", st.comprehensive(s(c, "id")));
        item.addProperty("scoresCount", rows.size());
        item.add("userScores", p.get("results"));
        JsonArray results = new JsonArray();
        results.add(item);
        p.add("results", results);
        return ok(p);
    }

    private JsonObject getExternalCompanyList(BackendServer.Req r) {
        String userType = r.s("userType").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.companies.values()) {
            JsonObject row = st.companyRow(c);
            if ((userType.isEmpty() || s(row, "userType").equals(userType))
                    && contains(s(c, "companyTitle"), r.s("companyTitle"))) {
                rows.add(row);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Store.d(b, "scoreNumber"), Store.d(a, "scoreNumber"));
            }
        });
        return ok(page(rows, r));
    }

    /** With id: that shop (NewShopDetailsBeen); without: the current user's shop or null (ShopDetailsBean). */
    private JsonObject getExternalCompanyInfo(BackendServer.Req r) {
        JsonObject c = r.has("id") ? companyOrFail(r.s("id").trim()) : st.companyOfUser(s(r.user(), "id"));
        if (c == null) {
            return ok(null, "尚未设置店铺信息");
        }
        JsonObject o = c.deepCopy();
        o.add("companyUrlArr", Store.split(s(c, "companyUrl")));
        o.addProperty("rongyunId", Store.imId(st.users.get(s(c, "userId"))));
        o.addProperty("comprehensive", st.comprehensive(s(c, "id")));
        JsonObject owner = st.users.get(s(c, "userId"));
        o.addProperty("userType", owner == null ? "" : String.valueOf(i(owner, "userType")));
        return ok(o);
    }

    /** userType "4" = the shop's new products, "3" = its services (default: by the owner's type). */
    private JsonObject getReleaseList(BackendServer.Req r) {
        JsonObject c = companyOrFail(r.need("id", "缺少企业id"));
        String owner = s(c, "userId");
        String type = r.s("userType").trim();
        if (type.isEmpty()) {
            type = String.valueOf(i(st.users.get(owner), "userType"));
        }
        List<JsonObject> rows = new ArrayList<>();
        boolean services = "3".equals(type);
        for (JsonObject p : newest(services ? st.services.values() : st.products.values(), "releaseDate")) {
            if (!s(p, "releaseUserId").equals(owner)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(p, "id"));
            o.addProperty("nName", s(p, services ? "serviceName" : "releaseName"));
            o.addProperty("releaseTypeId", s(p, "releaseTypeId"));
            o.addProperty("releaseDate", l(p, "releaseDate"));
            o.addProperty("pictureUrl", s(p, "pictureUrl"));
            o.addProperty("deliveryDate", i(p, "deliveryDate"));
            o.addProperty("yield", i(p, "yield"));
            rows.add(o);
        }
        return ok(page(rows, r));
    }

    private JsonObject updateExternalCompany(BackendServer.Req r) {
        JsonObject me = r.user();
        int type = i(me, "userType");
        if (type != 3 && type != 4) {
            throw fail("只有外协单位和供应商可以设置店铺信息");
        }
        JsonObject c = st.ensureCompany(me);
        if (r.params.containsKey("companyTitle")) {
            c.addProperty("companyTitle", r.need("companyTitle", "请输入店铺名称"));
        }
        for (String k : new String[]{"companyAdds", "businessHours", "remarks"}) {
            if (r.params.containsKey(k)) {
                c.addProperty(k, r.s(k).trim());
            }
        }
        if (r.params.containsKey("companyUrl")) {
            c.addProperty("companyUrl", r.pic("companyUrl"));
        }
        return ok(null, "保存成功");
    }

    // ------------------------------------------------------------------------------------------
    // knowledge base

    private JsonObject getOneLevel(BackendServer.Req r) {
        String typeId = r.s("typeId").trim();
        if (!typeId.isEmpty() && !st.assistantTypes.containsKey(typeId)) {
            throw fail("分类不存在");
        }
        JsonArray types = new JsonArray();
        for (JsonObject t : st.assistantTypes.values()) {
            if (s(t, "pid").equals(typeId)) {
                types.add(Store.pick(t, "id", "typeName"));
            }
        }
        JsonArray entries = new JsonArray();
        for (JsonObject a : st.assistants.values()) {
            if (s(a, "typeId").equals(typeId)) {
                entries.add(Store.pick(a, "id", "title", "content"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("assistantAndDateVos", types);
        data.add("assistant", entries);
        return ok(data);
    }

    private JsonObject getByTitle(BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.assistants.values()) {
            if (contains(s(a, "title"), r.s("title"))) {
                rows.add(Store.pick(a, "id", "title", "content"));
            }
        }
        return ok(array(rows));
    }

    // ------------------------------------------------------------------------------------------
    // publishing

    private JsonObject createPurchase(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject p = new JsonObject();
        p.addProperty("id", st.newId());
        p.addProperty("releaseUserId", s(me, "id"));
        p.addProperty("releaseTypeId", r.need("releaseTypeId", "请选择项目类别"));
        p.addProperty("releaseName", r.need("releaseName", "请输入项目名称"));
        p.addProperty("region", r.s("region").trim());
        p.addProperty("specification", r.s("specification"));
        p.addProperty("purchaseNumber", r.i("purchaseNumber", 0));
        p.addProperty("unitId", r.s("unitId").trim());
        p.addProperty("isTendering", r.i("isTendering", 0));
        p.addProperty("describes", r.s("describes"));
        p.addProperty("pictureUrl", r.pics("pictureUrl"));
        p.addProperty("requirement", r.s("requirement"));
        p.addProperty("purchaseType", r.has("purchaseType") ? r.s("purchaseType").trim() : "1");
        p.addProperty("comRequirement", r.s("comRequirement"));
        p.addProperty("purchaseDate", System.currentTimeMillis());
        p.addProperty("state", 2);
        p.addProperty("endPurchaseDate", 0L);
        p.addProperty("winnerCompanyId", "");
        st.purchases.put(s(p, "id"), p);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(p, "id"));
        return ok(data, "发布成功");
    }

    private JsonObject createNewProduct(BackendServer.Req r) {
        JsonObject me = r.user();
        st.ensureCompany(me);
        JsonObject p = new JsonObject();
        p.addProperty("id", st.newId());
        p.addProperty("releaseUserId", s(me, "id"));
        p.addProperty("releaseTypeId", r.need("releaseTypeId", "请选择产品类别"));
        p.addProperty("releaseName", r.need("releaseName", "请输入产品名称"));
        p.addProperty("scopeUse", r.s("scopeUse"));
        p.addProperty("specification", r.s("specification"));
        p.addProperty("price", r.i("price", 0));
        p.addProperty("unitId", r.s("unitId").trim());
        p.addProperty("yield", r.i("yield", 0));
        p.addProperty("placeOrigin", r.s("placeOrigin"));
        p.addProperty("deliveryDate", r.i("deliveryDate", 1));
        p.addProperty("describes", r.s("describes"));
        p.addProperty("purchaseNotice", r.s("purchaseNotice"));
        p.addProperty("pictureUrl", r.pics("pictureUrl"));
        p.addProperty("releaseDate", System.currentTimeMillis());
        st.products.put(s(p, "id"), p);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(p, "id"));
        return ok(data, "发布成功");
    }

    private JsonObject createService(BackendServer.Req r) {
        JsonObject me = r.user();
        st.ensureCompany(me);
        JsonObject sv = new JsonObject();
        sv.addProperty("id", st.newId());
        sv.addProperty("releaseUserId", s(me, "id"));
        sv.addProperty("serviceName", r.need("serviceName", "请输入服务名称"));
        sv.addProperty("releaseTypeId", r.need("releaseTypeId", "请选择服务类别"));
        sv.addProperty("requirement", r.s("requirement"));
        sv.addProperty("describes", r.s("describes"));
        sv.addProperty("qualifications", r.s("qualifications"));
        sv.addProperty("pictureUrl", r.pics("pictureUrl"));
        sv.addProperty("releaseDate", System.currentTimeMillis());
        st.services.put(s(sv, "id"), sv);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(sv, "id"));
        return ok(data, "发布成功");
    }

    /** index 1 = my new products, 2 = my purchases, 3 = my services. */
    private JsonObject myRelease(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int index = r.i("index", 1);
        Iterable<JsonObject> source;
        String timeKey = "releaseDate";
        if (index == 1) {
            source = st.products.values();
        } else if (index == 2) {
            source = st.purchases.values();
            timeKey = "purchaseDate";
        } else if (index == 3) {
            source = st.services.values();
        } else {
            throw fail("参数错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : newest(source, timeKey)) {
            if (!s(p, "releaseUserId").equals(me)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(p, "id"));
            o.addProperty("title", s(p, index == 3 ? "serviceName" : "releaseName"));
            o.addProperty("releaseTypeName", s(p, "releaseTypeId"));
            o.addProperty("releaseDate", l(p, timeKey));
            rows.add(o);
        }
        return ok(page(rows, r));
    }

    // ------------------------------------------------------------------------------------------
    // information (news)

    private JsonObject getInfoType(BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.infoTypes.values()) {
            rows.add(Store.pick(t, "id", "typeName"));
        }
        return ok(array(rows));
    }

    private JsonObject getInfoContentList(BackendServer.Req r) {
        String type = r.s("infoTypeId").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newest(st.infoContents.values(), "createTime")) {
            if ((type.isEmpty() || s(c, "infoTypeId").equals(type)) && contains(s(c, "title"), r.s("title"))) {
                rows.add(infoRow(c));
            }
        }
        return ok(page(rows, r));
    }

    private JsonObject info(String id) {
        JsonObject c = st.infoContents.get(id);
        if (c == null) {
            throw fail("资讯不存在");
        }
        return c;
    }

    private JsonObject getInfoContentDetails(BackendServer.Req r) {
        JsonObject c = info(r.need("id", "缺少资讯id"));
        JsonObject o = infoRow(c);
        o.addProperty("source", s(c, "source"));
        o.addProperty("content", s(c, "content"));
        o.addProperty("infoTypeId", s(c, "infoTypeId"));
        o.addProperty("isPraise", st.liked("info", s(c, "id"), r.viewerId()) ? 1 : 0);
        return ok(o);
    }

    /** sourceType 1 = information, 2 = information comment; index 1 = like, 2 = unlike. */
    private JsonObject createNice(BackendServer.Req r) {
        String me = s(r.user(), "id");
        String id = r.need("sourceId", "缺少点赞对象");
        int sourceType = r.i("sourceType", 1);
        String kind;
        if (sourceType == 1) {
            info(id);
            kind = "info";
        } else if (sourceType == 2) {
            if (!st.infoComments.containsKey(id)) {
                throw fail("评论不存在");
            }
            kind = "infoComment";
        } else {
            throw fail("参数错误");
        }
        boolean like = r.i("index", 1) == 1;
        st.setLike(kind, id, me, like);
        return ok(null, like ? "点赞成功" : "已取消点赞");
    }

    private List<JsonObject> infoCommentsOf(String infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.infoComments.values()) {
            if (s(c, "sourceId").equals(infoId)) {
                list.add(c);
            }
        }
        Store.newestFirst(list, "createTime");
        return list;
    }

    private JsonObject createInfoComment(BackendServer.Req r) {
        JsonObject me = r.user();
        String content = r.need("content", "请输入评论内容");
        JsonObject target = info(r.need("sourceId", "缺少资讯id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", st.newId());
        c.addProperty("sourceId", s(target, "id"));
        c.addProperty("userId", s(me, "id"));
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        st.infoComments.put(s(c, "id"), c);
        return ok(null, "评论成功");
    }

    private JsonObject getInfoComment(BackendServer.Req r) {
        String viewer = r.viewerId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : infoCommentsOf(s(info(r.need("id", "缺少资讯id")), "id"))) {
            JsonObject u = st.users.get(s(c, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("userId", s(c, "userId"));
            o.addProperty("publisherNickName", u == null ? "" : name(u));
            o.addProperty("publisherHeadUrl", u == null ? Store.DEFAULT_HEAD : head(u));
            o.addProperty("content", s(c, "content"));
            o.addProperty("createTime", l(c, "createTime"));
            o.addProperty("isPraise", st.liked("infoComment", s(c, "id"), viewer) ? 1 : 0);
            o.addProperty("countNice", st.likeCount("infoComment", s(c, "id")));
            rows.add(o);
        }
        return ok(page(rows, r));
    }
}
