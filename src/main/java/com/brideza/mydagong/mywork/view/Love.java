/*
 * A RelativeLayout that spawns heart images at its bottom centre. Each heart floats to the top,
 * drifts sideways and fades out, then removes itself and notifies an optional observer. One random
 * index picks both the heart's drawable slot and its interpolator.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.brideza.mydagong.mywork.R;

public class Love extends RelativeLayout {


    /**
     * Four slots that addLove picks from by a single random index, each paired with the
     * interpolator at the same index.
     */
    private Drawable[] drawables = new Drawable[4];
    private Interpolator[] interpolators = new Interpolator[4];
    private RelativeLayout.LayoutParams firstParams;
    private RelativeLayout.LayoutParams secondParams;

    public Love(Context context) {
        super(context);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //通过res.getDrawable(int drawable)获取
        drawables[0] = getResources().getDrawable(R.drawable.like1);
        drawables[1] = getResources().getDrawable(R.drawable.like1);
        drawables[2] = getResources().getDrawable(R.drawable.like1);
        drawables[3] = getResources().getDrawable(R.drawable.like1);

        interpolators[0] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new LinearInterpolator();

        // Both layout params are sized from the first drawable's intrinsic size and anchored
        // bottom-centre, so every heart starts in the same spot.
        int width = drawables[0].getIntrinsicWidth();
        int height = drawables[0].getIntrinsicHeight();

        firstParams = new RelativeLayout.LayoutParams(width, height);
        firstParams.addRule(CENTER_HORIZONTAL, TRUE);//水平居中
        firstParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);//垂直居下

        secondParams = new RelativeLayout.LayoutParams(width, height);
        secondParams.addRule(CENTER_HORIZONTAL, TRUE);//水平居中
        secondParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);//垂直居下
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
    }

    /**
     * The observer receives one callback per finished heart.
     */
    public void setLoveAnimObserver(LoveAnimObserver loveAnimObserver) {
        this.loveAnimObserver = loveAnimObserver;
    }

    private LoveAnimObserver loveAnimObserver;
    private final java.util.Random random = new java.util.Random();

    /**
     * Adds one heart at the bottom centre; it floats up, drifts aside and fades, then is removed
     * and the observer told.
     */
    public void addLove() {
        // The single-argument constructor skips init, so the first call builds the drawables and
        // params here.
        if (firstParams == null) {
            init();
        }
        android.widget.ImageView heart = new android.widget.ImageView(getContext());
        int i = random.nextInt(4);
        heart.setImageDrawable(drawables[i]);
        addView(heart, random.nextBoolean() ? firstParams : secondParams);
        // The upward move is minus the parent height plus the heart height. For an 800px parent
        // and 60px heart that is −740, which brings the heart's top to the parent's top. The
        // sideways move is (nextFloat−0.5)·width, in [−0.5w, 0.5w); nextFloat 0.9 with width 600
        // gives 240. The duration is 1500..2499 ms.
        heart.animate()
                .translationY(-Math.max(getHeight(), 1) + heart.getLayoutParams().height)
                .translationX((random.nextFloat() - 0.5f) * getWidth())
                .alpha(0f)
                .setDuration(1500 + random.nextInt(1000))
                .setInterpolator(interpolators[i])
                .withEndAction(() -> {
                    // The view is removed before the observer runs, so a callback already sees the
                    // layout without this heart.
                    removeView(heart);
                    if (loveAnimObserver != null) {
                        loveAnimObserver.onLoveAnimEnd();
                    }
                })
                .start();
    }

    /**
     * 爱心动画回调
     */
    public interface LoveAnimObserver{
        /**
         * Called once for each heart whose animation ends.
         */
        void onLoveAnimEnd();
    }
}
