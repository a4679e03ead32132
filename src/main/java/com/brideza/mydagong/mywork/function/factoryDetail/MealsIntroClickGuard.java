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
 * 食宿介绍纠错按钮的防重复点击监听
 */
class MealsIntroClickGuard extends DebouncedClickListener {

    final FactoryDetailActivity activity;
    /**
     * Raw list. Every element must be a FactoryItemInfoEntity, or the cast in onNoDoubleClick
     * throws ClassCastException.
     */
    final ArrayList listTemp;

    MealsIntroClickGuard(FactoryDetailActivity activity, int clickInterval, ArrayList listTemp) {
        super(clickInterval);
        this.activity = activity;
        this.listTemp = listTemp;
    }

    @Override
    @BlackList
    protected void onNoDoubleClick(View view) {
        // A signed-out tap only starts login. The meals correction screen opens on a later tap,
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
            OneUtil.goLogin(new MealsIntroLoginCallback(this));
        } else {
            // With factoryId 0 the tap does nothing and shows no message.
            if (activity.factoryId != 0) {
                List<Map<String, String>> linkedList = new ArrayList<>();
                for (int i = 0; i < listTemp.size(); i++) {
                    // One single-entry map per item keeps duplicate keys and list order. An empty
                    // list still opens the screen, with no rows.
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put(((FactoryItemInfoEntity) listTemp.get(i)).getKey(), ((FactoryItemInfoEntity) listTemp.get(i)).getValue());
                    linkedList.add(stringStringMap);
                }
                //食宿介绍纠错
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrection, null);
                UgcAmendActivity.start(activity,
                        linkedList, 0, activity.factoryId, activity.factoryName, "食宿介绍");
            }
        }
    }
}
