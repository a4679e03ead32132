// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.login.CompanyInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$company implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/company/info", RouteMeta.build(RouteType.ACTIVITY, CompanyInfoActivity.class, "/company/info", "company", new HashMap<String, Integer>() {{
            put("type", 3);
        }}, -1, 0));
    }
}
