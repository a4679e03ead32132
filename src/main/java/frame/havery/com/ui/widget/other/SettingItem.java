/*
 * Builds a horizontal settings row in code. The title is read once from the si_title attribute and
 * stretched to take the spare width. A value text follows it, and setSettingName changes that text
 * later.
 */
package frame.havery.com.ui.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

/**
 * A row of a settings list: its title (attribute si_title) on the left, a value on the right.
 */
public class SettingItem extends LinearLayout {
    private final TextView nameView;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels, so at density 2 the padding is 24 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        TextView titleView = new TextView(context);
        titleView.setText(ta.getString(R.styleable.SettingItem_si_title));
        titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        // The typed array is recycled once the title is read, as TypedArray requires.
        ta.recycle();
        // Width 0 with weight 1 gives the title all the width the value text does not need, which
        // pushes the value to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        nameView = new TextView(context);
        nameView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        addView(nameView);
    }

    public void setSettingName(String name) {
        nameView.setText(name);
    }
}
