/*
 * ARouter interceptor that decides, before a navigation goes ahead, whether the target may open.
 * Four entry paths always continue. Any other path continues when the user is logged in or the
 * postcard extra is 0. Otherwise the interceptor may close other pages, opens the login route and
 * interrupts the original navigation. Each branch of process ends in exactly one callback call,
 * either onContinue or onInterrupt.
 */
package com.brideza.mydagong.mywork.utils.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.ActivityManager;
import com.socks.library.KLog;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.home.MainActivity;
import com.brideza.networklib.utils.UserSpUtils;

/**
 * 登录拦截器
 */
@Interceptor(priority = 1)
public class LoginInterceptorImpl implements IInterceptor {
    public final String TAG=getClass().getSimpleName();

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path=postcard.getPath();
        boolean canDir= false;
        // LOGIN must stay in this list: the interceptor itself navigates to LOGIN below, and that
        // navigation passes through this same check.
        switch (path){
            case ARouterPathUtils.LOGIN:
                case ARouterPathUtils.MAIN:
                    case ARouterPathUtils.SPLASH:
                        case ARouterPathUtils.GUIDE:{
                canDir=true;
            }
            break;
        }
        if (canDir) {
            callback.onContinue(postcard);
            return;
        }
        KLog.d(path);

        // extra 0: no login needed; extra 1: go to login without closing other pages
        if (!UserSpUtils.isLogined(MyApplication.getApp())&&postcard.getExtra()!=0) {
            //跳转到登录activity
            if (postcard.getExtra()!=1){
                // Any extra value other than 0 and 1 also closes pages through ActivityManager,
                // keeping the one named by MainActivity's simple name.
                ActivityManager.getInstance().finishButOne(MainActivity.class.getSimpleName());
            }
           ARouter.getInstance().build(ARouterPathUtils.LOGIN).navigation();
           // Interrupting with null stops the requested route, so the user reaches it only by
           // navigating again after login.
           callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
