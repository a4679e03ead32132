/*
 * Builds request bodies from request objects. Before each build it reads the ticket cached as JSON
 * under the "wdals_bean" preference and, if that ticket is near expiry, asks WdAlsUtils for a new
 * one. It then serializes the object with Gson and passes the JSON and isReal to
 * ReqBodyUtils.buildReqBodyZX. The refresh callback is the only writer of that preference in this
 * class.
 */
package com.brideza.networklib.pojo.base;

import android.text.TextUtils;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.brideza.networklib.NetLibUtils;
import com.brideza.networklib.utils.ReqBodyUtils;
import com.brideza.networklib.wdals.WdAlsUtils;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.pojo.WdAlsBean;

public class ReqObjectToJson {
    public static String TAG = ReqObjectToJson.class.getSimpleName();

    public static ReqBody createReqBodyZX(Object reqObj, boolean isReal) {
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(NetLibUtils.getContext(), "wdals_bean", ""))) {
            WdAlsBean bean = GsonUtils.jsonStrToBean(SharedPreferencesUtils.getString(NetLibUtils.getContext(), "wdals_bean", ""), WdAlsBean.class);
            // 票据在5分钟内过期时提前刷新
            if ((bean.getTicketexpire() - 5 * 60) <= System.currentTimeMillis() / 1000) {
                KLog.i(TAG, "WDALS 即将过期！===>刷新");
                checkTicketTimeOUT();
            } else {
                KLog.i(TAG, "WDALS 未过期！===>继续使用");
            }
        }

        String content;
        // A null object still yields a body, built from the literal "{}".
        if (reqObj == null) {
            ReqBodyUtils reqBodyUtils = new ReqBodyUtils();
            return reqBodyUtils.buildReqBodyZX("{}", isReal);
        }
        Gson gson = new Gson();
        ReqBodyUtils reqBodyUtils = new ReqBodyUtils();
        content = gson.toJson(reqObj);
        return reqBodyUtils.buildReqBodyZX(content, isReal);
    }

    /**
     * 重新获取wdals票据并保存
     */
    private static void checkTicketTimeOUT() {
        WdAlsUtils.req(NetLibUtils.getContext(), new CallBackListener() {
            @Override
            public void success(WdAlsBean wdAlsBean) {
                KLog.i(TAG, "WDALS 获取成功===>", wdAlsBean.toString());
                SharedPreferencesUtils.saveString(NetLibUtils.getContext(), "wdals_bean", GsonUtils.objectToJsonStr(wdAlsBean));
            }

            @Override
            public void faild(String errorMsg) {
                KLog.e(TAG, "WDALS 请求失败！" + errorMsg);
                // An empty value makes later calls skip the expiry check until a ticket is saved
                // again.
                SharedPreferencesUtils.saveString(NetLibUtils.getContext(), "wdals_bean", "");
            }
        });
    }
}
