/*
 * Part of the backend replacement (see BackendServer, a stand-in for the app's own backend): the
 * tender flow. A buyer's purchase is bid on (cooperations), awarded (endPur), turned into a work
 * plan by the winner (service info + items), completed item by item, then both sides score.
 * Purchase state: 2 = open, 3 = closed. Cooperation state: 1 = undecided, 2 = lost, 3 = won.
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

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.head;
import static server.Store.i;
import static server.Store.l;
import static server.Store.name;
import static server.Store.s;

final class OrderRoutes {

    private final BackendServer server;
    private final Store st;

    OrderRoutes(BackendServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        server.route("api/purchase/getPurchaseInfo.do", this::getPurchaseInfo);
        server.route("api/purchase/endPur.do", this::endPur);
        server.route("api/purchase/delPur.do", this::delPur);
        server.route("api/purchase/updatePur.do", this::updatePur);
        server.route("api/cooperation/createCooperation.do", this::createCooperation);
        server.route("api/cooperation/selCooperationList.do", this::selCooperationList);
        server.route("api/cooperation/getMyCooperation.do", this::getMyCooperation);
        server.route("api/cooperation/getMyOrder.do", this::getMyOrder);
        server.route("api/serviceinfo/insertServiceInfo.do", this::insertServiceInfo);
        server.route("api/serviceinfo/getServiceInfoList.do", this::getServiceInfoList);
        server.route("api/serviceinfo/getProgressOfWork.do", this::getProgressOfWork);
        server.route("api/serviceinfo/selServiceInfo.do", this::selServiceInfo);
        server.route("api/servicemain/updateServiceMain.do", this::updateServiceMain);
        server.route("api/score/insertScore.do", this::insertScore);
    }

    // ------------------------------------------------------------------------------------------
    // lookups

    private JsonObject purchase(String id) {
        JsonObject p = st.purchases.get(id);
        if (p == null) {
            throw fail("采购不存在或已删除");
        }
        return p;
    }

    private JsonObject myPurchase(JsonObject me, String id) {
        JsonObject p = purchase(id);
        if (!s(p, "releaseUserId").equals(s(me, "id"))) {
            throw fail("无权操作该采购");
        }
        return p;
    }

    private List<JsonObject> cooperationsOf(String purchaseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.cooperations.values()) {
            if (s(c, "purchaseId").equals(purchaseId)) {
                list.add(c);
            }
        }
        Store.newestFirst(list, "createDate");
        return list;
    }

    private JsonObject cooperationOf(String purchaseId, String userId) {
        for (JsonObject c : st.cooperations.values()) {
            if (s(c, "purchaseId").equals(purchaseId) && s(c, "userId").equals(userId)) {
                return c;
            }
        }
        return null;
    }

    private String winnerTitle(JsonObject p) {
        return s(st.companies.get(s(p, "winnerCompanyId")), "companyTitle");
    }

    private JsonObject planOf(String cooperationId) {
        for (JsonObject plan : st.serviceInfos.values()) {
            if (s(plan, "cooperationId").equals(cooperationId)) {
                return plan;
            }
        }
        return null;
    }

    private List<JsonObject> itemsOf(String serId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : st.serviceMains.values()) {
            if (s(m, "serId").equals(serId)) {
                list.add(m);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(a, "numbers"), i(b, "numbers"));
            }
        });
        return list;
    }

    private int doneCount(String serId) {
        int n = 0;
        for (JsonObject m : itemsOf(serId)) {
            if (i(m, "state") == 1) {
                n++;
            }
        }
        return n;
    }

    private boolean finished(JsonObject plan) {
        List<JsonObject> items = itemsOf(s(plan, "id"));
        return !items.isEmpty() && doneCount(s(plan, "id")) == items.size();
    }

    // ------------------------------------------------------------------------------------------
    // purchases and bids

    /**
     * BiddingDetailsBean; isCooperation is the caller's: 0 none, 1 undecided, 2 lost, 3 won, and 3
     * for the publisher (the inviting unit, which may alter, delete and end it).
     */
    private JsonObject getPurchaseInfo(BackendServer.Req r) {
        JsonObject p = purchase(r.need("id", "缺少采购id"));
        JsonObject o = p.deepCopy();
        JsonObject coop = cooperationOf(s(p, "id"), r.viewerId());
        st.putCompany(o, st.users.get(s(p, "releaseUserId")));
        boolean mine = s(p, "releaseUserId").equals(r.viewerId());
        o.addProperty("isCooperation", mine ? 3 : coop == null ? 0 : i(coop, "state"));
        o.addProperty("cooperationId", coop == null ? "" : s(coop, "id"));
        o.addProperty("winnerCompanyTitle", winnerTitle(p));
        o.addProperty("cooperationCount", cooperationsOf(s(p, "id")).size());
        return ok(o);
    }

    private JsonObject createCooperation(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject p = purchase(r.need("purchaseId", "缺少采购id"));
        if (s(p, "releaseUserId").equals(s(me, "id"))) {
            throw fail("不能参与自己发布的采购");
        }
        if (i(p, "state") != 2) {
            throw fail("该招标已结束");
        }
        if (cooperationOf(s(p, "id"), s(me, "id")) != null) {
            throw fail("您已参与过该招标");
        }
        JsonObject company = st.ensureCompany(me);
        JsonObject c = new JsonObject();
        c.addProperty("id", st.newId());
        c.addProperty("purchaseId", s(p, "id"));
        c.addProperty("userId", s(me, "id"));
        c.addProperty("companyId", s(company, "id"));
        c.addProperty("state", 1);
        c.addProperty("createDate", System.currentTimeMillis());
        st.cooperations.put(s(c, "id"), c);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(c, "id"));
        return ok(data, "投标成功");
    }

    /** The bidders (their companies) on purchaseId; without it, on my purchases by companyTitle. */
    private JsonObject selCooperationList(BackendServer.Req r) {
        List<JsonObject> coops = new ArrayList<>();
        if (r.has("purchaseId")) {
            coops = cooperationsOf(s(purchase(r.s("purchaseId").trim()), "id"));
        } else {
            String me = s(r.user(), "id");
            for (JsonObject c : st.cooperations.values()) {
                JsonObject p = st.purchases.get(s(c, "purchaseId"));
                if (p != null && s(p, "releaseUserId").equals(me)) {
                    coops.add(c);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : coops) {
            JsonObject company = st.companies.get(s(c, "companyId"));
            if (company == null || !Store.contains(s(company, "companyTitle"), r.s("companyTitle"))) {
                continue;
            }
            JsonObject o = st.companyRow(company);
            o.addProperty("cooperationId", s(c, "id"));
            o.addProperty("purchaseId", s(c, "purchaseId"));
            o.addProperty("state", i(c, "state"));
            o.addProperty("createDate", l(c, "createDate"));
            rows.add(o);
        }
        return ok(page(rows, r));
    }

    /** The buyer picks the winning company: its bid becomes 3, the others 2, the purchase closes. */
    private JsonObject endPur(BackendServer.Req r) {
        JsonObject p = myPurchase(r.user(), r.need("purId", "缺少采购id"));
        String extId = r.need("extId", "请选择中标单位");
        if (i(p, "state") != 2) {
            throw fail("该招标已结束");
        }
        JsonObject winner = null;
        for (JsonObject c : cooperationsOf(s(p, "id"))) {
            if (s(c, "companyId").equals(extId) || s(c, "userId").equals(extId)) {
                winner = c;
            }
        }
        if (winner == null) {
            throw fail("该单位未参与投标");
        }
        for (JsonObject c : cooperationsOf(s(p, "id"))) {
            c.addProperty("state", c == winner ? 3 : 2);
        }
        p.addProperty("state", 3);
        p.addProperty("winnerCompanyId", s(winner, "companyId"));
        p.addProperty("endPurchaseDate", System.currentTimeMillis());
        return ok(null, "已选定中标单位");
    }

    private JsonObject delPur(BackendServer.Req r) {
        JsonObject p = myPurchase(r.user(), r.need("id", "缺少采购id"));
        if (i(p, "state") != 2) {
            throw fail("已结束的招标不能删除");
        }
        st.purchases.remove(s(p, "id"));
        for (JsonObject c : cooperationsOf(s(p, "id"))) {
            st.cooperations.remove(s(c, "id"));
        }
        return ok(null, "删除成功");
    }

    private JsonObject updatePur(BackendServer.Req r) {
        JsonObject p = myPurchase(r.user(), r.need("id", "缺少采购id"));
        for (String k : new String[]{"region", "requirement", "comRequirement", "describes"}) {
            if (r.params.containsKey(k)) {
                p.addProperty(k, r.s(k));
            }
        }
        if (r.params.containsKey("pictureUrl")) {
            p.addProperty("pictureUrl", r.pics("pictureUrl"));
        }
        return ok(null, "修改成功");
    }

    /**
     * Type 2 (buyer): my tenders as BidInvitingBean, index "2" = open, "3" = closed. Others: my bids
     * as BiddingBean, index "1" = undecided, "2" = lost, "3" = won. No index = all.
     */
    private JsonObject getMyCooperation(BackendServer.Req r) {
        JsonObject me = r.user();
        String meId = s(me, "id");
        int index = r.i("index", 0);
        List<JsonObject> rows = new ArrayList<>();
        if (i(me, "userType") == 2) {
            for (JsonObject p : st.purchases.values()) {
                if (!s(p, "releaseUserId").equals(meId) || (index == 2 || index == 3) && i(p, "state") != index) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", s(p, "id"));
                o.addProperty("releaseName", s(p, "releaseName"));
                o.addProperty("state", i(p, "state"));
                o.addProperty("purchaseDate", l(p, "purchaseDate"));
                o.addProperty("endPurchaseDate", l(p, "endPurchaseDate"));
                o.addProperty("companyTitle", winnerTitle(p));
                o.addProperty("customerName", st.buyerName(me));
                o.addProperty("cooperationCount", cooperationsOf(s(p, "id")).size());
                rows.add(o);
            }
        } else {
            for (JsonObject c : st.cooperations.values()) {
                JsonObject p = st.purchases.get(s(c, "purchaseId"));
                if (p == null || !s(c, "userId").equals(meId) || index >= 1 && index <= 3 && i(c, "state") != index) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", s(p, "id"));
                o.addProperty("cooperationId", s(c, "id"));
                o.addProperty("releaseName", s(p, "releaseName"));
                o.addProperty("customerName", st.buyerName(st.users.get(s(p, "releaseUserId"))));
                o.addProperty("purchaseDate", l(c, "createDate"));
                o.addProperty("endPurchaseDate", l(p, "endPurchaseDate"));
                o.addProperty("state", i(c, "state"));
                o.addProperty("companyTitle", winnerTitle(p));
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "purchaseDate");
        return ok(page(rows, r));
    }

    /** The tenders I won (WinBidOrderBean): state -1 = no plan yet, 0 = plan running, 1 = plan done. */
    private JsonObject getMyOrder(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int index = r.i("index", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.cooperations.values()) {
            JsonObject p = st.purchases.get(s(c, "purchaseId"));
            if (p == null || !s(c, "userId").equals(me) || i(c, "state") != 3) {
                continue;
            }
            JsonObject plan = planOf(s(c, "id"));
            int state = plan == null ? -1 : finished(plan) ? 1 : 0;
            if (index >= 1 && index <= 3 && state != index - 2) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("purId", s(p, "id"));
            o.addProperty("releaseName", s(p, "releaseName"));
            o.addProperty("customerName", st.buyerName(st.users.get(s(p, "releaseUserId"))));
            o.addProperty("tenderingUserId", s(p, "releaseUserId"));
            o.addProperty("purchaseDate", l(p, "purchaseDate"));
            o.addProperty("endPurchaseDate", l(p, "endPurchaseDate"));
            o.addProperty("startDate", plan == null ? 0L : l(plan, "startTime"));
            o.addProperty("state", state);
            o.addProperty("serId", plan == null ? "" : s(plan, "id"));
            o.addProperty("countNumber", plan == null ? 0 : itemsOf(s(plan, "id")).size());
            o.addProperty("countOkNumber", plan == null ? 0 : doneCount(s(plan, "id")));
            rows.add(o);
        }
        Store.newestFirst(rows, "endPurchaseDate");
        return ok(page(rows, r));
    }

    // ------------------------------------------------------------------------------------------
    // work plans

    /** A JSON array (strings, or objects with content/id), else a ";" or "," separated list. */
    private static List<String> parseList(String raw) {
        List<String> out = new ArrayList<>();
        raw = raw.trim();
        if (raw.isEmpty()) {
            return out;
        }
        if (raw.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                    String v = "";
                    if (e.isJsonPrimitive()) {
                        v = e.getAsString();
                    } else if (e.isJsonObject()) {
                        for (String k : new String[]{"content", "id", "userId", "name"}) {
                            if (v.isEmpty()) {
                                v = s(e.getAsJsonObject(), k);
                            }
                        }
                    }
                    if (!v.trim().isEmpty()) {
                        out.add(v.trim());
                    }
                }
                return out;
            } catch (RuntimeException notJson) {
                // fall back to a separated list
            }
        }
        for (String v : raw.split(raw.contains(";") || raw.contains("；") ? "[;；]" : "[,，]")) {
            if (!v.trim().isEmpty()) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** The winner makes the work plan of a won bid (or, with no order, one of their own): items from serviceMains, workers from tenderingId. */
    private JsonObject insertServiceInfo(BackendServer.Req r) {
        JsonObject me = r.user();
        // Without an order (the plan list's "+") the plan is the caller's own: no order, no buyer.
        JsonObject coop = null;
        if (r.has("cooperationId")) {
            coop = st.cooperations.get(r.s("cooperationId"));
            if (coop == null || !s(coop, "userId").equals(s(me, "id")) || i(coop, "state") != 3) {
                throw fail("只有中标的订单才能创建工单");
            }
            if (planOf(s(coop, "id")) != null) {
                throw fail("该订单已创建工单");
            }
        }
        String projectName = r.need("projectName", "请输入项目名称");
        List<String> items = parseList(r.s("serviceMains"));
        if (items.isEmpty()) {
            throw fail("请填写工单内容");
        }
        JsonArray workers = new JsonArray();
        for (String uid : parseList(r.s("tenderingId"))) {
            if (st.users.containsKey(uid) && !workers.contains(new com.google.gson.JsonPrimitive(uid))) {
                workers.add(uid);
            }
        }
        JsonObject p = st.purchases.get(s(coop, "purchaseId"));
        long now = System.currentTimeMillis();
        Long start = Store.parseTime(r.s("startDate"));
        JsonObject plan = new JsonObject();
        plan.addProperty("id", st.newId());
        plan.addProperty("serviceType", r.i("serviceType", 1));
        plan.addProperty("projectName", projectName);
        plan.addProperty("serviceCustomer", r.s("serviceCustomer").trim());
        plan.addProperty("startDate", r.s("startDate").trim());
        plan.addProperty("startTime", start == null ? now : start);
        plan.addProperty("place", r.s("place").trim());
        plan.addProperty("arrangement", r.s("arrangement"));
        plan.addProperty("cooperationId", s(coop, "id"));
        plan.addProperty("purId", s(coop, "purchaseId"));
        plan.addProperty("ownerId", s(me, "id"));
        plan.addProperty("buyerId", s(p, "releaseUserId"));
        plan.add("workerIds", workers);
        plan.addProperty("createTime", now);
        st.serviceInfos.put(s(plan, "id"), plan);
        for (int k = 0; k < items.size(); k++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", st.newId());
            m.addProperty("serId", s(plan, "id"));
            m.addProperty("numbers", k + 1);
            m.addProperty("content", items.get(k));
            m.addProperty("state", 0);
            m.addProperty("picture", "");
            st.serviceMains.put(s(m, "id"), m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", s(plan, "id"));
        return ok(data, "工单已创建");
    }

    /** MaintenancePlanBean / ProjectProgressBean row. */
    private JsonObject planRow(JsonObject plan, boolean forBuyer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(plan, "id"));
        o.addProperty("projectName", s(plan, "projectName"));
        String customer = s(plan, "serviceCustomer");
        if (forBuyer) {
            JsonObject coop = st.cooperations.get(s(plan, "cooperationId"));
            customer = s(st.companies.get(s(coop, "companyId")), "companyTitle");
        }
        o.addProperty("serviceCustomer", customer);
        o.addProperty("startDate", l(plan, "startTime"));
        o.addProperty("countNumber", itemsOf(s(plan, "id")).size());
        o.addProperty("countOkNumber", doneCount(s(plan, "id")));
        o.addProperty("purId", s(plan, "purId"));
        o.addProperty("serviceType", i(plan, "serviceType"));
        o.addProperty("state", finished(plan) ? 1 : 0);
        o.addProperty("createTime", l(plan, "createTime"));
        return o;
    }

    /** My plans (as the winner), of one serviceType when given. */
    private JsonObject getServiceInfoList(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int type = r.i("serviceType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : st.serviceInfos.values()) {
            if (s(plan, "ownerId").equals(me) && (type == 0 || i(plan, "serviceType") == type)) {
                rows.add(planRow(plan, false));
            }
        }
        Store.newestFirst(rows, "createTime");
        return ok(page(rows, r));
    }

    /** Plans on my purchases (as the buyer): state "0" = unfinished, "1" = finished, absent = all. */
    private JsonObject getProgressOfWork(BackendServer.Req r) {
        String me = s(r.user(), "id");
        String state = r.s("state").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : st.serviceInfos.values()) {
            if (!s(plan, "buyerId").equals(me)) {
                continue;
            }
            JsonObject row = planRow(plan, true);
            if (state.isEmpty() || String.valueOf(i(row, "state")).equals(state)) {
                rows.add(row);
            }
        }
        Store.newestFirst(rows, "createTime");
        return ok(page(rows, r));
    }

    /** MaintenancePlanDetailsBean; score = the other side's review of the caller, isScore = caller reviewed. */
    private JsonObject selServiceInfo(BackendServer.Req r) {
        JsonObject plan = st.serviceInfos.get(r.need("serId", "缺少工单id"));
        if (plan == null) {
            throw fail("工单不存在");
        }
        String viewer = r.viewerId();
        JsonObject o = new JsonObject();
        o.addProperty("id", s(plan, "id"));
        for (String k : new String[]{"projectName", "serviceCustomer", "startDate", "place", "arrangement",
                "cooperationId", "purId"}) {
            o.addProperty(k, s(plan, k));
        }
        o.addProperty("serviceType", i(plan, "serviceType"));
        JsonArray items = new JsonArray();
        for (JsonObject m : itemsOf(s(plan, "id"))) {
            JsonObject v = m.deepCopy();
            v.addProperty("pictureUrl", s(m, "picture"));
            v.add("pictrueUrlList", Store.split(s(m, "picture")));
            items.add(v);
        }
        o.add("serviceMainVos", items);
        JsonArray workers = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("workerIds")) {
            JsonObject u = st.users.get(e.getAsString());
            if (u != null) {
                JsonObject w = new JsonObject();
                w.addProperty("id", s(u, "id"));
                w.addProperty("nickName", name(u));
                w.addProperty("headurl", head(u));
                workers.add(w);
            }
        }
        o.add("tenderingId", workers);
        JsonObject received = null;
        boolean scored = false;
        for (JsonObject sc : st.scores.values()) {
            if (!s(sc, "sourceId").equals(s(plan, "id"))) {
                continue;
            }
            if (s(sc, "scoreUserId").equals(viewer)) {
                scored = true;
            } else if (received == null) {
                received = sc;
            }
        }
        if (received == null) {
            o.add("score", JsonNull.INSTANCE);
            o.add("scoreUser", JsonNull.INSTANCE);
        } else {
            o.add("score", Store.pick(received, "id", "scoreUserId", "scoreDate", "evaluate", "scorePictureUrl",
                    "scoreNumber", "scoreType", "sourceId"));
            JsonObject u = st.users.get(s(received, "scoreUserId"));
            JsonObject su = new JsonObject();
            su.addProperty("nickName", u == null ? "" : name(u));
            su.addProperty("headurl", u == null ? Store.DEFAULT_HEAD : head(u));
            o.add("scoreUser", su);
        }
        o.addProperty("isScore", scored ? 1 : 0);
        o.addProperty("planAllOver", finished(plan));
        return ok(o);
    }

    /** The winner (or a listed worker) marks one plan item done, with photos. */
    private JsonObject updateServiceMain(BackendServer.Req r) {
        String me = s(r.user(), "id");
        JsonObject m = st.serviceMains.get(r.need("id", "缺少工单项id"));
        if (m == null) {
            throw fail("工单项不存在");
        }
        JsonObject plan = st.serviceInfos.get(s(m, "serId"));
        if (!s(plan, "ownerId").equals(me) && !plan.getAsJsonArray("workerIds").contains(new com.google.gson.JsonPrimitive(me))) {
            throw fail("无权操作该工单");
        }
        m.addProperty("state", r.i("state", 1) == 1 ? 1 : 0);
        if (r.params.containsKey("picture")) {
            m.addProperty("picture", r.pic("picture"));
        }
        return ok(null, "操作成功");
    }

    /**
     * A review of a finished plan (sourceId = serId) by the buyer (scoreType "1", scores the winner's
     * company) or by the winner (scoreType "2", scores the buyer's company), once each.
     */
    private JsonObject insertScore(BackendServer.Req r) {
        JsonObject me = r.user();
        String meId = s(me, "id");
        int number = r.i("scoreNumber", 0);
        if (number < 1 || number > 5) {
            throw fail("请选择评分");
        }
        JsonObject plan = st.serviceInfos.get(r.need("sourceId", "缺少评价对象"));
        if (plan == null) {
            throw fail("评价对象不存在");
        }
        String targetCompany;
        String scoreType;
        if (s(plan, "buyerId").equals(meId)) {
            JsonObject coop = st.cooperations.get(s(plan, "cooperationId"));
            targetCompany = s(coop, "companyId");
            scoreType = "1";
        } else if (s(plan, "ownerId").equals(meId)) {
            targetCompany = s(st.ensureCompany(st.userById(s(plan, "buyerId"))), "id");
            scoreType = "2";
        } else {
            throw fail("无权评价该工单");
        }
        if (!finished(plan)) {
            throw fail("工单尚未完成，暂不能评价");
        }
        for (JsonObject sc : st.scores.values()) {
            if (s(sc, "sourceId").equals(s(plan, "id")) && s(sc, "scoreUserId").equals(meId)) {
                throw fail("您已评价过");
            }
        }
        JsonObject sc = new JsonObject();
        sc.addProperty("id", st.newId());
        sc.addProperty("scoreUserId", meId);
        sc.addProperty("scoreDate", System.currentTimeMillis());
        sc.addProperty("evaluate", r.s("evaluate"));
        sc.addProperty("scorePictureUrl", r.pic("scorePictureUrl"));
        sc.addProperty("scoreNumber", number);
        sc.addProperty("scoreType", scoreType);
        sc.addProperty("sourceId", s(plan, "id"));
        sc.addProperty("companyId", targetCompany);
        sc.addProperty("index", r.i("index", 1));
        st.scores.put(s(sc, "id"), sc);
        return ok(null, "评价成功");
    }
}
