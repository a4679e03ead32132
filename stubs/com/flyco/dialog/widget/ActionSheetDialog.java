// Stand-in for FlycoDialog (not served): a bottom sheet with an optional title, a list of items
// and a cancel line; a click on an item goes to the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Builds, on the first show only, a white rounded column of the optional title, the item list and
 * a cancel line that dismisses. The animateView argument is ignored, and the sheet sits wherever a
 * plain Dialog puts it. FlycoDialog's sheet instead is pinned to the bottom of the screen and
 * animates in and out.
 */
public class ActionSheetDialog extends Dialog {
    protected final String[] items;
    protected String title = "提示";
    protected boolean titleShow = true;
    protected float titleTextSizeSp = 14.5f;
    protected float cornerRadiusDp = 5;
    protected OnOperItemClickL onOperItemClickL;
    private ListView listView;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items == null ? new String[0] : items;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        this.titleShow = show;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        this.titleTextSizeSp = size;
        return this;
    }

    /**
     * Two float setters the callers use under their shrunk names, whose real names are not
     * known: the stand-in takes a as the title text size and b as the corner radius in dp.
     */
    public ActionSheetDialog a(float size) {
        titleTextSize_SP(size);
        return this;
    }

    public ActionSheetDialog b(float radius) {
        cornerRadiusDp = radius;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        this.onOperItemClickL = l;
    }

    /** The item list once shown (null before). */
    public ListView getListView() {
        return listView;
    }

    public String[] getItems() {
        return items;
    }

    @Override
    public void show() {
        if (listView == null) {
            setContentView(build());
        }
        super.show();
    }

    private View build() {
        Context c = getContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp,
                c.getResources().getDisplayMetrics()));
        root.setBackground(bg);
        if (titleShow) {
            TextView t = new TextView(c);
            t.setText(title);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#8F8F8F"));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
            t.setPadding(0, 24, 0, 24);
            root.addView(t);
        }
        listView = new ListView(c);
        listView.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(c);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#44A2FF"));
        cancel.setPadding(0, 32, 0, 32);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }
}
