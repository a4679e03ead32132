package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

/**
 * Stand-in for BGASwipeBackLayout's helper (cn.bingoogolapple.swipebacklayout), which no registry
 * serves. There is no edge-swipe gesture here; swipeBackward() (what a finished swipe does)
 * closes the activity when swipe-back is enabled for it.
 */
public class BGASwipeBackHelper {
    private final Activity mActivity;
    private final Delegate mDelegate;
    private boolean mSwipeBackEnable = true;

    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable && mDelegate.isSupportSwipeBack();
    }

    public void swipeBackward() {
        if (isSwipeBackEnable()) {
            mActivity.finish();
        }
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
