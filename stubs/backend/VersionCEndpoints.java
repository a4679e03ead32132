// Stand-in for the app's backend servers (see JobServer): the calls of version C (paths
// Woda_C/C_*), its user's profile, bank cards, careers, follows, account flow and feedback.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Version C's endpoints. Requests are its envelope (Token, Uid, Data); answers carry the
 * version C beans' keys. Per-user records live in the user's state under "c.*" keys.
 */
final class VersionCEndpoints implements Endpoints {
    /** The code a bank card number that fails its check gets (BankCardCheck). */
    static final int CARD_CHECK_FAILED = 30001;

    @Override
    public void register(JobServer s) {
        s.on("C_ServerTime", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("NServTimeStamp", System.currentTimeMillis() / 1000);
            return Reply.ok(o);
        });
        // The stored release (seed "versions"), its package in the OSS store on the host the app called.
        s.on("C_VersionCheck", req -> {
            JsonObject v = req.store().find("versions", "AppName", "dgzs");
            JsonObject o = new JsonObject();
            o.addProperty("VersionName", v.get("MaxVersion").getAsString());
            o.addProperty("DownloadUrl", "http://" + req.host + "/" + v.get("file").getAsString());
            o.addProperty("Description", v.get("Text").getAsString());
            return Reply.ok(o);
        });
        s.on("C_UserInfo", req -> Reply.ok(userInfo(req.user())));
        s.on("C_UpdateUserInfo", req -> {
            Store.User u = req.user();
            if (req.has("Name")) {
                String name = req.str("Name").trim();
                if (name.isEmpty()) {
                    throw new Reply.Failure(400, "姓名不能为空");
                }
                u.name = name;
            }
            int gender = req.integer("Gender", 0);
            if (gender == 1 || gender == 2) {
                u.gender = gender;
            }
            if (req.has("AvataPath")) {
                u.avatarUrl = req.str("AvataPath");
            }
            return Reply.ok();
        });
        s.on("C_UploadFile", req -> {
            String name = req.str("name", "file");
            String key = "c/" + UUID.randomUUID().toString().replace("-", "") + extension(name);
            OssEndpoints.objects(req.store()).put(key, new OssEndpoints.StoredObject(req.body(), "application/octet-stream"));
            return Reply.ok(key);
        });
        s.on("C_AccountDetails", req -> {
            JsonObject o = new JsonObject();
            o.add("Details", Store.array(accountFlow(req.user())));
            o.addProperty("IsEnd", true);
            return Reply.ok(o);
        });
        registerBankCards(s);
        registerBroker(s);
        registerCareers(s);
        s.on("C_FollowedRecruits", req -> {
            JsonObject o = new JsonObject();
            o.add("RecruitInfos", Store.array(follows(req.user())));
            return Reply.ok(o);
        });
        s.on("C_UnfollowRecruit", req -> {
            int id = req.integer("RecruitTmpID", 0);
            boolean removed = follows(req.user()).removeIf(r -> r.get("RecruitTmpID").getAsInt() == id);
            if (!removed) {
                throw new Reply.Failure(404, "未关注该职位");
            }
            return Reply.ok();
        });
        s.on("C_Feedback", req -> {
            Store.User u = req.user();
            String content = req.str("Content", "").trim();
            String voice = req.str("VoiceUrl", "");
            if (content.isEmpty() && voice.isEmpty()) {
                throw new Reply.Failure(400, "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("Content", content);
            f.addProperty("VoiceUrl", voice);
            f.addProperty("AppVersion", req.str("AppVersion", ""));
            feedbacks(u).add(f);
            return Reply.ok();
        });
    }

    static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static JsonObject userInfo(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", u.id);
        o.addProperty("Name", u.name);
        o.addProperty("Gender", u.gender);
        o.addProperty("AvataPath", u.avatarUrl);
        JsonArray mobiles = new JsonArray();
        mobiles.add(u.mobile);
        o.add("Mobile", mobiles);
        JsonArray ids = new JsonArray();
        JsonObject id = new JsonObject();
        id.addProperty("UserID", u.id);
        id.addProperty("Mobile", u.mobile);
        ids.add(id);
        o.add("MobileIDs", ids);
        JsonObject authen = new JsonObject();
        authen.addProperty("AuditStatus", auditStatus(u));
        o.add("AuthenInfo", authen);
        return o;
    }

    /**
     * The user's identity check, kept as the user's state "c.auditStatus": 0 none, 1 once the ID
     * card is on record (uploaded), 2 refused, 3 once reviewed. The money tab takes 1 as checked.
     */
    static int auditStatus(Store.User u) {
        java.util.concurrent.atomic.AtomicInteger status = u.state("c.auditStatus", java.util.concurrent.atomic.AtomicInteger::new);
        if (status.get() == 0 && u.idCardNum != null && !u.idCardNum.isEmpty()) {
            status.set(1);
        }
        return status.get();
    }

    static List<JsonObject> accountFlow(Store.User u) {
        return u.state("c.accountFlow", ArrayList::new);
    }

    /** Adds a line to the user's account flow (amount in cents, negative for spending). */
    static void addAccountLine(Store.User u, String title, long amount) {
        JsonObject line = new JsonObject();
        line.addProperty("Title", title);
        line.addProperty("Amount", amount);
        line.addProperty("CreateTime", now());
        accountFlow(u).add(0, line);
    }

    static List<JsonObject> follows(Store.User u) {
        return u.state("c.follows", ArrayList::new);
    }

    static List<JsonObject> feedbacks(Store.User u) {
        return u.state("c.feedbacks", ArrayList::new);
    }

    // ---- bank cards ----

    static List<JsonObject> bankCards(Store.User u) {
        return u.state("c.bankCards", ArrayList::new);
    }

    /** The card numbers checked and not yet bound, by the id the check gave them. */
    static java.util.Map<String, JsonObject> checkedCards(Store.User u) {
        return u.state("c.checkedCards", java.util.HashMap::new);
    }

    /** The Luhn check of a card number of 16 to 19 digits. */
    static boolean validCardNumber(String number) {
        if (number == null || !number.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static void registerBankCards(JobServer s) {
        s.on("C_BankCards", req -> {
            Store.User u = req.user();
            JsonObject o = new JsonObject();
            o.add("BankCards", Store.array(bankCards(u)));
            o.add("BankCardsChecking", new JsonArray());
            o.add("ErrBankCards", new JsonArray());
            return Reply.ok(o);
        });
        s.on("C_CheckBankCard", req -> {
            Store.User u = req.user();
            int audit = auditStatus(u);
            if (audit != 1 && audit != 3) {
                throw new Reply.Failure(403, "请先完成身份认证");
            }
            String number = req.str("AccountNum", "");
            if (!validCardNumber(number)) {
                throw new Reply.Failure(CARD_CHECK_FAILED, "银行卡号校验失败");
            }
            for (JsonObject card : bankCards(u)) {
                if (number.equals(card.get("AccountNum").getAsString())) {
                    throw new Reply.Failure(409, "该银行卡已绑定");
                }
            }
            String id = String.valueOf(100 + bankCards(u).size() + checkedCards(u).size() + 1);
            JsonObject card = new JsonObject();
            card.addProperty("AccountNum", number);
            card.addProperty("BankName", req.str("BankName", ""));
            checkedCards(u).put(id, card);
            return Reply.ok(id);
        });
        s.on("C_BindBankCard", req -> {
            Store.User u = req.user();
            JsonObject card = checkedCards(u).remove(req.str("cardId", ""));
            if (card == null) {
                throw new Reply.Failure(400, "请先校验银行卡");
            }
            card.addProperty("BankAccountID", Integer.parseInt(req.str("cardId")));
            card.addProperty("PicPath", req.str("PicPath", ""));
            card.addProperty("PicNumPath", req.str("PicNumPath", ""));
            card.addProperty("Defaut", bankCards(u).isEmpty());
            card.addProperty("CreateTime", now());
            bankCards(u).add(card);
            return Reply.ok();
        });
        s.on("C_UnbindBankCard", req -> {
            int id = req.integer("BankAccountID", 0);
            if (!bankCards(req.user()).removeIf(c -> c.get("BankAccountID").getAsInt() == id)) {
                throw new Reply.Failure(404, "银行卡不存在");
            }
            return Reply.ok();
        });
    }

    // ---- careers ----

    static List<JsonObject> careers(Store.User u) {
        return u.state("c.careers", ArrayList::new);
    }

    static JsonObject career(Store.User u, int careerId) {
        for (JsonObject c : careers(u)) {
            if (c.get("CareerId").getAsInt() == careerId) {
                return c;
            }
        }
        throw new Reply.Failure(404, "工作经历不存在");
    }

    private static void registerCareers(JobServer s) {
        s.on("C_CareerList", req -> {
            JsonObject o = new JsonObject();
            o.add("CareerList", Store.array(careers(req.user())));
            return Reply.ok(o);
        });
        s.on("C_AddCareer", req -> {
            Store.User u = req.user();
            JsonObject third = req.data().has("ThirdpartCareer") ? req.data().getAsJsonObject("ThirdpartCareer") : null;
            if (third == null || !third.has("Name") || third.get("Name").getAsString().trim().isEmpty()) {
                throw new Reply.Failure(400, "企业名称不能为空");
            }
            String entry = req.str("EntryDate", "");
            if (entry.isEmpty()) {
                throw new Reply.Failure(400, "入职时间不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("CareerId", careers(u).size() + 1);
            c.addProperty("EntryDate", entry);
            c.addProperty("LeaveDate", req.str("LeaveDate", ""));
            c.addProperty("Bdge", req.str("Bdge", ""));
            c.addProperty("IsWoda", false);
            c.add("ThirdpartCareer", third);
            careers(u).add(c);
            return Reply.ok();
        });
        s.on("C_ModifyLeaveDate", req -> {
            JsonObject c = career(req.user(), req.integer("CareerId", 0));
            String leave = req.str("LeaveDate", "");
            if (leave.compareTo(c.get("EntryDate").getAsString()) < 0) {
                throw new Reply.Failure(400, "离职时间不能早于入职时间");
            }
            c.addProperty("LeaveDate", leave);
            return Reply.ok();
        });
        s.on("C_UploadBadge", req -> {
            career(req.user(), req.integer("CareerId", 0)).addProperty("Bdge", req.str("Badge", ""));
            return Reply.ok();
        });
    }

    // ---- broker ----

    /** Days that must pass after a change of broker before the next one. */
    static final int BROKER_CHANGE_DAYS = 30;

    /** The user's broker (seed "brokers"), given the first one when none yet. */
    static JsonObject broker(Req req, Store.User u) {
        List<JsonObject> brokers = req.store().list("brokers");
        if (u.brokerId == 0 && !brokers.isEmpty()) {
            u.brokerId = brokers.get(0).get("id").getAsLong();
        }
        JsonObject b = req.store().find("brokers", "id", u.brokerId);
        if (b == null) {
            throw new Reply.Failure(404, "暂无经纪人");
        }
        return b;
    }

    static List<JsonObject> brokerChanges(Store.User u) {
        return u.state("c.brokerChanges", ArrayList::new);
    }

    static java.util.Set<Long> praised(Store.User u) {
        return u.state("c.praisedBrokers", java.util.HashSet::new);
    }

    static long lastBrokerChange(Store.User u) {
        List<JsonObject> changes = brokerChanges(u);
        return changes.isEmpty() ? 0 : changes.get(0).get("At").getAsLong();
    }

    static JsonObject brokerInfo(Req req, Store.User u) {
        JsonObject b = broker(req, u);
        JsonObject store = req.store().find("stores", "id", b.get("storeId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("BrokerID", b.get("id").getAsLong());
        o.addProperty("NickName", b.get("name").getAsString());
        o.addProperty("Mobile", b.get("mobile").getAsString());
        o.addProperty("QQ", store == null ? "" : store.get("qq").getAsString());
        o.addProperty("WeChat", "wx" + b.get("mobile").getAsString());
        o.addProperty("AvatarPath", "");
        o.addProperty("Star", store == null ? 5 : store.get("stars").getAsDouble());
        o.addProperty("ServCount", 100 + (int) (b.get("id").getAsLong() % 100));
        o.addProperty("WorkStatus", "1");
        o.addProperty("Praise", praised(u).contains(b.get("id").getAsLong()));
        JsonArray labels = new JsonArray();
        if (store != null) {
            int i = 1;
            for (com.google.gson.JsonElement tag : store.getAsJsonArray("tags")) {
                JsonObject l = new JsonObject();
                l.addProperty("TagConfID", String.valueOf(i++));
                l.addProperty("TagName", tag.getAsString());
                labels.add(l);
            }
        }
        o.add("BrokerLabels", labels);
        return o;
    }

    private static void registerBroker(JobServer s) {
        s.on("C_BrokerInfo", req -> Reply.ok(brokerInfo(req, req.user())));
        s.on("C_BrokerPhone", req -> {
            Store.User u = req.userOrNull();
            return Reply.ok(u == null ? req.store().list("brokers").get(0).get("mobile").getAsString()
                    : broker(req, u).get("mobile").getAsString());
        });
        s.on("C_BrokerChangeList", req -> {
            JsonObject o = new JsonObject();
            o.add("BrokerChangeList", Store.array(brokerChanges(req.user())));
            return Reply.ok(o);
        });
        s.on("C_BrokerChangeStatus", req -> {
            Store.User u = req.user();
            long last = lastBrokerChange(u);
            boolean allowed = last == 0 || System.currentTimeMillis() - last >= BROKER_CHANGE_DAYS * 24 * 3600 * 1000L;
            JsonObject o = new JsonObject();
            o.addProperty("Result", allowed ? 0 : 1);
            return Reply.ok(o);
        });
        s.on("C_ChangeBroker", req -> {
            Store.User u = req.user();
            long last = lastBrokerChange(u);
            if (last != 0 && System.currentTimeMillis() - last < BROKER_CHANGE_DAYS * 24 * 3600 * 1000L) {
                throw new Reply.Failure(15201, "还没满30天哦");
            }
            JsonObject old = broker(req, u);
            List<JsonObject> brokers = req.store().list("brokers");
            JsonObject next = brokers.get((brokers.indexOf(old) + 1) % brokers.size());
            u.brokerId = next.get("id").getAsLong();
            JsonObject change = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("BrokerID", next.get("id").getAsLong());
            info.addProperty("NickName", next.get("name").getAsString());
            change.add("BrokerInfo", info);
            change.addProperty("CreateTime", now());
            change.addProperty("ModifyTime", now());
            change.addProperty("Reason", req.str("reason", ""));
            change.addProperty("At", System.currentTimeMillis());
            brokerChanges(u).add(0, change);
            return Reply.ok();
        });
        s.on("C_BrokerPraise", req -> {
            Store.User u = req.user();
            if (!praised(u).add(broker(req, u).get("id").getAsLong())) {
                throw new Reply.Failure(409, "已经赞过了");
            }
            return Reply.ok();
        });
    }
}
