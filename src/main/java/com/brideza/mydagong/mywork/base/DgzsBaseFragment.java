/*
 * Base fragment that mirrors the activity's presenter callbacks. onCreate makes the host
 * activity's status bar transparent and builds the name-input receive dialog against that
 * activity, so it must run while the fragment is attached. Subscriptions added for the view are
 * cleared in onDestroyView, and the presenter is detached in onDestroy. showDialog and showStatus
 * apply the same brace test to a payload. Unlike in the activity, showDialog here only reads the
 * stored user info and posts the bus event, without restarting the presenter.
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

import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.mvpframe.base.BaseFrameFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.view.receivedialog.WDInputRealNameDialog;
import com.brideza.mydagong.mywork.widget.LoadingDialog;
import com.brideza.mydagong.mywork.woda.receivedialog.WDReceiveDialogUtil;

import app.mvp.BasePresenter;
import app.util.ToastUtils2;
import lib.widget.loading.LoadingDialogHelper;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class DgzsBaseFragment<P extends BasePresenter> extends BaseFrameFragment<P> implements DgzsBaseView
{
    /**
     * showLoading builds this lazily from getContext() and reuses it afterwards.
     */
    private LoadingDialog loadingDialog;
    private WDReceiveDialogUtil receiveDialog;
    /**
     * This is final and cleared rather than unsubscribed. In RxJava 1, clear() leaves the
     * composite usable, so subscriptions added for the next view are still kept.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, which holds during onCreate of an attached
        // fragment.
        makeStatusBarTransparent(getActivity());
        receiveDialog = new WDReceiveDialogUtil(getActivity(), WDReceiveDialogUtil.DialogEnum.INPUTNAME);
    }

    public void openActivity(Class activityClass)
    {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }

    protected void openActivityForResult(Class activityClass, final int requestCode)
    {
        // The activity is started from the fragment, so the result returns to this fragment's
        // onActivityResult. Unlike the activity version, the login screen gets no special path.
        Intent intent = new Intent(getActivity(), activityClass);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResultWithBundle(Class activityClass, final int requestCode, Bundle
            bundle)
    {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView()
    {
        // Clearing before super stops view subscriptions while the view still exists.
        viewSubscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Keeps a subscription made for the current view; it is released when the view is destroyed.
     */
    protected void addViewSubscription(Subscription s)
    {
        viewSubscriptions.add(s);
    }

    @Override
    public void onDestroy()
    {
        // The presenter is detached here, where the activity releases its presenter instead.
        detachPresenter();
        super.onDestroy();
    }

    public void showLoading()
    {
        if (loadingDialog == null)
        {
            // getContext() is null once the fragment is detached, so this must be called while
            // attached.
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext());
            builder.setMessage("加载中...");
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(true);
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    public void hideLoading()
    {
        // This does nothing if the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    protected boolean checkNetwork()
    {
        // This matches the activity version, but here it is protected rather than public.
        if (NetworkUtil.isNetworkConnected(WodedagongApp.getInstance()))
        {
            return true;
        } else
        {
            ToastUtils2.showResToast(WodedagongApp.getInstance(), R.string.wd_network_exception);
            return false;
        }
    }

    @Override
    public void showDialog(boolean show, String message, int returnCode, String returnData)
    {
        // The shared loading helper is dismissed first, whatever the payload is.
        LoadingDialogHelper.getInstance().cancelDialogForLoading();
        if (!TextUtils.isEmpty(returnData) && returnData.startsWith("{") && returnData.endsWith("}"))
        {
            PersistenceUtil.getUserInfo();
            // The bus receives the same fixed code and value as in the activity, but no presenter
            // restart follows here.
            RxEventBus.getInstance().post(90027, 1);
        } else
        {
            showToast(message);
        }
    }

    @Override
    public void showStatus(boolean show, String message, int code, String content)
    {
        // A payload counts as JSON only if it starts with "{" and ends with "}". Anything else
        // shows the message as a toast.
        if (!TextUtils.isEmpty(content) && content.startsWith("{") && content.endsWith("}"))
        {
            UserInfoEntity userInfoEntity = PersistenceUtil.getUserInfo();
            // The whole user entity and the shown flag are logged before the decision. toString is
            // called on the result, so getUserInfo must not return null.
            Log.i("DgzsBaseFragment", "Tyranny.onGetPersonInfoFromWeb 134: " + userInfoEntity.toString());
            Log.i("DgzsBaseFragment", "Tyranny.onGetPersonInfoFromWeb 151: " + PersistenceUtil.isInputShown());
            // The prompt needs both an empty or null real name and isInputShown returning false.
            if (TextUtils.isEmpty(userInfoEntity.getRealName()) && !PersistenceUtil.isInputShown())
            {
                WDReceiveDialogUtil receiveDialog = this.receiveDialog;
                receiveDialog.applyStyle();
                receiveDialog.setInputNameCallback(new WDInputRealNameDialog.RealNameCallback()
                {
                    @Override
                    public void onConfirm(String s)
                    {
                        // The flag is set before the network check, so it is recorded even when
                        // offline.
                        PersistenceUtil.showInput();
                        if (checkNetwork())
                        {
                            AnalyticsEvents.logEvent(AnalyticsEvents.nameSubmit, null);
                            presenter.onImageUrl(s);
                        }
                    }

                    @Override
                    public void onClose()
                    {
                        // Closing order matches this fragment's showLoading: the name input is
                        // cleared first, then the dialog.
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

    /**
     * The order differs from the activity: here the name input is cleared before the receive dialog
     * is closed.
     */
    @Override
    public void showLoading(boolean show, String message, int code)
    {
        receiveDialog.dismissInputNameDialog();
        receiveDialog.dismiss();
        this.presenter.start();
    }


    private void makeStatusBarTransparent(Activity activity)
    {
        // On API 21 and above only the layout flags and the transparent colour are set. Unlike the
        // activity, translucent status is not cleared and the flags are applied once.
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
