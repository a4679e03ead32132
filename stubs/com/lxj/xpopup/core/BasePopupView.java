/*
 * Both show and dismiss happen at once with no animation, and onDismiss runs right away; XPopup
 * animates its popups in and out and calls onDismiss only after the dismiss animation ends.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's popup view (com.lxj.xpopup), which no registry serves: show() lays the
 * popup's layout over the activity's content on a dimmed backdrop (a touch outside dismisses it
 * when allowed), dismiss() takes it away. onCreate runs once on the first show, onShow on each
 * show, onDismiss on each dismiss.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    private boolean showing;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the popup's layout sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        this.dismissOnTouchOutside = dismiss;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        if (activity == null || showing) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                impl.setClickable(true);
                addView(impl, new LayoutParams(impl.getLayoutParams() == null
                        ? ViewGroup.LayoutParams.MATCH_PARENT : impl.getLayoutParams().width,
                        ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));
            }
            created = true;
            onCreate();
        }
        if (getParent() == null && !activity.isFinishing()) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        onShow();
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (showing) {
            showing = false;
            onDismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (max > 0 && getChildCount() > 0 && getChildAt(0).getMeasuredHeight() > max) {
            View impl = getChildAt(0);
            impl.measure(MeasureSpec.makeMeasureSpec(impl.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
