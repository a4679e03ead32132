// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("APP", ARouter$$Group$$APP.class);
        routes.put("MAIN", ARouter$$Group$$MAIN.class);
        routes.put("BASE", ARouter$$Group$$BASE.class);
        routes.put("MANUFACTURING", ARouter$$Group$$MANUFACTURING.class);
        routes.put("manufacturingzone", ARouter$$Group$$manufacturingzone.class);
        routes.put("WORK", ARouter$$Group$$WORK.class);
        routes.put("company", ARouter$$Group$$company.class);
        routes.put("MINE", ARouter$$Group$$MINE.class);
        routes.put("mime", ARouter$$Group$$mime.class);
        routes.put("REUPDATE", ARouter$$Group$$REUPDATE.class);
        routes.put("feedback", ARouter$$Group$$feedback.class);
    }
}
