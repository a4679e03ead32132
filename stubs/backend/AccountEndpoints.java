// Stand-in for the app's backend servers (see JobServer): the account (profile, cancellation) and
// the user uploads (UGC).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Woda_Member/GetPersonalInfo and UpdateMbrInfo read and change the signed-in user's profile;
 * Woda_ComDataManager/LogoutSendSMS, LogoutVerifySMS and Logout cancel the account after an SMS
 * code; Woda_UgcManager/CommitDgzsUgc stores a correction or photo of a factory (status 1, in
 * review) and GetDgzsUgcHis pages the user's uploads, newest first. The update packages of the
 * seed's versions are stored in the OSS store, where GetVersionCheck's SoftWareUrl points.
 */
final class AccountEndpoints implements Endpoints {
    static final String UGC = "ugc";
    /** LogoutVerifySMS marks the user with this key; Logout needs it. */
    static final String LOGOUT_VERIFIED = "logoutVerified";

    @Override
    public void register(JobServer s) {
        // The update packages that GetVersionCheck links to, as objects of the OSS store.
        for (JsonObject v : s.store().list("versions")) {
            byte[] apk = ("update package " + v.get("AppName").getAsString() + " " + v.get("MaxVersion").getAsString())
                    .getBytes(StandardCharsets.UTF_8);
            OssEndpoints.objects(s.store()).put(v.get("file").getAsString(),
                    new OssEndpoints.StoredObject(apk, "application/vnd.android.package-archive"));
        }
        s.on("GetPersonalInfo", req -> Reply.ok(profile(req.user())));
        s.on("UpdateMbrInfo", AccountEndpoints::updateProfile);
        s.on("LogoutSendSMS", req -> {
            Store.User u = req.user();
            req.store().sendCode(u.mobile);
            JsonObject o = new JsonObject();
            o.addProperty("Mobile", u.mobile);
            return Reply.ok(o);
        });
        s.on("LogoutVerifySMS", req -> {
            Store.User u = req.user();
            boolean ok = req.store().checkCode(u.mobile, req.str("VCode"));
            u.state(LOGOUT_VERIFIED, () -> new boolean[1])[0] = ok;
            JsonObject o = new JsonObject();
            o.addProperty("SubCode", ok ? 1 : 0);
            return ok ? Reply.ok(o) : Reply.fail(303, "验证码错误或已过期");
        });
        s.on("Logout", req -> {
            Store.User u = req.user();
            if (!u.state(LOGOUT_VERIFIED, () -> new boolean[1])[0]) {
                return Reply.fail(403, "请先完成短信验证");
            }
            JobServer.log("account " + u.id + " cancelled, reason: " + req.str("Reason", ""));
            req.store().removeUser(u.id);
            return Reply.ok(new JsonObject());
        });
        s.on("CommitDgzsUgc", AccountEndpoints::commitUgc);
        s.on("GetDgzsUgcHis", req -> {
            List<JsonObject> all = uploads(req.user());
            List<JsonObject> newestFirst = new ArrayList<>(all);
            java.util.Collections.reverse(newestFirst);
            JsonObject o = new JsonObject();
            o.addProperty("RecordCount", all.size());
            o.add("RecordList", Store.array(Store.slice(newestFirst,
                    req.integer("IRecordIndex", 0), req.integer("IRecordSize", 10))));
            return Reply.ok(o);
        });
    }

    static JsonObject profile(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", u.name);
        o.addProperty("Mobile", u.mobile);
        o.addProperty("Gender", u.gender);
        o.addProperty("IDCardNum", u.idCardNum);
        o.addProperty("AvatarUrl", u.avatarUrl);
        return o;
    }

    /** Changes the fields that are sent non-empty (gender 1 or 2). */
    static Reply updateProfile(Req req) {
        Store.User u = req.user();
        String name = req.str("Name");
        if (name != null && !name.trim().isEmpty()) {
            u.name = name.trim();
        }
        int gender = req.integer("Gender", 0);
        if (gender == 1 || gender == 2) {
            u.gender = gender;
        }
        String avatar = req.str("AvatarURL");
        if (avatar != null && !avatar.isEmpty()) {
            u.avatarUrl = avatar;
        }
        return Reply.ok(profile(u));
    }

    static List<JsonObject> uploads(Store.User u) {
        return u.state(UGC, ArrayList::new);
    }

    static Reply commitUgc(Req req) {
        Store.User u = req.user();
        long entId = req.num("StdEntID", 0);
        JsonObject factory = req.store().find("factories", "id", entId);
        if (factory == null) {
            return Reply.fail(404, "没有这家企业");
        }
        String content = req.str("SSetContent", "");
        String pic = req.str("SUgcPicPath", "");
        if (content.isEmpty() && pic.isEmpty()) {
            return Reply.fail(400, "请输入内容");
        }
        List<JsonObject> list = uploads(u);
        JsonObject o = new JsonObject();
        o.addProperty("IFeeBackInfoID", list.size() + 1);
        o.addProperty("StdEntID", entId);
        o.addProperty("SCompName", factory.get("name").getAsString());
        o.addProperty("SUgcUpType", req.str("SUgcUpType", ""));
        o.addProperty("SDnTypeName", req.str("SUgcDpType", ""));
        o.addProperty("SOriContent", req.str("SOriContent", ""));
        o.addProperty("SMemberUpCont", content);
        o.addProperty("SCommitPicPath", pic);
        o.addProperty("IReviewStatus", 1);
        o.addProperty("SReviewInfo", "");
        o.addProperty("SUploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        list.add(o);
        return Reply.ok();
    }
}
