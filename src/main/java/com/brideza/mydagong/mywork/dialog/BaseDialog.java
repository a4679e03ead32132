/*
 * Base class for dialogs that inflate a layout chosen by a subclass, bind annotated fields into
 * it, optionally attach a loading controller to one of its views, and then set up the window. The
 * order in onCreate is fixed: it inflates getContentViewId, binds fields with AnnotateUtil, sets
 * the content, asks getLoadingTargetView for the loading target, calls setViews, and then calls
 * windowDeploy. The position, width and animation flags are written by the protected setters and
 * read only in windowDeploy. The BaseView methods are empty defaults for subclasses to override.
 */
package com.brideza.mydagong.mywork.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brideza.mydagong.mywork.R;

import frame.havery.com.ui.other.BaseView;
import frame.havery.com.ui.viewbind.AnnotateUtil;
import frame.havery.com.ui.widget.loading.VaryViewHelperController;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, BaseView {
    /**
     * 加载动画
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    /**
     * 弹出框是否位于底部，默认在中间
     */
    private boolean isBottom = false;
    /**
     * 弹出框是否启动动画
     */
    private boolean isAnnimotion = false;
    /**
     * 是否全宽显示
     */
    private boolean isFullWidth = false;

    /**
     * 中转Context
     */
    protected Context mContext;

    /**
     * Only this constructor applies the base_dialog theme and stores mContext, which onCreate
     * passes to LayoutInflater.
     */
    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
        mContext = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 获取RootView
     */
    protected abstract View getLoadingTargetView();

    /**
     * 获取布局Id
     */
    protected abstract int getContentViewId();

    /**
     * 设置相关事件
     */
    protected abstract void setViews();

    //实现BaseView，只是先写好，实际使用方法可以重写
    @Override
    public void toast(String msg) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void showDialogLoading(String string) {
    }

    @Override
    public void hideDialogLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showLogin() {
    }

    @Override
    public void showSuccess(String string) {
    }

    /**
     * 配置dialog的弹出框。
     */
    private void windowDeploy() {
        // 首先，得到当前窗口对象的相关属性
        Window window = getWindow();
        // 开启动画
        if (isAnnimotion)
            window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置弹出框体显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();
        // In full-width mode the width becomes MATCH_PARENT and x becomes -1. Otherwise the width
        // already in the window attributes stays and x is 0. In both cases y is 0.
        if (!isFullWidth) {
            wl.x = 0;
        } else {
            wl.x = -1;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wl.y = 0;
        // Gravity changes only in the bottom case. Otherwise the gravity already in the window
        // attributes stays, which the field comment describes as centered.
        if (isBottom) {
            wl.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(wl);
    }

    /**
     * 设置为全宽模式
     */
    protected void setWidthFull(boolean isFull) {
        // These setters take effect only if they are called before onCreate, for example from a
        // subclass constructor or from setViews, because windowDeploy reads the flags only there.
        isFullWidth = isFull;
    }

    /**
     * 设置启动动画
     */
    protected void setAnnimotion(boolean isAnnimotion) {
        this.isAnnimotion = isAnnimotion;
    }

    /**
     * 设置dialog显示在底部还是中间
     */
    protected void setGravity(boolean isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero layout id skips inflation, binding and the loading controller, but setViews and
        // windowDeploy still run.
        if (0 != getContentViewId()) {
            View view = LayoutInflater.from(mContext).inflate(getContentViewId(), null);
            // Binding runs before setContentView and before getLoadingTargetView, so a subclass
            // can return a bound field as the loading target.
            AnnotateUtil.initBindView(this, view);
            setContentView(view);
            // A null target leaves the controller null, and toggleShowLoading then throws.
            if (getLoadingTargetView() != null) {
                mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
            }
        }
        setViews();
        windowDeploy();
    }

    /**
     * 第一个参数为true时，显示“loading动画”，（Loading的text）显示提示String msg，
     * 第一个参数为false时，显示原UI
     */
    protected void toggleShowLoading(boolean loading, String text) {
        // The controller exists only if onCreate had a non-zero layout id and a non-null target
        // view. Otherwise every call, whether showing or hiding, throws IllegalArgumentException.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (loading) {
            mVaryViewHelperController.showLoading(text);
        } else {
            // The text is ignored when hiding, and restore brings back the original UI of the
            // target view.
            mVaryViewHelperController.restore();
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
