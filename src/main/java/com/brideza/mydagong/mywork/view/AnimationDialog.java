package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brideza.mydagong.mywork.R;
import com.flyco.dialog.widget.NormalDialog;

/**
 * A message with an animation above the buttons (the flyco normal dialog).
 */
public class AnimationDialog extends NormalDialog {
    private AnimationDrawable animation;

    public AnimationDialog(Context context) {
        super(context);
    }

    @Override
    protected View createExtraView(Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.anim_cheer);
        animation = (AnimationDrawable) image.getDrawable();
        return image;
    }

    /** The animation once the dialog shows (null before). */
    public AnimationDrawable getAnimationDrawable() {
        return animation;
    }
}
