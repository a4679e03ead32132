package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import e.e.b.d.d.a;

/**
 * A dialog with a buzzing bee over the button row, shown to users waiting for their subsidy. The
 * bee flaps while the dialog shows; whoever closes the dialog stops it through getBeeAnimation().
 */
public class WaitBeeDialog extends a<WaitBeeDialog> {

    private final AnimationDrawable beeAnimation = new AnimationDrawable();
    private View topDivider, leftDivider, rightDivider;

    public WaitBeeDialog(Context context) {
        super(context);
        // Two frames of the bee, wings up and wings down.
        beeAnimation.addFrame(bee(Color.parseColor("#FFC107"), 64), 200);
        beeAnimation.addFrame(bee(Color.parseColor("#FF9800"), 56), 200);
        beeAnimation.setOneShot(false);
        b(0.8f);
    }

    private static GradientDrawable bee(int color, int size) {
        GradientDrawable frame = new GradientDrawable();
        frame.setShape(GradientDrawable.OVAL);
        frame.setColor(color);
        frame.setSize(size, size);
        return frame;
    }

    public AnimationDrawable getBeeAnimation() {
        return beeAnimation;
    }

    @Override
    public View a() {
        s.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView beeView = new ImageView(b_3);
        beeView.setImageDrawable(beeAnimation);
        LinearLayout.LayoutParams beeParams = new LinearLayout.LayoutParams(a(80f), a(80f));
        beeParams.gravity = Gravity.CENTER_HORIZONTAL;
        beeParams.topMargin = a(10f);
        beeParams.bottomMargin = a(15f);
        s.addView(beeView, beeParams);

        topDivider = new View(b_3);
        s.addView(topDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a(1f)));

        I.addView(J, new LinearLayout.LayoutParams(0, a(45f), 1f));
        leftDivider = new View(b_3);
        I.addView(leftDivider, new LinearLayout.LayoutParams(a(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(L, new LinearLayout.LayoutParams(0, a(45f), 1f));
        rightDivider = new View(b_3);
        I.addView(rightDivider, new LinearLayout.LayoutParams(a(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(K, new LinearLayout.LayoutParams(0, a(45f), 1f));
        s.addView(I);
        return s;
    }

    @Override
    public void b() {
        super.b();
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, a(15f), 0, 0);
        int dividerColor = Color.parseColor("#DCDCDC");
        topDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);
        J.setVisibility(D == 1 ? View.GONE : View.VISIBLE);
        K.setVisibility(D == 1 ? View.GONE : View.VISIBLE);
        L.setVisibility(D == 2 ? View.GONE : View.VISIBLE);
        leftDivider.setVisibility(D == 3 ? View.VISIBLE : View.GONE);
        rightDivider.setVisibility(D == 1 ? View.GONE : View.VISIBLE);
        float radius = a(Z);
        s.setBackground(CornerUtils.cornerDrawable(a0, radius));
        J.setBackground(CornerUtils.btnSelector(radius, a0, V, 0));
        K.setBackground(CornerUtils.btnSelector(radius, a0, V, 1));
        L.setBackground(CornerUtils.btnSelector(D == 1 ? radius : 0, a0, V, -1));
        beeAnimation.start();
    }
}
