package com.brideza.mydagong.mywork.moneyhelp;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.ImportRecommendBean;
import com.brideza.mydagong.mywork.bean.OfflineStoreModel;
import com.brideza.mydagong.mywork.bean.SubStoreModel;
import com.brideza.mydagong.mywork.view.ActionDialog;

import com.flyco.dialog.widget.NormalDialog;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the money pages: amounts, messages for the server's codes, distances to stores, the
 * phone book, and the texts of their dialogs.
 */
public class BankUtils {

    /** Cents as yuan with two decimals: 12050 gives "120.50". */
    public static String formatMoney(int cents) {
        return String.format(Locale.CHINA, "%.2f", cents / 100.0);
    }

    /** The amount the withdraw page starts from (yuan, two decimals). */
    public static String formatAmount(int cents) {
        return formatMoney(cents);
    }

    /** The balance row is tappable once signed in. */
    public static void showLoggedInState(RelativeLayout moneyLayout) {
        moneyLayout.setEnabled(true);
        moneyLayout.setAlpha(1f);
    }

    /** Signed out, the balance row is dimmed (a tap still opens the login). */
    public static void showLoggedOutState(RelativeLayout moneyLayout) {
        moneyLayout.setAlpha(0.6f);
    }

    /** Asks whether the interview for the sign-up was passed. */
    public static NormalDialog setupResultDialog(int orderId, NormalDialog dialog) {
        dialog.title("面试结果").content("宝宝，你的面试通过了吗？").btnText("没通过", "通过了");
        return dialog;
    }

    /** What a failed work card or attendance upload is told, by the server's code. */
    public static String getUploadMessage(int code) {
        switch (code) {
            case 15101:
                return "该报名已上传过工牌";
            case 15102:
                return "考勤已上传,请等待审核";
            case 15103:
                return "补贴不存在或已失效";
            default:
                return "上传失败,请重新尝试";
        }
    }

    /** What a refused request of the money tab is told, by the server's code. */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 15104:
                return "补贴还未到领取时间";
            case 15105:
                return "补贴已领取";
            case 15106:
                return "报名信息有误,请重试";
            case 15107:
                return "该岗位已报名";
            default:
                return "请求失败,请稍后重试";
        }
    }

    /** Why a withdrawal can't be made now, by CanWithDraw (1, no bank card, has its own dialog). */
    public static ActionDialog setupWithdrawDialog(int status, ActionDialog dialog) {
        switch (status) {
            case 2:
                dialog.content("宝宝, 你的余额为0, 暂时不能提现哦~");
                break;
            case 3:
                dialog.content("宝宝, 你还有一笔提现正在处理中, 请耐心等待~");
                break;
            case 4:
                dialog.content("宝宝, 你的银行卡还在审核中, 审核通过后才能提现哦~");
                break;
            default:
                dialog.content("宝宝, 暂时不能提现哦~");
                break;
        }
        return dialog;
    }

    /** The card's bank and last four digits. */
    public static void showBankInfo(BankCardResBean card, TextView view) {
        String number = card.getAccountNum() == null ? "" : card.getAccountNum();
        String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
        view.setText(String.format("%s(%s)", card.getBankName() == null ? "" : card.getBankName(), last));
    }

    /** The distance in km between two positions (haversine). */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "1.23km" with the decimals given. */
    public static void setDistanceText(TextView view, double km, int decimals) {
        view.setText(String.format(Locale.CHINA, "%." + decimals + "fkm", km));
    }

    /** The distance from the user's fix to a store; nothing without a fix. */
    public static void showDistance(BDLocation location, double latitude, double longitude, TextView view) {
        if (location == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        setDistanceText(view, getDistance(location.getLatitude(), location.getLongitude(), latitude, longitude), 2);
    }

    static double distanceTo(BDLocation location, HubAreaResBean.HubAreaListBean.HubListBean hub) {
        if (location == null || hub == null || hub.getLonglat() == null) {
            return Double.MAX_VALUE;
        }
        return getDistance(location.getLatitude(), location.getLongitude(), hub.getLonglat().getLatitude(),
                hub.getLonglat().getLongitude());
    }

    /** The area's stores with their distances, into list (cleared first). */
    public static ArrayList<SubStoreModel> toSubStoreList(ArrayList<SubStoreModel> list,
                                                          List<HubAreaResBean.HubAreaListBean.HubListBean> hubs,
                                                          BDLocation location) {
        list.clear();
        for (HubAreaResBean.HubAreaListBean.HubListBean hub : hubs) {
            SubStoreModel model = new SubStoreModel(hub);
            model.setDis(distanceTo(location, hub));
            list.add(model);
        }
        return list;
    }

    /** Orders stores nearest first. */
    public static class StoreComparator implements Comparator<HubAreaResBean.HubAreaListBean.HubListBean> {
        private final BDLocation location;

        public StoreComparator(BDLocation location) {
            this.location = location;
        }

        @Override
        public int compare(HubAreaResBean.HubAreaListBean.HubListBean a, HubAreaResBean.HubAreaListBean.HubListBean b) {
            return Double.compare(distanceTo(location, a), distanceTo(location, b));
        }
    }

    /** Orders areas by their nearest store (stores already sorted nearest first). */
    public static class DistanceComparator implements Comparator<OfflineStoreModel> {
        private final BDLocation location;

        public DistanceComparator(BDLocation location) {
            this.location = location;
        }

        private double nearest(OfflineStoreModel area) {
            List<HubAreaResBean.HubAreaListBean.HubListBean> hubs = area.getHubAreaListBean() == null ? null
                    : area.getHubAreaListBean().getHubList();
            return hubs == null || hubs.isEmpty() ? Double.MAX_VALUE : distanceTo(location, hubs.get(0));
        }

        @Override
        public int compare(OfflineStoreModel a, OfflineStoreModel b) {
            return Double.compare(nearest(a), nearest(b));
        }
    }

    /** The phone book: each contact's "name" and "phone". */
    public static ArrayList<HashMap<String, String>> getPhoneContacts(Context context) {
        ArrayList<HashMap<String, String>> contacts = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                HashMap<String, String> contact = new HashMap<>();
                contact.put("name", c.getString(0) == null ? "" : c.getString(0));
                contact.put("phone", c.getString(1) == null ? "" : c.getString(1).replaceAll("[ -]", ""));
                contacts.add(contact);
            }
        } catch (RuntimeException e) {
            // no access to the contacts: an empty list
        }
        return contacts;
    }

    /**
     * The result of importing friends: some already recommended (many or one) besides the new
     * ones, all of them already recommended, or all new.
     */
    public static void setImportMessage(ImportRecommendBean bean, NormalDialog dialog, String many, String one, String exist,
                                        String success) {
        int existing = bean.getimportedCount();
        int added = bean.getimportSuccessCount();
        if (existing > 1 && added > 0) {
            dialog.content(many);
        } else if (existing == 1 && added > 0) {
            dialog.content(one);
        } else if (existing > 0) {
            dialog.content(exist);
        } else {
            dialog.content(success);
        }
    }
}
