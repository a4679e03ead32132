package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.brideza.mydagong.mywork.function.ugc.UgcAmendActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同介绍纠错按钮的防重复点击监听
 */
class ContractIntroClickGuard extends DebouncedClickListener {

    final FactoryDetailActivity activity;
    /**
     * Raw list. Every element must be a FactoryItemInfoEntity, or the cast in onNoDoubleClick
     * throws ClassCastException.
     */
    final ArrayList contractTemp;

    ContractIntroClickGuard(FactoryDetailActivity activity, int clickInterval, ArrayList contractTemp) {
        super(clickInterval);
        this.activity = activity;
        this.contractTemp = contractTemp;
    }

    @Override
    @BlackList
    protected void onNoDoubleClick(View view) {
        // A signed-out tap only starts login. The contract correction screen opens on a later tap,
        // once signed in.
        if (!UserSession.isLoggedIn()) {
            activity.showLoading();
            try {
                JSONObject params = new JSONObject();
                params.put("EntranceType", 7);
                AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneUtil.goLogin(new ContractIntroLoginCallback(this));
        } else {
            // With factoryId 0 the tap does nothing and shows no message.
            if (activity.factoryId != 0) {
                List<Map<String, String>> linkedList = new ArrayList<>();
                for (int i = 0; i < contractTemp.size(); i++) {
                    // One single-entry map per item keeps duplicate keys and list order. An empty
                    // list still opens the screen, with no rows.
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put(((FactoryItemInfoEntity) contractTemp.get(i)).getKey(), ((FactoryItemInfoEntity) contractTemp.get(i)).getValue());
                    linkedList.add(stringStringMap);
                }
                //合同纠错
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrection, null);
                UgcAmendActivity.start(activity,
                        linkedList, 0, activity.factoryId, activity.factoryName, "合同介绍");
            }
        }
    }
}
