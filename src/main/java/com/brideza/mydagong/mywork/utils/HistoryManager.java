package com.brideza.mydagong.mywork.utils;

import android.app.Activity;

import com.brideza.mydagong.mywork.callback.SearchView;

/**
 * The server-side search screen's history row: the keywords kept by the search screens, newest
 * first; a tap searches it again (see SearchHistoryHelper).
 */
public class HistoryManager extends SearchHistoryHelper {
    public HistoryManager(Activity activity, SearchView searchView) {
        super(activity, searchView::setSearchText);
    }
}
