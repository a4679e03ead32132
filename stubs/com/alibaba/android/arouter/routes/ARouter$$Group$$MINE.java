// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.mine.activity.AboutAppActivity;
import com.brideza.mydagong.mywork.home.mine.activity.AboutUSActivity;
import com.brideza.mydagong.mywork.home.mine.activity.FeedBackActivity;
import com.brideza.mydagong.mywork.home.mine.activity.LogoutActivity;
import com.brideza.mydagong.mywork.home.mine.activity.LogoutReasonActivity;
import com.brideza.mydagong.mywork.home.mine.activity.LogoutSendSMSActivity;
import com.brideza.mydagong.mywork.home.mine.activity.LogoutSureActivity;
import com.brideza.mydagong.mywork.home.mine.activity.MyAgentActivity;
import com.brideza.mydagong.mywork.home.mine.activity.MyApplyJobActivity;
import com.brideza.mydagong.mywork.home.mine.activity.MyCollectActivity;
import com.brideza.mydagong.mywork.home.mine.activity.SettingActivity;
import com.brideza.mydagong.mywork.home.mine.activity.UpDateHistoryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MINE implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/MINE/ABOUTUS", RouteMeta.build(RouteType.ACTIVITY, AboutUSActivity.class, "/MINE/ABOUTUS", "MINE", null, -1, 0));
        atlas.put("/MINE/ABOUTAPP", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/MINE/ABOUTAPP", "MINE", null, -1, 0));
        atlas.put("/MINE/SETTING", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/MINE/SETTING", "MINE", null, -1, 0));
        atlas.put("/MINE/AGENT", RouteMeta.build(RouteType.ACTIVITY, MyAgentActivity.class, "/MINE/AGENT", "MINE", null, -1, 1));
        atlas.put("/MINE/COLLECT", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/MINE/COLLECT", "MINE", null, -1, 1));
        atlas.put("/MINE/APPLY/JOB", RouteMeta.build(RouteType.ACTIVITY, MyApplyJobActivity.class, "/MINE/APPLY/JOB", "MINE", null, -1, 1));
        atlas.put("/MINE/UPDATE/HISTORY", RouteMeta.build(RouteType.ACTIVITY, UpDateHistoryActivity.class, "/MINE/UPDATE/HISTORY", "MINE", null, -1, 1));
        atlas.put("/MINE/FEEDBACK", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/MINE/FEEDBACK", "MINE", null, -1, 1));
        atlas.put("/MINE/LOGOUT", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/MINE/LOGOUT", "MINE", null, -1, 1));
        atlas.put("/MINE/LOGOUT/REASON", RouteMeta.build(RouteType.ACTIVITY, LogoutReasonActivity.class, "/MINE/LOGOUT/REASON", "MINE", null, -1, 1));
        atlas.put("/MINE/LOGOUT/SENDSMS", RouteMeta.build(RouteType.ACTIVITY, LogoutSendSMSActivity.class, "/MINE/LOGOUT/SENDSMS", "MINE", null, -1, 1));
        atlas.put("/MINE/LOGOUT/SURE", RouteMeta.build(RouteType.ACTIVITY, LogoutSureActivity.class, "/MINE/LOGOUT/SURE", "MINE", null, -1, 1));
    }
}
