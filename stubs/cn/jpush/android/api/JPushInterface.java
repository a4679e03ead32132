// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush is not served): no push service is
// reached; alias and tags are kept for the process and each request is answered at once.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * A null alias or null tags leave the stored value unchanged; the callback gets code 0 with
     * what is now set.
     */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = newTags;
        }
        if (callback != null) {
            final String a = alias;
            final Set<String> t = tags;
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, a, t));
        }
    }
}
