// Stand-in for the app's backend servers (see JobServer): SMS-code login.
package backend;

import com.google.gson.JsonObject;

/**
 * WDGP_UserCenter_Login/UserCenter_AskVCode makes a code for the mobile (logged: the SMS) and
 * UserCenter_Login checks it; it registers the user on first sign-in and issues Token, user id
 * and expiry.
 */
final class LoginEndpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        s.on("UserCenter_AskVCode", req -> {
            String mobile = mobile(req);
            req.store().sendCode(mobile);
            JsonObject o = new JsonObject();
            o.addProperty("Mobile", mobile);
            return Reply.ok(o);
        });
        s.on("UserCenter_Login", LoginEndpoints::login);
    }

    static String mobile(Req req) {
        String m = req.need("Mobile").trim();
        if (!m.matches("1\\d{10}")) {
            throw new Reply.Failure(400, "手机号码格式不正确");
        }
        return m;
    }

    static Reply login(Req req) {
        Store store = req.store();
        String mobile = mobile(req);
        if (!store.checkCode(mobile, req.str("MobileVCode"))) {
            return Reply.fail(303, "验证码错误或已过期");
        }
        boolean registered = store.userByMobile(mobile) != null;
        Store.User u = store.userFor(mobile);
        Store.Session session = store.signIn(u);
        req.user = u;
        if (u.brokerId == 0) {
            String[] latLng = req.str("LatLng", "0|0").split("\\|");
            double lat = 0, lng = 0;
            try {
                lat = Double.parseDouble(latLng[0]);
                lng = Double.parseDouble(latLng[1]);
            } catch (RuntimeException e) {
                // no location: the nearest store to 0,0
            }
            u.brokerId = StartEndpoints.nearestBroker(store, null, lat, lng).get("id").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("Token", session.token);
        o.addProperty("DGZSToken", session.token);
        o.addProperty("TokenExpireTimeStamp", session.expiresAt);
        o.addProperty("ServerTimeStamp", System.currentTimeMillis());
        o.addProperty("EmployeeID", u.id);
        o.addProperty("UUID", u.id);
        o.addProperty("Mobile", u.mobile);
        o.addProperty("RealName", u.name);
        o.addProperty("IsCheckIDCard", !u.idCardNum.isEmpty());
        o.addProperty("CertStatus", u.idCardNum.isEmpty() ? 0 : 1);
        o.addProperty("RegisterStatus", registered);
        o.addProperty("Data", Reply.GSON.toJson(
                StartEndpoints.brokerInfo(store, store.find("brokers", "id", u.brokerId), u)));
        return Reply.ok(o);
    }
}
