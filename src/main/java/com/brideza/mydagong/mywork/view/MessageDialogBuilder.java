package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import e.e.b.d.d.a;

/**
 * Same button row as ListDialogBuilder, but y forms the body, and the divider sizes pass through
 * a(...) instead of raw pixels.
 */
public class MessageDialogBuilder extends a<MessageDialogBuilder> {

    private int accentColor = Color.parseColor("#61AEDC");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View topDivider, leftDivider, rightDivider;
    private int style = 0;

    public MessageDialogBuilder(Context context) {
        super(context);
        v = Color.parseColor("#61AEDC");
        w = 22;
        B = Color.parseColor("#383838");
        C = 17;
        P = Color.parseColor("#8a000000");
        Q = Color.parseColor("#8a000000");
        R = Color.parseColor("#8a000000");
        b(0.8f);
    }

    @Override
    public View a() {
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = a(15f);
        // This negative bottom margin matches the top margin in size. It pulls y up toward t, so
        // t's top margin adds no extra gap below t.
        tipParams.bottomMargin = a(-15f);
        t.setLayoutParams(tipParams);
        s.addView(t);

        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        y.setLayoutParams(msgParams);
        s.addView(y);

        topDivider = new View(b_3);
        topDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a(1f)));
        s.addView(topDivider);

        J.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(J);

        leftDivider = new View(b_3);
        leftDivider.setLayoutParams(new LinearLayout.LayoutParams(a(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(leftDivider);

        L.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(L);

        rightDivider = new View(b_3);
        rightDivider.setLayoutParams(new LinearLayout.LayoutParams(a(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(rightDivider);

        K.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(K);

        s.addView(I);
        return s;
    }

    @Override
    public void b() {
        super.b();

        // Extra spacing 0 and multiplier 1 give y plain single line spacing, whatever was set
        // before.
        y.setLineSpacing(0, 1);

        //Tip Visibility
        if (style == 0) {
            t.setMinHeight(a(40f));
            t.setGravity(Gravity.CENTER);
            t.setPadding(a(0f), a(0f), a(0f), a(0f));
            t.setVisibility(x ? View.VISIBLE : View.GONE);
        } else if (style == 1) {
            t.setGravity(Gravity.CENTER);
            t.setPadding(a(0f), a(15f), a(0f), a(0f));
        }
        //Message
        if (style == 0) {
            y.setPadding(a(25f), a(15f), a(25f), a(15f));
            y.setMinHeight(a(80f));
            y.setGravity(Gravity.CENTER);
        } else if (style == 1) {
            y.setPadding(a(25f), a(15f), a(25f), a(15f));
            y.setMinHeight(a(100f));
            y.setGravity(Gravity.CENTER);
        }

        //Dividers
        topDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);

        //Buttons
        if (D == 1) {
            // With D == 1 only L remains, with no dividers. With D == 2, L and the left divider
            // are hidden, so J and K are separated by the right divider.
            J.setVisibility(View.GONE);
            K.setVisibility(View.GONE);
            leftDivider.setVisibility(View.GONE);
            rightDivider.setVisibility(View.GONE);
        } else if (D == 2) {
            L.setVisibility(View.GONE);
            leftDivider.setVisibility(View.GONE);
        }

        float radius = a(Z);
        s.setBackgroundDrawable(CornerUtils.cornerDrawable(a0, radius));
        J.setBackgroundDrawable(CornerUtils.btnSelector(radius, a0, V, 0));
        K.setBackgroundDrawable(CornerUtils.btnSelector(radius, a0, V, 1));
        // L gets the full corner radius only when it is the sole button, that is, when D == 1.
        L.setBackgroundDrawable(CornerUtils.btnSelector(D == 1 ? radius : 0, a0, V, -1));
    }

}
