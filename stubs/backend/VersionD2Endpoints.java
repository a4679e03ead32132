// Stand-in for the app's backend servers (see JobServer): version D's company questions and
// replies (other.Configuration: /api/<Name>), answered as {"result": …} like VersionDEndpoints.
package backend;

import static backend.VersionDEndpoints.done;
import static backend.VersionDEndpoints.error;
import static backend.VersionDEndpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VersionD2Endpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        s.on("GetReplieList", req -> {
            List<JsonObject> all = replies(req.store(), req.str("QID", ""));
            int pageSize = req.integer("PageSize", 10);
            JsonObject r = done("");
            r.addProperty("PageCount", Store.pageCount(all.size(), pageSize));
            r.add("ReplieList", Store.array(Store.page(all, req.integer("CurrentPage", 1), pageSize)));
            return result(r);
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
            reply.addProperty("CreateDate", now());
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
            int pageSize = req.integer("PageSize", 10);
            JsonObject r = done("");
            r.addProperty("PageCount", Store.pageCount(all.size(), pageSize));
            r.add("QuestionList", Store.array(Store.page(all, req.integer("PageIndex", 1), pageSize)));
            return result(r);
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
        q.addProperty("CreateDate", now());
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
    private static JsonObject shown(Store store, JsonObject q) {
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

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The user of the request's session_key, or null. */
    static Store.User signedIn(Req req) {
        return req.store().session(req.str("session_key"));
    }
}
