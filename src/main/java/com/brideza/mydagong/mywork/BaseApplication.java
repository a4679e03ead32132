/*
 * Sets up the process when the app starts: attachBaseContext installs multidex, then onCreate
 * stores the running instance and initialises preferences, location, the ID-card native library,
 * image preview, analytics and routing. It then resets the resource configuration, configures
 * Universal Image Loader and GalleryFinal, and builds the Dagger ActivityComponent. Activity
 * lifecycle callbacks keep ActivityStack in step, adding each activity when it is created and
 * removing it when it is destroyed. getComponent returns null until onCreate has built the
 * component, and getInstance returns the running application only after onCreate has stored it.
 */
package com.brideza.mydagong.mywork;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.commonsdk.UMConfigure;
import com.brideza.mydagong.mywork.basetool.ActivityComponent;
import com.brideza.mydagong.mywork.basetool.DaggerActivityComponent;
import com.brideza.mydagong.mywork.basetool.ApplicationModule;
import com.brideza.mydagong.mywork.basetool.DefaultModule;
import com.brideza.mydagong.mywork.basetool.ServiceModule;
import com.brideza.mydagong.mywork.common.download.SoDownloadManager;
import com.brideza.mydagong.mywork.imageloader.ImagePreviewCallback;
import com.brideza.mydagong.mywork.imagepreview.ImagePreviewManager;
import com.brideza.mydagong.mywork.parts.qa.UILImageLoader;
import com.brideza.mydagong.mywork.parts.qa.ScrollPauseListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.NativeLibLoader;

import java.io.File;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;
    /**
     * One eighth of the maximum heap, fixed when the class loads; for example, a 256 MiB heap
     * gives a 32 MiB memory cache for the image loader.
     */
    private static final int sMemoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
    private ActivityComponent mComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can be loaded by everything
        // onCreate initialises.
        MultiDex.install(this);
    }

    /**
     * Returns the instance stored in onCreate. The lazy branch runs only if this is called before
     * onCreate, and then it builds a separate object that the framework never attached.
     */
    public static BaseApplication getInstance() {
        synchronized (BaseApplication.class) {
            if (sInstance == null) {
                sInstance = new BaseApplication();
            }
            return sInstance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any initialiser below, and code such as the bank card adapter that calls
        // getInstance, sees the running application.
        sInstance = this;
        SpUtils.init(this);
        LocationHelper.getInstance().init(this);
        checkIdCardLibrary();
        ImagePreviewManager.getInstance().init(new ImagePreviewCallback());
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        // The login page C's screens open (login.LoginActivity) injects its extras through ARouter.
        ARouter.init(this);

        // Runs after the SDK initialisers above and before the image setup below.
        resetConfiguration();
        initImageLoader();
        initGalleryFinal();

        // The modules are built once per process; everything later injected through getComponent
        // shares this component.
        mComponent = DaggerActivityComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .defaultModule(new DefaultModule())
                .serviceModule(new ServiceModule())
                .build();

        // Only creation and destruction matter here. ActivityStack therefore holds every activity
        // from onCreate until onDestroy, including stopped ones.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                ActivityStack.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                ActivityStack.getInstance().removeActivity(activity);
            }

        });

    }

    private void resetConfiguration() {
        // Overwrites the resources' configuration with default values, so user settings such as
        // font scale go back to the default (font scale 1.0) for resources read through this
        // Application.
        Resources res = super.getResources();
        //设置默认的Configuration
        Configuration config = new Configuration();
        config.setToDefaults();

        res.updateConfiguration(config, res.getDisplayMetrics());
    }


    /**
     * 身份证提取附加库,判断是否存在
     */
    private void checkIdCardLibrary() {
        NativeLibLoader loader = new NativeLibLoader(this);
        // Nothing happens if the library is already available. Otherwise it is installed from the
        // local file at soFilePath when that file exists, and the archive is downloaded only when
        // it does not.
        if (!loader.hasLibrary("libIDCARDDLL.so")) {
            File file = new File(NativeLibLoader.soFilePath);
            if (file.exists()) {
                loader.installLibrary();
            } else {
                SoDownloadManager.getInstance().download("https://cdn.example/android-release/so.zip");
            }
        }
    }


    private void initImageLoader() {

        // Uses the same empty drawable for a missing URI, while loading and on failure. Caching
        // covers both memory and disk, and EXIF orientation is respected. RGB_565 uses 2 bytes per
        // pixel instead of 4, which halves the bitmap memory at the cost of alpha.
        DisplayImageOptions defaultDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty).showImageOnLoading(R.drawable.empty).showImageOnFail(R.drawable.empty)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below the UI thread.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.defaultDisplayImageOptions(defaultDisplayImageOptions);
        // Keeps one decoded size per URI in memory rather than several scaled copies.
        builder.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the MD5 of the image URI, so any URI maps to a valid file
        // name.
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        builder.memoryCacheSize(sMemoryCacheSize);
        // LIFO serves the newest request first, so rows that just scrolled into view load before
        // ones already scrolled away.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);

        // The global ImageLoader must be initialised before any display call, which is why this
        // runs during onCreate.
        ImageLoader.getInstance().init(builder.build());
    }

    private void initGalleryFinal() {

        // White title text and icons on an opaque blue bar; each colour is ARGB, and 0xFF is full
        // alpha.
        ThemeConfig config = new ThemeConfig.Builder()
                .setIconBack(R.mipmap.icon_back_white)
                .setTitleBarTextColor(0xFFFFFFFF)
                .setTitleBarBgColor(0xFF3D8EFA)
                .setIconCamera(R.drawable.ic_camera_enhance_white_24dp)
                .setIconRotate(R.drawable.ic_crop_rotate_white_24dp)
                .build();

        // GalleryFinal gets the application context, the UIL-based image loader and the theme
        // above.
        CoreConfig coreConfig = new CoreConfig.Builder(BaseApplication.this, new UILImageLoader(), config)
                .setPauseOnScrollListener(new ScrollPauseListener(false, true))
                .build();
        GalleryFinal.init(coreConfig);
    }

    /**
     * Returns null if called before onCreate has built the component.
     */
    public ActivityComponent getComponent() {

        return mComponent;
    }

}
