// Stand-in for the app's backend servers (see JobServer): version C's security check after login
// (SMS code, login, the ID number's last four digits, the re-input phone), its correction records
// and its OCR-free bank card pages (paths Woda_C/C_*).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Version C's endpoints of the security check and the personal pages. Requests are
 * version C's envelope (Token, Uid, Data).
 */
final class VersionCSecurityEndpoints implements Endpoints {
    /** The code of a wrong ID number in the security check. */
    static final int ID_NUM_WRONG = 30101;

    @Override
    public void register(JobServer s) {
        // The code goes out as the SMS (logged) and is answered too: the app fills it in.
        s.on("C_CertCode", req -> Reply.ok(req.store().sendCode(mobile(req.str("SPhone", "")))));
        s.on("C_Login", VersionCSecurityEndpoints::login);
        s.on("C_CheckIDNum", req -> {
            Store.User u = req.store().user(req.num("TmpUserID", 0));
            if (u == null) {
                throw new Reply.Failure(404, "用户不存在，请重新登录");
            }
            String digits = req.str("IDCardNum", "").trim().toUpperCase();
            if (u.idCardNum.isEmpty()) {
                throw new Reply.Failure(403, "尚未实名认证");
            }
            if (digits.length() != 4 || !u.idCardNum.toUpperCase().endsWith(digits)) {
                throw new Reply.Failure(ID_NUM_WRONG, "身份证号码不正确");
            }
            return Reply.ok();
        });
        // A card whose number failed the check waits, with its photo, for a person to review it.
        s.on("C_ReviewBankCard", req -> {
            Store.User u = req.user();
            String number = req.str("AccountNum", "");
            if (!number.matches("\\d{12,19}")) {
                throw new Reply.Failure(400, "银行卡号格式不正确");
            }
            if (req.str("PicPath", "").isEmpty()) {
                throw new Reply.Failure(400, "请上传银行卡照片");
            }
            JsonObject card = new JsonObject();
            card.addProperty("AccountNum", number);
            card.addProperty("BankName", req.str("BankName", ""));
            card.addProperty("PicPath", req.str("PicPath", ""));
            card.addProperty("PicNumPath", req.str("PicNumPath", ""));
            card.addProperty("ExpireDate", req.str("ExpireDate", ""));
            card.addProperty("CreateTime", VersionCEndpoints.now());
            cardsInReview(u).add(card);
            return Reply.ok();
        });
        s.on("C_ErrorCorrRecords", req -> {
            List<JsonObject> all = corrections(req.user());
            int index = Math.max(0, req.integer("IRecordIndex", 0));
            int size = Math.max(1, req.integer("IRecordSize", 20));
            List<JsonObject> records = new ArrayList<>();
            for (int i = index; i < Math.min(all.size(), index + size); i++) {
                records.add(record(req.store(), all.get(i), all.size() - i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("RecordCount", all.size());
            o.add("RecordList", Store.array(records));
            return Reply.ok(o);
        });
        s.on("C_ReInputPhone", req -> {
            Store.User u = req.user();
            String mobile = mobile(req.str("mobile", ""));
            reInputPhones(u).add(mobile);
            return Reply.ok();
        });
    }

    static String mobile(String m) {
        m = m.replace(" ", "");
        if (!m.matches("1\\d{10}")) {
            throw new Reply.Failure(400, "手机号码格式不正确");
        }
        return m;
    }

    /** The user's corrections of job details, newest first, as C_ErrorUgc (VersionCFindJobEndpoints) keeps them. */
    static List<JsonObject> corrections(Store.User u) {
        return u.state("c.corrections", ArrayList::new);
    }

    /**
     * A correction as its record: the factory's name, the field and the new content, the picture,
     * the time and the review (1 under review, 2 accepted, 3 refused with ReviewInfo).
     */
    static JsonObject record(Store store, JsonObject c, int id) {
        int recruitId = c.has("RecruitTmpID") ? c.get("RecruitTmpID").getAsInt() : 0;
        JsonObject factory = store.find("factories", "id", recruitId);
        JsonObject r = new JsonObject();
        r.addProperty("IFeeBackInfoID", id);
        r.addProperty("IRecruitTmpID", recruitId);
        r.addProperty("SCompName", factory == null ? "" : factory.get("name").getAsString());
        r.addProperty("SDnTypeName", str(c, "DpType"));
        r.addProperty("SMemberUpCont", str(c, "SetContent"));
        r.addProperty("SCommitPicPath", str(c, "PicPath"));
        r.addProperty("SUploadTime", str(c, "CreateTime"));
        r.addProperty("IReviewStatus", c.has("ReviewStatus") ? c.get("ReviewStatus").getAsInt() : 1);
        r.addProperty("SReviewInfo", str(c, "ReviewInfo"));
        return r;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static List<JsonObject> cardsInReview(Store.User u) {
        return u.state("c.bankCardsChecking", ArrayList::new);
    }

    static List<String> reInputPhones(Store.User u) {
        return u.state("c.reInputPhones", ArrayList::new);
    }

    /** SMS-code login; with IsNeedRegAgain the phone's old account is dropped and registered anew. */
    static Reply login(Req req) {
        Store store = req.store();
        String mobile = req.need("Mobile").trim();
        if (!store.checkCode(mobile, req.str("CertCode"))) {
            return Reply.fail(303, "验证码错误或已过期");
        }
        Store.User old = store.userByMobile(mobile);
        if (old != null && req.bool("IsNeedRegAgain")) {
            store.removeUser(old.id);
        }
        boolean registered = store.userByMobile(mobile) != null;
        Store.User u = store.userFor(mobile);
        Store.Session session = store.signIn(u);
        JsonObject o = new JsonObject();
        o.addProperty("Token", session.token);
        o.addProperty("UserID", u.id);
        o.addProperty("UUID", u.id);
        o.addProperty("TokenExpireTimeStamp", session.expiresAt / 1000);
        o.addProperty("ServerTimeStamp", System.currentTimeMillis() / 1000);
        o.addProperty("RealName", u.name);
        o.addProperty("IsCheckIDCard", !u.idCardNum.isEmpty());
        o.addProperty("CertStatus", u.idCardNum.isEmpty() ? 0 : 1);
        o.addProperty("RegisterStatus", !registered);
        return Reply.ok(o);
    }
}
