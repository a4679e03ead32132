/*
 * Shows a picture that flies up from a view and fades. The setters store the image, the alpha
 * range and the duration, and each show(anchor) reads them, adds a new ImageView to the window's
 * decor view at the anchor's window position, then animates it and removes it. Set them before
 * calling show; overlapping calls each get their own image.
 */
package com.brideza.mydagong.mywork.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A picture that rises from a view and fades (the like of a broker).
 */
public class LikeAnimator {
    private final Activity activity;
    private int imageRes;
    private float fromAlpha = 1f;
    private float toAlpha = 0f;
    private int duration = 1000;

    public LikeAnimator(Activity activity) {
        this.activity = activity;
    }

    public void setImage(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setAlpha(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Plays over the anchor view. */
    public void show(View anchor) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        ImageView image = new ImageView(activity);
        image.setImageResource(imageRes);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The image matches the anchor's size; a side not yet laid out (0) falls back to 60 px so
        // the picture still shows.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(anchor.getWidth() > 0 ? anchor.getWidth() : 60,
                anchor.getHeight() > 0 ? anchor.getHeight() : 60);
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        root.addView(image, lp);
        image.setAlpha(fromAlpha);
        // It rises by twice the anchor height plus 60 px, so a 40 px anchor gives -140. The end
        // action takes the image off the root so repeated likes leave no views behind.
        image.animate().translationY(-anchor.getHeight() * 2f - 60).alpha(toAlpha).setDuration(duration)
                .withEndAction(() -> root.removeView(image)).start();
    }
}
