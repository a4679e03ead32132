// Stand-in for the DragPhotoView widget library (com.wc.dragphoto, not served): an image that can
// be dragged down to leave, tapped, and animated between a thumbnail's bounds and full size.
package com.wc.dragphoto.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DragPhotoView extends ImageView {
    /** A drag further down than this many pixels leaves through the exit listener. */
    private static final int EXIT_DISTANCE = 500;
    private static final long DURATION = 300;

    public interface OnDragListener {
        void onDrag(DragPhotoView view, float moveX, float moveY);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float w, float h, int maxTranslateY);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    private OnDragListener dragListener;
    private OnExitListener exitListener;
    private OnTapListener tapListener;
    private float minScale = 0.5F;
    private float downX;
    private float downY;
    private boolean dragged;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public void setMinScale(float scale) {
        minScale = scale;
    }

    /** Enter: grows from the scale set on the view (the thumbnail's) to full size in place. */
    public void performEnterAnimation(float fromScaleX, float fromScaleY) {
        setScaleX(fromScaleX);
        setScaleY(fromScaleY);
        animate().scaleX(1F).scaleY(1F).translationX(0F).translationY(0F).setDuration(DURATION).setListener(null).start();
    }

    /** Leave after a tap: shrinks onto the thumbnail's bounds, then finishes the activity. */
    public void finishWithAnimation(Activity activity, int left, int top, int width, int height) {
        leaveTo(activity, left, top, width, height);
    }

    /** Leave after a drag: the same move from wherever the drag let go. */
    public void performExitAnimation(Activity activity, int left, int top, int width, int height) {
        leaveTo(activity, left, top, width, height);
    }

    private void leaveTo(final Activity activity, int left, int top, int width, int height) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float w = getWidth() == 0 ? 1 : getWidth();
        float h = getHeight() == 0 ? 1 : getHeight();
        float toX = left + width / 2F - (location[0] - getTranslationX() + w / 2F);
        float toY = top + height / 2F - (location[1] - getTranslationY() + h / 2F);
        animate().scaleX(Math.max(width / w, 0.01F)).scaleY(Math.max(height / h, 0.01F))
                .translationX(toX).translationY(toY).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (dragged || Math.abs(dy) > 20) {
                    dragged = true;
                    setTranslationX(dx);
                    setTranslationY(dy);
                    float scale = Math.max(minScale, 1F - Math.max(0F, dy) / (getHeight() == 0 ? 1 : getHeight()));
                    setScaleX(scale);
                    setScaleY(scale);
                    if (dragListener != null) {
                        dragListener.onDrag(this, dx, dy);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragged) {
                    if (tapListener != null) {
                        tapListener.onTap(this);
                    }
                    performClick();
                } else if (getTranslationY() > EXIT_DISTANCE && exitListener != null) {
                    exitListener.onExit(this, getTranslationX(), getTranslationY(), getWidth() * getScaleX(),
                            getHeight() * getScaleY(), EXIT_DISTANCE);
                } else {
                    animate().translationX(0F).translationY(0F).scaleX(1F).scaleY(1F).setDuration(DURATION).setListener(null).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
