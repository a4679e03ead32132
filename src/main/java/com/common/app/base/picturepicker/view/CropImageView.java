/*
 * Keeps a fixed-size frame centred and moves the picture under it through its own matrix. fit()
 * resets the frame, scale and centring whenever the frame, the bitmap or the view size changes,
 * which discards any drag. onTouchEvent adds clamped shifts to the same matrix, onDraw shades the
 * area outside the frame, and crop() maps the frame back through the inverted matrix into bitmap
 * pixels.
 */
package com.common.app.base.picturepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture under a focus frame in the middle of the view. The picture is scaled so that it
 * covers the frame and can be dragged under it; crop() cuts out what the frame covers.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private final Matrix imageMatrix = new Matrix();
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focus = new RectF();
    private Style style = Style.RECTANGLE;
    private int focusWidth = 200, focusHeight = 200;
    private Bitmap bitmap;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw the bitmap through imageMatrix, which fit() and
        // the drag code keep up to date.
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0xAF000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
    }

    /** The frame's shape and size in pixels. */
    public void setFocus(Style style, int width, int height) {
        this.style = style;
        focusWidth = width;
        focusHeight = height;
        fit();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // The frame is placed even without a bitmap so that onDraw has something to shade; before
        // layout the width is 0, which puts the frame at negative coordinates until onSizeChanged
        // calls fit() again.
        float left = (getWidth() - focusWidth) / 2f, top = (getHeight() - focusHeight) / 2f;
        focus.set(left, top, left + focusWidth, top + focusHeight);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // The larger of fit-inside-view and cover-the-frame. Example: a 1000 x 500 bitmap in a 500
        // x 800 view with a 200 x 200 frame gives min(0.5, 1.6) = 0.5 and max(0.2, 0.4) = 0.4, so
        // 0.5, and the 500 x 250 result covers the frame.
        float scale = Math.max(Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()),
                Math.max(focusWidth / (float) bitmap.getWidth(), focusHeight / (float) bitmap.getHeight()));
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && bitmap != null) {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
            // The picture may move only as far as it still covers the frame.
            float dx = Math.max(focus.right - shown.right, Math.min(focus.left - shown.left, event.getX() - lastX));
            float dy = Math.max(focus.bottom - shown.bottom, Math.min(focus.top - shown.top, event.getY() - lastY));
            imageMatrix.postTranslate(dx, dy);
            setImageMatrix(imageMatrix);
            invalidate();
        }
        // Recorded for every event, the down event included, so the first move is measured from
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        // Even-odd fill turns the inner shape into a hole, so only the area outside the frame is
        // shaded.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == Style.CIRCLE) {
            // A circle takes the frame's shorter side as its diameter.
            outside.addCircle(focus.centerX(), focus.centerY(), Math.min(focusWidth, focusHeight) / 2f, Path.Direction.CW);
            canvas.drawPath(outside, shade);
            canvas.drawCircle(focus.centerX(), focus.centerY(), Math.min(focusWidth, focusHeight) / 2f, border);
        } else {
            outside.addRect(focus, Path.Direction.CW);
            canvas.drawPath(outside, shade);
            canvas.drawRect(focus, border);
        }
    }

    /** What the frame covers, scaled to outWidth x outHeight; null without a picture. */
    public Bitmap crop(int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF source = new RectF(focus);
        inverse.mapRect(source);
        // Rounding and clamping keep the source rectangle inside the bitmap and at least 1 x 1, as
        // createBitmap requires.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(source.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(source.height())));
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, width, height);
        return Bitmap.createScaledBitmap(part, outWidth, outHeight, true);
    }
}
