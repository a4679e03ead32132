// Stand-in for the FlycoDialog library (obfuscated e.e.b.*, not served): the plain alert dialog,
// a title over a line, the message, and a row of up to three buttons.
package e.e.b.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;

public class b extends e.e.b.d.d.a<b> {
    private int titleLineColor = Color.parseColor("#61AEDC");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View titleLine, divider, leftDivider, rightDivider;

    public b(Context context) {
        super(context);
    }

    /** The colour of the line under the title. */
    public b c(int color) {
        titleLineColor = color;
        return this;
    }

    @Override
    public View a() {
        t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        s.addView(t);
        titleLine = new View(b_3);
        s.addView(titleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a(1f)));
        s.addView(y, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        divider = new View(b_3);
        s.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        I.addView(J, new LinearLayout.LayoutParams(0, a(45f), 1f));
        leftDivider = new View(b_3);
        I.addView(leftDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(L, new LinearLayout.LayoutParams(0, a(45f), 1f));
        rightDivider = new View(b_3);
        I.addView(rightDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(K, new LinearLayout.LayoutParams(0, a(45f), 1f));
        s.addView(I);
        return s;
    }

    @Override
    public void b() {
        super.b();
        t.setMinHeight(a(48f));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setPadding(a(15f), a(5f), 0, a(5f));
        titleLine.setBackgroundColor(titleLineColor);
        titleLine.setVisibility(x ? View.VISIBLE : View.GONE);
        y.setPadding(a(15f), a(10f), a(15f), a(10f));
        y.setMinHeight(a(68f));
        divider.setBackgroundColor(dividerColor);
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
    }
}
