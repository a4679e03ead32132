// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.mine.activity.FeedBackHistoryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/feedback/history", RouteMeta.build(RouteType.ACTIVITY, FeedBackHistoryActivity.class, "/feedback/history", "feedback", null, -1, 1));
    }
}
