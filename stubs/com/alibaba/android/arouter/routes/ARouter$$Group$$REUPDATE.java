// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.mine.activity.ReUpDateHistoryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$REUPDATE implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/REUPDATE/PIC", RouteMeta.build(RouteType.ACTIVITY, ReUpDateHistoryActivity.class, "/REUPDATE/PIC", "REUPDATE", null, -1, 1));
    }
}
