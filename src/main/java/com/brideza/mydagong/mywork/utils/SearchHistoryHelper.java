/*
 * Reads the stored search keywords, drops blanks, repeats and the "see all" marker, and lists them
 * newest first. Each keyword becomes a tappable text view in the activity's history row, and a tap
 * passes it to the listener. clearHistory empties the stored string and redraws, which hides the
 * clear button.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.listener.OnKeywordSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's history: the keywords searched (kept in "save_search_data", joined by
 * "---"), newest first and each once, in the screen's history row; a tap searches it again.
 */
public class SearchHistoryHelper {
    private static final String KEY = "save_search_data";
    private static final String ALL_DATA = "forAutoSeeAllData";

    private final Activity activity;
    private final OnKeywordSelectedListener listener;

    public SearchHistoryHelper(Activity activity, OnKeywordSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Fills the row at once, so the activity's content view with these ids must already be
        // set.
        showHistory();
    }

    /** The keywords, newest first, without repeats and without the "see all" search. */
    public static List<String> keywords() {
        List<String> out = new ArrayList<>();
        // An empty stored string splits into one empty element, which the isEmpty check drops.
        // Example: "a---b---a" is read backwards as a, b, a and yields [a, b].
        String[] parts = SpUtils.getString(KEY, "").split("---");
        for (int i = parts.length - 1; i >= 0; i--) {
            String k = parts[i].trim();
            if (!TextUtils.isEmpty(k) && !ALL_DATA.equals(k) && !out.contains(k)) {
                out.add(k);
            }
        }
        return out;
    }

    public void showHistory() {
        LinearLayout row = activity.findViewById(R.id.linear_for_history);
        // Old items are removed first, so calling showHistory again does not duplicate them.
        row.removeAllViews();
        List<String> keywords = keywords();
        for (String k : keywords) {
            TextView item = new TextView(activity);
            item.setText(k);
            item.setTextColor(0xFF333333);
            // Padding values are raw pixels, not dp.
            item.setPadding(24, 12, 24, 12);
            // Each lambda captures its own loop keyword, so a tap searches that item's text.
            item.setOnClickListener(v -> listener.onKeywordSelected(k));
            row.addView(item);
        }
        View clear = activity.findViewById(R.id.clear_history);
        // The clear button is hidden when there is nothing to clear.
        clear.setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.view1).setVisibility(View.VISIBLE);
    }

    public void clearHistory() {
        SpUtils.putString(KEY, "");
        showHistory();
    }
}
