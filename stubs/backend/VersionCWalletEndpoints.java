// Stand-in for the app's backend servers (see JobServer): version C's wallet (balance, the
// withdraw gate, withdrawals), recommendations of friends and the offline stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Version C's money-helper endpoints (paths Woda_C/C_*). Amounts are in cents. Per-user records
 * live in the user's state under "c.*" keys.
 */
final class VersionCWalletEndpoints implements Endpoints {
    /** How long a withdrawal is being paid out; the gate refuses another one meanwhile. */
    static final long PAYOUT_MILLIS = 24 * 3600 * 1000L;

    @Override
    public void register(JobServer s) {
        registerWallet(s);
        s.on("C_OfflineStores", req -> Reply.ok(offlineStores(req.store())));
        registerRecommends(s);
        registerFeedbackHistory(s);
    }

    // ---- feedback history ----

    /** The user's feedback (C_Feedback's records), newest first, each given an id and a time once. */
    static List<JsonObject> feedbackRecords(Store.User u) {
        List<JsonObject> all = VersionCEndpoints.feedbacks(u);
        synchronized (all) {
            int next = 1;
            for (JsonObject f : all) {
                if (f.has("FeedBackID")) {
                    next = Math.max(next, f.get("FeedBackID").getAsInt() + 1);
                }
            }
            for (JsonObject f : all) {
                if (!f.has("FeedBackID")) {
                    f.addProperty("FeedBackID", next++);
                    f.addProperty("CreateTime", VersionCEndpoints.now());
                }
            }
        }
        List<JsonObject> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        return newest;
    }

    private static void registerFeedbackHistory(JobServer s) {
        s.on("C_FeedbackList", req -> {
            JsonArray records = new JsonArray();
            for (JsonObject f : Store.slice(feedbackRecords(req.user()), req.integer("RecordIndex", 0), req.integer("RecordSize", 20))) {
                JsonObject r = new JsonObject();
                r.addProperty("FeedBackID", f.get("FeedBackID").getAsInt());
                r.addProperty("CreateTime", f.get("CreateTime").getAsString());
                r.addProperty("Text", f.has("Content") ? f.get("Content").getAsString() : "");
                r.add("PictureList", f.has("Pictures") ? f.get("Pictures") : new JsonArray());
                JsonArray audios = new JsonArray();
                if (f.has("VoiceUrl") && !f.get("VoiceUrl").getAsString().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("AudioUrl", f.get("VoiceUrl").getAsString());
                    a.addProperty("AudioTime", f.has("VoiceTime") ? f.get("VoiceTime").getAsString() : "");
                    audios.add(a);
                }
                r.add("AudioList", audios);
                r.add("VedioList", f.has("Videos") ? f.get("Videos") : new JsonArray());
                records.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("RecordList", records);
            return Reply.ok(o);
        });
        s.on("C_DeleteFeedback", req -> {
            int id = req.integer("FeedBackID", 0);
            feedbackRecords(req.user());
            if (!VersionCEndpoints.feedbacks(req.user()).removeIf(f -> f.get("FeedBackID").getAsInt() == id)) {
                throw new Reply.Failure(404, "反馈记录不存在");
            }
            return Reply.ok();
        });
    }

    // ---- recommendations ----

    /** The reward of a recommended friend who starts work, in cents. */
    static final long RECOMMEND_REWARD = 10000;

    /** The user's recommended friends, newest first: RecommendId, Name, Phone, RecomStatus (0/1 not hired, 2 hired, 3 voided), SettleStatus, ApplyStatus. */
    static List<JsonObject> recommends(Store.User u) {
        return u.state("c.recommends", ArrayList::new);
    }

    /** Every recommending user's count and rewards paid (server-wide, for the ranking). */
    static java.util.Map<Long, JsonObject> ranking(Store store) {
        return store.state("c.recommendRanking", java.util.LinkedHashMap::new);
    }

    private static void registerRecommends(JobServer s) {
        s.on("C_AddRecommend", req -> {
            Store.User u = req.user();
            List<JsonObject> mine = recommends(u);
            com.google.gson.JsonArray list = req.data().has("RecommList") ? req.data().getAsJsonArray("RecommList") : new JsonArray();
            if (list.size() == 0) {
                throw new Reply.Failure(400, "请先选择推荐的朋友");
            }
            String firstExisting = "";
            int existing = 0;
            int added = 0;
            for (com.google.gson.JsonElement e : list) {
                String name = e.getAsJsonObject().has("Name") ? e.getAsJsonObject().get("Name").getAsString() : "";
                String phone = e.getAsJsonObject().get("PhoneNum").getAsString();
                boolean known = phone.equals(u.mobile);
                for (JsonObject r : mine) {
                    known |= r.get("Phone").getAsString().equals(phone);
                }
                if (known) {
                    if (existing++ == 0) {
                        firstExisting = name;
                    }
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("RecommendId", (int) (u.id % 1000) * 1000 + mine.size() + 1);
                r.addProperty("Name", name);
                r.addProperty("Phone", phone);
                r.addProperty("RecomStatus", 0);
                r.addProperty("SettleStatus", 0);
                r.addProperty("ApplyStatus", 0);
                r.addProperty("RecomMoney", RECOMMEND_REWARD);
                r.addProperty("CreateTime", VersionCEndpoints.now());
                mine.add(0, r);
                added++;
            }
            synchronized (ranking(req.store())) {
                JsonObject rank = ranking(req.store()).computeIfAbsent(u.id, id -> new JsonObject());
                rank.addProperty("UserID", u.id);
                rank.addProperty("NickName", u.name);
                rank.addProperty("InviteCount", mine.size());
            }
            JsonObject o = new JsonObject();
            o.addProperty("FirstImportName", firstExisting);
            o.addProperty("ImportedCount", existing);
            o.addProperty("ImportSuccessCount", added);
            return Reply.ok(o);
        });
        s.on("C_RecommendList", req -> {
            Store.User u = req.user();
            String keyword = req.str("Condition", "").trim();
            boolean byPhone = req.integer("type", 0) == 1;
            java.util.Set<Integer> statuses = new java.util.HashSet<>();
            for (String st : req.str("status", "9999").split(",")) {
                if (!st.trim().isEmpty()) {
                    statuses.add(Integer.parseInt(st.trim()));
                }
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject r : recommends(u)) {
                boolean statusOk = statuses.isEmpty() || statuses.contains(9999) || statuses.contains(r.get("RecomStatus").getAsInt());
                boolean keywordOk = keyword.isEmpty() || r.get(byPhone ? "Phone" : "Name").getAsString().contains(keyword);
                if (statusOk && keywordOk) {
                    hits.add(r);
                }
            }
            JsonObject page = req.data().has("PageInfo") ? req.data().getAsJsonObject("PageInfo") : new JsonObject();
            int since = page.has("SinceID") ? page.get("SinceID").getAsInt() : 0;
            int size = page.has("PageSize") && page.get("PageSize").getAsInt() > 0 ? page.get("PageSize").getAsInt() : 20;
            List<JsonObject> slice = Store.slice(hits, since, size);
            JsonObject o = new JsonObject();
            o.add("MyRecommList", Store.array(slice));
            o.addProperty("RecordCount", recommends(u).size());
            o.addProperty("IsEnd", since + slice.size() >= hits.size());
            return Reply.ok(o);
        });
        s.on("C_ApplyRecommendSubsidy", req -> {
            int id = req.integer("UserOrderID", 0);
            for (JsonObject r : recommends(req.user())) {
                if (r.get("RecommendId").getAsInt() == id) {
                    if (r.get("RecomStatus").getAsInt() != 2) {
                        throw new Reply.Failure(61702, "好友还未入职，暂不能申请推荐费");
                    }
                    if (r.get("SettleStatus").getAsInt() != 1) {
                        throw new Reply.Failure(61704, "推荐费已发放或已作废");
                    }
                    if (r.get("ApplyStatus").getAsInt() != 0) {
                        throw new Reply.Failure(61703, "推荐费已在申请中");
                    }
                    r.addProperty("ApplyStatus", 1);
                    return Reply.ok();
                }
            }
            throw new Reply.Failure(61709, "推荐记录不存在");
        });
        s.on("C_RecommendRanking", req -> {
            List<JsonObject> ranks;
            synchronized (ranking(req.store())) {
                ranks = new ArrayList<>(ranking(req.store()).values());
            }
            ranks.sort((a, b) -> b.get("InviteCount").getAsInt() - a.get("InviteCount").getAsInt());
            int start = Math.max(1, req.integer("Start", 1));
            int stop = Math.max(start, req.integer("Stop", 10));
            JsonObject o = new JsonObject();
            o.add("RankList", Store.array(Store.slice(ranks, start - 1, stop - start + 1)));
            return Reply.ok(o);
        });
    }

    // ---- offline stores ----

    /** The stores of the seed grouped by city (an area of hubs each); a name with 中心 is a centre (type 1). */
    static JsonObject offlineStores(Store store) {
        java.util.Map<String, JsonArray> byCity = new java.util.LinkedHashMap<>();
        java.util.Map<String, String> names = new java.util.HashMap<>();
        for (JsonObject a : store.list("areas")) {
            for (com.google.gson.JsonElement e : a.getAsJsonArray("cities")) {
                names.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name").getAsString());
            }
        }
        for (JsonObject st : store.list("stores")) {
            String cityId = st.get("cityId").getAsString();
            String city = names.getOrDefault(cityId, cityId);
            JsonObject hub = new JsonObject();
            hub.addProperty("HubID", st.get("id").getAsInt());
            hub.addProperty("HubName", st.get("name").getAsString());
            hub.addProperty("HubType", st.get("name").getAsString().contains("中心") ? 1 : 2);
            hub.addProperty("Address", st.get("address").getAsString());
            hub.addProperty("CityID", Integer.parseInt(cityId));
            hub.addProperty("CityName", city);
            hub.addProperty("AreaName", city);
            hub.addProperty("PicPath", st.get("cover").getAsString());
            hub.addProperty("WorkTime", "[{\"StartWeek\":\"周一\",\"StopWeek\":\"周日\",\"StartTime\":\"08:30\",\"StopTime\":\"18:00\"}]");
            JsonObject longlat = new JsonObject();
            longlat.addProperty("Latitude", st.get("lat").getAsDouble());
            longlat.addProperty("Longitude", st.get("lng").getAsDouble());
            hub.add("Longlat", longlat);
            byCity.computeIfAbsent(city, k -> new JsonArray()).add(hub);
        }
        JsonArray areas = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : byCity.entrySet()) {
            JsonObject area = new JsonObject();
            area.addProperty("AreaName", e.getKey());
            area.add("HubList", e.getValue());
            areas.add(area);
        }
        JsonObject o = new JsonObject();
        o.add("HubAreaList", areas);
        return o;
    }

    // ---- wallet ----

    /** The user's balance in cents. */
    static AtomicLong balance(Store.User u) {
        return u.state("c.balance", AtomicLong::new);
    }

    static List<JsonObject> withdrawals(Store.User u) {
        return u.state("c.withdrawals", ArrayList::new);
    }

    /** Whether a withdrawal of the user is still being paid out. */
    static boolean payoutPending(Store.User u) {
        long now = System.currentTimeMillis();
        for (JsonObject w : withdrawals(u)) {
            if (now - w.get("At").getAsLong() < PAYOUT_MILLIS) {
                return true;
            }
        }
        return false;
    }

    /** 0: may withdraw; 1: no bank card; 2: nothing to withdraw; 3: a withdrawal is being paid out. */
    static int withdrawStatus(Store.User u) {
        if (VersionCEndpoints.bankCards(u).isEmpty()) {
            return 1;
        }
        if (balance(u).get() <= 0) {
            return 2;
        }
        return payoutPending(u) ? 3 : 0;
    }

    private static void registerWallet(JobServer s) {
        s.on("C_Money", req -> {
            Store.User u = req.user();
            JsonObject o = new JsonObject();
            o.addProperty("Balance", balance(u).get());
            long frozen = 0;
            for (JsonObject w : withdrawals(u)) {
                if (System.currentTimeMillis() - w.get("At").getAsLong() < PAYOUT_MILLIS) {
                    frozen += w.get("Amount").getAsLong();
                }
            }
            o.addProperty("FrozenAmount", frozen);
            return Reply.ok(o);
        });
        s.on("C_WithdrawStatus", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("CanWithDraw", withdrawStatus(req.user()));
            return Reply.ok(o);
        });
        s.on("C_Withdraw", req -> {
            Store.User u = req.user();
            int status = withdrawStatus(u);
            if (status != 0) {
                throw new Reply.Failure(400 + status, status == 1 ? "请先绑定银行卡"
                        : status == 2 ? "余额为0，暂时不能提现" : "还有一笔提现正在处理中");
            }
            long amount = req.num("amount", 0);
            int cardId = req.integer("bankAccountId", 0);
            JsonObject card = null;
            for (JsonObject c : VersionCEndpoints.bankCards(u)) {
                if (c.get("BankAccountID").getAsInt() == cardId) {
                    card = c;
                }
            }
            if (card == null) {
                throw new Reply.Failure(404, "银行卡不存在");
            }
            if (amount <= 0) {
                throw new Reply.Failure(400, "请输入大于0的金额");
            }
            synchronized (u) {
                if (amount > balance(u).get()) {
                    throw new Reply.Failure(400, "转出金额超限");
                }
                balance(u).addAndGet(-amount);
            }
            // Unlike a withdrawal on the app's servers, which pays the amount out to the chosen
            // card, this one moves no money: it only lowers the balance and keeps the record.
            // C_Money then counts the record as frozen, and the gate answers 3, until
            // PAYOUT_MILLIS have passed after its At.
            JsonObject w = new JsonObject();
            w.addProperty("Amount", amount);
            w.addProperty("BankAccountID", cardId);
            w.addProperty("AccountNum", card.get("AccountNum").getAsString());
            w.addProperty("At", System.currentTimeMillis());
            withdrawals(u).add(0, w);
            VersionCEndpoints.addAccountLine(u, "提现", -amount);
            return Reply.ok();
        });
    }
}
