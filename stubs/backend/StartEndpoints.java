// Stand-in for the app's backend servers (see JobServer): the calls of the app's start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Server time, city list, service H5 url, version check, broker of a user, new-attention flag.
 */
final class StartEndpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        // GlobalConfig/ServTimeStamp (GET): ServerTimestampEntity, Unix seconds
        s.on("ServTimeStamp", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("Timestamp", System.currentTimeMillis() / 1000);
            return Reply.ok(o);
        });
        // Woda_AppCityManager/SelectCityInfo: CityListWrapper (RecordList: areas with CityList)
        s.on("SelectCityInfo", req -> Reply.ok(cityList(req.store())));
        // Woda_AttentionManager/ServiceIndustry: ServiceH5
        s.on("ServiceIndustry", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("Url", config(req.store(), "serviceH5"));
            return Reply.ok(o);
        });
        // JFF_Comm/GetVersionCheck: VersionInfoEntity of AppName for the caller's AppVer
        s.on("GetVersionCheck", StartEndpoints::versionCheck);
        // Woda_BrokerManager/GetUserBrokerMobile: BrokerDisInfo
        s.on("GetUserBrokerMobile", StartEndpoints::broker);
        // Woda_AttentionManager/IsNewAttentionUpdate: IsNewAttRsp
        s.on("IsNewAttentionUpdate", req -> {
            Store.User u = req.userOrNull();
            if (u == null && req.num("MemberID", 0) > 0) {
                u = req.store().user(req.num("MemberID", 0));
            }
            JsonObject o = new JsonObject();
            o.addProperty("IsUpdate", u != null && u.attentionChanged);
            return Reply.ok(o);
        });
    }

    static String config(Store store, String key) {
        JsonElement e = store.seed("config").getAsJsonObject().get(key);
        return e == null ? null : e.getAsString();
    }

    /** A seed city as CityEntity. */
    static JsonObject city(JsonObject c, String area) {
        JsonObject o = new JsonObject();
        o.addProperty("CityId", c.get("id").getAsString());
        o.addProperty("Name", c.get("name").getAsString());
        o.addProperty("AreaName", area);
        o.addProperty("La", c.get("lat").getAsDouble());
        o.addProperty("Lo", c.get("lng").getAsDouble());
        return o;
    }

    static JsonObject cityList(Store store) {
        JsonArray areas = new JsonArray();
        JsonArray hot = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (JsonObject a : store.list("areas")) {
            String area = a.get("name").getAsString();
            JsonArray cities = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject city = city(c, area);
                cities.add(city);
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    hot.add(city);
                }
                if (c.has("recommend") && c.get("recommend").getAsBoolean()) {
                    recommend.add(city);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("AreaName", area);
            o.add("CityList", cities);
            areas.add(o);
        }
        JsonObject w = new JsonObject();
        w.add("HotCityList", hot);
        w.add("RecordList", areas);
        w.add("RecommendCityList", recommend);
        w.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return w;
    }

    /** Compares dotted versions: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The release of AppName (seed "versions"). UpdateType: 3 (forced) when the caller's AppVer is
     * older than MinVersion, 1 when older than MaxVersion, 0 when up to date; hasNew likewise.
     */
    static Reply versionCheck(Req req) {
        String app = req.str("AppName", "dgzs");
        JsonObject v = req.store().find("versions", "AppName", app);
        if (v == null) {
            return Reply.fail(404, "没有应用 " + app);
        }
        String current = req.appVer() == null ? "0" : req.appVer();
        int type = compareVersions(current, v.get("MinVersion").getAsString()) < 0 ? 3
                : compareVersions(current, v.get("MaxVersion").getAsString()) < 0 ? 1 : 0;
        v.addProperty("ClientVersion", current);
        v.addProperty("UpdateType", type);
        v.addProperty("UpdateVersion", parse(v.get("MaxVersion").getAsString()));
        v.addProperty("hasNew", type != 0);
        // the package is an object of the server's OSS store, reached on the host the app called
        v.addProperty("SoftWareUrl", "http://" + req.host + "/" + v.remove("file").getAsString());
        return Reply.ok(v);
    }

    /**
     * The broker of the signed-in user: the one given before, else the broker of the store
     * nearest to Lat/Lng (of the user's area when AreaName names one), remembered for the user.
     */
    static Reply broker(Req req) {
        Store store = req.store();
        Store.User u = req.token().isEmpty() ? null : req.user();
        JsonObject broker = u != null && u.brokerId != 0 ? store.find("brokers", "id", u.brokerId) : null;
        if (broker == null) {
            broker = nearestBroker(store, req.str("AreaName"), req.dbl("Lat", 0), req.dbl("Lng", 0));
            if (u != null) {
                u.brokerId = broker.get("id").getAsLong();
            }
        }
        return Reply.ok(brokerInfo(store, broker, u));
    }

    static JsonObject nearestBroker(Store store, String areaName, double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject st : store.list("stores")) {
            boolean inArea = areaName == null || areaName.isEmpty() || areaName.equals(areaOfCity(store, st.get("cityId").getAsString()));
            double km = Store.km(lat, lng, st.get("lat").getAsDouble(), st.get("lng").getAsDouble()) + (inArea ? 0 : 1e6);
            if (km < bestKm && st.getAsJsonArray("brokers").size() > 0) {
                bestKm = km;
                best = st;
            }
        }
        return store.find("brokers", "id", best.getAsJsonArray("brokers").get(0).getAsLong());
    }

    /** The name of the seed city cityId, or null. */
    static String cityName(Store store, String cityId) {
        for (JsonObject a : store.list("areas")) {
            for (JsonElement c : a.getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                    return c.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    static String areaOfCity(Store store, String cityId) {
        for (JsonObject a : store.list("areas")) {
            for (JsonElement c : a.getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                    return a.get("name").getAsString();
                }
            }
        }
        return null;
    }

    /** A seed broker as BrokerDisInfo for user u (null: not signed in). */
    static JsonObject brokerInfo(Store store, JsonObject broker, Store.User u) {
        JsonObject st = store.find("stores", "id", broker.get("storeId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("StoreID", st.get("id").getAsInt());
        o.addProperty("StoreName", st.get("name").getAsString());
        o.addProperty("BrokerUserID", broker.get("id").getAsLong());
        o.addProperty("Mobile", broker.get("mobile").getAsString());
        o.addProperty("Name", broker.get("name").getAsString());
        o.addProperty("WDUserID", u == null ? 0 : u.id);
        o.addProperty("DgzsUid", u == null ? 0 : u.id);
        o.addProperty("DgzsGuid", u == null ? 0 : u.id);
        return o;
    }
}
