// Route table of the app for ARouter (served), as its annotation processor writes it from @Route
// and @Interceptor: the screens' paths (extra 1: the login interceptor sends a signed-out user to
// login first) and the login interceptor.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.brideza.mydagong.mywork.utils.arouter.LoginInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, LoginInterceptorImpl.class);
    }
}
