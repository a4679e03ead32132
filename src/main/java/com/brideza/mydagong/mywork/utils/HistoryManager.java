package com.brideza.mydagong.mywork.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.callback.SearchView;

import java.util.List;

/**
 * The server-side search screen's history row: the keywords kept by the search screens (see
 * SearchHistoryHelper), newest first; a tap searches it again.
 */
public class HistoryManager {
    private final Activity activity;
    private final SearchView searchView;

    public HistoryManager(Activity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
        showHistory();
    }

    public void showHistory() {
        LinearLayout row = activity.findViewById(R.id.linear_for_history);
        row.removeAllViews();
        List<String> keywords = SearchHistoryHelper.keywords();
        for (String k : keywords) {
            TextView item = new TextView(activity);
            item.setText(k);
            item.setTextColor(0xFF333333);
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(v -> searchView.setSearchText(k));
            row.addView(item);
        }
        activity.findViewById(R.id.clear_history).setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.view1).setVisibility(View.VISIBLE);
    }

    public void clearHistory() {
        PrefsUtils.putString("save_search_data", "");
        showHistory();
    }
}
