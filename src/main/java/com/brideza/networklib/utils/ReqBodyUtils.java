/*
 * Builds signed request envelopes. User id and token come from UserSpUtils, the clock offset comes
 * from stored preferences, and a cached ticket bean is read as JSON from SharedPreferences. That
 * bean is refreshed through WdAlsUtils when it nears expiry. The request's fields are concatenated
 * in a fixed order, MD5-hashed and uppercased into the sign.
 */
package com.brideza.networklib.utils;

import android.os.Build;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.pojo.base.ReqBody;
import com.brideza.networklib.wdals.WdAlsUtils;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.pojo.WdAlsBean;

import java.util.Locale;

public class ReqBodyUtils {
    private static String TAG = ReqBodyUtils.class.getSimpleName();

    /**
     * The payload is kept twice: as the JSON string that is signed and sent, and as the raw
     * object.
     */
    public static <T> ReqBody<T> buildReqBodyZX(T data, boolean hasUid) {
        ReqBody<T> reqBody = new ReqBody<>();
        String dataStr = "";
        if (data instanceof String) {
            dataStr = (String) data;
        } else {
            if (data == null) {
                dataStr = "{}";
            } else {
                dataStr = GsonUtils.jsonBeanToString(data);
            }
        }
        // Guests get uid 0 and an empty token, and those values enter the signature too.
        if (UserSpUtils.isLogined(NetLibUtils.getContext())) {
            reqBody.setUid(UserSpUtils.getUserId(NetLibUtils.getContext()));
            reqBody.setToken(UserSpUtils.getUserToken(NetLibUtils.getContext()));
        } else {
            reqBody.setUid(0l);
            reqBody.setToken("");
        }
        reqBody.setAppVer(NetLibUtils.VERSION_NUM);
        reqBody.setDeviceName(Build.MODEL);
        // Seconds plus the stored server-minus-local offset, e.g. local 1000 and offset 15 gives
        // 1015.
        reqBody.setTimeStamp(System.currentTimeMillis() / 1000L + UserSpUtils.getTimeStep(NetLibUtils.getContext()));
        reqBody.setData(dataStr);
        reqBody.setRawData(data);

        // The bean is read once here, and this same local value is used for the signature and
        // ticket below.
        WdAlsBean wdAlsBean = GsonUtils.jsonStrToBean(SharedPreferencesUtils.getString(NetLibUtils.getContext(),
                SharedPreferenceKeyConst.WDALSBEAN, ""), WdAlsBean.class);
        //票据一小时内过期时提前刷新
        if (wdAlsBean == null || wdAlsBean.getTicketexpire() - System.currentTimeMillis() / 1000L < 3600L) {
            // The refresh only rewrites preferences, so this request still uses the old bean, or
            // an empty key; later requests pick up the new one. For example, expiry 5000 at time
            // 2000 leaves 3000 < 3600 and triggers a refresh.
            WdAlsUtils.req(NetLibUtils.getContext(), new CallBackListener() {
                @Override
                public void success(WdAlsBean newBean) {
                    SharedPreferencesUtils.saveString(NetLibUtils.getContext(), SharedPreferenceKeyConst.WDALSBEAN,
                            GsonUtils.objectToJsonStr(newBean));
                }

                @Override
                public void faild(String errorMsg) {
                    // On failure the stored bean is blanked, so the next request will ask again.
                    SharedPreferencesUtils.saveString(NetLibUtils.getContext(), SharedPreferenceKeyConst.WDALSBEAN, "");
                }
            });
        }
        String ticketKey = wdAlsBean == null ? "" : wdAlsBean.getTicketkey();
        // Order and content must not change. Any reordering, or a locale-dependent lowercase,
        // would produce a different hash.
        String signStr = NetlibConstUtils.APP_KEY + reqBody.getTimeStamp() + dataStr + ticketKey + reqBody.getAppVer()
                + reqBody.uid + NetLibUtils.getAndroidID() + reqBody.getDeviceType().toLowerCase(Locale.ROOT);
        reqBody.setSign(MD5Utils.Md5(signStr).toUpperCase(Locale.ROOT));
        KLog.i(TAG, "sign", reqBody.getSign());
        // With no bean, both the ticket key in the sign and the ticket itself are absent.
        reqBody.setTicket(wdAlsBean == null ? null : wdAlsBean.getSessionticket());
        KLog.i(TAG, "reqBodyStr", reqBody.toString());
        return reqBody;
    }

}
