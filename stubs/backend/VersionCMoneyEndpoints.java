// Stand-in for the app's backend servers (see JobServer): version C's money tab (paths Woda_C/C_*):
// the user's sign-ups as enroll orders, the subsidy countdowns, work-card and attendance photos,
// interview results, giving up, the labour office's phone and the actions on an order.
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The money tab's endpoints. Each sign-up of the user's state "c.enrolls" (VersionCFindJobEndpoints) is an enroll
 * order: this class gives it a UserOrderID and keeps its step (OrderStep, 2 once applied), its
 * interview, work card (AuditStatus 1 under review, 3 passed, 4 refused) and attendance in the same
 * record. An order whose work card passed, of a recruit that pays a subsidy, is a subsidy order
 * named by its UserOrderID (CountdownID), counting down SubsidyDay days from the review (CountStatus
 * 1, 2 once over, 3 when the attendance is asked for, 4 when received).
 */
final class VersionCMoneyEndpoints implements Endpoints {
    /** The step a new sign-up is at (the application has gone to the broker). */
    static final int STEP_APPLIED = 2;
    /** The step of an order with the interview's result. */
    static final int STEP_INTERVIEWED = 7;
    /** The step of an order whose work card is being reviewed (or was refused). */
    static final int STEP_WORK_CARD = 8;
    static final int WORK_CARD_CHECKING = 1;
    static final int WORK_CARD_PASSED = 3;
    /** The codes BankUtils.getUploadMessage tells the user. */
    static final int WORK_CARD_ALREADY = 15101;
    static final int NO_SUBSIDY = 15103;
    static final int SUBSIDY_DAYS = 30;

    @Override
    public void register(JobServer s) {
        s.on("C_EnrollList", req -> {
            Store.User u = req.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : orders(u)) {
                out.add(enrollOrder(req, u, e));
            }
            return Reply.ok(Store.array(out));
        });
        s.on("C_SubsidyList", req -> {
            Store.User u = req.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : orders(u)) {
                JsonObject f = req.store().find("factories", "id", e.get("RecruitTmpID").getAsInt());
                if (workCardStatus(e) == WORK_CARD_PASSED && f != null && f.get("returnFee").getAsInt() > 0) {
                    out.add(subsidyOrder(req, u, e, f));
                }
            }
            return Reply.ok(Store.array(out));
        });
        s.on("C_GiveUpEnroll", req -> {
            Store.User u = req.user();
            JsonObject e = order(u, req.integer("UserOrderID", 0));
            VersionCFindJobEndpoints.enrolls(u).remove(e);
            return Reply.ok();
        });
        s.on("C_ConfirmInterview", req -> {
            JsonObject e = order(req.user(), req.integer("UserOrderID", 0));
            int result = req.integer("InterviewStatus", 0);
            if (result < 1 || result > 3) {
                throw new Reply.Failure(400, "面试结果不正确");
            }
            JsonObject interview = new JsonObject();
            interview.addProperty("InterviewID", e.get("UserOrderID").getAsInt());
            interview.addProperty("UserInterviewStatus", result);
            interview.addProperty("StatusSource", 1);
            e.add("Interview", interview);
            e.addProperty("OrderStep", STEP_INTERVIEWED);
            return Reply.ok();
        });
        s.on("C_PutWorkCard", req -> {
            JsonObject e = order(req.user(), req.integer("UserOrderID", 0));
            int status = workCardStatus(e);
            if (status == WORK_CARD_CHECKING || status == WORK_CARD_PASSED) {
                throw new Reply.Failure(WORK_CARD_ALREADY, "该报名已上传过工牌");
            }
            JsonObject card = new JsonObject();
            card.addProperty("AuditStatus", WORK_CARD_CHECKING);
            card.addProperty("WCAuditFailReason", 0);
            card.addProperty("CardPicPath", uploaded(req, req.str("CardPicPath", "")));
            e.add("WorkCard", card);
            e.addProperty("OrderStep", STEP_WORK_CARD);
            return Reply.ok();
        });
        s.on("C_PutCheckinRecord", req -> {
            JsonObject e = subsidy(req, req.user(), req.integer("CountdownID", 0));
            if (countStatus(e) == 4) {
                throw new Reply.Failure(NO_SUBSIDY, "补贴已领取");
            }
            // a second photo takes the place of the first (the tab offers 重新上传考勤)
            e.addProperty("CheckinPicPath", uploaded(req, req.str("CheckinPicPath", "")));
            return Reply.ok();
        });
        s.on("C_ReceiveSubsidy", req -> {
            Store.User u = req.user();
            JsonObject e = subsidy(req, u, req.integer("CountdownID", 0));
            if (countStatus(e) != 2) {
                throw new Reply.Failure(400, countStatus(e) == 4 ? "补贴已领取" : "补贴还不能领取");
            }
            long amount = req.store().find("factories", "id", e.get("RecruitTmpID").getAsInt()).get("returnFee").getAsLong() * 100;
            VersionCWalletEndpoints.balance(u).addAndGet(amount);
            VersionCEndpoints.addAccountLine(u, "领取补贴", amount);
            e.addProperty("CountStatus", 4);
            return Reply.ok();
        });
        // The labour office of the order given (UserOrderID).
        s.on("C_LaborPhone", req -> {
            Store.User u = req.user();
            int id = req.integer("UserOrderID", 0);
            JsonObject found = null;
            for (JsonObject e : orders(u)) {
                if (e.has("DistributeLabor") && e.get("UserOrderID").getAsInt() == id) {
                    found = e;
                }
            }
            if (found == null) {
                throw new Reply.Failure(404, "暂无劳务公司");
            }
            return Reply.ok(found.getAsJsonObject("DistributeLabor").get("LaborManMobile").getAsString());
        });
        // An action on an order gets a one-time code; submitting the code carries it out (recorded).
        s.on("C_OrderAction", req -> {
            Store.User u = req.user();
            JsonObject action = new JsonObject();
            action.addProperty("UserOrderID", req.integer("UserOrderID", 0));
            action.addProperty("Action", req.integer("InterviewStatus", 0));
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            pendingActions(u).put(code, action);
            return Reply.ok(code);
        });
        s.on("C_SubmitOrder", req -> {
            Store.User u = req.user();
            JsonObject action = pendingActions(u).remove(req.str("code", ""));
            if (action == null) {
                throw new Reply.Failure(404, "操作已失效,请重试");
            }
            action.addProperty("SubmitTime", VersionCEndpoints.now());
            u.<List<JsonObject>>state("c.orderActions", ArrayList::new).add(action);
            return Reply.ok();
        });
    }

    static Map<String, JsonObject> pendingActions(Store.User u) {
        return u.state("c.orderCodes", HashMap::new);
    }

    /** The user's sign-ups, each given its UserOrderID and step the first time it is read. */
    static List<JsonObject> orders(Store.User u) {
        List<JsonObject> enrolls = VersionCFindJobEndpoints.enrolls(u);
        AtomicInteger next = u.state("c.nextOrderId", () -> new AtomicInteger(1));
        for (int i = enrolls.size() - 1; i >= 0; i--) {
            JsonObject e = enrolls.get(i);
            if (!e.has("UserOrderID")) {
                e.addProperty("UserOrderID", next.getAndIncrement());
            }
            if (!e.has("OrderStep")) {
                e.addProperty("OrderStep", STEP_APPLIED);
            }
        }
        return new ArrayList<>(enrolls);
    }

    static JsonObject order(Store.User u, int id) {
        for (JsonObject e : orders(u)) {
            if (e.get("UserOrderID").getAsInt() == id) {
                return e;
            }
        }
        throw new Reply.Failure(404, "报名信息不存在");
    }

    static int workCardStatus(JsonObject e) {
        return e.has("WorkCard") ? e.getAsJsonObject("WorkCard").get("AuditStatus").getAsInt() : 0;
    }

    /** The order's subsidy countdown, or NO_SUBSIDY. */
    static JsonObject subsidy(Req req, Store.User u, int countdownId) {
        for (JsonObject e : orders(u)) {
            JsonObject f = req.store().find("factories", "id", e.get("RecruitTmpID").getAsInt());
            if (e.get("UserOrderID").getAsInt() == countdownId && workCardStatus(e) == WORK_CARD_PASSED
                    && f != null && f.get("returnFee").getAsInt() > 0) {
                return e;
            }
        }
        throw new Reply.Failure(NO_SUBSIDY, "补贴不存在或已失效");
    }

    /** A photo the app names by the key C_UploadFile gave it: it must be in the OSS stand-in. */
    static String uploaded(Req req, String key) {
        if (key.isEmpty() || !OssEndpoints.objects(req.store()).containsKey(key)) {
            throw new Reply.Failure(400, "请先上传图片");
        }
        return key;
    }

    /** When the countdown ends: SUBSIDY_DAYS after the work card passed (its ReviewTime, else the sign-up). */
    static Date remindDate(JsonObject e) {
        JsonObject card = e.getAsJsonObject("WorkCard");
        String from = card.has("ReviewTime") ? card.get("ReviewTime").getAsString() : e.get("CreateTime").getAsString();
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(from);
            return new Date(start.getTime() + SUBSIDY_DAYS * 24L * 3600 * 1000);
        } catch (ParseException ex) {
            return new Date();
        }
    }

    /** 1 counting down, 2 over (may be received), 3 the attendance is asked for, 4 received (as stored). */
    static int countStatus(JsonObject e) {
        if (e.has("CountStatus")) {
            return e.get("CountStatus").getAsInt();
        }
        return new Date().before(remindDate(e)) ? 1 : 2;
    }

    private static String phone(Req req, Store.User u) {
        return VersionCEndpoints.broker(req, u).get("mobile").getAsString();
    }

    static JsonObject enrollOrder(Req req, Store.User u, JsonObject e) {
        JsonObject f = req.store().find("factories", "id", e.get("RecruitTmpID").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("UserOrderID", e.get("UserOrderID").getAsInt());
        o.addProperty("OrderStep", e.get("OrderStep").getAsInt());
        o.addProperty("Phone", phone(req, u));
        JsonObject recruit = new JsonObject();
        recruit.addProperty("RecruitID", e.get("RecruitTmpID").getAsInt());
        recruit.addProperty("RecruitName", e.get("RecruitName").getAsString());
        JsonObject salary = new JsonObject();
        if (f != null) {
            recruit.addProperty("PayType", VersionCFindJobEndpoints.summary(req, f).get("PayType").getAsInt());
            salary.addProperty("SubsidyAmount", f.get("returnFee").getAsInt() * 100);
            salary.addProperty("RecruitSalary", f.get("minWage").getAsInt() + "-" + f.get("maxWage").getAsInt());
        }
        recruit.add("SalaryInfo", salary);
        o.add("Recruit", recruit);
        JsonObject assign = new JsonObject();
        assign.addProperty("AssignTime", e.get("CreateTime").getAsString());
        o.add("AssignInfo", assign);
        for (String key : new String[]{"Interview", "WorkCard", "DistributeLabor", "PreCheckin", "DispatchOrder", "DispatchOrderFlow"}) {
            if (e.has(key)) {
                o.add(key, e.get(key));
            }
        }
        return o;
    }

    static JsonObject subsidyOrder(Req req, Store.User u, JsonObject e, JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("CountdownID", e.get("UserOrderID").getAsInt());
        o.addProperty("RecruitName", e.get("RecruitName").getAsString());
        o.addProperty("Amount", f.get("returnFee").getAsInt() * 100);
        o.addProperty("InterviewDate", e.get("CreateTime").getAsString().substring(0, 10));
        o.addProperty("RemindDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(remindDate(e)));
        o.addProperty("CountStatus", countStatus(e));
        o.addProperty("Phone", phone(req, u));
        o.addProperty("SubsidyType", 1);
        o.addProperty("Source", 1);
        o.addProperty("UserReceiveableID", e.get("UserOrderID").getAsInt());
        o.addProperty("PayType", VersionCFindJobEndpoints.summary(req, f).get("PayType").getAsInt());
        o.addProperty("Whether", e.has("CheckinPicPath"));
        return o;
    }
}
