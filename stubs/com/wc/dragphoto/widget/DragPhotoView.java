// Stand-in for DragPhotoView (com.wc.dragphoto, not served): a full-screen picture that follows
// the finger when dragged and asks to close when let go far enough; a tap without a drag is a
// click (and a tap for the tap listener). Listener names are the library's obfuscated ones.
package com.wc.dragphoto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragPhotoView extends ImageView {
    /** Letting go after a drag at least this far down (in pixels) exits. */
    private static final int MAX_TRANSLATE_Y = 500;

    /** Called while the picture is dragged. */
    public interface x {
        void a(DragPhotoView view, float moveX, float moveY);
    }

    /** Called when the picture is let go far enough to close. */
    public interface y {
        void a(DragPhotoView view, float x, float y, float w, float h, int maxTranslateY);
    }

    /** Called on a tap. */
    public interface z {
        void a(DragPhotoView view);
    }

    private x dragListener;
    private y exitListener;
    private z tapListener;
    private float downX, downY, translateX, translateY;
    private boolean dragging;
    private final int touchSlop;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListener(x listener) {
        dragListener = listener;
    }

    public void setOnExitListener(y listener) {
        exitListener = listener;
    }

    public void setOnTapListener(z listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX, dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    translateX = dx;
                    translateY = dy;
                    if (dragListener != null) {
                        dragListener.a(this, translateX, translateY);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (tapListener != null) {
                        tapListener.a(this);
                    }
                    performClick();
                } else if (translateY > MAX_TRANSLATE_Y && exitListener != null) {
                    exitListener.a(this, translateX, translateY, getWidth(), getHeight(), MAX_TRANSLATE_Y);
                } else {
                    translateX = translateY = 0;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                translateX = translateY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(translateX, translateY);
        // The picture shrinks a little as it is dragged down, up to half its size.
        float scale = 1 - Math.min(0.5f, Math.max(0, translateY) / (2f * Math.max(1, getHeight())));
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
