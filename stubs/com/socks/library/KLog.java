package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog (com.socks.library), which no registry serves: the calls the app makes
 * (init, v, d, i, w, e) written to android.util.Log. A call with a tag and several values logs
 * them joined by spaces; when the first value is a format with as many %s as values follow,
 * it is formatted.
 */
public final class KLog {
    private static boolean showLog = true;
    private static String globalTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        showLog = isShowLog;
        globalTag = tag;
    }

    public static void v(Object msg) { print(Log.VERBOSE, globalTag, msg); }
    public static void v(String tag, Object... objects) { print(Log.VERBOSE, tag, objects); }
    public static void d(Object msg) { print(Log.DEBUG, globalTag, msg); }
    public static void d(String tag, Object... objects) { print(Log.DEBUG, tag, objects); }
    public static void i(Object msg) { print(Log.INFO, globalTag, msg); }
    public static void i(String tag, Object... objects) { print(Log.INFO, tag, objects); }
    public static void w(Object msg) { print(Log.WARN, globalTag, msg); }
    public static void w(String tag, Object... objects) { print(Log.WARN, tag, objects); }
    public static void e(Object msg) { print(Log.ERROR, globalTag, msg); }
    public static void e(String tag, Object... objects) { print(Log.ERROR, tag, objects); }

    private static void print(int priority, String tag, Object... objects) {
        if (!showLog) {
            return;
        }
        Log.println(priority, tag == null ? globalTag : tag, message(objects));
    }

    static String message(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length > 1 && objects[0] instanceof String) {
            String format = (String) objects[0];
            int holes = format.split("%s", -1).length - 1;
            if (holes == objects.length - 1) {
                Object[] args = new Object[holes];
                System.arraycopy(objects, 1, args, 0, holes);
                return String.format(format, args);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
