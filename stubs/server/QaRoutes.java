/*
 * Part of the backend replacement (see BackendServer, a stand-in for the app's own backend): the
 * Q&A section. Questions (indexs 0), articles (1) and answers (2, pid = question) in one store,
 * comments, likes, rewards, paid reading and downloads, points/credit flows, rankings and quizzes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.array;
import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.contains;
import static server.Store.head;
import static server.Store.i;
import static server.Store.l;
import static server.Store.name;
import static server.Store.s;

final class QaRoutes {

    private final BackendServer server;
    private final Store st;

    QaRoutes(BackendServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        server.route("api/article/createArticle.do", this::createArticle);
        server.route("api/article/getArticleInfo.do", this::getArticleInfo);
        server.route("api/article/getArticleList.do", this::getArticleList);
        server.route("api/article/getArticleCount.do", this::getArticleCount);
        server.route("api/article/getArticle.do", this::getArticle);
        server.route("api/article/getMyAnswer.do", this::getMyAnswer);
        server.route("api/article/getArticleByIndexs.do", this::getArticleByIndexs);
        server.route("api/article/adopt.do", this::adopt);
        server.route("api/article/delArticle.do", this::delArticle);
        server.route("api/comment/getComment.do", this::getComment);
        server.route("api/comment/createComment.do", this::createComment);
        server.route("api/nice/userNice.do", this::userNice);
        server.route("api/reward/userReward.do", this::userReward);
        server.route("api/reward/getUserReward.do", this::getUserReward);
        server.route("api/look/lookArticle.do", this::lookArticle);
        server.route("api/download/downloadArticle.do", this::downloadArticle);
        server.route("api/download/getByUserId.do", this::getMyDownloads);
        server.route("api/integralflow/getIntegralFlow.do", this::getIntegralFlow);
        server.route("api/integralflow/getTopScore.do", this::getTopScore);
        server.route("api/userfraction/getUserFraction.do", this::getUserFraction);
        server.route("api/userfraction/testPaper.do", this::testPaper);
        server.route("api/subjecttype/getByNumber.do", this::getByNumber);
        server.route("api/subject/getBySubjectTypeId.do", this::getBySubjectTypeId);
    }

    // ------------------------------------------------------------------------------------------
    // views

    private JsonObject article(String id) {
        JsonObject a = st.articles.get(id);
        if (a == null) {
            throw fail("内容不存在或已删除");
        }
        return a;
    }

    private List<JsonObject> answersOf(String questionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.articles.values()) {
            if (i(a, "indexs") == 2 && s(a, "pid").equals(questionId)) {
                list.add(a);
            }
        }
        return list;
    }

    private int commentCount(String targetId) {
        int n = 0;
        for (JsonObject c : st.comments.values()) {
            if (s(c, "targetId").equals(targetId)) {
                n++;
            }
        }
        return n;
    }

    /** Every field of an item as seen by viewerId (without reminds and answerVos). */
    private JsonObject view(JsonObject a, String viewerId) {
        String id = s(a, "id");
        JsonObject o = a.deepCopy();
        o.remove("remind");
        boolean anonymous = i(a, "isAnonymous") == 1;
        boolean mine = s(a, "publisher").equals(viewerId);
        JsonObject u = st.users.get(s(a, "publisher"));
        if (anonymous && !mine) {
            o.addProperty("publisher", "");
        }
        o.addProperty("publisherNickName", anonymous ? "匿名用户" : u == null ? "" : name(u));
        o.addProperty("publisherHeadUrl", anonymous || u == null ? Store.DEFAULT_HEAD : head(u));
        o.add("publisherNotice", JsonNull.INSTANCE);
        o.addProperty("countNice", st.likeCount("article", id));
        o.addProperty("isPraise", st.liked("article", id, viewerId) ? 1 : 0);
        o.addProperty("countComment", commentCount(id));
        o.addProperty("answerCount", i(a, "indexs") == 0 ? answersOf(id).size() : 0);
        o.addProperty("isRead", mine || i(a, "fullTexts") <= 0 || st.looks.contains(viewerId + "|" + id) ? 1 : 0);
        o.addProperty("isDownload", downloadOf(viewerId, id) != null ? 1 : 0);
        return o;
    }

    /** The full item for the detail screens: view plus reminds and answerVos (always lists). */
    private JsonObject details(JsonObject a, String viewerId) {
        JsonObject o = view(a, viewerId);
        JsonArray reminds = new JsonArray();
        if (a.has("remind")) {
            for (com.google.gson.JsonElement e : a.getAsJsonArray("remind")) {
                JsonObject u = st.users.get(e.getAsString());
                if (u == null) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", s(u, "id"));
                r.addProperty("nickName", name(u));
                r.addProperty("headurl", head(u));
                r.addProperty("majorName", st.majorName(s(u, "majorTypeId")));
                r.addProperty("isFollow", st.isFollowing(viewerId, s(u, "id")) ? 1 : 0);
                reminds.add(r);
            }
        }
        o.add("reminds", reminds);
        List<JsonObject> answers = new ArrayList<>();
        if (i(a, "indexs") == 0) {
            for (JsonObject ans : answersOf(s(a, "id"))) {
                answers.add(view(ans, viewerId));
            }
            // the adopted answer first, then the newest
            Collections.sort(answers, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    int c = Integer.compare(i(y, "isNice"), i(x, "isNice"));
                    return c != 0 ? c : Long.compare(l(y, "publisherDate"), l(x, "publisherDate"));
                }
            });
        }
        o.add("answerVos", array(answers));
        return o;
    }

    private List<JsonObject> views(List<JsonObject> items, String viewerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : items) {
            rows.add(view(a, viewerId));
        }
        return rows;
    }

    private List<JsonObject> newestArticles() {
        List<JsonObject> list = new ArrayList<>(st.articles.values());
        Store.newestFirst(list, "publisherDate");
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // questions, articles, answers

    /** indexs 0 = question (offerReward), 1 = article (fullTexts, download), 2 = answer (pid = question). */
    private JsonObject createArticle(BackendServer.Req r) {
        JsonObject me = r.user();
        String meId = s(me, "id");
        int indexs = r.i("indexs", -1);
        if (indexs < 0 || indexs > 2) {
            throw fail("参数错误");
        }
        JsonObject question = null;
        String title;
        if (indexs == 2) {
            question = st.articles.get(r.need("pid", "缺少问题id"));
            if (question == null || i(question, "indexs") != 0) {
                throw fail("问题不存在或已删除");
            }
            if (!r.has("content") && !r.has("contentText")) {
                throw fail("请输入回答内容");
            }
            title = r.has("title") ? r.s("title").trim() : s(question, "title");
        } else {
            title = r.need("title", "请输入标题");
        }
        int offerReward = indexs == 0 ? r.i("offerReward", 0) : 0;
        if (offerReward < 0) {
            throw fail("悬赏积分不正确");
        }
        if (offerReward > i(me, "integral")) {
            throw new BackendServer.Fail("41", "积分不足");
        }
        JsonObject a = new JsonObject();
        String id = st.newId();
        a.addProperty("id", id);
        a.addProperty("indexs", indexs);
        a.addProperty("publisher", meId);
        a.addProperty("title", title);
        a.addProperty("sourceType", r.s("sourceType").trim());
        a.addProperty("content", r.s("content"));
        a.addProperty("contentText", r.s("contentText"));
        a.addProperty("offerReward", offerReward);
        a.addProperty("fullTexts", indexs == 1 ? Math.max(0, r.i("fullTexts", 0)) : 0);
        a.addProperty("download", indexs == 1 ? Math.max(0, r.i("download", 0)) : 0);
        a.addProperty("isAnonymous", r.i("isAnonymous", 0) == 1 ? 1 : 0);
        a.addProperty("pictureUrl", r.pic("pictureUrl"));
        a.addProperty("pid", question == null ? "" : s(question, "id"));
        a.addProperty("isNice", 0);
        a.addProperty("isDelete", 0);
        a.addProperty("shareNumber", 0);
        a.addProperty("lookCount", 0);
        a.addProperty("publisherDate", System.currentTimeMillis());
        JsonArray remind = new JsonArray();
        for (String uid : r.s("remind").split("[,;，]")) {
            uid = uid.trim();
            if (!uid.isEmpty() && !uid.equals(meId) && st.users.containsKey(uid) && !remind.contains(new com.google.gson.JsonPrimitive(uid))) {
                remind.add(uid);
            }
        }
        a.add("remind", remind);
        st.articles.put(id, a);
        String senderText = i(a, "isAnonymous") == 1 ? "匿名用户" : name(me);
        for (com.google.gson.JsonElement e : remind) {
            st.notice(e.getAsString(), 2, question == null ? id : s(question, "id"), meId,
                    senderText + " 邀请你查看：" + title);
        }
        if (question != null) {
            String text = r.has("contentText") ? r.s("contentText") : title;
            st.notice(s(question, "publisher"), 1, id, meId, text);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data, "发布成功");
    }

    private JsonObject getArticleInfo(BackendServer.Req r) {
        return ok(details(article(r.need("id", "缺少id")), r.viewerId()));
    }

    /** Questions and articles: indexs 2 = hot, otherwise newest; title = keyword. */
    private JsonObject getArticleList(BackendServer.Req r) {
        String keyword = r.s("title");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : newestArticles()) {
            if (i(a, "indexs") != 2 && (contains(s(a, "title"), keyword) || contains(s(a, "contentText"), keyword))) {
                items.add(a);
            }
        }
        List<JsonObject> rows = views(items, r.viewerId());
        if (r.i("indexs", 1) == 2) {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    int hx = i(x, "countNice") + i(x, "countComment") + i(x, "answerCount");
                    int hy = i(y, "countNice") + i(y, "countComment") + i(y, "answerCount");
                    return hx != hy ? Integer.compare(hy, hx) : Long.compare(l(y, "publisherDate"), l(x, "publisherDate"));
                }
            });
        }
        return ok(page(rows, r));
    }

    /** My items: index "" = questions and articles, "1" = questions, "2" = articles, "3" = answers. */
    private JsonObject getArticle(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int index = r.i("index", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : newestArticles()) {
            int k = i(a, "indexs");
            if (s(a, "publisher").equals(me) && (index == 0 ? k != 2 : k == index - 1)) {
                items.add(a);
            }
        }
        return ok(page(views(items, me), r));
    }

    private JsonObject getMyAnswer(BackendServer.Req r) {
        String me = s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestArticles()) {
            if (i(a, "indexs") == 2 && s(a, "publisher").equals(me)) {
                JsonObject q = st.articles.get(s(a, "pid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(a, "id"));
                o.addProperty("title", q == null ? s(a, "title") : s(q, "title"));
                o.addProperty("contentText", s(a, "contentText"));
                o.addProperty("publisherDate", l(a, "publisherDate"));
                o.addProperty("problemId", s(a, "pid"));
                o.addProperty("isNice", i(a, "isNice"));
                rows.add(o);
            }
        }
        return ok(page(rows, r));
    }

    /** Another user's items (their anonymous ones only to themselves), optionally of one kind. */
    private JsonObject getArticleByIndexs(BackendServer.Req r) {
        String userId = s(st.userById(r.need("userId", "缺少用户id")), "id");
        String viewer = r.viewerId();
        int kind = r.has("indexs") ? r.i("indexs", -1) : -1;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : newestArticles()) {
            if (s(a, "publisher").equals(userId) && (kind < 0 || i(a, "indexs") == kind)
                    && (i(a, "isAnonymous") == 0 || userId.equals(viewer))) {
                items.add(a);
            }
        }
        return ok(page(views(items, viewer), r));
    }

    /** The asker adopts an answer: it gets isNice 1 and the question's bounty moves to its author. */
    private JsonObject adopt(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject answer = article(r.need("answerId", "缺少回答id"));
        JsonObject question = st.articles.get(s(answer, "pid"));
        if (i(answer, "indexs") != 2 || question == null) {
            throw fail("回答不存在");
        }
        if (!s(question, "publisher").equals(s(me, "id"))) {
            throw fail("只有提问者可以采纳答案");
        }
        if (i(question, "isNice") == 1) {
            throw fail("该问题已采纳过答案");
        }
        JsonObject author = st.users.get(s(answer, "publisher"));
        if (author != null && author != me) {
            st.movePoints(me, author, i(question, "offerReward"), "悬赏采纳：" + s(question, "title"));
        }
        answer.addProperty("isNice", 1);
        question.addProperty("isNice", 1);
        return ok(null, "采纳成功");
    }

    private JsonObject delArticle(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject a = article(r.need("articleId", "缺少id"));
        if (!s(a, "publisher").equals(s(me, "id"))) {
            throw fail("只能删除自己发布的内容");
        }
        List<String> gone = new ArrayList<>();
        gone.add(s(a, "id"));
        if (i(a, "indexs") == 0) {
            for (JsonObject ans : answersOf(s(a, "id"))) {
                gone.add(s(ans, "id"));
            }
        }
        for (String id : gone) {
            st.articles.remove(id);
        }
        st.comments.values().removeIf(c -> gone.contains(s(c, "targetId")));
        return ok(null, "删除成功");
    }

    // ------------------------------------------------------------------------------------------
    // comments and likes

    /** Comments on an item; orderBy "0" (the app's default) or "2" = oldest first, otherwise newest first. */
    private JsonObject getComment(BackendServer.Req r) {
        String target = s(article(r.need("id", "缺少id")), "id");
        String viewer = r.viewerId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.comments.values()) {
            if (!s(c, "targetId").equals(target)) {
                continue;
            }
            JsonObject u = st.users.get(s(c, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("userId", s(c, "userId"));
            o.addProperty("content", s(c, "content"));
            o.addProperty("createTime", l(c, "createTime"));
            o.addProperty("countNice", st.likeCount("comment", s(c, "id")));
            o.addProperty("isPraise", st.liked("comment", s(c, "id"), viewer) ? 1 : 0);
            o.addProperty("publisherNickName", u == null ? "" : name(u));
            o.addProperty("publisherHeadUrl", u == null ? Store.DEFAULT_HEAD : head(u));
            rows.add(o);
        }
        Store.newestFirst(rows, "createTime");
        if ("0".equals(r.s("orderBy").trim()) || "2".equals(r.s("orderBy").trim())) {
            Collections.reverse(rows);
        }
        return ok(page(rows, r));
    }

    /** type "0" = on a question or article, "1" = on an answer; id = the item. */
    private JsonObject createComment(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject target = article(r.need("id", "缺少评论对象"));
        String content = r.need("content", "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", st.newId());
        c.addProperty("type", r.s("type").trim());
        c.addProperty("targetId", s(target, "id"));
        c.addProperty("userId", s(me, "id"));
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        st.comments.put(s(c, "id"), c);
        return ok(null, "评论成功");
    }

    /** index "1" = item, "2" = comment; isNice "1" = like, "2" = unlike. */
    private JsonObject userNice(BackendServer.Req r) {
        String me = s(r.user(), "id");
        String id = r.need("sourceId", "缺少点赞对象");
        String kind;
        if (r.i("index", 1) == 2) {
            if (!st.comments.containsKey(id)) {
                throw fail("评论不存在");
            }
            kind = "comment";
        } else {
            article(id);
            kind = "article";
        }
        boolean like = r.i("isNice", 1) == 1;
        st.setLike(kind, id, me, like);
        return ok(null, like ? "点赞成功" : "已取消点赞");
    }

    // ------------------------------------------------------------------------------------------
    // points: rewards, paid reading, downloads

    private JsonObject userReward(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject a = article(r.need("sourceId", "缺少打赏对象"));
        int number = r.i("number", 0);
        if (number <= 0) {
            throw fail("请输入打赏积分");
        }
        JsonObject author = st.userById(s(a, "publisher"));
        if (author == me) {
            throw fail("不能打赏自己");
        }
        st.movePoints(me, author, number, "打赏：" + s(a, "title"));
        JsonObject rw = new JsonObject();
        rw.addProperty("id", st.newId());
        rw.addProperty("payerId", s(me, "id"));
        rw.addProperty("receiverId", s(author, "id"));
        rw.addProperty("sourceId", s(a, "id"));
        rw.addProperty("title", s(a, "title"));
        rw.addProperty("payNumber", number);
        rw.addProperty("createDate", System.currentTimeMillis());
        st.rewards.add(rw);
        return ok(null, "打赏成功");
    }

    /** index "1" = rewards I gave, "2" = rewards I received. */
    private JsonObject getUserReward(BackendServer.Req r) {
        String me = s(r.user(), "id");
        String side = r.i("index", 1) == 2 ? "receiverId" : "payerId";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rw : st.rewards) {
            if (s(rw, side).equals(me)) {
                rows.add(rw.deepCopy());
            }
        }
        Store.newestFirst(rows, "createDate");
        return ok(page(rows, r));
    }

    /** Reading the full text costs its fullTexts points once (paid to the author); "41" when short. */
    private JsonObject lookArticle(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject a = article(r.need("articleId", "缺少文章id"));
        String key = s(me, "id") + "|" + s(a, "id");
        JsonObject author = st.users.get(s(a, "publisher"));
        if (!st.looks.contains(key) && author != null && author != me) {
            st.movePoints(me, author, i(a, "fullTexts"), "查看全文：" + s(a, "title"));
        }
        st.looks.add(key);
        a.addProperty("lookCount", i(a, "lookCount") + 1);
        return ok(null, "成功");
    }

    private JsonObject downloadOf(String userId, String articleId) {
        for (JsonObject d : st.downloads) {
            if (s(d, "userId").equals(userId) && s(d, "articleId").equals(articleId)) {
                return d;
            }
        }
        return null;
    }

    /** Downloading costs its download points once (paid to the author); "41" when short. */
    private JsonObject downloadArticle(BackendServer.Req r) {
        JsonObject me = r.user();
        JsonObject a = article(r.need("articleId", "缺少文章id"));
        if (downloadOf(s(me, "id"), s(a, "id")) != null) {
            return ok(null, "已下载");
        }
        JsonObject author = st.users.get(s(a, "publisher"));
        if (author != null && author != me) {
            st.movePoints(me, author, i(a, "download"), "下载：" + s(a, "title"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", st.newId());
        d.addProperty("userId", s(me, "id"));
        d.addProperty("articleId", s(a, "id"));
        d.addProperty("downloadDate", System.currentTimeMillis());
        st.downloads.add(d);
        return ok(null, "下载成功");
    }

    private JsonObject getMyDownloads(BackendServer.Req r) {
        String me = s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.downloads) {
            JsonObject a = st.articles.get(s(d, "articleId"));
            if (a != null && s(d, "userId").equals(me)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(d, "id"));
                o.addProperty("articleId", s(a, "id"));
                o.addProperty("title", s(a, "title"));
                o.addProperty("contentText", s(a, "contentText"));
                o.addProperty("downloadDate", l(d, "downloadDate"));
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "downloadDate");
        return ok(page(rows, r));
    }

    // ------------------------------------------------------------------------------------------
    // counters, flows, rankings

    private JsonObject getArticleCount(BackendServer.Req r) {
        JsonObject me = r.user();
        String id = s(me, "id");
        int release = 0;
        int answer = 0;
        for (JsonObject a : st.articles.values()) {
            if (s(a, "publisher").equals(id)) {
                if (i(a, "indexs") == 2) {
                    answer++;
                } else {
                    release++;
                }
            }
        }
        int downloads = 0;
        for (JsonObject d : st.downloads) {
            if (s(d, "userId").equals(id) && st.articles.containsKey(s(d, "articleId"))) {
                downloads++;
            }
        }
        int rewards = 0;
        for (JsonObject rw : st.rewards) {
            if (s(rw, "payerId").equals(id) || s(rw, "receiverId").equals(id)) {
                rewards++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("followCount", st.followingOf(id).size());
        o.addProperty("credit", i(me, "credit"));
        o.addProperty("integral", i(me, "integral"));
        o.addProperty("release", release);
        o.addProperty("answer", answer);
        o.addProperty("download", downloads);
        o.addProperty("reward", rewards);
        o.addProperty("monthTop", rankOf(ranking(1, ""), id));
        o.addProperty("yearTop", rankOf(ranking(2, ""), id));
        o.addProperty("majorTypeTop", s(me, "majorTypeId").isEmpty() ? 0 : rankOf(ranking(3, s(me, "majorTypeId")), id));
        o.addProperty("majorTypeName", st.majorName(s(me, "majorTypeId")));
        return ok(o);
    }

    private static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.YEAR) {
            c.set(Calendar.MONTH, Calendar.JANUARY);
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Users with credit > 0, best first: type 1 = credit earned this month, 2 = this year, 3 = all-time credit. */
    private List<JsonObject> ranking(int type, String majorTypeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (!majorTypeId.isEmpty() && !s(u, "majorTypeId").equals(majorTypeId)) {
                continue;
            }
            int number = type == 1 ? st.creditSince(s(u, "id"), startOf(Calendar.MONTH))
                    : type == 2 ? st.creditSince(s(u, "id"), startOf(Calendar.YEAR)) : i(u, "credit");
            if (number <= 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", s(u, "id"));
            o.addProperty("headurl", head(u));
            o.addProperty("nickName", name(u));
            o.addProperty("number", number);
            o.addProperty("majorTypeName", st.majorName(s(u, "majorTypeId")));
            rows.add(o);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(b, "number"), i(a, "number"));
            }
        });
        return rows;
    }

    private static int rankOf(List<JsonObject> ranking, String userId) {
        for (int k = 0; k < ranking.size(); k++) {
            if (s(ranking.get(k), "userId").equals(userId)) {
                return k + 1;
            }
        }
        return 0;
    }

    private JsonObject getTopScore(BackendServer.Req r) {
        int type = r.i("type", 1);
        if (type < 1 || type > 3) {
            throw fail("参数错误");
        }
        return ok(page(ranking(type, r.s("majorTypeId").trim()), r));
    }

    /** indexs 1 = points (积分), 2 = credit (学分); entryExit 1 = spent, 2 = earned, absent/0 = all. */
    private JsonObject getIntegralFlow(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int indexs = r.i("indexs", 1);
        int entryExit = r.i("entryExit", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.flows) {
            if (s(f, "userId").equals(me) && i(f, "indexs") == indexs
                    && (entryExit == 0 || i(f, "entryExit") == entryExit)) {
                JsonObject o = f.deepCopy();
                o.remove("userId");
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "createTime");
        return ok(page(rows, r));
    }

    /** My credit rows: index 0 = all, 1 = this year, 2 = this month. */
    private JsonObject getUserFraction(BackendServer.Req r) {
        String me = s(r.user(), "id");
        int index = r.i("index", 0);
        long since = index == 1 ? startOf(Calendar.YEAR) : index == 2 ? startOf(Calendar.MONTH) : 0L;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.flows) {
            if (s(f, "userId").equals(me) && i(f, "indexs") == 2 && l(f, "createTime") >= since) {
                JsonObject o = f.deepCopy();
                o.remove("userId");
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "createTime");
        return ok(array(rows));
    }

    /** A finished quiz: number = credit earned, subNumber = score, title = the paper. */
    private JsonObject testPaper(BackendServer.Req r) {
        JsonObject me = r.user();
        int number = r.i("number", -1);
        if (number < 0) {
            throw fail("学分不正确");
        }
        String typeId = r.s("subjectTypeId").trim();
        if (!typeId.isEmpty() && !st.subjectTypes.containsKey(typeId)) {
            throw fail("题库不存在");
        }
        String title = r.has("title") ? r.s("title").trim() : s(st.subjectTypes.get(typeId), "subjectName");
        me.addProperty("credit", i(me, "credit") + number);
        st.flow(s(me, "id"), 2, 2, number, r.i("subNumber", 0), title);
        return ok(null, "提交成功");
    }

    /** Quiz papers of one level: index 1 初级, 2 中级, 3 高级, 4 专业. */
    private JsonObject getByNumber(BackendServer.Req r) {
        int level = r.i("index", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.subjectTypes.values()) {
            if (i(t, "level") == level) {
                rows.add(Store.pick(t, "id", "subjectName", "level"));
            }
        }
        return ok(page(rows, r));
    }

    private JsonObject getBySubjectTypeId(BackendServer.Req r) {
        String typeId = r.need("subjectTypeId", "缺少题库id");
        if (!st.subjectTypes.containsKey(typeId)) {
            throw fail("题库不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : st.subjects.values()) {
            if (s(q, "subjectTypeId").equals(typeId)) {
                rows.add(Store.pick(q, "id", "subjectTypeId", "titleType", "answerType", "titleNumber",
                        "title", "answerOption", "trueAnswer"));
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(i(a, "titleNumber"), i(b, "titleNumber"));
            }
        });
        return ok(array(rows));
    }
}
