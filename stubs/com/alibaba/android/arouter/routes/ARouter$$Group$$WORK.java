// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.work.activity.CallMeByBossActivity;
import com.brideza.mydagong.mywork.home.work.activity.CategoryActivity;
import com.brideza.mydagong.mywork.home.work.activity.ChoiseAddrActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$WORK implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/WORK/CHOISE/ADDR", RouteMeta.build(RouteType.ACTIVITY, ChoiseAddrActivity.class, "/WORK/CHOISE/ADDR", "WORK", null, -1, 0));
        atlas.put("/WORK/CATEGORY", RouteMeta.build(RouteType.ACTIVITY, CategoryActivity.class, "/WORK/CATEGORY", "WORK", new HashMap<String, Integer>() {{
            put("type", 3);
        }}, -1, 1));
        atlas.put("/WORK/CALLMEBYBOSS", RouteMeta.build(RouteType.ACTIVITY, CallMeByBossActivity.class, "/WORK/CALLMEBYBOSS", "WORK", null, -1, 1));
    }
}
