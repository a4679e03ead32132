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
        // The app logs in with the same code after registering (IsError 2: registered before).
        s.on("Register", req -> {
            String mobile = req.need("UserMobile");
            if (!req.str("VerifyCode", "").equals(req.store().lastCode(mobile))) {
                return result(error("验证码错误"));
            }
            if (req.store().userByMobile(mobile) != null) {
                JsonObject r = done("该手机号已注册");
                r.addProperty("IsError", 2);
                return result(r);
            }
            req.store().userFor(mobile).name = req.str("UserName", "");
            return result(done("注册成功"));
        });
        s.on("GetEnterpriseList", VersionDEndpoints::enterpriseList);
        s.on("GetServicePeopleInfo", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            return result(broker(req, u, "经纪人"));
        });
        s.on("ServicePeopleChange", req -> {
            Store.User u = signedIn(req);
            if (u == null) {
                return result(error("请先登录"));
            }
            java.util.List<JsonObject> brokers = req.store().list("brokers");
            int changes = u.state("d.brokerChanges", () -> new int[1])[0];
            if (changes >= 1) {
                return result(error("本月更换经纪人的次数已用完"));
            }
            long current = u.brokerId == 0 ? brokers.get(0).get("id").getAsLong() : u.brokerId;
            for (JsonObject b : brokers) {
                if (b.get("id").getAsLong() != current) {
                    u.brokerId = b.get("id").getAsLong();
                    break;
                }
            }
            u.state("d.brokerChanges", () -> new int[1])[0]++;
            u.state("d.changeReasons", java.util.ArrayList<String>::new).add(req.str("Reason", ""));
            return result(broker(req, u, "更换成功"));
        });
        s.on("GetBankInfo", req -> {
            JsonObject r = done("");
            JsonArray provinces = new JsonArray();
            for (JsonObject a : req.store().list("areas")) {
                JsonObject p = new JsonObject();
                p.addProperty("ID", a.get("id").getAsString());
                p.addProperty("ProvinceName", a.get("name").getAsString());
                provinces.add(p);
            }
            JsonArray banks = new JsonArray();
            String[] names = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行"};
            for (int i = 0; i < names.length; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("ID", String.valueOf(i + 1));
                b.addProperty("BankName", names[i]);
                banks.add(b);
            }
            r.add("ProvinceInfo", provinces);
            r.add("BankInfo", banks);
            return result(r);
        });
        s.on("GetCity", req -> {
            JsonArray cities = new JsonArray();
            for (JsonObject a : req.store().list("areas")) {
                if (a.get("id").getAsString().equals(req.str("PID"))) {
                    for (com.google.gson.JsonElement c : a.getAsJsonArray("cities")) {
                        JsonObject city = new JsonObject();
                        city.addProperty("ID", c.getAsJsonObject().get("id").getAsString());
                        city.addProperty("CityName", c.getAsJsonObject().get("name").getAsString());
                        cities.add(city);
                    }
                }
            }
            JsonObject r = done("");
            r.add("CityInfo", cities);
            return result(r);
        });
        s.on("LoginOut", req -> {
            req.store().signOut(req.str("session_key"));
            return result(done("已退出"));
        });
        s.onHttp("GET", VersionDEndpoints::file);
    }

    /**
     * GET /pic/<folder>/<name>: a picture kept by UploadPhoto, ModifyIdentity, SubmitEntryInfo or
     * SendQuestion (a name_th.jpg is its thumbnail), or the placeholder for a seed picture or the
     * default avatar; GET /download/app-<Version>.apk: the release that CheckVersion names.
     */
    private static Reply file(Req req) {
        JsonObject release = VersionDTabsEndpoints.release(req.store());
        // The download answers with a short UTF-8 text under the APK content type, not an
        // installable Android package as the app's servers send.
        if (req.path.equals("/download/app-" + release.get("Version") + ".apk")) {
            return Reply.bytes(200, "application/vnd.android.package-archive",
                    ("update package mywork " + release.get("VersionShort").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
        if (!req.path.startsWith("/pic/") || req.path.indexOf('/', 5) < 0) {
            return null;
        }
        String name = req.path.substring(req.path.indexOf('/', 5) + 1).replaceFirst("^/+", "");
        for (String kept : new String[]{"d.photos", "d.questionPhotos"}) {
            java.util.Map<String, byte[]> photos = req.store().state(kept, java.util.HashMap::new);
            byte[] photo = photos.getOrDefault(name, photos.get(name.replace("_th.jpg", ".jpg")));
            if (photo != null) {
                return Reply.bytes(200, "image/jpeg", photo);
            }
        }
        boolean seed = name.equals("default.png");
        for (JsonObject f : req.store().list("factories")) {
            seed |= f.getAsJsonArray("pictures").contains(new com.google.gson.JsonPrimitive(name));
        }
        if (!seed) {
            return null;
        }
        // Every seed picture and the default avatar get the same bytes of backend/picture.png,
        // unlike the app's servers, where each name has its own image.
        return Reply.bytes(200, "image/png", picture());
    }

    /** The server's placeholder picture (backend/picture.png): seed pictures, the default avatar, video covers. */
    static byte[] picture() {
        try (java.io.InputStream in = VersionDEndpoints.class.getResourceAsStream("/backend/picture.png")) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks and uses up the SMS code and signs the mobile in. */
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

    /** A page of the factories (EnterpriseType 1: the ones with a return fee, 0: the others). */
    private static Reply enterpriseList(Req req) {
        int type = req.integer("EnterpriseType", 0);
        int pageIndex = req.integer("PageIndex", 1);
        int pageSize = req.integer("PageSize", 10);
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject f : req.store().list("factories")) {
            if ((type == 1) == (f.get("returnFee").getAsInt() > 0)) {
                all.add(f);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject f : Store.page(all, pageIndex, pageSize)) {
            JsonObject e = new JsonObject();
            e.addProperty("ID", f.get("id").getAsString());
            e.addProperty("EnterpriseName", f.get("name").getAsString());
            e.addProperty("MinWage", f.get("minWage").getAsInt());
            e.addProperty("MaxWage", f.get("maxWage").getAsInt());
            e.addProperty("ApplyCount", f.get("applied").getAsInt());
            e.addProperty("EnterpriseDesc", f.get("intro").getAsString());
            list.add(e);
        }
        JsonObject r = done("");
        r.addProperty("PageCount", Store.pageCount(all.size(), pageSize));
        r.addProperty("RecordCount", all.size());
        r.add("EnterpriseList", list);
        return result(r);
    }

    /** The user of the request's session_key, or null. */
    static Store.User signedIn(Req req) {
        return req.store().session(req.str("session_key"));
    }

    /** The user's broker (the first one until one is given) as ReturnData. */
    private static JsonObject broker(Req req, Store.User u, String message) {
        java.util.List<JsonObject> brokers = req.store().list("brokers");
        JsonObject b = brokers.get(0);
        for (JsonObject x : brokers) {
            if (x.get("id").getAsLong() == u.brokerId) {
                b = x;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("ServicePeopleName", b.get("name").getAsString());
        p.addProperty("ServicePeoplePhone", b.get("mobile").getAsString());
        p.addProperty("ServicePeopleQQ", "10" + b.get("id").getAsString());
        p.addProperty("ChangeCount", u.state("d.brokerChanges", () -> new int[1])[0]);
        JsonObject r = done(message);
        r.add("ReturnData", p);
        return r;
    }

    /** done("") with PageCount and, under field, the page the request's pageKey names (PageSize items, 10 unless given). */
    static JsonObject paged(Req req, java.util.List<JsonObject> all, String pageKey, String field) {
        int pageSize = req.integer("PageSize", 10);
        JsonObject r = done("");
        r.addProperty("PageCount", Store.pageCount(all.size(), pageSize));
        r.add(field, Store.array(Store.page(all, req.integer(pageKey, 1), pageSize)));
        return r;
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
