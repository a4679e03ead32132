// Stand-in for the Baidu map SDK's place-suggestion search (not served; Baidu's cloud search
// can't be reached here): each request is answered on the main thread with no suggestions.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(null));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
