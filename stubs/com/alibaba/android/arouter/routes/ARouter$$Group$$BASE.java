// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.common.activity.BaseWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$BASE implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/BASE/WEBVIEW", RouteMeta.build(RouteType.ACTIVITY, BaseWebViewActivity.class, "/BASE/WEBVIEW", "BASE", new HashMap<String, Integer>() {{
            put("type", 3);
            put("title", 8);
            put("path", 8);
            put("params", 8);
            put("entId", 3);
            put("entShortName", 8);
        }}, -1, 0));
    }
}
