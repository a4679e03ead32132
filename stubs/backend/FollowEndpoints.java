// Stand-in for the app's backend servers (see JobServer): the follow tab, follows from the detail
// screens, sign-up and the sign-up barcode.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Followed factories and stores (paged by RecordIndex, the number already shown, and RecordSize),
 * following and unfollowing them (Type 1 follows, 0 unfollows), signing up at a store (NowApply)
 * and the user's sign-up records with their enroll codes; a factory's detail, video, pictures and
 * today's recruits; a store's detail with its membership cards, the factories it recruits for and
 * its recruiting page of a day (yellow-page pictures).
 */
final class FollowEndpoints implements Endpoints {
    /** Per-user state: sign-ups (List of JsonObject, EnrollData). */
    static final String ENROLLS = "enrolls";

    @Override
    public void register(JobServer s) {
        // The seed factories' videos and their covers, as objects of the OSS store: no decoder runs
        // here, so the video is a placeholder file; the cover is the server's placeholder picture.
        for (JsonObject f : s.store().list("factories")) {
            if (f.has("video")) {
                byte[] video = ("video of " + f.get("name").getAsString()).getBytes(StandardCharsets.UTF_8);
                OssEndpoints.objects(s.store()).put(f.get("video").getAsString(), new OssEndpoints.StoredObject(video, "video/mp4"));
                OssEndpoints.objects(s.store()).put(f.get("videoCover").getAsString(), new OssEndpoints.StoredObject(VersionDEndpoints.picture(), "image/png"));
            }
        }
        // Woda_AttentionManager/AttentionEntListNew: FactoryListWrapper2 (RecordList) of the followed factories
        s.on("AttentionEntListNew", req -> {
            Store.User u = req.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject f : req.store().list("factories")) {
                if (FindJobEndpoints.followed(u, FindJobEndpoints.FOLLOWED_FACTORIES).contains(f.get("id").getAsLong())) {
                    all.add(FindJobEndpoints.factory(req.store(), f, u));
                }
            }
            JsonObject w = new JsonObject();
            w.add("RecordList", page(all, req));
            w.addProperty("RecordCount", all.size());
            return Reply.ok(w);
        });
        // Woda_AttentionManager/AttentionStoreList: IntermediaryListWrapper (RecordList) of the followed stores
        s.on("AttentionStoreList", req -> {
            Store.User u = req.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject st : req.store().list("stores")) {
                if (FindJobEndpoints.followed(u, FindJobEndpoints.FOLLOWED_STORES).contains(st.get("id").getAsLong())) {
                    all.add(FindJobEndpoints.storeInfo(st, u));
                }
            }
            JsonObject w = new JsonObject();
            w.add("RecordList", page(all, req));
            w.addProperty("RecordCount", all.size());
            return Reply.ok(w);
        });
        // Woda_AttentionManager/SetEntMbrNew: follow (Type 1) or unfollow (0) the factory EntID
        s.on("SetEntMbrNew", req -> follow(req, "factories", FindJobEndpoints.FOLLOWED_FACTORIES, req.num("EntID", 0)));
        // Woda_AttentionManager/FollowSp: follow (Type 1) or unfollow (0) the store BussID
        s.on("FollowSp", req -> follow(req, "stores", FindJobEndpoints.FOLLOWED_STORES, req.num("BussID", 0)));
        // Woda_AttentionManager/NowApply: sign up at the store or factory BussID; once per target
        s.on("NowApply", FollowEndpoints::apply);
        // Woda_AttentionManager/GetEntDetailInfo: FactoryDetailEntity of EntId
        s.on("GetEntDetailInfo", FollowEndpoints::factoryDetail);
        // Woda_AttentionManager/GetEntVideo2Pic: EntVideoImageRespBean (the factory's video, its cover
        // and its pictures)
        s.on("GetEntVideo2Pic", req -> {
            JsonObject f = factory(req);
            JsonObject o = new JsonObject();
            o.addProperty("EntId", f.get("id").getAsLong());
            o.addProperty("EntName", f.get("name").getAsString());
            JsonArray videos = new JsonArray();
            JsonArray covers = new JsonArray();
            if (f.has("video")) {
                videos.add(f.get("video"));
                covers.add(f.get("videoCover"));
            }
            o.add("EntVideo", videos);
            o.add("EntVideoPic", covers);
            JsonArray pics = new JsonArray();
            for (com.google.gson.JsonElement p : f.getAsJsonArray("pictures")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("EntPicInfoList", p.getAsString());
                pic.addProperty("UGCTypeText", "工厂照片");
                pics.add(pic);
            }
            o.add("EntPicList", pics);
            return Reply.ok(o);
        });
        // Woda_AttentionManager/GetTodayEntApplyInfo: TodayZPRespBean, the factory's jobs that its
        // first recruiting store offers today
        s.on("GetTodayEntApplyInfo", FollowEndpoints::todayRecruits);
        // Woda_AttentionManager/PopularSp: IntermediaryOfFactoryWrapper, the stores recruiting for
        // the factory EntId (RecordIndex/RecordSize paging; IsAll 1: every one of them)
        s.on("PopularSp", req -> {
            JsonObject f = factory(req);
            Store.User u = req.userOrNull();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject st : req.store().list("stores")) {
                for (com.google.gson.JsonElement id : st.getAsJsonArray("factories")) {
                    if (id.getAsLong() == f.get("id").getAsLong()) {
                        all.add(FindJobEndpoints.storeInfo(st, u));
                    }
                }
            }
            JsonObject w = new JsonObject();
            w.add("PopSp", req.num("IsAll", 0) == 1 ? Store.array(all) : page(all, req));
            return Reply.ok(w);
        });
        // Woda_AttentionManager/DetailSp: IntermediaryDetailEntity of the store SpId
        s.on("DetailSp", req -> {
            JsonObject st = req.store().find("stores", "id", req.num("SpId", 0));
            if (st == null) {
                return Reply.fail(404, "没有这个门店");
            }
            JsonObject o = FindJobEndpoints.storeInfo(st, req.userOrNull());
            o.addProperty("StoreName", st.get("name").getAsString());
            o.add("SpentFinals", dailyRecruits(req.store(), st, req.userOrNull()));
            o.add("EntFinals", new JsonArray());
            o.add("MbrCardList", vipCards(st));
            return Reply.ok(o);
        });
        // Woda_AttentionManager/DetailHiring: FactoryOfIntermediaryWrapper, the factories the store
        // SpId recruits for (wages in fen, as the store page shows them)
        s.on("DetailHiring", req -> {
            JsonObject st = store(req);
            Store.User u = req.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject f : factoriesOf(req.store(), st)) {
                JsonObject o = FindJobEndpoints.factory(req.store(), f, u);
                o.addProperty("SumWageMin", f.get("minWage").getAsDouble() * 100);
                o.addProperty("SumWageMax", f.get("maxWage").getAsDouble() * 100);
                o.addProperty("StdEntScale", f.get("scale").getAsInt());
                list.add(o);
            }
            JsonObject w = new JsonObject();
            w.add("DataList", list);
            return Reply.ok(w);
        });
        // DGZS_Revo_Gene/DetailYellowPic: YellowPicsEntity, the store SpId's recruiting page of a
        // day (TimeRemark 1 yesterday, 2 today, 3 tomorrow; 0 lets the server pick today), its
        // factories grouped by city
        s.on("DetailYellowPic", FollowEndpoints::yellowPics);
        // Woda_EnrollManager/GetEnrollCodeByMbrId: EnrollResEntity, the user's sign-ups
        s.on("GetEnrollCodeByMbrId", req -> {
            Store.User u = req.user();
            JsonObject w = new JsonObject();
            JsonArray records = new JsonArray();
            for (JsonObject e : enrolls(u)) {
                records.add(e);
            }
            w.add("RecordList", records);
            return Reply.ok(w);
        });
    }

    /** The items from RecordIndex on, at most RecordSize of them (20 when not given). */
    static JsonArray page(List<JsonObject> all, Req req) {
        int from = (int) Math.max(0, req.num("RecordIndex", 0));
        int size = (int) Math.max(1, req.num("RecordSize", 20));
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static Reply follow(Req req, String seed, String kind, long id) {
        Store.User u = req.user();
        if (req.store().find(seed, "id", id) == null) {
            return Reply.fail(404, "没有这个" + ("stores".equals(seed) ? "门店" : "工厂"));
        }
        Set<Long> ids = FindJobEndpoints.followed(u, kind);
        boolean changed = req.num("Type", 0) == 1 ? ids.add(id) : ids.remove(id);
        if (changed) {
            u.attentionChanged = true;
        }
        return Reply.ok();
    }

    private static Reply apply(Req req) {
        Store.User u = req.user();
        long id = req.num("BussID", 0);
        JsonObject store = req.store().find("stores", "id", id);
        JsonObject factory = store == null ? req.store().find("factories", "id", id) : null;
        if (store == null && factory == null) {
            return Reply.fail(404, "没有这个门店");
        }
        List<JsonObject> list = enrolls(u);
        for (JsonObject e : list) {
            if (e.get("SPEntID").getAsLong() == id) {
                return Reply.fail(60201, "你已经报过名了");
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("se", list.isEmpty() ? 1 : 0);
        e.addProperty("SPEntID", id);
        e.addProperty("SPEntName", (store != null ? store : factory).get("name").getAsString());
        e.addProperty("EnrollCode", String.format("%06d%06d", u.id % 1000000, id % 1000000));
        e.addProperty("BrokerName", store != null ? store.get("name").getAsString() : "");
        e.addProperty("BrokerMobile", store != null ? store.get("tel").getAsString() : u.mobile);
        e.addProperty("StoreName", store != null ? store.get("name").getAsString() : "");
        list.add(e);
        return Reply.ok();
    }

    /** The seed store named by SpId, or a 404 answer. */
    private static JsonObject store(Req req) {
        JsonObject st = req.store().find("stores", "id", req.num("SpId", 0));
        if (st == null) {
            throw new Reply.Failure(404, "没有这个门店");
        }
        return st;
    }

    private static List<JsonObject> factoriesOf(Store store, JsonObject st) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement id : st.getAsJsonArray("factories")) {
            JsonObject f = store.find("factories", "id", id.getAsLong());
            if (f != null) {
                out.add(f);
            }
        }
        return out;
    }

    /** FactoryRecruitEntity list: the factories the store recruits for today, with the user's follows. */
    private static JsonArray dailyRecruits(Store store, JsonObject st, Store.User u) {
        JsonArray list = new JsonArray();
        for (JsonObject f : factoriesOf(store, st)) {
            long id = f.get("id").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("SpEntId", id);
            o.addProperty("RelStdEntId", id);
            o.addProperty("RelStdEntShortName", f.get("name").getAsString());
            o.addProperty("DayRecrSpEntName", f.get("name").getAsString());
            o.addProperty("LsDayTotalRecvNum", f.get("applied").getAsInt());
            o.addProperty("PrcRemark", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt() + "元/月");
            o.addProperty("AgeRemark", "");
            o.addProperty("StdEntAttSts", u != null && FindJobEndpoints.followed(u, FindJobEndpoints.FOLLOWED_FACTORIES).contains(id) ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    /** VipEntity list: the store's membership card (its rank), serving its tags, when it has one. */
    private static JsonArray vipCards(JsonObject st) {
        JsonArray cards = new JsonArray();
        String vip = st.has("vip") ? st.get("vip").getAsString() : "";
        if (!vip.isEmpty()) {
            StringBuilder html = new StringBuilder("<h3>").append(vip).append("</h3>");
            for (com.google.gson.JsonElement tag : st.getAsJsonArray("tags")) {
                html.append("<p>").append(tag.getAsString()).append("</p>");
            }
            JsonObject card = new JsonObject();
            card.addProperty("SpMbrCardId", st.get("id").getAsLong() * 10 + 1);
            card.addProperty("SpMbrCardName", vip);
            card.addProperty("Mark", 1);
            card.addProperty("CardSrvcContent", html.toString());
            card.addProperty("MbrReq", "");
            card.addProperty("SpId", st.get("id").getAsLong());
            cards.add(card);
        }
        return cards;
    }

    private static Reply yellowPics(Req req) {
        JsonObject st = store(req);
        int day = req.integer("TimeRemark", 0);
        if (day < 1 || day > 3) {
            day = 2;
        }
        java.util.Map<String, JsonArray> byCity = new java.util.LinkedHashMap<>();
        for (JsonObject f : factoriesOf(req.store(), st)) {
            StringBuilder jobs = new StringBuilder();
            for (com.google.gson.JsonElement j : f.getAsJsonArray("jobs")) {
                JsonObject job = j.getAsJsonObject();
                jobs.append(jobs.length() == 0 ? "" : "、").append(job.get("name").getAsString())
                        .append(job.get("count").getAsInt()).append("人");
            }
            JsonObject o = new JsonObject();
            o.addProperty("SpEntName", f.get("name").getAsString());
            o.addProperty("PrcRemark", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt() + "元/月");
            o.addProperty("HireCond", "招" + jobs);
            o.addProperty("Tips", f.get("returnFee").getAsInt() > 0 ? "返费" + f.get("returnFee").getAsInt() + "元" : "");
            String cityId = f.get("cityId").getAsString();
            byCity.computeIfAbsent(java.util.Objects.toString(StartEndpoints.cityName(req.store(), cityId), cityId),
                    k -> new JsonArray()).add(o);
        }
        JsonArray ans = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : byCity.entrySet()) {
            JsonObject city = new JsonObject();
            city.addProperty("City", e.getKey());
            city.add("Data", e.getValue());
            ans.add(city);
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, day - 2);
        JsonObject o = new JsonObject();
        o.addProperty("Time", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(c.getTime()));
        o.addProperty("TimeRemark", day);
        o.add("Ans", ans);
        return Reply.ok(o);
    }

    /**
     * One record a job of the factory EntId, offered by the first store recruiting for it (none
     * when no store does); IsEnrollHave 1 once the user signed up for the factory.
     */
    private static Reply todayRecruits(Req req) {
        JsonObject f = factory(req);
        long id = f.get("id").getAsLong();
        JsonObject st = null;
        for (JsonObject s : req.store().list("stores")) {
            for (com.google.gson.JsonElement e : s.getAsJsonArray("factories")) {
                if (st == null && e.getAsLong() == id) {
                    st = s;
                }
            }
        }
        Store.User u = req.userOrNull();
        boolean enrolled = false;
        if (u != null) {
            for (JsonObject e : enrolls(u)) {
                enrolled |= e.get("SPEntID").getAsLong() == id;
            }
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        JsonArray records = new JsonArray();
        if (st != null) {
            int sort = 0;
            for (com.google.gson.JsonElement j : f.getAsJsonArray("jobs")) {
                JsonObject job = j.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("EntId", id);
                info.addProperty("EntName", f.get("name").getAsString());
                info.addProperty("Sort", ++sort);
                info.addProperty("Remark", job.get("name").getAsString() + "招" + job.get("count").getAsInt() + "人");
                info.addProperty("SpEntId", st.get("id").getAsLong());
                info.addProperty("SpEntName", f.get("name").getAsString() + "-" + job.get("name").getAsString());
                info.addProperty("HasSubsidy", f.get("returnFee").getAsInt() > 0 ? 1 : 0);
                info.addProperty("HasDiffPrice", 0);
                info.addProperty("PicUrl", f.get("cover").getAsString());
                info.addProperty("SalaryText", job.get("minWage").getAsInt() + "-" + job.get("maxWage").getAsInt() + "元/月");
                info.addProperty("PayAmt", 0);
                info.addProperty("ReturnFee", f.get("returnFee").getAsInt());
                info.addProperty("IsHavePayAmt", 0);
                info.addProperty("IsEnrollHave", enrolled ? 1 : 0);
                info.addProperty("OrderDt", today);
                JsonArray returnFees = new JsonArray();
                JsonArray returnFeeTexts = new JsonArray();
                if (f.get("returnFee").getAsInt() > 0) {
                    JsonObject fee = new JsonObject();
                    fee.addProperty("ReturnFee", f.get("returnFee").getAsInt());
                    returnFees.add(fee);
                    returnFeeTexts.add("返费" + f.get("returnFee").getAsInt() + "元");
                }
                JsonObject out = info.deepCopy();
                info.add("OrderWeekFeeList", new JsonArray());
                info.add("OrderWeekFeeTextList", new JsonArray());
                info.add("OrderReturnFeeList", returnFees);
                info.add("OrderReturnFeeTextList", returnFeeTexts);
                out.addProperty("QuotaCount", job.get("count").getAsInt());
                JsonObject record = new JsonObject();
                record.add("InApplyInfo", info);
                record.add("OutApplyList", out);
                records.add(record);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("RecordCount", records.size());
        o.add("RecordList", records);
        return Reply.ok(o);
    }

    static List<JsonObject> enrolls(Store.User u) {
        return u.state(ENROLLS, ArrayList::new);
    }

    /** The seed factory named by EntId, or a 404 answer. */
    private static JsonObject factory(Req req) {
        JsonObject f = req.store().find("factories", "id", req.num("EntId", 0));
        if (f == null) {
            throw new Reply.Failure(404, "没有这个工厂");
        }
        return f;
    }

    /** FactoryDetailEntity: the list fields, the intro, the sections as their JSON text, the stores. */
    static Reply factoryDetail(Req req) {
        JsonObject f = factory(req);
        Store.User u = req.userOrNull();
        JsonObject o = FindJobEndpoints.factory(req.store(), f, u);
        o.addProperty("Address", f.get("address").getAsString());
        o.addProperty("Latitude", f.get("lat").getAsDouble());
        o.addProperty("Longitude", f.get("lng").getAsDouble());
        o.addProperty("EntDesc", f.has("intro") ? f.get("intro").getAsString() : "");
        o.addProperty("EntScale", f.get("scale").getAsInt());
        o.addProperty("EnterpriseTopPrice", f.get("returnFee").getAsDouble());
        JsonArray basic = new JsonArray();
        basic.add(item("工厂规模", f.get("scale").getAsInt() + "人"));
        basic.add(item("综合薪资", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt() + "元/月"));
        basic.add(item("工厂地址", f.get("address").getAsString()));
        JsonArray sections = new JsonArray();
        sections.add(section("基本情况", basic));
        o.addProperty("Remuneration", sections.toString());
        JsonArray jobs = new JsonArray();
        for (com.google.gson.JsonElement j : f.getAsJsonArray("jobs")) {
            JsonObject job = j.getAsJsonObject();
            jobs.add(item(job.get("name").getAsString(), job.get("minWage").getAsInt() + "-" + job.get("maxWage").getAsInt() + "元/月，招" + job.get("count").getAsInt() + "人"));
        }
        JsonArray jobSections = new JsonArray();
        jobSections.add(section("岗位介绍", jobs));
        o.addProperty("JobReq", jobSections.toString());
        JsonArray stores = new JsonArray();
        for (JsonObject st : req.store().list("stores")) {
            for (com.google.gson.JsonElement id : st.getAsJsonArray("factories")) {
                if (id.getAsLong() == f.get("id").getAsLong()) {
                    stores.add(FindJobEndpoints.storeInfo(st, u));
                }
            }
        }
        o.add("HotPushSpList", stores);
        o.addProperty("RelTotalSpNum", stores.size());
        return Reply.ok(o);
    }

    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject section(String key, JsonArray values) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.add("value", values);
        return o;
    }
}
