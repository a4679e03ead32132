/*
 * Application subclass that does the app's start-up work, but only in the main process. There it
 * sets up toasts, MMKV storage, an ExoPlayer-backed video player, push, location, the picture
 * picker folder, a greenDAO session, the X5 web core, analytics pre-init, one-key login and the
 * login manager. Other processes return right after super.onCreate, so the static instance and the
 * session stay null there. The instance then acts as a global holder: callers read and write the
 * cached user, city and background flag through getInstance, and reach the database through
 * getDaoSession. getResources pins the font scale so the system text size setting does not enlarge
 * text.
 */
package com.brideza.mydagong.mywork;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.common.app.base.commonutils.CommonManager;
import com.common.app.base.commonutils.ContextHolder;
import com.common.app.base.picturepicker.helper.PickerGlobalConfig;
import com.common.app.base.picturepicker.helper.pick.PickerManager;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.QbSdkStandIn;
import com.umeng.commonsdk.UMConfigure;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.db.DaoMaster;
import com.brideza.mydagong.mywork.entity.db.DaoSession;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.service.LocationHelper;
import com.brideza.mydagong.mywork.util.LogoutHelper;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.ProcessUtils;
import com.brideza.mydagong.mywork.utils.ILoginFilter;
import com.brideza.mydagong.mywork.utils.LoginManger;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.greendao.database.Database;

public class WodedagongApp extends Application {

    /**
     * Set only by onCreate in the main process; it stays null before onCreate and in every other
     * process, so getInstance can return null.
     */
    private static WodedagongApp instance;
    private UserInfoEntity userInfo;
    private CityEntity cityInfo;

    public LocationHelper service;
    /**
     * Starts true and changes only through setFromBackground; this class never reads it itself.
     */
    private boolean fromBackground=true;
    private DaoSession daoSession;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so classes in secondary dex files can be loaded by
        // the start-up code below.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // 仅在主进程中初始化
        if (!getPackageName().equals(ProcessUtils.getProcessName(getApplicationContext()))) {
            // Any process whose name differs from the package name stops here, skipping all setup
            // below, including instance, service and daoSession.
            return;
        }
        ToastUtils.init(this);
        String dir = MMKV.initialize(this);
        System.out.println("mmkv root: " + dir);
        // 使用ExoPlayer解码
        VideoViewConfig videoViewConfig = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create()).build();
        VideoViewManager.setConfig(videoViewConfig);
        // Assigned only after the toast, MMKV and player setup, so code run by those calls cannot
        // yet rely on getInstance.
        instance = this;
        AppStateHolder.getInstance().reset();
        ContextHolder.init(this);

        PersistenceUtil.refreshUserInfo();

        OssUploader.getInstance(this);

        CommonManager.getInstance().init();
        JPushInterface.init(getApplicationContext());
        JPushInterface.setDebugMode(true);


        // Built with the application context and kept in this public field for other code; it
        // exists only in the main process.
        service = new LocationHelper(getApplicationContext());

        // 图片选择器的存储目录
        String diskPath = null;
        // Any exception while finding or creating the folder is swallowed, leaving diskPath null,
        // and the picker is then configured with that null path.
        try {
            File dfile = Environment.getExternalStoragePublicDirectory("wodedagong");
            if (!dfile.exists()){
                dfile.mkdirs();
            }
            diskPath = dfile.getAbsolutePath();
        }
        catch(Exception e){
        }

        PickerGlobalConfig.Builder builder = new PickerGlobalConfig.Builder();
        builder.setPath(diskPath);
        PickerGlobalConfig pickerGlobalConfig = builder.build();
        PickerManager.getInstance().setConfig(pickerGlobalConfig);

        // Opens or creates the database named "records-db" through greenDAO's generated helper;
        // getWritableDb creates the schema on first use.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "records-db");
        //获取可写数据库
        Database db = helper.getWritableDb();
        //获取数据库对象
        DaoSession daoSession = new DaoMaster(db).newSession();
        // The local variable shadows the field, so this assignment is what makes the session
        // visible to getDaoSession.
        this.daoSession = daoSession;

        HashMap<String, Object> map = new HashMap<>();
        // Passed to initTbsSettings before initX5Environment so the setting is in place when the
        // X5 core loads.
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        // Only pre-initialisation is done here; no full UMConfigure.init call appears in this
        // class.
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","woda");
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean initSuc) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功

                Log.e("app", " onViewInitFinished is " + initSuc);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // The first start uses the application context; if isTbsCoreInited still reports false
        // afterwards, initialisation is started a second time with this Application.
        QbSdkStandIn.initX5Environment(getApplicationContext(),
                cb);
        if (!QbSdk.isTbsCoreInited()) {
            QbSdkStandIn.initX5Environment(this, cb);
        }


        // The result code and message are only logged; start-up neither waits for them nor reacts
        // to them.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_ONE_KEY_LOGIN_APP_ID", "YOUR_ONE_KEY_LOGIN_APP_KEY", new InitListener() {
            @Override
            public void getInitStatus(final int code, String result) {
                Log.i("OneKeyLoginManager", "初始化code=" + code + "result==" + result);
            }
        });


        // loginFilter is an instance field initialiser, so it is already assigned when onCreate
        // passes it here.
        LoginManger.getInstance().init(this,loginFilter);
    }

    /**
     * Forces fontScale back to 1 on every call, so text ignores the system font size. For example,
     * a 1.3 setting is overwritten with 1 and the resources are updated in place before being
     * returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Returns null until the main process has run onCreate, and always returns null in other
     * processes.
     */
    public static WodedagongApp getInstance(){
        return instance;
    }

    public void setUserInfo(UserInfoEntity data) {
        this.userInfo = data;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public CityEntity getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityEntity cityInfo) {
        this.cityInfo = cityInfo;
    }

    public boolean isFromBackground() {
        return fromBackground;
    }

    public void setFromBackground(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }


    /**
     * Null outside the main process, because the session is created in onCreate only after the
     * process check.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }






    /**
     * Handed to LoginManger at start-up. Its login method first calls LogoutHelper.logout and then
     * opens LoginActivity.
     */
    ILoginFilter loginFilter = new ILoginFilter() {
        @Override
        public void login(Context mContext) {
            LogoutHelper.logout();
            Intent intent = new Intent(mContext, LoginActivity.class);
            // The activity is started from the Application rather than from mContext, and starting
            // one from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity( intent);
        }

        @Override
        public boolean isLogin(Context mContext) {
            // Always reports not logged in, whatever context is passed.
            return false;
        }

        // Empty, so clearing the login status has no effect here.
        @Override
        public void clearLoginStatus(Context mContext) {

        }
    };

}
