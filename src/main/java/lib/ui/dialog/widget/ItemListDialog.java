/*
 * Builds a bottom sheet dialog in code: a white vertical layout with a title that starts hidden,
 * above a list of the given strings. The window is pinned to the bottom edge at full width.
 * setTitle reveals the title, and setTextSize changes the field that the adapter's getView reads,
 * then redraws the rows.
 */
package lib.ui.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.menu.listener.ItemSelectListener;

/**
 * A list of choices under a title, shown at the bottom of the screen. A tap on a row goes to the
 * ItemSelectListener; the listener decides when to dismiss.
 */
public class ItemListDialog extends Dialog {

    private final TextView titleView;
    private final ListView listView;
    /**
     * TextView.setTextSize(float) takes sp, so rows and title default to 16 sp.
     */
    private float textSize = 16F;

    public ItemListDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        // 14 dp converted to pixels for the screen's density, e.g. 42 px at a density of 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        // Stays hidden until setTitle runs, so a dialog with no title shows only the list.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses convertView or inflates simple_list_item_1, whose root is a
                // TextView, so the cast holds; the style is set again on every bind so that
                // recycled rows pick up a changed textSize.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(Gravity.CENTER);
                row.setTextColor(Color.BLACK);
                row.setTextSize(textSize);
                return row;
            }
        });
        root.addView(listView);
        setContentView(root);
        if (getWindow() != null) {
            // Bottom gravity with full width and wrapped height lays the dialog along the screen's
            // lower edge, as tall as its content.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTextSize(float size) {
        // The rows read this field in getView, so the adapter notification below is what redraws
        // the rows already shown at the new size.
        textSize = size;
        titleView.setTextSize(size);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setItemSelectListener(final ItemSelectListener listener) {
        // Replaces any earlier listener; a tap does not dismiss the dialog by itself, so the
        // listener must do so.
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(parent, view, position, id));
    }
}
