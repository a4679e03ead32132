// Stand-in for the app's backend servers (see JobServer): version D's calls (other.Configuration:
// /api/<Name>). Version D reads the field "result" of each answer: an object with IsError (0 = done),
// InfoMessage, session_key and the call's data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class VersionDEndpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        s.on("GetCheckCode", req -> {
            String mobile = req.need("UserMobile");
            req.store().sendCode(mobile);
            return result(done("验证码已发送"));
        });
        s.on("Login", VersionDEndpoints::login);
        s.on("Register", VersionDEndpoints::login);
        s.on("LoginOut", req -> {
            req.store().signOut(req.str("session_key"));
            return result(done("已退出"));
        });
    }

    /** Login and register both check the SMS code and sign the mobile in. */
    private static Reply login(Req req) {
        String mobile = req.need("UserMobile");
        if (!req.store().checkCode(mobile, req.str("VerifyCode"))) {
            return result(error("验证码错误"));
        }
        Store.User u = req.store().userFor(mobile);
        String name = req.str("UserName", "");
        if (!name.isEmpty()) {
            u.name = name;
        }
        JsonObject r = done("登录成功");
        r.addProperty("session_key", req.store().signIn(u).token);
        JsonObject info = new JsonObject();
        info.addProperty("Oid", String.valueOf(u.id));
        info.addProperty("UserID", u.mobile);
        info.addProperty("TrueName", u.name);
        JsonObject identity = new JsonObject();
        identity.addProperty("UserName", u.name);
        identity.addProperty("UserPhoto", u.avatarUrl);
        JsonArray details = new JsonArray();
        details.add(identity);
        info.add("UserIdentityDetail", details);
        r.add("UserInfo", info);
        return result(r);
    }

    static JsonObject done(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsError", 0);
        o.addProperty("InfoMessage", message);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsError", 1);
        o.addProperty("InfoMessage", message);
        return o;
    }

    /** The answer version D reads: {"result": r}. */
    static Reply result(JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("result", r);
        return Reply.bytes(200, "application/json; charset=utf-8",
                Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
