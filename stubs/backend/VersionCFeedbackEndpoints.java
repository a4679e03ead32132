// Stand-in for the app's backend servers (see JobServer): version C's feedback with attachments
// and business cooperation requests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Version C's feedback page (C_SubmitFeedback: text, pictures, voice notes, a video; kept with
 * C_Feedback's records, which the history lists) and business cooperation (C_BusinessCooperate,
 * server state "c.cooperations"). Attachments are paths that C_UploadFile handed out.
 */
final class VersionCFeedbackEndpoints implements Endpoints {
    @Override
    public void register(JobServer s) {
        s.on("C_SubmitFeedback", req -> {
            Store.User u = req.user();
            JsonObject d = req.data();
            String text = d.has("Text") && !d.get("Text").isJsonNull() ? d.get("Text").getAsString().trim() : "";
            JsonArray pictures = uploaded(req, d, "PictureList", null);
            JsonArray audios = uploaded(req, d, "AudioList", "AudioUrl");
            JsonArray videos = uploaded(req, d, "VedioList", "VedioUrl");
            if (text.isEmpty() && pictures.size() == 0 && audios.size() == 0 && videos.size() == 0) {
                throw new Reply.Failure(400, "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("Content", text);
            JsonObject voice = audios.size() > 0 ? audios.get(0).getAsJsonObject() : null;
            f.addProperty("VoiceUrl", voice == null ? "" : voice.get("AudioUrl").getAsString());
            f.addProperty("VoiceTime", voice == null || !voice.has("AudioTime") ? "" : voice.get("AudioTime").getAsString());
            f.add("Pictures", pictures);
            f.add("Audios", audios);
            f.add("Videos", videos);
            VersionCEndpoints.feedbacks(u).add(f);
            return Reply.ok();
        });
        s.on("C_BusinessCooperate", req -> {
            String phone = req.str("phone", "");
            int role = req.integer("role", 0);
            if (!phone.matches("1\\d{10}")) {
                throw new Reply.Failure(400, "请填入正确手机号");
            }
            if (role < 1 || role > 3) {
                throw new Reply.Failure(400, "请选择您的身份");
            }
            JsonObject d = req.data();
            JsonObject c = new JsonObject();
            Store.User u = req.userOrNull();
            c.addProperty("UserID", u == null ? 0 : u.id);
            c.addProperty("Name", req.str("name", ""));
            c.addProperty("Phone", phone);
            c.addProperty("Role", role);
            c.addProperty("Text", d.has("Text") && !d.get("Text").isJsonNull() ? d.get("Text").getAsString().trim() : "");
            c.add("PictureList", uploaded(req, d, "PictureList", null));
            c.add("AudioList", uploaded(req, d, "AudioList", "AudioUrl"));
            c.add("VedioList", uploaded(req, d, "VedioList", "VedioUrl"));
            c.addProperty("CreateTime", VersionCEndpoints.now());
            cooperations(req.store()).add(c);
            return Reply.ok();
        });
    }

    /** The business cooperation requests received, oldest first. */
    static List<JsonObject> cooperations(Store store) {
        return store.state("c.cooperations", ArrayList::new);
    }

    /** The list under this key; each path (or each item's urlKey) must be a file uploaded before. */
    private static JsonArray uploaded(Req req, JsonObject data, String key, String urlKey) {
        JsonArray list = data.has(key) && data.get(key).isJsonArray() ? data.getAsJsonArray(key) : new JsonArray();
        Map<String, OssEndpoints.StoredObject> files = OssEndpoints.objects(req.store());
        for (JsonElement e : list) {
            String path = urlKey == null ? e.getAsString() : e.getAsJsonObject().get(urlKey).getAsString();
            if (!files.containsKey(path)) {
                throw new Reply.Failure(400, "附件未上传：" + path);
            }
        }
        return list;
    }
}
