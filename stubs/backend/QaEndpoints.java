// Stand-in for the app's backend servers (see JobServer): version C's questions (parts/qa):
// C_AskQuestion keeps each question with its asker, type and the paths of its uploaded photos;
// C_QuestionList pages them, newest first, with their replies (the replies GetReplieList pages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class QaEndpoints implements Endpoints {
    @Override
    public void register(JobServer s) {
        s.on("C_AskQuestion", req -> {
            Store.User u = req.user();
            String ask = req.str("Ask", "").trim();
            if (ask.isEmpty()) {
                throw new Reply.Failure(400, "请输入提问内容");
            }
            JsonObject q = req.data().deepCopy();
            q.addProperty("Uid", u.id);
            q.addProperty("Ask", ask);
            q.addProperty("CreateDate", VersionCEndpoints.now());
            synchronized (questions(req.store())) {
                q.addProperty("AskID", "c" + (questions(req.store()).size() + 1));
                questions(req.store()).add(q);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Abnormal", 0);
            return Reply.ok(answer);
        });
        // EID: the recruit's questions (0: all); TalkType: of that type (0: all).
        s.on("C_QuestionList", req -> {
            long eid = req.num("EID", 0);
            int type = req.integer("TalkType", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject q : new ArrayList<>(questions(req.store()))) {
                if ((eid == 0 || q.get("RecruitID").getAsLong() == eid) && (type == 0 || q.get("AskType").getAsInt() == type)) {
                    all.add(0, post(req, q));
                }
            }
            int size = req.integer("PageSize", 10);
            JsonObject o = new JsonObject();
            o.addProperty("PageCount", Store.pageCount(all.size(), size));
            o.addProperty("RecordCount", all.size());
            o.add("RecordList", Store.array(Store.page(all, req.integer("PageIndex", 1), size)));
            return Reply.ok(o);
        });
    }

    /** The questions asked, oldest first. */
    public static List<JsonObject> questions(Store store) {
        return store.state("c.questions", ArrayList::new);
    }

    /** A question as the list shows it: asker, factory, pictures ("|" between them) and its first three replies. */
    static JsonObject post(Req req, JsonObject q) {
        Store.User u = req.store().user(q.get("Uid").getAsLong());
        JsonObject f = req.store().find("factories", "id", q.get("RecruitID").getAsInt());
        List<String> pictures = new ArrayList<>();
        for (JsonElement path : q.has("PicPath") ? q.getAsJsonArray("PicPath") : new JsonArray()) {
            pictures.add("http://" + req.host + "/" + path.getAsString());
        }
        List<JsonObject> replies = VersionDQuestionEndpoints.replies(req.store(), q.get("AskID").getAsString());
        JsonArray comments = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(3, replies.size()))) {
            JsonObject c = new JsonObject();
            c.addProperty("Content", r.get("Replie").getAsString());
            c.addProperty("UserName", r.get("TrueName").getAsString());
            c.addProperty("CreateTime", r.get("CreateDate").getAsString());
            comments.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("AskID", q.get("AskID").getAsString());
        o.addProperty("Question", q.get("Ask").getAsString());
        o.addProperty("PicPath", String.join("|", pictures));
        o.addProperty("CreateDate", q.get("CreateDate").getAsString());
        o.addProperty("EnterpriseName", f == null ? "" : f.get("name").getAsString());
        o.addProperty("TalkType", String.valueOf(q.get("AskType").getAsInt()));
        o.addProperty("UserName", u == null ? "" : u.name);
        o.addProperty("UserID", String.valueOf(q.get("Uid").getAsLong()));
        o.addProperty("Gender", u == null ? 0 : u.gender);
        o.addProperty("AvatarPath", u == null ? "" : u.avatarUrl);
        o.addProperty("RecruitID", q.get("RecruitID").getAsLong());
        o.addProperty("TotalComments", replies.size());
        o.add("Comments", comments);
        return o;
    }
}
