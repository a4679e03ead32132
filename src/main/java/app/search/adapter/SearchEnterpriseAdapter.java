/*
 * Keeps one shared list of at most 20 distinct URLs behind the recorder's lock, with the most
 * recent last.
 */
package app.search.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search results of enterprises; urlRecorder keeps the detail pages opened from them, newest last.
 */
public class SearchEnterpriseAdapter {

    public static final UrlRecorder urlRecorder = new UrlRecorder();

    public static class UrlRecorder {
        private static final int MAX = 20;
        private final List<String> urls = new ArrayList<>();

        public synchronized void onUrlLoaded(String url) {
            // A repeated URL moves to the end instead of being added twice. With 20 held, a new
            // URL makes 21, and the oldest, at index 0, is dropped.
            urls.remove(url);
            urls.add(url);
            if (urls.size() > MAX) {
                urls.remove(0);
            }
        }

        public synchronized List<String> getUrls() {
            // Returns a copy, so callers get a snapshot they cannot change.
            return Collections.unmodifiableList(new ArrayList<>(urls));
        }
    }
}
