package frame.havery.com.ui.widget.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of tabs under an activity's content, its tabs read from a menu resource. The selected tab
 * is tinted; its menu item id goes to the {@link OnMenuTabSelectedListener}, also for the tab
 * selected when the items are set (the one kept in the saved state, else the first).
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private static final String STATE_CURRENT_SELECTED_TAB = "STATE_CURRENT_SELECTED_TAB";
    private static final int ACTIVE_COLOR = 0xFF2196F3;
    private static final int INACTIVE_COLOR = Color.GRAY;

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnMenuTabSelectedListener menuListener;
    private int currentTabPosition;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Puts a bar under the activity's content view; call after setContentView.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        BottomBar bar = new BottomBar(activity);
        ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(VERTICAL);
        if (content != null) {
            contentFrame.removeView(content);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                activity.getResources().getDisplayMetrics());
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        contentFrame.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            bar.currentTabPosition = savedInstanceState.getInt(STATE_CURRENT_SELECTED_TAB, 0);
        }
        return bar;
    }

    /**
     * Makes one tab of each item of the menu resource and selects the current one.
     */
    public void setItemsFromMenu(@MenuRes int menuRes, OnMenuTabSelectedListener listener) {
        menuListener = listener;
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < menu.size(); i++) {
            BottomBarTab tab = new BottomBarTab(menu.getItem(i));
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setText(tab.getTitle(getContext()));
            view.setCompoundDrawablesWithIntrinsicBounds(null, tab.getIcon(getContext()), null, null);
            view.setTag(i);
            view.setOnClickListener(this);
            addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        if (currentTabPosition >= tabs.size()) {
            currentTabPosition = 0;
        }
        selectTabAtPosition(currentTabPosition);
    }

    @Override
    public void onClick(View v) {
        selectTabAtPosition((Integer) v.getTag());
    }

    /** Selects the tab at position and tells the listener its menu item id. */
    public void selectTabAtPosition(int position) {
        currentTabPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            int color = i == position ? ACTIVE_COLOR : INACTIVE_COLOR;
            view.setTextColor(color);
            if (view.getCompoundDrawables()[1] != null) {
                view.getCompoundDrawables()[1].mutate().setTint(color);
            }
        }
        if (menuListener != null && position < tabs.size()) {
            menuListener.onMenuItemSelected(tabs.get(position).id);
        }
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /** Keeps the selected tab for {@link #attach}. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTED_TAB, currentTabPosition);
    }
}
