// Stand-in for the app's backend servers (see JobServer): the calls of the find-job tab.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Factory and store lists of a city, search (suggestions, hot page, results, visit records),
 * feedback with its history, and the blacklist check.
 */
final class FindJobEndpoints implements Endpoints {
    /** Server state: mobiles on the blacklist (Set of String). */
    static final String BLACKLIST = "blacklist";
    /** Server state: every feedback (List of JsonObject, FeedBackListRsp.RecordListBean). */
    static final String FEEDBACK = "feedback";
    /** Server state: visits recorded from the search page (List of JsonObject, ReqSaveSearch). */
    static final String SEARCH_VISITS = "searchVisits";
    /** Per-user state: ids of the followed factories and stores (Set of Long). */
    static final String FOLLOWED_FACTORIES = "followedFactories";
    static final String FOLLOWED_STORES = "followedStores";

    @Override
    public void register(JobServer s) {
        // Woda_AttentionManager/GetWoDaEntList: FactoryListWrapper of the city, sorted and paged
        s.on("GetWoDaEntList", FindJobEndpoints::factoryList);
        // Woda_AttentionManager/GetSpList: IntermediaryListWrapper of the city, nearest first
        s.on("GetSpList", FindJobEndpoints::storeList);
        // Woda_AttentionManager/SearchSpAndEntListNew: every factory and store name (suggestions)
        s.on("SearchSpAndEntListNew", FindJobEndpoints::suggestions);
        // Woda_AttentionManager/SearchingPageNew: HotSearchEntity
        s.on("SearchingPageNew", FindJobEndpoints::hotSearch);
        // Woda_AttentionManager/GetKeyWordsListNew: SearchResultWrapper of a keyword
        s.on("GetKeyWordsListNew", FindJobEndpoints::search);
        // DGZS_Follow/PutSearchResult: a result opened from the search page
        s.on("PutSearchResult", req -> {
            List<JsonObject> visits = req.store().state(SEARCH_VISITS, ArrayList::new);
            synchronized (visits) {
                visits.add(req.data());
            }
            return Reply.ok();
        });
        // Woda_FacebookManager/InsertFacebookSingleList: one feedback of the signed-in user
        s.on("InsertFacebookSingleList", FindJobEndpoints::insertFeedback);
        // Woda_FacebookManager/GetMemberFeedback: FeedBackListRsp of the signed-in user
        s.on("GetMemberFeedback", FindJobEndpoints::feedbackList);
        // Woda_BlackListManager/GetMemberPhoneIsInBlack and Woda_MemberManager/QueryMemberBlackList:
        // BlackRespBean (Records only when listed)
        s.on("GetMemberPhoneIsInBlack", FindJobEndpoints::blacklist);
        s.on("QueryMemberBlackList", FindJobEndpoints::blacklist);
    }

    /** Records only when the mobile is on the blacklist (server state BLACKLIST). */
    static Reply blacklist(Req req) {
        String mobile = req.need("MemberMobile");
        Set<String> blacklist = req.store().state(BLACKLIST, HashSet::new);
        JsonObject o = new JsonObject();
        if (blacklist.contains(mobile)) {
            JsonObject r = new JsonObject();
            r.addProperty("Name", "");
            r.addProperty("CheckData", mobile);
            r.addProperty("AbnormalRemark", "异常用户");
            r.addProperty("CreatedTm", VersionCEndpoints.now());
            r.addProperty("CheckType", 1);
            r.addProperty("Valid", 1);
            JsonArray records = new JsonArray();
            records.add(r);
            o.addProperty("TotalRecord", 1);
            o.add("Records", records);
        } else {
            o.addProperty("TotalRecord", 0);
        }
        return Reply.ok(o);
    }

    // ---- lists

    /**
     * RangeType 0: most applied first, 1: nearest to Lat/Long first, 2: highest wage first.
     * RecordIndex is the number of items the app already shows; KeyWords filters by name.
     */
    static Reply factoryList(Req req) {
        Store store = req.store();
        String city = req.str("CidyCode");
        String keywords = req.str("KeyWords");
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Long", 0);
        List<JsonObject> factories = new ArrayList<>();
        for (JsonObject f : store.list("factories")) {
            if ((isEmpty(city) || city.equals(f.get("cityId").getAsString()))
                    && (isEmpty(keywords) || f.get("name").getAsString().contains(keywords))) {
                factories.add(f);
            }
        }
        int rangeType = req.integer("RangeType", 0);
        Comparator<JsonObject> order = rangeType == 1 ? Comparator.comparingDouble(f -> km(f, lat, lng))
                : rangeType == 2 ? Comparator.comparingDouble((JsonObject f) -> -f.get("maxWage").getAsDouble())
                : Comparator.comparingDouble((JsonObject f) -> -f.get("applied").getAsDouble());
        factories.sort(order);
        Store.User u = req.userOrNull();
        List<JsonObject> page = Store.slice(factories, req.integer("RecordIndex", 0), req.integer("RecordSize", 10));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : page) {
            out.add(factory(store, f, u));
        }
        JsonObject w = new JsonObject();
        w.add("EntList", Store.array(out));
        w.addProperty("Count", factories.size());
        return Reply.ok(w);
    }

    /** RecordIndex is the number of items the app already shows. */
    static Reply storeList(Req req) {
        Store store = req.store();
        String city = req.str("CityID");
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Long", 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject st : store.list("stores")) {
            if (isEmpty(city) || city.equals(st.get("cityId").getAsString())) {
                stores.add(st);
            }
        }
        stores.sort(Comparator.comparingDouble(st -> km(st, lat, lng)));
        Store.User u = req.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : Store.slice(stores, req.integer("RecordIndex", 0), req.integer("RecordSize", 10))) {
            out.add(storeInfo(st, u));
        }
        JsonObject w = new JsonObject();
        w.addProperty("RecordCount", stores.size());
        w.add("RecordList", Store.array(out));
        return Reply.ok(w);
    }

    // ---- search

    /** SearchAutoEntity: Type 1 factory (EntID, EntName), Type 2 store (SpID, SpName, JFFSpID). */
    static Reply suggestions(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject f : req.store().list("factories")) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", 1);
            o.addProperty("EntID", f.get("id").getAsString());
            o.addProperty("EntName", f.get("name").getAsString());
            list.add(o);
        }
        for (JsonObject st : req.store().list("stores")) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", 2);
            o.addProperty("SpID", st.get("id").getAsString());
            o.addProperty("SpName", st.get("name").getAsString());
            o.addProperty("JFFSpID", st.get("jffSpId").getAsLong());
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** The most applied factories, the hot cities and the stores nearest to Lat/Long. */
    static Reply hotSearch(Req req) {
        Store store = req.store();
        List<JsonObject> factories = store.list("factories");
        factories.sort(Comparator.comparingDouble((JsonObject f) -> -f.get("applied").getAsDouble()));
        JsonArray ents = new JsonArray();
        int rank = 1;
        for (JsonObject f : Store.slice(factories, 0, 6)) {
            JsonObject o = new JsonObject();
            o.addProperty("EntId", f.get("id").getAsLong());
            o.addProperty("EntName", f.get("name").getAsString());
            o.addProperty("EntRank", rank++);
            ents.add(o);
        }
        JsonArray cities = new JsonArray();
        for (JsonObject a : store.list("areas")) {
            for (JsonElement e : a.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("CityName", c.get("name").getAsString());
                    cities.add(o);
                }
            }
        }
        double lat = req.dbl("Lat", 0);
        double lng = req.dbl("Long", 0);
        List<JsonObject> stores = store.list("stores");
        stores.sort(Comparator.comparingDouble(st -> km(st, lat, lng)));
        JsonArray sps = new JsonArray();
        for (JsonObject st : Store.slice(stores, 0, 6)) {
            JsonObject o = new JsonObject();
            o.addProperty("SpId", st.get("id").getAsLong());
            o.addProperty("JFFSpID", st.get("jffSpId").getAsLong());
            o.addProperty("SpShortName", st.get("name").getAsString());
            o.addProperty("SpLogo", st.get("cover").getAsString());
            o.addProperty("SpSendTotal", st.get("applied").getAsLong());
            o.addProperty("SpAddr", st.get("address").getAsString());
            sps.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("EntList", ents);
        o.add("CityList", cities);
        o.add("SpList", sps);
        return Reply.ok(o);
    }

    /**
     * Factories (Type 0) and stores (Type 1) whose name, address or city name contains KeyWords;
     * SearchType 1 keeps the stores only, 2 the factories only. RecordIndex is the 1-based page
     * of RecordSize results; TotalCount is the number of pages.
     */
    static Reply search(Req req) {
        Store store = req.store();
        String keywords = req.need("KeyWords").trim();
        int searchType = req.integer("SearchType", 0);
        Store.User u = req.userOrNull();
        List<JsonObject> results = new ArrayList<>();
        if (searchType != 1) {
            for (JsonObject f : store.list("factories")) {
                if (matches(store, f, keywords)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Type", 0);
                    o.addProperty("EntId", f.get("id").getAsLong());
                    o.addProperty("EntShortName", f.get("name").getAsString());
                    o.add("EntInfo", factory(store, f, u));
                    results.add(o);
                }
            }
        }
        if (searchType != 2) {
            for (JsonObject st : store.list("stores")) {
                if (matches(store, st, keywords)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Type", 1);
                    o.addProperty("SpId", st.get("id").getAsLong());
                    o.addProperty("SpShortName", st.get("name").getAsString());
                    o.add("StoreInfo", storeInfo(st, u));
                    results.add(o);
                }
            }
        }
        int size = Math.max(1, req.integer("RecordSize", 10));
        JsonObject w = new JsonObject();
        w.add("KeyWordsList", Store.array(Store.page(results, req.integer("RecordIndex", 1), size)));
        w.addProperty("TotalCount", Store.pageCount(results.size(), size));
        return Reply.ok(w);
    }

    private static boolean matches(Store store, JsonObject item, String keywords) {
        String k = keywords.toLowerCase(Locale.ROOT);
        String city = StartEndpoints.cityName(store, item.get("cityId").getAsString());
        return item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(k)
                || item.get("address").getAsString().toLowerCase(Locale.ROOT).contains(k)
                || (city != null && (city.contains(keywords) || keywords.contains(city)));
    }

    // ---- feedback

    /** Needs a signed-in user and a text of 1 to 300 characters; up to six pictures. */
    static Reply insertFeedback(Req req) {
        Store.User u = req.user();
        String text = req.str("Facebook", "").trim();
        if (text.isEmpty()) {
            return Reply.fail(400, "反馈内容不能为空");
        }
        if (text.length() > 300) {
            return Reply.fail(400, "反馈内容不能超过300字");
        }
        JsonArray pics = new JsonArray();
        JsonElement given = req.value("FacebookPicList");
        if (given != null && given.isJsonArray()) {
            pics = given.getAsJsonArray();
        }
        if (pics.size() > 6) {
            return Reply.fail(400, "最多上传6张图片");
        }
        List<JsonObject> all = req.store().state(FEEDBACK, ArrayList::new);
        JsonObject o = new JsonObject();
        synchronized (all) {
            o.addProperty("SuggestionID", all.size() + 1);
            o.addProperty("UserID", u.id);
            o.addProperty("MemberID", u.id);
            o.addProperty("MemberName", u.name);
            o.addProperty("MemberMobile", u.mobile);
            o.addProperty("Text", text);
            o.addProperty("SuggestionSource", req.integer("SuggestionSource", 1));
            o.addProperty("ProblemTypes", req.integer("ProblemTypes", 5));
            o.addProperty("DealStatus", 1);
            o.addProperty("SourceVersion", req.str("SourceVersion", ""));
            o.addProperty("CreateTime", VersionCEndpoints.now());
            o.add("ImgList", pics);
            o.add("FeedbackInfoList", new JsonArray());
            all.add(o);
        }
        return Reply.ok();
    }

    /** The user's feedback, newest first, from RecordIndex (items already shown), RecordSize each. */
    static Reply feedbackList(Req req) {
        Store.User u = req.user();
        List<JsonObject> all = req.store().state(FEEDBACK, ArrayList::new);
        List<JsonObject> mine = new ArrayList<>();
        synchronized (all) {
            for (JsonObject o : all) {
                if (o.get("MemberID").getAsLong() == u.id) {
                    mine.add(o);
                }
            }
        }
        Collections.reverse(mine);
        JsonObject w = new JsonObject();
        w.addProperty("RecordCount", mine.size());
        w.add("RecordList", Store.array(Store.slice(mine, req.integer("RecordIndex", 0), req.integer("RecordSize", 20))));
        return Reply.ok(w);
    }

    // ---- seed records as the app's entities

    /** A seed factory as FactoryEntity (EntAttSts 1 when u follows it). */
    static JsonObject factory(Store store, JsonObject f, Store.User u) {
        long id = f.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("EntId", id);
        o.addProperty("EntShortName", f.get("name").getAsString());
        o.addProperty("EntLogo", f.get("cover").getAsString());
        o.addProperty("EntScale", f.get("scale").getAsInt());
        o.addProperty("EntTotalRecv", f.get("applied").getAsLong());
        o.addProperty("SumWageMin", f.get("minWage").getAsDouble());
        o.addProperty("SumWageMax", f.get("maxWage").getAsDouble());
        // Wages is the hourly rate (元/时; 0 for a factory that pays by the month)
        o.addProperty("Wages", f.get("wage").getAsDouble());
        o.addProperty("ReturnFee", f.get("returnFee").getAsDouble());
        o.addProperty("IsVideo", f.get("hasVideo").getAsBoolean());
        o.addProperty("EntAttSts", u != null && followed(u, FOLLOWED_FACTORIES).contains(id) ? 1 : 0);
        o.addProperty("EntLat", f.get("lat").getAsDouble());
        o.addProperty("EntLong", f.get("lng").getAsDouble());
        o.addProperty("EntAddr", f.get("address").getAsString());
        JsonArray tags = new JsonArray();
        for (JsonElement label : f.getAsJsonArray("labels")) {
            JsonObject l = store.find("labels", "id", label.getAsLong());
            if (l != null) {
                JsonObject t = new JsonObject();
                t.addProperty("TagName", l.get("name").getAsString());
                tags.add(t);
            }
        }
        o.add("RecruitTagList", tags);
        return o;
    }

    /** A seed store as IntermediaryEntity (SpAttSts 1 when u follows it). */
    static JsonObject storeInfo(JsonObject st, Store.User u) {
        long id = st.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("SpId", id);
        o.addProperty("JFFSpID", st.get("jffSpId").getAsLong());
        o.addProperty("SpShortName", st.get("name").getAsString());
        o.addProperty("SpLogo", st.get("cover").getAsString());
        o.addProperty("SpSendTotal", st.get("applied").getAsLong());
        o.addProperty("SpAttSts", u != null && followed(u, FOLLOWED_STORES).contains(id) ? 1 : 0);
        o.addProperty("SpRateIndex", st.get("stars").getAsDouble());
        o.addProperty("SpMobile", st.get("tel").getAsString());
        o.addProperty("SpGroupQq", st.get("qq").getAsString());
        o.addProperty("SpLat", st.get("lat").getAsDouble());
        o.addProperty("SpLong", st.get("lng").getAsDouble());
        o.addProperty("SpAddr", st.get("address").getAsString());
        o.addProperty("SpMbrCard", st.get("vip").getAsString());
        o.add("TagList", st.getAsJsonArray("tags"));
        return o;
    }

    /** The ids u follows of one kind (FOLLOWED_FACTORIES or FOLLOWED_STORES). */
    static Set<Long> followed(Store.User u, String kind) {
        return u.state(kind, HashSet::new);
    }

    private static double km(JsonObject item, double lat, double lng) {
        return Store.km(lat, lng, item.get("lat").getAsDouble(), item.get("lng").getAsDouble());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
