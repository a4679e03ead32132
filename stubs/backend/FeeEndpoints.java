// Stand-in for the app's backend servers (see JobServer): the subsidy (返费) countdowns, the old
// subsidies found by ID number, bank cards and the recommendations with their referral fee.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Countdowns (Woda_AttentionManager/*CountDown*, ReceiveMoney, GetRetFeeHis, RetFeeAuth) belong to
 * the signed-in user. A countdown's return date is its entry date plus its return days; the
 * latest one set is current until it is received, deleted or replaced, and the others are its
 * history. GetCountDown answers {@link #NO_COUNTDOWN} when there is no current one.
 *
 * The subsidy and recommendation systems know people by ID number: GetUUidByIDCardNum takes the
 * last four characters or the whole number and answers how many people match (Number) and, for
 * exactly one, that person's Uid, UUid and a Token. The WD_SUBS_, WD_UACC_, WD_UREC_ and WD_IFEE_
 * calls carry those as their Token, Uid and Uuid.
 */
final class FeeEndpoints implements Endpoints {
    /** GetCountDown: the user has no current countdown. */
    static final int NO_COUNTDOWN = 60119;
    /** The subsidy or recommendation credentials are missing or unknown. */
    static final int NOT_VERIFIED = 401;

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** One countdown of a user. Amounts are in fen (1/100 yuan). */
    static final class Countdown {
        long id;
        int amount;
        int returnDays;
        String laborName = "";
        String mobile = "";
        String enterDate = "";
        String entName = "";
        int receiveAmount;
        boolean received;
        String receiveTime = "";
        String workCardUrl = "";
        String voucherUrl = "";
        long created;
        boolean current;
    }

    /** A person of the subsidy and recommendation systems; seeded, changed by the calls. */
    static final class Person {
        final String idCardNum;
        final long uid;
        final long uuid;
        final List<JsonObject> approvedCards = new ArrayList<>();
        final List<JsonObject> checkingCards = new ArrayList<>();
        final List<JsonObject> subsidies = new ArrayList<>();
        final List<JsonObject> recommends = new ArrayList<>();

        Person(String idCardNum, long uid, long uuid) {
            this.idCardNum = idCardNum;
            this.uid = uid;
            this.uuid = uuid;
        }
    }

    /** The people, their tokens and the applications sent, kept in the store's state. */
    static final class People {
        final List<Person> all = new ArrayList<>();
        final Map<String, Person> tokens = new HashMap<>();
        /** Referral-fee applications: InviteID to {BankAccountID, AccountNum}. */
        final Map<Integer, JsonObject> inviteFees = new LinkedHashMap<>();
        long nextCountdownId = 1001;
    }

    @Override
    public void register(JobServer s) {
        s.on("GetCountDown", FeeEndpoints::currentCountdown);
        s.on("SetCountDown", FeeEndpoints::setCountdown);
        s.on("ModCountDown", FeeEndpoints::modifyCountdown);
        s.on("ReceiveMoney", FeeEndpoints::receiveMoney);
        s.on("DeleteCountDown", FeeEndpoints::deleteCountdowns);
        s.on("GetRetFeeHis", FeeEndpoints::history);
        s.on("RetFeeAuth", FeeEndpoints::feeAuth);
        s.on("GetUUidByIDCardNum", FeeEndpoints::checkIdCard);
        s.on("WD_SUBS_GetSubsidyList", req -> {
            JsonObject o = new JsonObject();
            o.add("SubsidyList", Store.array(person(req).subsidies));
            return Reply.ok(o);
        });
        s.on("WD_SUBS_SubsidyApply", FeeEndpoints::applySubsidy);
        s.on("WD_SUBS_PutCheckinRecord", FeeEndpoints::checkin);
        s.on("WD_UACC_GetBankCardList", req -> {
            Person p = person(req);
            JsonObject o = new JsonObject();
            o.add("BankCards", Store.array(p.approvedCards));
            o.add("BankCardsChecking", Store.array(p.checkingCards));
            o.add("ErrBankCards", new JsonArray());
            return Reply.ok(o);
        });
        s.on("WD_UREC_GetMyRecommendsByPage", FeeEndpoints::recommends);
        s.on("WD_IFEE_CreateInviteFee", FeeEndpoints::inviteFee);
    }

    // ---- countdowns of the signed-in user

    static List<Countdown> countdowns(Req req) {
        return req.user().state("a3.countdowns", ArrayList::new);
    }

    static Countdown current(List<Countdown> list) {
        for (Countdown c : list) {
            if (c.current) {
                return c;
            }
        }
        return null;
    }

    static Countdown find(Req req, long id) {
        for (Countdown c : countdowns(req)) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Reply.Failure(404, "倒计时不存在");
    }

    /** The return date: entry date plus return days, at midnight. */
    static String expireDate(Countdown c) {
        try {
            SimpleDateFormat day = new SimpleDateFormat(DAY, Locale.CHINA);
            day.setLenient(false);
            Calendar cal = Calendar.getInstance();
            cal.setTime(day.parse(c.enterDate));
            cal.add(Calendar.DAY_OF_MONTH, c.returnDays);
            return new SimpleDateFormat(TIME, Locale.CHINA).format(cal.getTime());
        } catch (ParseException e) {
            throw new Reply.Failure(400, "入职日期格式不正确");
        }
    }

    /** Reads the form fields of SetCountDown and ModCountDown into c. */
    static void fill(Req req, Countdown c) {
        c.enterDate = req.need("EnterDate");
        c.returnDays = req.integer("ReturnDays", -1);
        if (c.returnDays < 0) {
            throw new Reply.Failure(400, "请填写返费天数");
        }
        c.amount = Math.max(0, req.integer("Amount", 0));
        c.laborName = req.str("LaborName", "");
        c.mobile = req.str("Mobile", "");
        c.entName = req.str("EnterEntName", "");
        expireDate(c);
    }

    /** FeeAlertEntity. */
    static JsonObject alert(Countdown c) {
        JsonObject o = new JsonObject();
        o.addProperty("AssSubsRemindId", c.id);
        o.addProperty("Amount", c.amount);
        o.addProperty("ReturnDays", c.returnDays);
        o.addProperty("LaborName", c.laborName);
        o.addProperty("Mobile", c.mobile);
        o.addProperty("EnterDate", c.enterDate);
        o.addProperty("ExpireDate", expireDate(c));
        o.addProperty("EnterEntName", c.entName);
        o.addProperty("ReceiveAmt", c.receiveAmount);
        o.addProperty("ReceiveDate", c.receiveTime);
        o.addProperty("IsReceived", c.received ? 1 : 0);
        o.addProperty("WorkCardUrl", c.workCardUrl);
        o.addProperty("VoucherUrl", c.voucherUrl);
        o.addProperty("IsEnabled", 1);
        o.addProperty("CreatedDate", new SimpleDateFormat(TIME, Locale.CHINA).format(c.created));
        return o;
    }

    /** FeeRecordEntity. */
    static JsonObject record(Countdown c) {
        JsonObject o = new JsonObject();
        o.addProperty("AssSubsRemindId", c.id);
        o.addProperty("PromiseFee", c.amount);
        o.addProperty("ReturnDays", c.returnDays);
        o.addProperty("LaborName", c.laborName);
        o.addProperty("Mobile", c.mobile);
        o.addProperty("EnterDate", c.enterDate);
        o.addProperty("ExpireDate", expireDate(c));
        o.addProperty("EnterEntName", c.entName);
        o.addProperty("ReceiveAmount", c.receiveAmount);
        o.addProperty("ReceiveDate", c.receiveTime);
        o.addProperty("IsReceived", c.received);
        o.addProperty("WorkCardUrl", c.workCardUrl);
        o.addProperty("VoucherUrl", c.voucherUrl);
        return o;
    }

    static Reply currentCountdown(Req req) {
        Countdown c = current(countdowns(req));
        return c == null ? Reply.fail(NO_COUNTDOWN, "还没有返费倒计时") : Reply.ok(alert(c));
    }

    /** A new current countdown; the old one is deleted (DeleteOld) or goes to the history. */
    static Reply setCountdown(Req req) {
        List<Countdown> list = countdowns(req);
        Countdown c = new Countdown();
        fill(req, c);
        Countdown old = current(list);
        if (old != null) {
            old.current = false;
            if (req.bool("DeleteOld")) {
                list.remove(old);
            }
        }
        People people = people(req.store());
        c.id = people.nextCountdownId++;
        c.created = System.currentTimeMillis();
        c.current = true;
        list.add(c);
        JsonObject o = new JsonObject();
        o.addProperty("AssSubsRemindId", c.id);
        return Reply.ok(o);
    }

    static Reply modifyCountdown(Req req) {
        Countdown c = find(req, req.num("AssSubsRemindId", 0));
        fill(req, c);
        if (c.received) {
            c.receiveAmount = Math.max(0, req.integer("ReceiveAmt", c.receiveAmount));
        }
        return Reply.ok();
    }

    /** The money of a countdown arrived (0: used up); it leaves the current slot. */
    static Reply receiveMoney(Req req) {
        Countdown c = find(req, req.num("AssSubsRemindId", 0));
        int amount = req.integer("ReceiveAmount", -1);
        if (amount < 0) {
            return Reply.fail(400, "请填写到账金额");
        }
        c.received = true;
        c.receiveAmount = amount;
        c.receiveTime = req.str("ReceiveTime", new SimpleDateFormat(TIME, Locale.CHINA).format(System.currentTimeMillis()));
        c.current = false;
        return Reply.ok();
    }

    static Reply deleteCountdowns(Req req) {
        JsonElement ids = req.value("AssSubsRemindIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Reply.fail(400, "请选择要删除的倒计时");
        }
        List<Countdown> list = countdowns(req);
        for (JsonElement id : ids.getAsJsonArray()) {
            list.removeIf(c -> c.id == id.getAsLong());
        }
        return Reply.ok();
    }

    /** Countdowns other than the current one: SortBy 1 newest first, 2 by return date; paged. */
    static Reply history(Req req) {
        List<Countdown> list = new ArrayList<>();
        for (Countdown c : countdowns(req)) {
            if (!c.current) {
                list.add(c);
            }
        }
        if (req.integer("SortBy", 1) == 2) {
            list.sort(Comparator.comparing(FeeEndpoints::expireDate));
        } else {
            list.sort(Comparator.comparingLong((Countdown c) -> c.created).thenComparingLong(c -> c.id).reversed());
        }
        int size = Math.max(1, req.integer("RecordSize", 10));
        JsonArray page = new JsonArray();
        for (Countdown c : Store.slice(list, Math.max(0, req.integer("RecordIndex", 0)), size)) {
            page.add(record(c));
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalRetFeeNum", list.size());
        o.add("GetRetFeeHisList", page);
        return Reply.ok(o);
    }

    /** Work-card and voucher photos of a countdown; a photo not sent stays as it was. */
    static Reply feeAuth(Req req) {
        Countdown c = find(req, req.num("AssSubsRemindId", 0));
        if (!req.has("WorkCardUrl") && !req.has("VoucherUrl")) {
            return Reply.fail(400, "没有图片");
        }
        c.workCardUrl = req.str("WorkCardUrl", c.workCardUrl);
        c.voucherUrl = req.str("VoucherUrl", c.voucherUrl);
        return Reply.ok();
    }

    // ---- people known by ID number

    static People people(Store store) {
        return store.state("a3.people", FeeEndpoints::seed);
    }

    /** The person of the request's Token and Uid; answers NOT_VERIFIED otherwise. */
    static Person person(Req req) {
        Person p = people(req.store()).tokens.get(req.token());
        if (p == null || p.uid != req.uid()) {
            throw new Reply.Failure(NOT_VERIFIED, "请先验证身份证");
        }
        return p;
    }

    /** Last four characters or the whole 15/18-character number; Number is how many match. */
    static Reply checkIdCard(Req req) {
        String id = req.need("IDCardNum").trim().toUpperCase(Locale.ROOT);
        if (id.length() != 4 && id.length() != 15 && id.length() != 18) {
            return Reply.fail(400, "身份证号格式不正确");
        }
        People people = people(req.store());
        List<Person> found = new ArrayList<>();
        for (Person p : people.all) {
            if (id.length() == 4 ? p.idCardNum.endsWith(id) : p.idCardNum.equals(id)) {
                found.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Number", found.size());
        if (found.size() == 1) {
            Person p = found.get(0);
            String token = UUID.randomUUID().toString().replace("-", "");
            people.tokens.put(token, p);
            o.addProperty("Uid", p.uid);
            o.addProperty("UUid", p.uuid);
            o.addProperty("Token", token);
        }
        return Reply.ok(o);
    }

    static JsonObject subsidy(Person p, int countdownId) {
        for (JsonObject o : p.subsidies) {
            if (o.get("CountdownID").getAsInt() == countdownId) {
                return o;
            }
        }
        throw new Reply.Failure(404, "补贴不存在");
    }

    static JsonObject approvedCard(Person p, int bankAccountId) {
        for (JsonObject card : p.approvedCards) {
            if (card.get("BankAccountID").getAsInt() == bankAccountId) {
                return card;
            }
        }
        throw new Reply.Failure(400, "银行卡不可用，请选择审核通过的银行卡");
    }

    /** Asks for a subsidy that waits for payment (CountStatus 1) to be paid to an approved card. */
    static Reply applySubsidy(Req req) {
        Person p = person(req);
        JsonObject order = subsidy(p, req.integer("CountdownID", 0));
        JsonObject card = approvedCard(p, req.integer("BankAccountID", 0));
        if (order.get("CountStatus").getAsInt() != 1) {
            return Reply.fail(400, "这笔补贴现在不能申请");
        }
        if (order.get("PayUser").getAsInt() == 1 && req.str("OpenInfo", "").trim().isEmpty()) {
            return Reply.fail(400, "请填写开户行信息");
        }
        order.addProperty("CountStatus", 2);
        order.addProperty("BankAccountID", card.get("BankAccountID").getAsInt());
        order.addProperty("AccountNum", card.get("AccountNum").getAsString());
        order.addProperty("OpenInfo", req.str("OpenInfo", ""));
        return Reply.ok();
    }

    /** The attendance photo of a subsidy that asks for one (CountStatus 3); it then waits. */
    static Reply checkin(Req req) {
        Person p = person(req);
        JsonObject order = subsidy(p, req.integer("CountdownID", 0));
        String picture = req.need("CheckinPicPath");
        if (order.get("CountStatus").getAsInt() != 3) {
            return Reply.fail(400, "这笔补贴不需要上传考勤");
        }
        order.addProperty("CheckinPicPath", picture);
        order.addProperty("CountStatus", 2);
        return Reply.ok();
    }

    /**
     * The person's recommendations: RecomStatus lists the statuses wanted (9999: all); QCType 1
     * searches the phone, 0 the name, for QueryCondition. Without credentials the list is empty.
     */
    static Reply recommends(Req req) {
        Person p = people(req.store()).tokens.get(req.token());
        List<JsonObject> list = new ArrayList<>();
        if (p != null && p.uid == req.uid()) {
            JsonElement statuses = req.value("RecomStatus");
            List<Integer> wanted = new ArrayList<>();
            if (statuses != null && statuses.isJsonArray()) {
                for (JsonElement e : statuses.getAsJsonArray()) {
                    wanted.add(e.getAsInt());
                }
            }
            String query = req.str("QueryCondition", "").trim();
            String field = req.integer("QCType", 0) == 1 ? "Phone" : "Name";
            for (JsonObject r : p.recommends) {
                boolean status = wanted.isEmpty() || wanted.contains(9999) || wanted.contains(r.get("RecomStatus").getAsInt());
                if (status && (query.isEmpty() || r.get(field).getAsString().contains(query))) {
                    list.add(r);
                }
            }
        }
        int index = Math.max(0, req.integer("RecordIndex", 0));
        int size = Math.max(1, req.integer("RecordSize", 20));
        List<JsonObject> page = Store.slice(list, index, size);
        JsonObject o = new JsonObject();
        o.addProperty("RecordCount", list.size());
        o.addProperty("IsEnd", index + page.size() >= list.size());
        o.add("MyRecommList", Store.array(page));
        return Reply.ok(o);
    }

    /** Applies for the referral fee of a joined recommendation (RecomStatus 2, PayStatus 0). */
    static Reply inviteFee(Req req) {
        Person p = person(req);
        int inviteId = req.integer("InviteID", 0);
        JsonObject recommend = null;
        for (JsonObject r : p.recommends) {
            if (r.get("RecommendId").getAsInt() == inviteId) {
                recommend = r;
            }
        }
        if (recommend == null) {
            return Reply.fail(404, "推荐记录不存在");
        }
        JsonObject card = approvedCard(p, req.integer("BankAccountID", 0));
        if (recommend.get("RecomStatus").getAsInt() != 2 || recommend.get("PayStatus").getAsInt() != 0
                || recommend.get("ApplyStatus").getAsInt() != 0) {
            return Reply.fail(400, "这笔推荐费现在不能申请");
        }
        recommend.addProperty("ApplyStatus", 1);
        JsonObject application = new JsonObject();
        application.addProperty("BankAccountID", card.get("BankAccountID").getAsInt());
        application.addProperty("AccountNum", card.get("AccountNum").getAsString());
        people(req.store()).inviteFees.put(inviteId, application);
        return Reply.ok();
    }

    // ---- seed

    static JsonObject card(int id, String bank, String number, boolean isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty("BankAccountID", id);
        o.addProperty("BankName", bank);
        o.addProperty("AccountNum", number);
        o.addProperty("Defaut", isDefault);
        o.addProperty("CreateTime", "2024-03-01 10:00:00");
        o.addProperty("OpenInfo", "");
        return o;
    }

    /** A subsidy order: PayUser 1 is paid by the labour company; CountStatus 1 to 5. */
    static JsonObject order(int id, int payUser, int status, int amount, String factory, String labor) {
        JsonObject o = new JsonObject();
        o.addProperty("CountdownID", id);
        o.addProperty("PayUser", payUser);
        o.addProperty("CountStatus", status);
        o.addProperty("Amount", amount);
        o.addProperty("RecruitName", factory);
        o.addProperty("InterviewDate", "2024-03-05");
        o.addProperty("RemindDate", "2024-05-05 00:00:00");
        o.addProperty("Phone", "13800000000");
        o.addProperty("SubsidyType", 1);
        o.addProperty("Source", 1);
        o.addProperty("UserReceiveableID", id);
        o.addProperty("Whether", status == 4);
        if (status == 5) {
            o.addProperty("VoidReason", "未满足在职天数");
        }
        JsonObject laborObject = new JsonObject();
        laborObject.addProperty("LaborName", labor);
        laborObject.addProperty("Name", "王经理");
        laborObject.addProperty("Mobile", "13900000000");
        o.add("LaborObject", laborObject);
        JsonObject struct = new JsonObject();
        struct.addProperty("AllWorkDay", "30");
        struct.addProperty("LastWorkDay", "12");
        struct.addProperty("Remark", "在职满30天可领");
        o.add("SubsidyStruct", struct);
        return o;
    }

    static JsonObject recommend(int id, String name, String phone, int recomStatus, int payStatus, long money) {
        JsonObject o = new JsonObject();
        o.addProperty("RecommendId", id);
        o.addProperty("Name", name);
        o.addProperty("Phone", phone);
        o.addProperty("RecommendPhone", phone);
        o.addProperty("RecomStatus", recomStatus);
        o.addProperty("PayStatus", payStatus);
        o.addProperty("ApplyStatus", 0);
        o.addProperty("RecomMoney", money);
        o.addProperty("SettleStatus", 0);
        o.addProperty("OldSettleStatus", 0);
        o.addProperty("GivenTime", payStatus == 1 ? "2024-04-01 09:00:00" : "");
        o.addProperty("CancelTime", recomStatus == 3 ? "2024-04-02 09:00:00" : "");
        o.addProperty("CancelRemark", "");
        return o;
    }

    /**
     * Three people: two share the last four characters 1234 (so those need the whole number),
     * one has no card yet but one under review, and one has nothing at all.
     */
    static People seed() {
        People people = new People();
        Person a = new Person("110101199003071234", 3001, 9001);
        a.approvedCards.add(card(501, "中国工商银行", "6222020200112233445", true));
        a.approvedCards.add(card(502, "中国建设银行", "6217000010002223334", false));
        a.subsidies.add(order(7001, 0, 1, 150000, "富士康科技", "顺心劳务"));
        a.subsidies.add(order(7002, 0, 3, 80000, "立讯精密", "顺心劳务"));
        a.subsidies.add(order(7003, 1, 4, 50000, "比亚迪", "诚信劳务"));
        a.subsidies.add(order(7004, 0, 5, 30000, "歌尔股份", "顺心劳务"));
        a.recommends.add(recommend(8001, "李四", "13711112222", 2, 0, 10000));
        a.recommends.add(recommend(8002, "王五", "13733334444", 0, 0, 10000));
        a.recommends.add(recommend(8003, "赵六", "13755556666", 2, 1, 20000));
        a.recommends.add(recommend(8004, "钱七", "13777778888", 3, 3, 10000));
        Person b = new Person("440301199212121234", 3002, 9002);
        b.checkingCards.add(card(601, "招商银行", "6225880011112222", true));
        b.subsidies.add(order(7101, 0, 1, 120000, "富士康科技", "顺心劳务"));
        b.recommends.add(recommend(8101, "孙八", "13799990000", 2, 0, 10000));
        Person c = new Person("320102198507075678", 3003, 9003);
        people.all.add(a);
        people.all.add(b);
        people.all.add(c);
        return people;
    }
}
