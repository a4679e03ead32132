/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping twelve-frame image animation
 * in place of text or an arrow. The constructors build one child LinearLayout whose background is
 * that animation, and pad the header so the child sits near the horizontal center. The refresh
 * layout hands over its kernel in onInitialized, then calls onStateChanged on each transition.
 * That call starts the animation while the user pulls or a refresh runs, and stops it when the
 * state returns to None. The drag and release callbacks are empty, so the header does not change
 * with the pull distance.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brideza.mydagong.mywork.R;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Kernel given by the refresh layout in onInitialized and used there to request the header
     * background.
     */
    protected RefreshKernel refreshKernel;
    protected int primaryColor;
    /**
     * Milliseconds returned from onFinish; the refresh layout waits this long after a refresh ends
     * before it closes the header.
     */
    protected int finishDuration = 500;
    /**
     * Read from the classics_plus_header_spinnerStyle attribute in initView; getSpinnerStyle does
     * not consult it.
     */
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private DensityUtil dimensionUtil;

    /**
     * Created once in initView, then started or stopped only by onStateChanged.
     */
    private AnimationDrawable frameAnimation;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        dimensionUtil = new DensityUtil();
        LinearLayout thisGroup = new LinearLayout(context);
        thisGroup.setId(android.R.id.widget_frame);
        thisGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        thisGroup.setOrientation(LinearLayout.HORIZONTAL);
        thisGroup.setBackgroundColor(0xfff5f5f5);

        // Frames of the looping refresh animation
        Drawable frame1 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_1);
        Drawable frame2 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_2);
        Drawable frame3 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_3);
        Drawable frame4 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_4);
        Drawable frame5 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_5);
        Drawable frame6 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_6);
        Drawable frame7 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_7);
        Drawable frame8 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_8);
        Drawable frame9 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_9);
        Drawable frame10 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_10);
        Drawable frame11 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_11);
        Drawable frame12 = context.getApplicationContext().getResources().getDrawable(R.mipmap.refresh_12);

        // Twelve frames at 120 ms each make one pass last 1440 ms, and setOneShot(false) repeats
        // the pass until stop() is called.
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(frame1, 120);
        frameAnimation.addFrame(frame2, 120);
        frameAnimation.addFrame(frame3, 120);
        frameAnimation.addFrame(frame4, 120);
        frameAnimation.addFrame(frame5, 120);
        frameAnimation.addFrame(frame6, 120);
        frameAnimation.addFrame(frame7, 120);
        frameAnimation.addFrame(frame8, 120);
        frameAnimation.addFrame(frame9, 120);
        frameAnimation.addFrame(frame10, 120);
        frameAnimation.addFrame(frame11, 120);
        frameAnimation.addFrame(frame12, 120);
        frameAnimation.setOneShot(false);

        // The child has no views of its own, so its wrap_content size comes from the background's
        // minimum size, that is, from the frame images.
        thisGroup.setBackgroundDrawable(frameAnimation);
        // Example: on a screen 1080 px wide, the left padding below is 540 minus
        // dimensionUtil.dip2px(85.0F).
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Left padding that roughly centers the animation horizontally
        int w_screen = dm.widthPixels / 2 - dimensionUtil.dip2px(85.0F);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thisGroup.setLayoutParams(lp);
        this.addView(thisGroup);

        // With null attrs, as from the one-argument constructor, no attribute is set, so getInt
        // returns the default and spinnerStyle stays Translate.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // The attribute is used as an index into SpinnerStyle.values(), so it must hold a valid
        // ordinal or this lookup throws.
        spinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_classics_plus_header_spinnerStyle, spinnerStyle.ordinal())];
        ta.recycle();

        this.setPadding(w_screen, dimensionUtil.dip2px(10.0F), this.getPaddingRight(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the refresh layout gives the header an exact height, the top padding is dropped so
        // the content fits that height; otherwise the 10 dp gap is restored. The left padding set
        // in initView carries over either way.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(this.getPaddingLeft(), 0, this.getPaddingRight(), 0);
        } else {
            setPadding(this.getPaddingLeft(), dimensionUtil.dip2px(10.0F), this.getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onPulling(float percent, int offset, int headHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, which is why onHorizontalDrag stays empty.
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        refreshKernel.requestDrawBackgroundForHeader(primaryColor);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return finishDuration;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always FixedBehind, so the header stays in place behind the content while it is pulled
        // down, whatever spinnerStyle holds.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed leave the animation as it is. RefreshFinish keeps it running through
        // the finish delay, until the state reaches None.
        switch (newState) {
            case None:
                // The null and isRunning checks mean start and stop act only on a real change
                // between running and stopped, however often a state in the same group repeats.
                if (frameAnimation != null && frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                break;
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
            case RefreshFinish:
                if (frameAnimation != null && !frameAnimation.isRunning()) {
                    frameAnimation.start();
                }
                break;
        }
    }
}
