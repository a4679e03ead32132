/*
 * A circle outline drawn by an oval gradient drawable set as the view's background. It starts
 * hidden; each show call recolours the ring and reveals it, and clear hides it again.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** The ring shown where the camera focuses: white while focusing, green when sharp, red when not. */
public class FocusIndicator extends View {
    private final GradientDrawable ring = new GradientDrawable();

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setShape(GradientDrawable.OVAL);
        setBackground(ring);
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        // A stroke 4 pixels wide in the given color; no fill is set, so only the ring is drawn.
        ring.setStroke(4, color);
        setVisibility(VISIBLE);
    }

    public void showStart() {
        show(Color.WHITE);
    }

    public void showSuccess() {
        show(Color.GREEN);
    }

    public void showFail() {
        show(Color.RED);
    }

    public void clear() {
        setVisibility(INVISIBLE);
    }
}
