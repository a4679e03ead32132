/*
 * Draws a translucent black mask over everything outside a rect and a white 4-pixel outline around
 * it. Nothing is drawn until setmCenterRect supplies the rect, and each call to it repaints the
 * view.
 */
package com.brideza.mydagong.mywork.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Dims the preview around the frame the card is held in. */
public class OverlayerView extends View {
    private final Paint mask = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mCenterRect;

    public OverlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
    }

    public void setmCenterRect(Rect rect) {
        mCenterRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCenterRect == null) {
            return;
        }
        Rect r = mCenterRect;
        // The top and bottom strips span the full width, while the side strips cover only the rows
        // between them. This way no area is painted twice and darkened beyond the mask's alpha.
        canvas.drawRect(0, 0, getWidth(), r.top, mask);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(0, r.top, r.left, r.bottom, mask);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mask);
        canvas.drawRect(r, border);
    }
}
