// Stand-in for the app's backend servers (see JobServer): the follow tab, follows from the detail
// screens, sign-up and the sign-up barcode.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Followed factories and stores (paged by RecordIndex, the number already shown, and RecordSize),
 * following and unfollowing them (Type 1 follows, 0 unfollows), signing up at a store (NowApply)
 * and the user's sign-up records with their enroll codes.
 */
final class A2Endpoints implements Endpoints {
    /** Per-user state: sign-ups (List of JsonObject, EnrollData). */
    static final String ENROLLS = "enrolls";

    @Override
    public void register(JobServer s) {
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
        s.on("NowApply", A2Endpoints::apply);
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

    static List<JsonObject> enrolls(Store.User u) {
        return u.state(ENROLLS, ArrayList::new);
    }
}
