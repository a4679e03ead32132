// Stand-in for the app's backend servers (see JobServer): version C's find-job side (the recruit
// list and detail, follow, sign-up, corrections and the searches made).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Version C's find-job endpoints (paths Woda_C/C_*). A recruit is a factory of the seed
 * (RecruitTmpID is its id); money is in cents. Per-user records live in the user's state:
 * "c.follows" (shared with VersionCEndpoints), "c.enrolls" (sign-ups), "c.corrections".
 */
final class VersionCFindJobEndpoints implements Endpoints {
    /** The code of a second sign-up for the same recruit. */
    static final int ALREADY_APPLIED = 20001;
    /** Factories of at least this many workers are "big factories" (job type 1). */
    static final int BIG_FACTORY = 1000;
    /** The label of recruits paid weekly (job type 2, PayType 1). */
    static final int WEEKLY_LABEL = 10;

    @Override
    public void register(JobServer s) {
        s.on("C_RecruitList", req -> {
            JsonObject o = new JsonObject();
            o.add("RecruitInfos", Store.array(recruitList(req, req.integer("JobType", 0), req.str("Longlat", ""))));
            return Reply.ok(o);
        });
        s.on("C_RecruitDetail", req -> Reply.ok(detail(req, factory(req, req.integer("RecruitTmpID", 0)))));
        s.on("C_FollowRecruit", req -> {
            Store.User u = req.user();
            JsonObject f = factory(req, req.integer("RecruitTmpID", 0));
            int id = f.get("id").getAsInt();
            List<JsonObject> follows = VersionCEndpoints.follows(u);
            if (follows.stream().noneMatch(r -> r.get("RecruitTmpID").getAsInt() == id)) {
                JsonObject r = new JsonObject();
                r.addProperty("RecruitTmpID", id);
                r.addProperty("FollowedTime", VersionCEndpoints.now());
                r.add("RecruitDetail", summary(req, f));
                follows.add(0, r);
            }
            return Reply.ok();
        });
        s.on("C_EnrollApply", req -> {
            Store.User u = req.user();
            JsonObject f = factory(req, req.integer("RecruitID", 0));
            int id = f.get("id").getAsInt();
            if (applied(u, id)) {
                throw new Reply.Failure(ALREADY_APPLIED, "不能重复报名");
            }
            JsonObject e = new JsonObject();
            e.addProperty("RecruitTmpID", id);
            e.addProperty("RecruitName", f.get("name").getAsString());
            e.addProperty("CreateTime", VersionCEndpoints.now());
            enrolls(u).add(0, e);
            return Reply.ok();
        });
        s.on("C_ErrorUgc", req -> {
            Store.User u = req.user();
            String content = req.str("SSetContent", "").trim();
            if (content.isEmpty() && req.str("SUgcPicPath", "").isEmpty()) {
                throw new Reply.Failure(400, "所填信息不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("RecruitTmpID", factory(req, req.integer("IRecruitTmpID", 0)).get("id").getAsInt());
            c.addProperty("OriContent", req.str("SOriContent", ""));
            c.addProperty("SetContent", content);
            c.addProperty("DpType", req.str("SUgcDpType", ""));
            c.addProperty("UpType", req.str("SUgcUpType", ""));
            c.addProperty("PicPath", req.str("SUgcPicPath", ""));
            c.addProperty("CreateTime", VersionCEndpoints.now());
            corrections(u).add(0, c);
            return Reply.ok();
        });
        s.on("C_SearchRecruit", req -> {
            List<JsonObject> found = search(req, req.str("Name", "").trim(), req.value("AreaName"),
                    req.integer("PayType", 0) == 2, req.integer("SubsidySift", 0) == 1);
            JsonObject o = new JsonObject();
            o.addProperty("RecordCount", found.size());
            o.add("RecordList", Store.array(found));
            return Reply.ok(o);
        });
        s.on("C_ReportSearch", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("Content", req.str("Content", ""));
            r.addProperty("HasResult", req.integer("HasResult", 0));
            req.store().<List<JsonObject>>state("c.searches", ArrayList::new).add(r);
            return Reply.ok();
        });
    }

    static List<JsonObject> enrolls(Store.User u) {
        return u.state("c.enrolls", ArrayList::new);
    }

    static List<JsonObject> corrections(Store.User u) {
        return u.state("c.corrections", ArrayList::new);
    }

    static boolean applied(Store.User u, int recruitId) {
        return u != null && enrolls(u).stream().anyMatch(e -> e.get("RecruitTmpID").getAsInt() == recruitId);
    }

    static boolean followed(Store.User u, int recruitId) {
        return u != null && VersionCEndpoints.follows(u).stream().anyMatch(r -> r.get("RecruitTmpID").getAsInt() == recruitId);
    }

    private static JsonObject factory(Req req, int id) {
        JsonObject f = req.store().find("factories", "id", id);
        if (f == null) {
            throw new Reply.Failure(404, "岗位不存在");
        }
        return f;
    }

    private static boolean hasLabel(JsonObject f, int label) {
        for (com.google.gson.JsonElement e : f.getAsJsonArray("labels")) {
            if (e.getAsInt() == label) {
                return true;
            }
        }
        return false;
    }

    /** Job type 1: big factories, 2: paid weekly, 3: hourly work (the small workshops); else all. Nearest first. */
    static List<JsonObject> recruitList(Req req, int jobType, String longlat) {
        List<JsonObject> factories = new ArrayList<>();
        for (JsonObject f : req.store().list("factories")) {
            int scale = f.get("scale").getAsInt();
            if ((jobType == 1 && scale < BIG_FACTORY) || (jobType == 2 && !hasLabel(f, WEEKLY_LABEL))
                    || (jobType == 3 && scale >= BIG_FACTORY)) {
                continue;
            }
            factories.add(f);
        }
        String[] parts = longlat.split(",");
        if (parts.length == 2) {
            try {
                double lng = Double.parseDouble(parts[0].trim());
                double lat = Double.parseDouble(parts[1].trim());
                factories.sort(Comparator.comparingDouble(f -> Math.hypot(f.get("lng").getAsDouble() - lng,
                        f.get("lat").getAsDouble() - lat)));
            } catch (NumberFormatException ignored) {
                // no position: the seed's order
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : factories) {
            out.add(summary(req, f));
        }
        return out;
    }

    /** The recruits whose name holds text, in one of the areas named (any without), weekly paid only if asked. */
    static List<JsonObject> search(Req req, String text, com.google.gson.JsonElement areas, boolean weeklyOnly,
                                   boolean bySubsidy) {
        List<String> names = new ArrayList<>();
        if (areas != null && areas.isJsonArray()) {
            areas.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
        }
        List<JsonObject> factories = new ArrayList<>();
        for (JsonObject f : req.store().list("factories")) {
            if (f.get("name").getAsString().contains(text)
                    && (names.isEmpty() || names.contains(java.util.Objects.toString(
                            StartEndpoints.cityName(req.store(), f.get("cityId").getAsString()), "")))
                    && (!weeklyOnly || hasLabel(f, WEEKLY_LABEL))) {
                factories.add(f);
            }
        }
        if (bySubsidy) {
            factories.sort(Comparator.comparingInt((JsonObject f) -> f.get("returnFee").getAsInt()).reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : factories) {
            JsonObject r = new JsonObject();
            r.addProperty("RecruitTmpID", f.get("id").getAsInt());
            r.addProperty("RecruitName", f.get("name").getAsString());
            JsonObject q = quote(f);
            r.addProperty("MinSalary", q.get("MinSalary").getAsInt());
            r.addProperty("MaxSalary", q.get("MaxSalary").getAsInt());
            r.add("SubsidyList", q.get("SubsidyList"));
            out.add(r);
        }
        return out;
    }

    private static JsonObject quote(JsonObject f) {
        JsonObject q = new JsonObject();
        q.addProperty("MinSalary", f.get("minWage").getAsInt() * 100);
        q.addProperty("MaxSalary", f.get("maxWage").getAsInt() * 100);
        q.addProperty("SubsidyType", 1);
        JsonArray subsidies = new JsonArray();
        if (f.get("returnFee").getAsInt() > 0) {
            JsonObject s = new JsonObject();
            s.addProperty("Gender", 0);
            s.addProperty("SubsidyAmount", f.get("returnFee").getAsInt() * 100);
            s.addProperty("SubsidyDay", 30);
            subsidies.add(s);
        }
        q.add("SubsidyList", subsidies);
        q.add("LabourCostList", new JsonArray());
        q.add("EnrollFeeList", new JsonArray());
        return q;
    }

    private static JsonArray tags(Req req, JsonObject f) {
        JsonArray tags = new JsonArray();
        for (com.google.gson.JsonElement e : f.getAsJsonArray("labels")) {
            JsonObject label = req.store().find("labels", "id", e.getAsInt());
            if (label != null) {
                JsonObject t = new JsonObject();
                t.addProperty("TagID", label.get("id").getAsInt());
                t.addProperty("TagName", label.get("name").getAsString());
                tags.add(t);
            }
        }
        return tags;
    }

    /** A recruit as the lists show it. */
    static JsonObject summary(Req req, JsonObject f) {
        JsonObject r = new JsonObject();
        r.addProperty("RecruitTmpID", f.get("id").getAsInt());
        r.addProperty("RecruitName", f.get("name").getAsString());
        r.addProperty("ShowType", 1);
        r.addProperty("Scale", f.get("scale").getAsInt());
        r.addProperty("EntLogoUrl", f.get("cover").getAsString());
        r.addProperty("AreaCode", f.get("cityId").getAsString());
        r.addProperty("PayType", hasLabel(f, WEEKLY_LABEL) ? 1 : 0);
        r.add("QuoteDetail", quote(f));
        r.add("RecruitTagList", tags(req, f));
        r.addProperty("sendMoneyTest", f.get("returnFee").getAsInt() * 100);
        return r;
    }

    /** A recruit's detail: the summary, the enterprise with its factory pictures (category 1), and the user's follow and sign-up. */
    static JsonObject detail(Req req, JsonObject f) {
        JsonObject r = summary(req, f);
        JsonObject ent = new JsonObject();
        ent.addProperty("EntID", f.get("id").getAsInt());
        ent.addProperty("EntName", f.get("name").getAsString());
        ent.addProperty("Address", f.get("address").getAsString());
        ent.addProperty("AreaCode", f.get("cityId").getAsString());
        ent.addProperty("EntDesc", f.has("intro") ? f.get("intro").getAsString() : "");
        ent.addProperty("EntLogoUrl", f.get("cover").getAsString());
        ent.addProperty("Scale", f.get("scale").getAsInt());
        JsonArray pictures = new JsonArray();
        for (com.google.gson.JsonElement e : f.getAsJsonArray("pictures")) {
            JsonObject p = new JsonObject();
            p.addProperty("PicUrl", e.getAsString());
            p.addProperty("PicDesc", "厂区");
            p.addProperty("ProviderName", "");
            pictures.add(p);
        }
        JsonObject category = new JsonObject();
        category.addProperty("Category", 1);
        category.add("PicInfoList", pictures);
        JsonArray categories = new JsonArray();
        categories.add(category);
        ent.add("ShowPictureCategorys", categories);
        r.add("EnterpriseInfo", ent);
        r.addProperty("WarmTip", "报名后经纪人会尽快联系你");
        Store.User u = req.userOrNull();
        JsonObject related = new JsonObject();
        related.addProperty("FollowStatus", followed(u, f.get("id").getAsInt()));
        related.addProperty("IsApply", applied(u, f.get("id").getAsInt()));
        r.add("UserRelated", related);
        return r;
    }
}
