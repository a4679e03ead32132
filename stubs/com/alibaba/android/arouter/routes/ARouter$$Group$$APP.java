// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.mydagong.mywork.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$APP implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/APP/LOGIN", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/APP/LOGIN", "APP", null, -1, 0));
        atlas.put("/APP/MAIN", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/APP/MAIN", "APP", null, -1, 0));
    }
}
