/*
 * Base activity for MVP screens. In onCreate it registers itself with the app-wide activity
 * manager, lets content draw behind a transparent status bar, and builds one receive dialog in
 * name-input mode. Presenter callbacks arrive through showDialog, showStatus and showLoading. A
 * payload that starts and ends with braces triggers either an event-bus post plus a presenter
 * restart, or the real-name prompt; any other payload just shows the message as a toast. On
 * confirm, the name prompt checks the network and hands the typed text to the presenter.
 * showLoading closes the dialog and starts the presenter again, and onDestroy releases the
 * presenter before calling super.
 */
package com.brideza.mydagong.mywork.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.mvpframe.base.BaseFrameActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.AppManager;
import com.brideza.mydagong.mywork.view.receivedialog.WDInputRealNameDialog;
import com.brideza.mydagong.mywork.widget.LoadingDialog;
import com.brideza.mydagong.mywork.woda.receivedialog.WDReceiveDialogUtil;

import app.mvp.BasePresenter;
import app.util.ToastUtils2;
import lib.widget.loading.LoadingDialogHelper;

public abstract class DgzsBaseActivity<P extends BasePresenter> extends BaseFrameActivity<P> implements DgzsBaseView
{

    /**
     * showLoading creates this on first use and reuses it afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * This is built in onCreate, so any presenter callback that touches it must arrive after
     * onCreate has run.
     */
    private WDReceiveDialogUtil receiveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        makeStatusBarTransparent(this);
        // This activity is the dialog's context, and showStatus, showLoading and both name
        // callbacks share this one instance.
        receiveDialog = new WDReceiveDialogUtil(this, WDReceiveDialogUtil.DialogEnum.INPUTNAME);
    }

    protected void clearNavigationIcon()
    {
        // If the layout has no view with the toolbar id, the method returns without doing
        // anything.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            toolbar.setNavigationIcon(null);
        }
    }

    protected void setToolbarTitle(String title)
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout must contain the toolbar id because it is dereferenced directly. The inner
        // title view may be absent, in which case only the built-in title is cleared.
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar has to be installed as the action bar first, because getSupportActionBar
        // only returns it after this call. Hiding and blanking the built-in title leaves the
        // custom text view as the only visible title.
        setSupportActionBar(toolbar);
        //这里必须要执行这个
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //然后才能这样设置标题
        toolbar.setTitle("");
        if (textView != null)
        {
            Log.i("DgzsBaseActivity", "Tyranny.setTitleText 86: " + title);
            textView.setText(title);
        }

    }

    @Override
    public void showDialog(boolean show, String message, int returnCode, String returnData)
    {
        // Any loading dialog from the shared helper is cancelled first, whichever branch runs
        // next.
        LoadingDialogHelper.getInstance().cancelDialogForLoading();
        // The payload is treated as JSON only by its first and last characters. For example,
        // "{\"a\":1}" passes, while null, "" or "[1]" fall through to the toast.
        if (!TextUtils.isEmpty(returnData) && returnData.startsWith("{") && returnData.endsWith("}"))
        {
            UserInfoEntity userInfoEntity = new Gson().fromJson(returnData, UserInfoEntity.class);
            // The event bus receives a fixed code and value, and then the presenter is started
            // again. The presenter must be attached by this point, since it is dereferenced
            // directly.
            RxEventBus.getInstance().post(90027, 1);
            this.presenter.start();
        } else
        {
            showToast(message);
        }
    }

    /**
     * The parameters are ignored. The receive dialog is closed, its name input cleared, and the
     * presenter restarts.
     */
    @Override
    public void showLoading(boolean show, String message, int code)
    {
        receiveDialog.dismiss();
        receiveDialog.dismissInputNameDialog();
        this.presenter.start();
    }

    @Override
    public void showStatus(boolean show, String message, int code, String content)
    {
        // This uses the same brace test as showDialog; content that fails it shows the message as
        // a toast.
        if (!TextUtils.isEmpty(content) && content.startsWith("{") && content.endsWith("}"))
        {
            UserInfoEntity userInfoEntity = PersistenceUtil.getUserInfo();
            // Both conditions must hold for the prompt to appear: the stored real name is null or
            // empty, and isInputShown is false. getUserInfo must not return null here.
            if (TextUtils.isEmpty(userInfoEntity.getRealName()) && !PersistenceUtil.isInputShown())
            {
                WDReceiveDialogUtil receiveDialog = this.receiveDialog;
                // The style is applied before the callback is set and the dialog is shown.
                receiveDialog.applyStyle();

                receiveDialog.setInputNameCallback(new WDInputRealNameDialog.RealNameCallback()
                {
                    @Override
                    public void onConfirm(String s)
                    {
                        // The flag is recorded before the network check, so it is set even when no
                        // request goes out.
                        PersistenceUtil.showInput();
                        if (checkNetwork())
                        {
                            AnalyticsEvents.logEvent(AnalyticsEvents.nameSubmit, null);
                            // The typed name goes to the presenter's onImageUrl exactly as
                            // entered, with no trimming or empty check.
                            presenter.onImageUrl(s);
                        }
                    }

                    @Override
                    public void onClose()
                    {
                        // Closing clears the name input first and then the receive dialog, which
                        // is the reverse of the order used in showLoading.
                        receiveDialog.dismissInputNameDialog();
                        receiveDialog.dismiss();
                        AnalyticsEvents.logEvent(AnalyticsEvents.nameClose, null);
                        PersistenceUtil.showInput();
                    }
                });

                receiveDialog.show();
                PersistenceUtil.showInput();
            }
        } else
        {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is released before super.onDestroy, while the activity is still alive.
        releasePresenter();
        super.onDestroy();
    }

    public void openActivity(Class activityClass)
    {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    protected void openActivityForResult(Class activityClass, final int requestCode)
    {
        // The login screen is started through its own helper, which receives the request code; any
        // other class is started with a plain intent.
        if (activityClass == LoginActivity.class)
        {
            LoginActivity.startForResult(this, requestCode);
        } else
        {
            Intent intent = new Intent(this, activityClass);
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivityForResultWithBundle(Class activityClass, final int requestCode, Bundle
            bundle)
    {
        // For the login screen the bundle is dropped, and only the request code reaches its
        // helper.
        if (activityClass == LoginActivity.class)
        {
            LoginActivity.startForResult(this, requestCode);
        } else
        {
            Intent intent = new Intent(this, activityClass);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    public void showLoading()
    {
        // The dialog is built once with a fixed loading message. It can be cancelled with back but
        // not by touching outside, and later calls reuse it.
        if (loadingDialog == null)
        {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setMessage("加载中...");
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(true);
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    public void hideLoading()
    {
        // This does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The analytics session is reported on resume and pause, each after the framework call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void setStatusBarColor2(@ColorInt int color)
    {
        // Below API 23 the colour is not applied at all, since the light status-bar flag only
        // exists from that level onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Translucent status has to be cleared so that the solid colour set next takes effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().setStatusBarColor(color);

            boolean isBright = isLightColor(color);

            if (isBright)
            {
                // setSystemUiVisibility replaces all flags, so both branches drop the
                // layout-fullscreen and layout-stable flags set in onCreate.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private boolean isLightColor(@ColorInt int color)
    {
        // Luminance runs from 0 to 1. White gives 1.0, which selects dark icons; pure red gives
        // about 0.21 and black gives 0, which keep light icons.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    public boolean checkNetwork()
    {
        // The check uses the application context. On failure it shows a network-error toast and
        // returns false, so callers only need to test the result.
        if (NetworkUtil.isNetworkConnected(WodedagongApp.getInstance()))
        {
            return true;
        } else
        {
            ToastUtils2.showResToast(WodedagongApp.getInstance(), R.string.wd_network_exception);
            return false;
        }
    }


    private void makeStatusBarTransparent(Activity activity)
    {
        // API 21 and above get a transparent bar with content laid out behind it. API 19 and 20
        // use the translucent-status flag instead, and older versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                int reflectInt = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                activity.getWindow().getDecorView().setSystemUiVisibility(reflectInt);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else
            {
                Window window1 = activity.getWindow();
                WindowManager.LayoutParams attributes = window1.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window1.setAttributes(attributes);
            }
        }
    }


}
