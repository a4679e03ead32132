// Stand-in for the app's backend servers (see JobServer): the endpoints of version B's network
// library (com.brideza.networklib), on its own host (BuildConfig.BASE_URL's). Answers are the
// envelope HttpEntry reads: {"Code": 0, "Desc": "...", "Data": ...}. The WDALS handshake is done
// for real: X25519 key agreement, PBKDF2-HMAC-SHA256 and a NaCl box (tweetnacl-java and
// Bouncy Castle), and every signed request is checked against the ticket it names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.iwebpp.crypto.TweetNaclFast;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ZpEndpoints implements Endpoints {
    /** The host of version B's BASE_URL; its requests keep it in the Host header. */
    public static final String HOST = "zp.jobsite.example";
    public static final int TOKEN_EXPIRED = 990002;
    public static final int TOKEN_TIMEOUT = 990008;
    public static final int BAD_SIGN = 990009;
    static final String APP_KEY = "WDApp";
    static final int SUITE = 0xCA;
    static final int RECORD_HANDSHAKE = 0x13;
    static final int RECORD_TICKET = 0x17;
    static final int VERSION = 0x02;
    static final int TIMEOUT_SEC = 300;
    /** How long a WDALS ticket and a login token last, in seconds. */
    public static long ticketTtlSeconds = 24 * 3600L;
    public static long tokenTtlSeconds = 7 * 24 * 3600L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A WDALS session ticket: the key requests are signed with, and when it runs out. */
    public static final class Ticket {
        public final String key;
        public final long expire;

        Ticket(String key, long expire) {
            this.key = key;
            this.expire = expire;
        }
    }

    /** A login token of version B: its user and when it runs out (seconds). */
    public static final class Token {
        public final long userId;
        public long expire;

        Token(long userId, long expire) {
            this.userId = userId;
            this.expire = expire;
        }
    }

    @Override
    public void register(JobServer s) {
        s.on(HOST, "wdals", ZpEndpoints::handshake);
        s.on(HOST, "ServTimeStamp", req -> zp(time()));
        s.on(HOST, "refresh", ZpEndpoints::refresh);
        s.on(HOST, "GetVersionCheck", signed(ZpEndpoints::versionCheck));
        s.on(HOST, "GetMemberPhoneIsInBlack", signed(ZpEndpoints::blackList));
        s.on(HOST, "GetVCode", signed(req -> {
            String mobile = req.str("Mobile", "");
            req.store().sendCode(mobile);
            JsonObject o = new JsonObject();
            o.addProperty("Mobile", mobile);
            return zp(o);
        }));
        s.on(HOST, "LoginRecruit", signed(ZpEndpoints::login));
        s.on(HOST, "GetPersonalInfo", signed(req -> zp(profile(req.store(), user(req)))));
        s.on(HOST, "UpdatePersonalInfo", signed(ZpEndpoints::updateProfile));
        s.on(HOST, "GetIndustryAndProfessionalTypeList", signed(req -> zp(workTypes())));
        s.on(HOST, "GetRecruitList", signed(ZpEndpoints::recruitList));
        s.on(HOST, "GetWoDaEntListFromWoda", signed(ZpEndpoints::adList));
        s.on(HOST, "GetWoDaEntList", signed(ZpEndpoints::entList));
        s.on(HOST, "SearchingPageNew", signed(ZpEndpoints::hotList));
        s.on(HOST, "SearchEntListByKeyWord", signed(ZpEndpoints::searchByKey));
        s.on(HOST, "GetTopRandomBrokerInfo", signed(ZpEndpoints::brokerInfo));
        s.on(HOST, "PersonalApplyRecruit", signed(ZpEndpoints::apply));
        s.on(HOST, "NowApply", signed(req -> {
            user(req);
            return zp(new JsonObject());
        }));
        s.on(HOST, "PersonalConnecBroker", signed(req -> {
            Store.User u = user(req);
            JsonObject o = new JsonObject();
            o.addProperty("BrokerId", req.integer("BrokerId", 0));
            o.addProperty("ConnecTyp", req.integer("ConnecTyp", 0));
            o.addProperty("IsBrokerInUrl", 0);
            o.addProperty("PersonalId", u.id);
            return zp(o);
        }));
        s.on(HOST, "GetPersonalRecruitList", signed(req -> zp(myRecords(req, "zp.applied"))));
        s.on(HOST, "GetPersonalCollectRecruitList", signed(req -> zp(myRecords(req, "zp.collected"))));
        s.on(HOST, "CollectPersonalFeedbackDataFromClinet", signed(ZpEndpoints::feedback));
        s.on(HOST, "feedback", signed(req -> {
            JsonPrimitive mobile = new JsonPrimitive(user(req).mobile);
            JsonArray mine = new JsonArray();
            for (JsonObject f : feedbacks(req.store())) {
                if (mobile.equals(f.get("Phone"))) {
                    mine.add(f);
                }
            }
            JsonObject o = new JsonObject();
            o.add("RecordList", mine);
            return zp(o);
        }));
        s.on(HOST, "SaveEventPoint", signed(req -> zp(new JsonObject())));
        s.on(HOST, "ServiceIndustry", signed(req -> {
            JsonObject o = new JsonObject();
            o.addProperty("Url", "https://" + HOST + "/service/industry");
            return zp(o);
        }));
        s.on(HOST, "WDALIGetAliSTS", signed(req -> {
            user(req);
            // The OSS stand-in (OssEndpoints) takes uploads signed with these.
            OssEndpoints.Credential c = new OssEndpoints.Credential();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            c.secret = UUID.randomUUID().toString().replace("-", "");
            c.securityToken = UUID.randomUUID().toString() + UUID.randomUUID();
            c.expiresAt = System.currentTimeMillis() + OssEndpoints.STS_TTL_MILLIS;
            OssEndpoints.credentials(req.store()).put(id, c);
            JsonObject o = new JsonObject();
            o.addProperty("AccessKeyId", id);
            o.addProperty("AccessKeySecret", c.secret);
            o.addProperty("SecurityToken", c.securityToken);
            o.addProperty("Expiration", java.time.Instant.ofEpochMilli(c.expiresAt).toString());
            return zp(o);
        }));
        s.on(HOST, "LogoutSendSMS", signed(req -> {
            Store.User u = user(req);
            req.store().sendCode(u.mobile);
            JsonObject o = new JsonObject();
            o.addProperty("Mobile", u.mobile);
            return zp(o);
        }));
        s.on(HOST, "LogoutVerifySMS", signed(req -> {
            Store.User u = user(req);
            JsonObject o = new JsonObject();
            o.addProperty("SubCode", req.store().checkCode(u.mobile, req.str("VCode", "")) ? 1 : 0);
            return zp(o);
        }));
        s.on(HOST, "Logout", signed(req -> {
            Store.User u = user(req);
            tokens(req.store()).values().removeIf(t -> t.userId == u.id);
            req.store().removeUser(u.id);
            return zp(new JsonObject());
        }));
    }

    // ---- envelope, signature, users

    static Reply zp(Object data) {
        return envelope(0, "成功", data);
    }

    static Reply zpFail(int code, String desc) {
        return envelope(code, desc, null);
    }

    private static Reply envelope(int code, String desc, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Desc", desc);
        if (data != null) {
            o.add("Data", Reply.GSON.toJsonTree(data));
        }
        return Reply.bytes(200, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static JsonObject time() {
        JsonObject o = new JsonObject();
        o.addProperty("NServTimeStamp", now());
        return o;
    }

    public static Map<String, Ticket> tickets(Store store) {
        return store.state("zp.tickets", HashMap::new);
    }

    /** A token of the user that runs out at the given second. */
    public static Token token(long userId, long expire) {
        return new Token(userId, expire);
    }

    public static Map<String, Token> tokens(Store store) {
        return store.state("zp.tokens", HashMap::new);
    }

    public static Set<String> blackList(Store store) {
        return store.state("zp.blacklist", () -> new HashSet<>(Arrays.asList("13000000000")));
    }

    /**
     * A request signed with a live WDALS ticket: Sign is the upper-case MD5 of AppKey, TimeStamp,
     * Data, the ticket's key, AppVer, Uid, DeviceId and the lower-cased DeviceType.
     */
    static Handler signed(Handler h) {
        return req -> {
            Ticket ticket = tickets(req.store()).get(req.env("Ticket"));
            if (ticket == null || ticket.expire < now()) {
                return zpFail(BAD_SIGN, "票据无效，请重新打开应用");
            }
            String text = APP_KEY + req.env("TimeStamp") + req.env("Data") + ticket.key + req.env("AppVer")
                    + req.env("Uid") + req.env("DeviceId") + String.valueOf(req.env("DeviceType")).toLowerCase(Locale.ROOT);
            if (!md5(text).equalsIgnoreCase(String.valueOf(req.env("Sign")))) {
                return zpFail(BAD_SIGN, "签名校验失败");
            }
            try {
                return h.handle(req);
            } catch (Reply.Failure f) {
                return zpFail(f.code, f.getMessage());
            }
        };
    }

    /** The signed-in user of the request's Token: an unknown token must log in again (990002), a run-out one refresh (990008). */
    static Store.User user(Req req) {
        Token token = tokens(req.store()).get(req.token());
        Store.User u = token == null ? null : req.store().user(token.userId);
        if (u == null) {
            throw new Reply.Failure(TOKEN_EXPIRED, "登录已失效，请重新登录");
        }
        if (token.expire < now()) {
            throw new Reply.Failure(TOKEN_TIMEOUT, "登录已过期");
        }
        return u;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- WDALS

    /**
     * GET wdals?hello=: the client's hello record (URL-safe Base64). Answers the server hello
     * record and the session ticket record, boxed with the nonce derived from the handshake; a
     * malformed, stale or foreign hello gets 400.
     */
    static Reply handshake(Req req) throws Exception {
        byte[] clientRecord;
        try {
            clientRecord = Base64.getUrlDecoder().decode(req.env("hello"));
        } catch (RuntimeException e) {
            return Reply.bytes(400, "text/plain", "bad hello".getBytes(StandardCharsets.UTF_8));
        }
        if (clientRecord.length < 4 || clientRecord[0] != RECORD_HANDSHAKE || clientRecord[1] != VERSION) {
            return Reply.bytes(400, "text/plain", "bad record".getBytes(StandardCharsets.UTF_8));
        }
        int length = ((clientRecord[2] & 0xff) << 8) | (clientRecord[3] & 0xff);
        byte[] clientHello = Arrays.copyOfRange(clientRecord, 4, 4 + length);
        if (clientHello.length != length || length < 1 + 32 + 4 + 1 + 2 || clientHello[0] != 1) {
            return Reply.bytes(400, "text/plain", "bad hello".getBytes(StandardCharsets.UTF_8));
        }
        int ts = ByteBuffer.wrap(clientHello, 33, 4).getInt();
        int suite = clientHello[37] & 0xff;
        int keyLength = ((clientHello[38] & 0xff) << 8) | (clientHello[39] & 0xff);
        if (suite != SUITE || keyLength != 32 || clientHello.length < 40 + keyLength) {
            return Reply.bytes(400, "text/plain", "cipher not support".getBytes(StandardCharsets.UTF_8));
        }
        if (Math.abs(now() - ts) > TIMEOUT_SEC) {
            return Reply.bytes(400, "text/plain", "hello expired".getBytes(StandardCharsets.UTF_8));
        }
        byte[] clientKey = Arrays.copyOfRange(clientHello, 40, 40 + keyLength);

        TweetNaclFast.Box.KeyPair pair = TweetNaclFast.Box.keyPair();
        ByteArrayOutputStream hello = new ByteArrayOutputStream();
        hello.write(2);
        hello.write(random(32));
        hello.write(ByteBuffer.allocate(4).putInt((int) now()).array());
        hello.write(SUITE);
        hello.write(ByteBuffer.allocate(2).putShort((short) 32).array());
        hello.write(pair.getPublicKey());
        byte[] serverHello = hello.toByteArray();

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(clientHello);
        digest.update(serverHello);
        byte[] sum = digest.digest();
        byte[] shared = TweetNaclFast.ScalarMult.scalseMult(pair.getSecretKey(), clientKey);
        byte[] nonce = pbkdf2(shared, concat("master kdf".getBytes(StandardCharsets.UTF_8), sum), 3 * 8 * 8);
        byte[] ticketKey = pbkdf2(shared, concat("ticket kdf".getBytes(StandardCharsets.UTF_8), sum), 2 * 8 * 16);
        nonce[8] = (byte) RECORD_TICKET;
        nonce[9] = (byte) VERSION;

        byte[] sessionTicket = random(32);
        long expire = now() + ticketTtlSeconds;
        byte[] plain = concat(ByteBuffer.allocate(4).putInt((int) expire).array(), sessionTicket);
        byte[] boxed = new TweetNaclFast.Box(clientKey, pair.getSecretKey()).box(plain, nonce);
        tickets(req.store()).put(Base64.getEncoder().encodeToString(sessionTicket),
                new Ticket(Base64.getEncoder().encodeToString(ticketKey), expire));
        return Reply.bytes(200, "application/octet-stream",
                concat(record(RECORD_HANDSHAKE, serverHello), record(RECORD_TICKET, boxed)));
    }

    static byte[] pbkdf2(byte[] password, byte[] salt, int bits) {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        generator.init(password, salt, 1);
        return ((KeyParameter) generator.generateDerivedParameters(bits)).getKey();
    }

    private static byte[] record(int type, byte[] data) {
        byte[] out = new byte[4 + data.length];
        out[0] = (byte) type;
        out[1] = VERSION;
        out[2] = (byte) (data.length >> 8);
        out[3] = (byte) data.length;
        System.arraycopy(data, 0, out, 4, data.length);
        return out;
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    // ---- login, token, profile

    static Reply login(Req req) {
        String mobile = req.str("Phone", "");
        if (blackList(req.store()).contains(mobile)) {
            return zpFail(1, "你当前被标记为异常用户");
        }
        if (!req.store().checkCode(mobile, req.str("Code", ""))) {
            return zpFail(1, "验证码错误");
        }
        Store.User u = req.store().userFor(mobile);
        JsonObject p = profile(req.store(), u);
        if (req.has("Address")) {
            p.addProperty("Address", req.str("Address"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expire = now() + tokenTtlSeconds;
        tokens(req.store()).put(token, new Token(u.id, expire));
        JsonObject o = p.deepCopy();
        o.addProperty("Token", token);
        o.addProperty("expire", expire);
        return zp(o);
    }

    /**
     * POST token/refresh {"token": …}: a known token, run out or not, is swapped for a new one;
     * an unknown one must log in again. The answer is not wrapped: {token, expire, alive, Code, Desc}.
     */
    static Reply refresh(Req req) {
        JsonObject o = new JsonObject();
        String old = new String(req.body(), StandardCharsets.UTF_8).trim().isEmpty() ? null
                : str(new JsonParser().parse(new String(req.body(), StandardCharsets.UTF_8)).getAsJsonObject(), "token");
        Token token = old == null ? null : tokens(req.store()).remove(old);
        if (token == null || req.store().user(token.userId) == null) {
            o.addProperty("Code", TOKEN_EXPIRED);
            o.addProperty("Desc", "登录已失效，请重新登录");
        } else {
            String fresh = UUID.randomUUID().toString().replace("-", "");
            Token t = new Token(token.userId, now() + tokenTtlSeconds);
            tokens(req.store()).put(fresh, t);
            o.addProperty("token", fresh);
            o.addProperty("expire", t.expire);
            o.addProperty("alive", tokenTtlSeconds);
            o.addProperty("Code", 0);
            o.addProperty("Desc", "成功");
        }
        return Reply.bytes(200, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The user's profile as PersonalInfoRes reads it (kept per user). */
    public static JsonObject profile(Store store, Store.User u) {
        return u.state("zp.profile", () -> {
            JsonObject p = new JsonObject();
            p.addProperty("Id", u.id);
            p.addProperty("Phone", u.mobile);
            p.addProperty("Name", u.name);
            p.addProperty("Sex", u.gender);
            p.addProperty("Lng", "");
            p.addProperty("Lat", "");
            p.addProperty("Birth", "");
            p.addProperty("Avatar", u.avatarUrl);
            p.addProperty("Address", "");
            p.addProperty("Source", 4);
            p.add("ProfessionalTypeList", new JsonArray());
            return p;
        });
    }

    static Reply updateProfile(Req req) {
        Store.User u = user(req);
        JsonObject p = profile(req.store(), u);
        for (String key : new String[]{"Name", "Birth", "Lng", "Lat", "Address"}) {
            if (req.has(key)) {
                p.addProperty(key, req.str(key));
            }
        }
        if (req.has("Sex")) {
            p.addProperty("Sex", req.integer("Sex", 0));
            u.gender = req.integer("Sex", 0);
        }
        if (req.has("Name")) {
            u.name = req.str("Name");
        }
        JsonElement types = req.value("ProfessionalTypeList");
        if (types != null && types.isJsonArray()) {
            p.add("ProfessionalTypeList", types.deepCopy());
        }
        return zp(p);
    }

    static Reply versionCheck(Req req) {
        JsonObject v = req.store().find("versions", "AppName", req.str("AppName", "dgzs"));
        JsonObject o = new JsonObject();
        o.addProperty("MaxVersion", v == null ? "0.0.0" : v.get("MaxVersion").getAsString());
        o.addProperty("MinVersion", v == null ? "0.0.0" : v.get("MinVersion").getAsString());
        o.addProperty("SoftWareUrl", v == null ? "" : "https://" + HOST + "/" + v.get("file").getAsString());
        o.addProperty("Text", v == null ? "" : v.get("Text").getAsString());
        String current = req.env("AppVer");
        int type = v == null || current == null ? 0
                : StartEndpoints.compareVersions(current, v.get("MinVersion").getAsString()) < 0 ? 3
                : StartEndpoints.compareVersions(current, v.get("MaxVersion").getAsString()) < 0 ? 1 : 0;
        o.addProperty("UpdateType", type);
        o.addProperty("PatchUrl", "");
        return zp(o);
    }

    static Reply blackList(Req req) {
        String mobile = req.str("MemberMobile", "");
        JsonArray records = new JsonArray();
        if (blackList(req.store()).contains(mobile)) {
            JsonObject r = new JsonObject();
            r.addProperty("Name", "黑名单");
            r.addProperty("CheckData", mobile);
            r.addProperty("AbnormalRemark", "异常用户");
            r.addProperty("CreatedTm", "");
            r.addProperty("CheckType", 1);
            r.addProperty("Valid", 1);
            records.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalRecord", records.size());
        o.add("Records", records);
        return zp(o);
    }

    // ---- jobs, enterprises, search

    /** Industries and their job types: (industry id, name, then job type id/name pairs). */
    static final Object[][] INDUSTRIES = {
            {1, "制造业", new Object[]{101, "普工", 102, "操作工", 103, "质检员", 104, "电子厂技工"}},
            {2, "服务业", new Object[]{201, "服务员", 202, "保安", 203, "快递员", 204, "厨师"}},
    };

    static JsonObject workTypes() {
        JsonArray list = new JsonArray();
        for (Object[] ind : INDUSTRIES) {
            JsonObject i = new JsonObject();
            i.addProperty("industry_id", (Integer) ind[0]);
            i.addProperty("industry_name", (String) ind[1]);
            JsonArray pros = new JsonArray();
            Object[] types = (Object[]) ind[2];
            for (int k = 0; k < types.length; k += 2) {
                JsonObject p = new JsonObject();
                p.addProperty("professional_id", (Integer) types[k]);
                p.addProperty("professional_name", (String) types[k + 1]);
                p.addProperty("is_deleted", 0);
                p.addProperty("selected", false);
                p.addProperty("tips", "");
                pros.add(p);
            }
            i.add("professionals", pros);
            list.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("RecordList", list);
        return o;
    }

    /** The job type a factory recruits for: the seed's factories take them in turn. */
    static int professionalOf(JsonObject factory) {
        int n = factory.get("id").getAsInt();
        Object[] types = (Object[]) INDUSTRIES[n % INDUSTRIES.length][2];
        return (Integer) types[2 * ((n / INDUSTRIES.length) % (types.length / 2))];
    }

    static String labels(Store store, JsonObject factory) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : factory.getAsJsonArray("labels")) {
            JsonObject l = store.find("labels", "id", id.getAsLong());
            if (l != null) {
                names.add(l.get("name").getAsString());
            }
        }
        return String.join(",", names);
    }

    static JsonArray tagList(Store store, JsonObject factory) {
        JsonArray tags = new JsonArray();
        for (JsonElement id : factory.getAsJsonArray("labels")) {
            JsonObject l = store.find("labels", "id", id.getAsLong());
            if (l != null) {
                JsonObject t = new JsonObject();
                t.addProperty("TagID", l.get("id").getAsInt());
                t.addProperty("TagName", l.get("name").getAsString());
                tags.add(t);
            }
        }
        return tags;
    }

    /** One job record (WorkListRes / ApplyJobRes row) for a seed factory. */
    static JsonObject job(Store store, JsonObject f, double lat, double lng) {
        JsonObject r = new JsonObject();
        int id = f.get("id").getAsInt();
        JsonObject broker = store.list("brokers").get(id % store.list("brokers").size());
        r.addProperty("Type", 0);
        r.addProperty("RecordId", id);
        r.addProperty("ShowName", f.get("name").getAsString() + "招聘");
        r.addProperty("EnterpriseId", id);
        r.addProperty("EnterpriseName", f.get("name").getAsString());
        r.addProperty("ZpAreaId", Integer.parseInt(f.get("cityId").getAsString()));
        r.addProperty("ZpAreaName", f.get("address").getAsString());
        r.addProperty("WagesView", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt());
        double km = lat == 0 && lng == 0 ? 0 : Store.km(lat, lng, f.get("lat").getAsDouble(), f.get("lng").getAsDouble());
        r.addProperty("Distance", Math.round(km * 1000));
        r.addProperty("VirDistance", Math.round(km * 1000));
        r.addProperty("TagNames", labels(store, f));
        r.addProperty("ImgUrl", "");
        r.addProperty("ContactsPhone", broker.get("mobile").getAsString());
        r.addProperty("Telephone", broker.get("mobile").getAsString());
        r.addProperty("IsTop", 0);
        r.addProperty("RefreshTime", f.get("refreshTime").getAsString());
        r.addProperty("Wages2", f.get("maxWage").getAsInt());
        r.addProperty("ShopName", f.get("name").getAsString());
        r.addProperty("WagesType", 1);
        r.addProperty("Address", f.get("address").getAsString());
        r.addProperty("BrokerId", broker.get("id").getAsInt());
        r.addProperty("BrokerPhone", broker.get("mobile").getAsString());
        r.addProperty("BrokerName", broker.get("name").getAsString());
        r.addProperty("BrokerWechat", "");
        r.addProperty("ApplyRecruitTime", "");
        r.add("recruitTagList", tagList(store, f));
        return r;
    }

    static Reply recruitList(Req req) {
        Store store = req.store();
        String key = req.str("SearchName", "");
        JsonElement ids = req.value("ProfessionalIds");
        Set<Integer> wanted = new HashSet<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.getAsInt() != 0) {
                    wanted.add(e.getAsInt());
                }
            }
        }
        int min = req.integer("MinMoney", 0);
        int max = req.integer("MaxMoney", 0);
        int distance = req.integer("Distance", 0);
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Lng", 0);
        // The chosen place (a town, district or city code) names its city by the first four digits.
        String place = String.valueOf(req.integer("TownId", 0));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.list("factories")) {
            if (!key.isEmpty() && !f.get("name").getAsString().contains(key)) {
                continue;
            }
            if (!"0".equals(place) && !f.get("cityId").getAsString().startsWith(place.substring(0, 4))) {
                continue;
            }
            if (!wanted.isEmpty() && !wanted.contains(professionalOf(f))) {
                continue;
            }
            if (min > 0 && f.get("maxWage").getAsInt() < min || max > 0 && f.get("minWage").getAsInt() > max) {
                continue;
            }
            JsonObject row = job(store, f, lat, lng);
            if (distance > 0 && (lat != 0 || lng != 0) && row.get("Distance").getAsDouble() > distance) {
                continue;
            }
            rows.add(row);
        }
        // SortType 1: nearest first; 2: latest refreshed first; 4: housing (包吃住, 可住夫妻房) first, nearest next.
        int sort = req.integer("SortType", 0);
        rows.sort(Comparator.comparingDouble(a -> a.get("Distance").getAsDouble()));
        if (sort == 2) {
            rows.sort(Comparator.comparing((JsonObject a) -> a.get("RefreshTime").getAsString()).reversed());
        } else if (sort == 4) {
            rows.sort(Comparator.comparing(a -> !a.get("TagNames").getAsString().contains("住")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("RecordCount", rows.size());
        o.add("RecordList", Store.array(Store.slice(rows, req.integer("RecordIndex", 0), req.integer("RecordSize", 10))));
        return zp(o);
    }

    static JsonObject enterprise(Store store, JsonObject f, double lat, double lng) {
        JsonObject e = new JsonObject();
        int id = f.get("id").getAsInt();
        e.addProperty("EntId", id);
        e.addProperty("EntShortName", f.get("name").getAsString());
        e.addProperty("EntLogo", "");
        e.addProperty("EntScale", f.get("scale").getAsInt());
        e.addProperty("SumWageMin", f.get("minWage").getAsInt());
        e.addProperty("SumWageMax", f.get("maxWage").getAsInt());
        e.addProperty("Wages", f.get("maxWage").getAsInt());
        e.addProperty("ReturnFee", f.get("returnFee").getAsInt());
        e.addProperty("EntAddr", f.get("address").getAsString());
        e.addProperty("EntLat", f.get("lat").getAsDouble());
        e.addProperty("EntLong", f.get("lng").getAsDouble());
        e.addProperty("EntDistance", (int) (lat == 0 && lng == 0 ? 0
                : Store.km(lat, lng, f.get("lat").getAsDouble(), f.get("lng").getAsDouble()) * 1000));
        e.addProperty("WagesString", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt());
        e.addProperty("MonthMoneyString", f.get("maxWage").getAsInt() + "元/月");
        e.addProperty("MonthDescString", "综合月薪");
        e.addProperty("TitleString", f.get("name").getAsString());
        e.addProperty("DescString", labels(store, f));
        e.addProperty("IsVideo", f.get("hasVideo").getAsBoolean());
        e.add("RecruitTagList", tagList(store, f));
        return e;
    }

    static Reply adList(Req req) {
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Long", 0);
        List<JsonObject> ents = new ArrayList<>();
        for (JsonObject f : req.store().list("factories")) {
            if (f.get("returnFee").getAsInt() > 0) {
                ents.add(enterprise(req.store(), f, lat, lng));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Count", ents.size());
        o.addProperty("RecordIndex", req.integer("RecordIndex", 0));
        o.addProperty("RecordSize", req.integer("RecordSize", 10));
        o.add("EntList", Store.array(Store.slice(ents, req.integer("RecordIndex", 0), req.integer("RecordSize", 10))));
        return zp(o);
    }

    static Reply entList(Req req) {
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Long", 0);
        List<JsonObject> ents = new ArrayList<>();
        List<JsonObject> factories = new ArrayList<>(req.store().list("factories"));
        // RangeType 1 (推荐): most applied first; 2 (薪资): highest wage first.
        String by = req.integer("RangeType", 1) == 2 ? "maxWage" : "applied";
        factories.sort(Comparator.comparingInt((JsonObject f) -> -f.get(by).getAsInt()));
        for (JsonObject f : factories) {
            ents.add(enterprise(req.store(), f, lat, lng));
        }
        JsonObject o = new JsonObject();
        o.addProperty("RecordCount", ents.size());
        o.addProperty("RecordIndex", req.integer("RecordIndex", 0));
        o.addProperty("RecordSize", req.integer("RecordSize", 10));
        o.add("RecordList", Store.array(Store.slice(ents, req.integer("RecordIndex", 0), req.integer("RecordSize", 10))));
        return zp(o);
    }

    static Reply hotList(Req req) {
        JsonArray ents = new JsonArray();
        for (JsonObject f : Store.slice(req.store().list("factories"), 0, 6)) {
            JsonObject e = new JsonObject();
            e.addProperty("EntId", f.get("id").getAsInt());
            e.addProperty("EntName", f.get("name").getAsString());
            ents.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("CityList", new JsonArray());
        o.add("EntList", ents);
        o.add("SpList", new JsonArray());
        return zp(o);
    }

    static Reply searchByKey(Req req) {
        String key = req.str("Keyword", "");
        JsonArray list = new JsonArray();
        for (JsonObject f : req.store().list("factories")) {
            if (key.isEmpty() || f.get("name").getAsString().contains(key)) {
                JsonObject e = new JsonObject();
                e.addProperty("EntID", f.get("id").getAsString());
                e.addProperty("EntName", f.get("name").getAsString());
                list.add(e);
            }
        }
        return zp(list);
    }

    static Reply brokerInfo(Req req) {
        List<JsonObject> brokers = req.store().list("brokers");
        JsonObject b = brokers.get(RANDOM.nextInt(brokers.size()));
        JsonObject o = new JsonObject();
        o.addProperty("BrokerId", b.get("id").getAsInt());
        o.addProperty("BrokerName", b.get("name").getAsString());
        o.addProperty("BrokerPhone", b.get("mobile").getAsString());
        o.addProperty("BrokerWechat", "wx" + b.get("mobile").getAsString());
        return zp(o);
    }

    static Reply apply(Req req) {
        Store.User u = user(req);
        int recruitId = req.integer("RecruitId", 0);
        if (req.store().find("factories", "id", (long) recruitId) == null) {
            return zpFail(1, "职位不存在");
        }
        List<Integer> applied = u.state("zp.applied", ArrayList::new);
        if (!applied.contains(recruitId)) {
            applied.add(recruitId);
        }
        JsonObject p = profile(req.store(), u);
        JsonObject o = new JsonObject();
        o.addProperty("RecruitId", recruitId);
        o.addProperty("WayType", req.integer("WayType", 0));
        o.addProperty("Lng", req.str("Lng", ""));
        o.addProperty("Lat", req.str("Lat", ""));
        o.addProperty("Address", req.str("Address", ""));
        o.addProperty("Platform", req.integer("Platform", 0));
        o.addProperty("Name", p.get("Name").getAsString());
        o.addProperty("Phone", u.mobile);
        return zp(o);
    }

    static JsonObject myRecords(Req req, String key) {
        Store.User u = user(req);
        List<Integer> ids = u.state(key, ArrayList::new);
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids) {
            JsonObject f = req.store().find("factories", "id", (long) id);
            if (f != null) {
                rows.add(job(req.store(), f, 0, 0));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("PersonalId", u.id);
        o.addProperty("RecordCount", rows.size());
        o.addProperty("RecordIndex", req.integer("RecordIndex", 0));
        o.addProperty("RecordSize", req.integer("RecordSize", 10));
        o.add("RecordList", Store.array(Store.slice(rows, req.integer("RecordIndex", 0), req.integer("RecordSize", 10))));
        return o;
    }

    /** The feedback entries received, newest last. */
    public static List<JsonObject> feedbacks(Store store) {
        return store.state("zp.feedback", ArrayList::new);
    }

    static Reply feedback(Req req) {
        if (req.str("Opinion", "").trim().isEmpty()) {
            return zpFail(1, "请输入反馈内容");
        }
        JsonObject f = req.data().deepCopy();
        f.addProperty("Id", feedbacks(req.store()).size() + 1);
        feedbacks(req.store()).add(f);
        return zp(new JsonObject());
    }
}
