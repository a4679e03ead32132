// Stand-in for the crash-report service's client (crash.report.core, not served): a caught
// error is written to the log instead of being sent to the crash-report server.
package crash.report.core;

import android.util.Log;

public class ErrorReporter {

    public static class Reporter {
        public static void report(Throwable e) {
            Log.e("ErrorReporter", "reported", e);
        }
    }
}
