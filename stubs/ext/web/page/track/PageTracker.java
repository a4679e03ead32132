// Stand-in for the web page-view tracker ext.web.page.track (an analytics client with no served
// artifact): each tracked page goes to the log.
package ext.web.page.track;

import android.util.Log;

public class PageTracker {
    public static void track(String url) {
        Log.i("PageTracker", "page " + url);
    }
}
