/*
 * Wraps one TabLayout that fills the frame. Its built-in listener restyles labels on select and
 * unselect and passes the selected title to onTabSelectListener. addTab gives every tab a TextView
 * custom view so that mark can style it; tabs added straight through getTabLayout without one are
 * left as they are. Extra listeners and setupWithViewPager only add more listeners to the same
 * TabLayout, next to the built-in one.
 */
package com.brideza.mydagong.mywork.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are plain text labels added one by one; the selected label is shown in
 * bold blue. Listeners may follow the TabLayout itself or just the selected tab's title.
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    private OnTabSelectListener onTabSelectListener;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Same blue as the selected label colour in mark.
        tabLayout.setSelectedTabIndicatorColor(0xFF1371FD);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mark(tab, true);
                // Reselecting does nothing, and a tab without text is styled but not forwarded.
                if (onTabSelectListener != null && tab.getText() != null) {
                    onTabSelectListener.onTabSelected(tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mark(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Selects the tab at index, when there is one. */
    public void selectTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        TabLayout.Tab tab = tabLayout.newTab().setText(title).setCustomView(label);
        tabLayout.addTab(tab);
        // Styles the new label at once, so tabs that are never selected still get the grey,
        // regular look.
        mark(tab, tab.isSelected());
    }

    public void clearTabs() {
        tabLayout.removeAllTabs();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /** A tab click moves the pager; the callers move the tab on page changes themselves. */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /**
     * Only TextView custom views are styled; the fake-bold change is made on the paint, which
     * needs the invalidate to be redrawn.
     */
    private static void mark(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() instanceof TextView) {
            TextView label = (TextView) tab.getCustomView();
            label.setTextColor(selected ? 0xFF1371FD : 0xFF333333);
            label.getPaint().setFakeBoldText(selected);
            label.invalidate();
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(String name);
    }
}
