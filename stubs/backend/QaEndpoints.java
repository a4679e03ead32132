// Stand-in for the app's backend servers (see JobServer): version C's questions (parts/qa):
// C_AskQuestion keeps each question with its asker, type and the paths of its uploaded photos.
package backend;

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
            questions(req.store()).add(q);
            JsonObject answer = new JsonObject();
            answer.addProperty("Abnormal", 0);
            return Reply.ok(answer);
        });
    }

    /** The questions asked, oldest first. */
    public static List<JsonObject> questions(Store store) {
        return store.state("c.questions", ArrayList::new);
    }
}
