// Stand-in for the app's backend servers (see JobServer): version D's company questions and
// replies (other.Configuration: /api/<Name>), answered as {"result": …} like VersionDEndpoints.
package backend;

import static backend.VersionDEndpoints.done;
import static backend.VersionDEndpoints.error;
import static backend.VersionDEndpoints.paged;
import static backend.VersionDEndpoints.result;
import static backend.VersionDEndpoints.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VersionDQuestionEndpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        s.on("GetReplieList", req -> {
            List<JsonObject> all = replies(req.store(), req.str("QID", ""));
            return result(paged(req, all, "CurrentPage", "ReplieList"));
        });
        s.on("SeekerAddReplie", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            JsonObject q = question(req.store(), req.need("QID"));
            if (q == null) {
                return result(error("问题不存在"));
            }
            List<JsonObject> all = replies(req.store(), q.get("oid").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("ID", String.valueOf(all.size() + 1));
            reply.addProperty("TrueName", u.name);
            reply.addProperty("Replie", req.need("Replie"));
            reply.addProperty("CreateDate", VersionCEndpoints.now());
            all.add(reply);
            return result(done("回复成功"));
        });
        s.on("GetQuestionList", req -> {
            String eid = req.str("EID", "");
            String type = req.str("TalkingType", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject q : questions(req.store())) {
                if (q.get("EnterpriseID").getAsString().equals(eid)
                        && (type.isEmpty() || type.equals(q.get("Filed4").getAsString()))) {
                    all.add(shown(req.store(), q));
                }
            }
            return result(paged(req, all, "PageIndex", "QuestionList"));
        });
        s.on("SendQuestion", req -> {
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = multipart(req, fields);
            Store.User u = req.store().session(fields.getOrDefault("session_key", req.str("session_key")));
            if (u == null) {
                return result(error("请先登录"));
            }
            Map<String, byte[]> stored = req.store().state("d.questionPhotos", HashMap::new);
            StringBuilder photos = new StringBuilder();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String name = "q" + (stored.size() + 1) + ".jpg";
                stored.put(name, f.getValue());
                photos.append(photos.length() > 0 ? "|" : "").append(name);
            }
            String eid = fields.getOrDefault("EID", req.str("EID", ""));
            String text = fields.getOrDefault("Question", req.str("Question", ""));
            if (eid.isEmpty() || text.isEmpty()) {
                return result(error("提问内容不完整"));
            }
            int type = Integer.parseInt(fields.getOrDefault("TalkingType", req.str("TalkingType", "1")));
            ask(req.store(), u, eid, text, type, photos.toString());
            return result(done("提问成功"));
        });
        s.on("GetEnterpriseInfo", req -> {
            JsonObject f = req.store().find("factories", "id", req.need("EID"));
            if (f == null) {
                return result(error("企业不存在"));
            }
            JsonObject r = done("");
            r.add("EnterpriseInfo", enterprise(req.store(), f, true));
            return result(r);
        });
        s.on("SignUp", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            List<String> signed = u.state("d.signUps", ArrayList::new);
            if (signed.contains(req.need("EID"))) {
                return result(error("你已报名该企业"));
            }
            signed.add(req.need("EID"));
            return result(done("报名成功"));
        });
        s.on("PositionAttention", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            List<String> followed = u.state("d.follows", ArrayList::new);
            if (!followed.contains(req.need("EID"))) {
                followed.add(req.need("EID"));
            }
            return result(done("关注成功"));
        });
        s.on("GetHotTag", req -> {
            JsonArray tags = new JsonArray();
            for (JsonObject l : req.store().list("labels")) {
                JsonObject t = new JsonObject();
                t.addProperty("ID", l.get("id").getAsString());
                t.addProperty("TagName", l.get("name").getAsString());
                tags.add(t);
            }
            JsonObject r = done("");
            r.add("HotTags", tags);
            return result(r);
        });
        s.on("GetHotTagEnterpriseList", req -> {
            String tag = req.str("TagIDParam", "");
            JsonArray list = new JsonArray();
            for (JsonObject f : req.store().list("factories")) {
                for (com.google.gson.JsonElement l : f.getAsJsonArray("labels")) {
                    if (l.getAsString().equals(tag)) {
                        list.add(enterprise(req.store(), f, false));
                    }
                }
            }
            JsonObject r = done("");
            r.add("EnterpriseList", list);
            return result(r);
        });
        s.on("GetDrpEnterpriseList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : req.store().list("factories")) {
                list.add(enterprise(req.store(), f, false));
            }
            JsonObject r = done("");
            r.add("EnterpriseList", list);
            return result(r);
        });
        s.on("Recommend", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            JsonObject f = req.store().find("factories", "id", req.need("RecommendID"));
            if (f == null) {
                return result(error("企业不存在"));
            }
            List<JsonObject> mine = u.state("d.recommends", ArrayList::new);
            for (JsonObject r : mine) {
                if (r.get("BRecommendMobile").getAsString().equals(req.need("BRecommendMobile"))) {
                    return result(error("该好友已被推荐过"));
                }
            }
            // the record in the fields the friends' list, RecommendFeeApply and GetRecommendInfo read
            JsonObject r = new JsonObject();
            r.addProperty("BRID", String.valueOf(mine.size() + 1));
            r.addProperty("BRecommendMobile", req.need("BRecommendMobile"));
            r.addProperty("BRName", req.need("BRName"));
            r.addProperty("EnterpriseID", f.get("id").getAsString());
            r.addProperty("IsEntry", 0);
            r.addProperty("IsApply", 0);
            // the reward for a friend who starts there is that factory's return fee
            r.addProperty("Points", f.get("returnFee").getAsInt());
            r.addProperty("CreateTime", VersionCEndpoints.now());
            mine.add(r);
            List<Store.User> recommenders = req.store().state("d.recommenders", ArrayList::new);
            if (!recommenders.contains(u)) {
                recommenders.add(u);
            }
            return result(done("推荐成功，入职后可领取奖励"));
        });
        s.on("GetAllRecommendList", req -> {
            List<JsonObject> ranking = new ArrayList<>();
            for (Store.User u : req.store().<List<Store.User>>state("d.recommenders", ArrayList::new)) {
                double total = 0;
                for (JsonObject r : u.<List<JsonObject>>state("d.recommends", ArrayList::new)) {
                    total += r.get("Points").getAsInt();
                }
                JsonObject o = new JsonObject();
                o.addProperty("TrueName", u.name);
                o.addProperty("UserPhoto", "");
                o.addProperty("RAmount", total);
                ranking.add(o);
            }
            ranking.sort((a, b) -> Double.compare(b.get("RAmount").getAsDouble(), a.get("RAmount").getAsDouble()));
            return result(paged(req, ranking, "PageIndex", "RecommendList"));
        });
        s.on("QuestionPraise", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            JsonObject q = question(req.store(), req.need("QID"));
            if (q == null) {
                return result(error("问题不存在"));
            }
            JsonArray praises = q.getAsJsonArray("PraiseList");
            for (int i = 0; i < praises.size(); i++) {
                if (praises.get(i).getAsJsonObject().get("SeekerID").getAsString().equals(u.mobile)) {
                    return result(error("已经赞过了"));
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("SeekerID", u.mobile);
            p.addProperty("SeekerName", u.name);
            praises.add(p);
            return result(done("点赞成功"));
        });
    }

    /** A factory of the seed as version D's Enterprise; with detail, its pictures and its subsidy. */
    static JsonObject enterprise(Store store, JsonObject f, boolean detail) {
        JsonObject e = new JsonObject();
        e.addProperty("ID", f.get("id").getAsString());
        e.addProperty("EnterpriseName", f.get("name").getAsString());
        e.addProperty("EnterpriseFullName", f.get("name").getAsString() + "有限公司");
        e.addProperty("MinWage", f.get("minWage").getAsInt());
        e.addProperty("MaxWage", f.get("maxWage").getAsInt());
        e.addProperty("ApplyCount", f.get("applied").getAsInt());
        e.addProperty("IsAmount", f.get("returnFee").getAsInt() > 0 ? 1 : 0);
        e.addProperty("IsRecruitment", 1);
        e.addProperty("EnterpriseDesc", f.get("intro").getAsString());
        e.addProperty("WorkDes", "地址：" + f.get("address").getAsString());
        e.addProperty("WageDes", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt() + "元/月");
        JsonArray tags = new JsonArray();
        for (com.google.gson.JsonElement id : f.getAsJsonArray("labels")) {
            JsonObject label = store.find("labels", "id", id.getAsLong());
            JsonObject t = new JsonObject();
            t.addProperty("ID", id.getAsString());
            t.addProperty("TagName", label == null ? "" : label.get("name").getAsString());
            tags.add(t);
        }
        e.add("EnterpriseTag", tags);
        JsonArray photos = new JsonArray();
        JsonArray subsidies = new JsonArray();
        if (detail) {
            for (com.google.gson.JsonElement pic : f.getAsJsonArray("pictures")) {
                JsonObject ph = new JsonObject();
                ph.addProperty("EnterprisePhotoName", pic.getAsString());
                photos.add(ph);
            }
            if (f.get("returnFee").getAsInt() > 0) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
                long now = System.currentTimeMillis();
                // the factory's period (begin, end), set when it is first asked for and kept
                String[] period = store.<Map<String, String[]>>state("d.subsidyPeriods", HashMap::new).computeIfAbsent(
                        f.get("id").getAsString(), id -> new String[]{day.format(new Date(now - 10L * 86400000)),
                                day.format(new Date(now + 30L * 86400000))});
                JsonObject sub = new JsonObject();
                sub.addProperty("RType", 1);
                sub.addProperty("BeginDate", period[0]);
                sub.addProperty("EndDate", period[1]);
                sub.addProperty("NeedDay", 30);
                sub.addProperty("RecommendAmount", f.get("returnFee").getAsInt());
                sub.addProperty("RecommendAmountF", f.get("returnFee").getAsInt());
                subsidies.add(sub);
            }
        }
        e.add("EnterprisePhotoList", photos);
        e.add("SelRecommendInfo", subsidies);
        return e;
    }

    /** The questions asked so far (every company's), oldest first. */
    public static List<JsonObject> questions(Store store) {
        return store.state("d.questions", ArrayList::new);
    }

    /** Adds a question of user u about company eid and returns it. */
    public static JsonObject ask(Store store, Store.User u, String eid, String text, int type, String photos) {
        List<JsonObject> all = questions(store);
        JsonObject q = new JsonObject();
        q.addProperty("oid", String.valueOf(all.size() + 1));
        q.addProperty("EnterpriseID", eid);
        q.addProperty("Question", text);
        q.addProperty("TrueName", u.name);
        q.addProperty("Filed4", String.valueOf(type));
        q.addProperty("WorkID", photos);
        q.addProperty("Answer", "");
        q.addProperty("IsEssence", 0);
        q.addProperty("CreateDate", VersionCEndpoints.now());
        q.add("PraiseList", new JsonArray());
        all.add(q);
        return q;
    }

    public static JsonObject question(Store store, String oid) {
        for (JsonObject q : questions(store)) {
            if (q.get("oid").getAsString().equals(oid)) {
                return q;
            }
        }
        return null;
    }

    /** A question as lists show it: counts of replies (Filed1) and likes (Filed2), the first three replies. */
    static JsonObject shown(Store store, JsonObject q) {
        JsonObject o = q.deepCopy();
        List<JsonObject> replies = replies(store, q.get("oid").getAsString());
        o.addProperty("Filed1", String.valueOf(replies.size()));
        o.addProperty("Filed2", String.valueOf(q.getAsJsonArray("PraiseList").size()));
        o.add("ReplieList", Store.array(replies.subList(0, Math.min(3, replies.size()))));
        return o;
    }

    /** The replies to question qid, oldest first. */
    public static List<JsonObject> replies(Store store, String qid) {
        Map<String, List<JsonObject>> byQuestion = store.state("d.replies", HashMap::new);
        return byQuestion.computeIfAbsent(qid, k -> new ArrayList<>());
    }

    /**
     * The parts of a multipart/form-data body: the text fields go to fields (with session_key
     * also readable through req), the files are returned by field name.
     */
    static Map<String, byte[]> multipart(Req req, Map<String, String> fields) {
        Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return files;
        }
        byte[] body = req.body();
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).trim()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        String raw = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = new String(sep, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return files;
    }
}
