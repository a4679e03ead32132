/*
 * Application subclass that stores itself in a static field when created, so other code can reach
 * it, and offers separate setup calls for KLog, ARouter and the swipe-back helper, plus an exit
 * for the whole process. None of the setup calls run on their own; callers invoke them after
 * onCreate.
 */
package com.cn.zenlenix;

import android.app.Application;
import android.os.Process;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.zenlenix.utils.ActivityManager;
import com.socks.library.KLog;

public class SuperBaseApplication extends Application {
    private static SuperBaseApplication superBaseApplication;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here, so getInstance returns null until onCreate has run.
        superBaseApplication = this;
    }

    public static SuperBaseApplication getInstance() {
        return superBaseApplication;
    }

    public void initLogUtils(boolean isdebug) {
        KLog.init(isdebug, "KLOG:");
    }


    public static void exit() {
        System.out.println(" app 退出系统...............");
        // Asks every tracked activity to finish before the process is killed on the next line.
        ActivityManager.getInstance().finishAll();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 初始化阿里路由
     *
     * @param isdebug
     */
    public void initArouter(boolean isdebug) {
        if (isdebug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }


    public void initBGASwipeBackHelper() {
        // 初始化滑动返回辅助类
        BGASwipeBackHelper.init(superBaseApplication, null);
    }

}
