// Stand-in for the app's backend servers (see JobServer): version D's calls of its main screen's
// tabs (other.Configuration: /api/<Name>), answered as {"result": {IsError, InfoMessage, ...}}.
// A user's subsidies ("d.subsidies") and recommended friends ("d.recommends") are kept in the user's
// state, as the server's own records of them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VersionDTabsEndpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        // The withdrawal details: holder's name, card number, bank and the bank's province and city;
        // multipart with the ID card's photos (file1 front, file2 back), kept as CardPhoto "front|back".
        s.on("ModifyIdentity", req -> {
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = VersionDQuestionEndpoints.multipart(req, fields);
            String key = fields.getOrDefault("session_key", req.str("session_key"));
            Store.User u = req.store().session(key);
            if (u == null) {
                return VersionDEndpoints.result(VersionDEndpoints.error("请先登录"));
            }
            Map<String, String> details = u.state("d.withdrawDetails", HashMap::new);
            for (String name : new String[]{"UserName", "CardNum", "BankID", "ProvinceID", "CityID"}) {
                details.put(name, fields.getOrDefault(name, req.str(name, "")));
            }
            if (files.containsKey("file1") && files.containsKey("file2")) {
                details.put("CardPhoto", keep(req.store(), files.get("file1")) + "|" + keep(req.store(), files.get("file2")));
            }
            JsonObject r = VersionDEndpoints.done("提交成功");
            r.addProperty("session_key", key);
            r.addProperty("IDCardPhoto", details.getOrDefault("CardPhoto", ""));
            return VersionDEndpoints.result(r);
        });
        // The user's subsidies, newest first: all of them (the list) or the latest (the tab's card).
        s.on("GetRecommendList", req -> page(req, subsidies(req), "ReturnData"));
        s.on("GetSelfRecommendList", req -> page(req, subsidies(req), "SelfRecommendList"));
        // Claiming a subsidy (RID) after sharing it: it goes to review.
        s.on("SelfRecommendApply", req -> {
            JsonObject item = find(subsidies(req), "Rid", req.str("RID", ""));
            if (item == null) {
                return VersionDEndpoints.result(VersionDEndpoints.error("补贴不存在"));
            }
            item.addProperty("IsApply", 1);
            item.addProperty("Status", 0);
            return VersionDEndpoints.result(VersionDEndpoints.done("申请成功"));
        });
        // The friends the user recommended, and the claim of a friend's reward (BID).
        s.on("GetRecommendFeeList", req -> page(req, recommends(req), "ReturnData"));
        s.on("RecommendFeeApply", req -> {
            JsonObject item = find(recommends(req), "BRID", req.str("BID", ""));
            if (item == null || item.get("IsEntry").getAsInt() != 1) {
                return VersionDEndpoints.result(VersionDEndpoints.error("好友尚未入职"));
            }
            item.addProperty("IsApply", 1);
            return VersionDEndpoints.result(VersionDEndpoints.done("申请成功"));
        });
        s.on("GetRecommendInfo", req -> {
            int amount = 0;
            List<JsonObject> friends = recommends(req);
            for (JsonObject f : friends) {
                amount += f.has("Points") ? f.get("Points").getAsInt() : 0;
            }
            JsonObject r = VersionDEndpoints.done("");
            r.addProperty("RecommendCount", friends.size());
            r.addProperty("RecommendAmount", String.valueOf(amount));
            // the older assistant tab (AssistantPresenterImpl) reads the subsidies as ReturnData:
            // RStatus -1 until the review, the badge (CardPhoto) uploaded or not
            JsonArray own = new JsonArray();
            for (JsonObject sub : subsidies(req)) {
                JsonObject o = new JsonObject();
                o.add("ID", sub.get("Rid"));
                o.addProperty("RStatus", Math.max(sub.has("Status") ? sub.get("Status").getAsInt() : 0, -1));
                o.add("EnterpriseName", sub.get("EnterpriseName"));
                o.add("CardPhoto", sub.get("PhotoUrl"));
                o.add("RAmount", sub.get("Amount"));
                o.add("RecommendAmount", sub.get("Amount"));
                own.add(o);
            }
            r.add("ReturnData", own);
            return VersionDEndpoints.result(r);
        });
        // The older assistant tab's recommended friends: RStatus 10 until the friend registers, then
        // 11, and their entry comes from GetRecommendedInfo (SeekerID: the friend's mobile).
        s.on("GetRecommendedAllList", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject f : recommends(req)) {
                JsonObject o = new JsonObject();
                o.add("TrueName", f.get("BRName"));
                o.add("SeekerID", f.get("BRecommendMobile"));
                o.add("RAmount", f.get("Points"));
                o.addProperty("RStatus", req.store().userByMobile(f.get("BRecommendMobile").getAsString()) == null ? 10 : 11);
                all.add(o);
            }
            return page(req, all, "ReturnData");
        });
        // None until the friend has started work (IsEntry), then the reward's review state.
        s.on("GetRecommendedInfo", req -> {
            JsonObject f = find(recommends(req), "BRecommendMobile", req.str("SeekerID", ""));
            List<JsonObject> entry = new ArrayList<>();
            if (f != null && f.get("IsEntry").getAsInt() == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("RStatus", f.has("RStatus") ? f.get("RStatus").getAsInt() : 0);
                o.add("RAmount", f.get("Points"));
                entry.add(o);
            }
            return page(req, entry, "ReturnData");
        });
        // A photo (multipart "photo"): the work badge of the subsidy RID, or else the user's own picture;
        // the older assistant tab's badge ("file") of the subsidy CCID.
        s.on("UploadPhoto", req -> photo(req, "photo", "RID", true));
        s.on("SubmitEntryInfo", req -> photo(req, "file", "CCID", false));
        // The latest release of the app ("d.release": Version code, VersionShort, ChangeLog); its
        // package is downloaded from this server.
        s.on("CheckVersion", req -> {
            JsonObject release = release(req.store());
            JsonObject r = VersionDEndpoints.done("");
            for (String key : release.keySet()) {
                r.add(key, release.get(key));
            }
            r.addProperty("DownLoadUrl", "http://" + req.host + "/download/app-" + release.get("Version") + ".apk");
            return VersionDEndpoints.result(r);
        });
        // The community's questions (Type 0) or the user's own (Type 1), of one class (TalkingType).
        s.on("QuestionGetList", req -> {
            Store.User u = VersionDEndpoints.signedIn(req);
            // QuestionListPresenter sends Type, the data layer's questionGetList IsSeeker
            boolean own = req.integer("Type", req.integer("IsSeeker", 0)) == 1;
            if (own && u == null) {
                return VersionDEndpoints.result(VersionDEndpoints.error("请先登录"));
            }
            String type = req.str("TalkingType", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject q : VersionDQuestionEndpoints.questions(req.store())) {
                if ((type.isEmpty() || type.equals(q.get("Filed4").getAsString()))
                        && (!own || q.get("TrueName").getAsString().equals(u.name))) {
                    all.add(VersionDQuestionEndpoints.shown(req.store(), q));
                }
            }
            JsonObject r = VersionDEndpoints.paged(req, all, "PageIndex", "QuestionList");
            // questionGetList reads the page as CommonJson4List's ReturnData
            r.add("ReturnData", r.get("QuestionList"));
            return VersionDEndpoints.result(r);
        });
    }

    /** The signed-in user's subsidies, newest (CreateTime) first, or none. */
    static List<JsonObject> subsidies(Req req) {
        Store.User u = VersionDEndpoints.signedIn(req);
        List<JsonObject> all = u == null ? new ArrayList<>() : u.state("d.subsidies", ArrayList::new);
        all.sort(Comparator.comparing((JsonObject o) -> o.has("CreateTime") ? o.get("CreateTime").getAsString() : "").reversed());
        return all;
    }

    /**
     * The photo in the multipart field file: the work badge of the subsidy that field id names,
     * which then waits for the badge check (Status -3); without that subsidy, the user's own
     * picture when avatar, else an error.
     */
    private static Reply photo(Req req, String file, String id, boolean avatar) {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = VersionDQuestionEndpoints.multipart(req, fields);
        Store.User u = req.store().session(fields.getOrDefault("session_key", req.str("session_key")));
        if (u == null) {
            return VersionDEndpoints.result(VersionDEndpoints.error("请先登录"));
        }
        if (!files.containsKey(file)) {
            return VersionDEndpoints.result(VersionDEndpoints.error("请选择图片"));
        }
        JsonObject subsidy = find(u.state("d.subsidies", ArrayList::new), "Rid", fields.getOrDefault(id, ""));
        if (subsidy == null && !avatar) {
            return VersionDEndpoints.result(VersionDEndpoints.error("补贴不存在"));
        }
        String name = keep(req.store(), files.get(file));
        if (subsidy != null) {
            subsidy.addProperty("PhotoUrl", name);
            subsidy.addProperty("Status", -3);
        } else {
            u.avatarUrl = name;
        }
        JsonObject r = VersionDEndpoints.done("上传成功");
        r.addProperty(avatar ? "RUserPhoto" : "ImgURL", name);
        return VersionDEndpoints.result(r);
    }

    /** Keeps a picture (badge, avatar, ID card) and returns its name, served under /pic/. */
    static String keep(Store store, byte[] bytes) {
        Map<String, byte[]> stored = store.state("d.photos", HashMap::new);
        String name = "p" + (stored.size() + 1) + ".jpg";
        stored.put(name, bytes);
        return name;
    }

    /** The latest release of the app ("d.release"). */
    static JsonObject release(Store store) {
        return store.state("d.release", () -> {
            JsonObject o = new JsonObject();
            o.addProperty("Version", 558);
            o.addProperty("VersionShort", "5.5.8");
            o.addProperty("ChangeLog", "");
            return o;
        });
    }

    /** The signed-in user's recommended friends, or none. */
    static List<JsonObject> recommends(Req req) {
        Store.User u = VersionDEndpoints.signedIn(req);
        return u == null ? new ArrayList<>() : u.state("d.recommends", ArrayList::new);
    }

    private static Reply page(Req req, List<JsonObject> all, String field) {
        if (VersionDEndpoints.signedIn(req) == null) {
            return VersionDEndpoints.result(VersionDEndpoints.error("请先登录"));
        }
        return VersionDEndpoints.result(VersionDEndpoints.paged(req, all, "PageIndex", field));
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
