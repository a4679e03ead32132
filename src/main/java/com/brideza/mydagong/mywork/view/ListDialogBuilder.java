package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.utils.CornerUtils;
import e.e.b.d.d.a;

/**
 * Builds a dialog whose body is an inflated list layout instead of a message. The list gets its
 * layout manager in a(), so adapters should be attached through getRecyclerView() only after a()
 * has run.
 */
public class ListDialogBuilder extends a<ListDialogBuilder> {

    private final Context context;
    private int accentColor = Color.parseColor("#61AEDC");
    private float topDividerHeight = 1;
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View topDivider, bottomDivider, leftDivider, rightDivider;
    private int style = 0;
    private TextView titleView;
    private RecyclerView recyclerView;

    /**
     * Returns null until a() has inflated the content.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ListDialogBuilder(Context context) {
        super(context);
        b(0.8f);
        this.context = context;
        v = Color.parseColor("#61AEDC");
        w = 22;
        B = Color.parseColor("#383838");
        C = 17;
        P = Color.parseColor("#8a000000");
        Q = Color.parseColor("#8a000000");
        R = Color.parseColor("#8a000000");

    }

    @Override
    public View a() {
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        t.setLayoutParams(tipParams);
        s.addView(t);

        topDivider = new View(b_3);
        s.addView(topDivider);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // list dialog layout with a title and a RecyclerView
        View contentView = LayoutInflater.from(context).inflate(com.brideza.mydagong.mywork.R.layout.view_select_card, null, false);
        contentView.setLayoutParams(contentParams);
        titleView = contentView.findViewById(com.brideza.mydagong.mywork.R.id.middle_title);
        recyclerView = contentView.findViewById(com.brideza.mydagong.mywork.R.id.recycler_bank_card);
        s.addView(contentView);

        bottomDivider = new View(b_3);
        // A literal 1 here is one pixel. The side dividers below are one pixel wide the same way.
        bottomDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        s.addView(bottomDivider);

        // Width 0 with weight 1 splits the row width evenly among the visible J, L and K, after
        // the fixed-width dividers take their share.
        J.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(J);

        leftDivider = new View(b_3);
        leftDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(leftDivider);

        L.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(L);

        rightDivider = new View(b_3);
        rightDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        I.addView(rightDivider);

        K.setLayoutParams(new LinearLayout.LayoutParams(0, a(45f), 1f));
        I.addView(K);

        s.addView(I);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return s;
    }

    @Override
    public void b() {
        super.b();
        //Tip Visibility

        if (style == 0) {
            t.setMinHeight(a(48f));
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setPadding(a(15f), a(5f), a(0f), a(5f));
            t.setVisibility(x ? View.VISIBLE : View.GONE);
        } else if (style == 1) {
            t.setGravity(Gravity.CENTER);
            t.setPadding(a(0f), a(15f), a(0f), a(0f));
        }
        //Top Divider
        topDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a(topDividerHeight)));
        topDivider.setBackgroundColor(accentColor);
        // Shown only when x is true and style is 0. Its height is applied again on every b() call.
        topDivider.setVisibility(x && style == 0 ? View.VISIBLE : View.GONE);

        //Message
        if (style == 0) {
            // a() never adds y to s, so y is styled only when it is non-null.
            if (y != null) {
                y.setPadding(a(15f), a(10f), a(15f), a(10f));
                y.setMinHeight(a(68f));
                y.setGravity(A);
            }
        } else if (style == 1) {
            if (y != null) {
                y.setPadding(a(15f), a(7f), a(15f), a(20f));
                y.setMinHeight(a(56f));
                y.setGravity(Gravity.CENTER);
            }
        }


        bottomDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);

        //Buttons
        if (D == 1) {
            // With D == 1 only L stays in the row, with no dividers. With D == 2, L and the left
            // divider go, leaving J and K split by the right divider.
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
        // L gets the full corner radius only when it stands alone, that is, when D == 1.
        L.setBackgroundDrawable(CornerUtils.btnSelector(D == 1 ? radius : 0, a0, V, -1));
    }

    /**
     * a() must have run first, because titleView is null before that.
     */
    public ListDialogBuilder setTitle(String text) {
        titleView.setText(text);
        return this;
    }
}
