package frame.havery.com.ui.utils;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * "Press back again to exit": the first press asks, a second one within two seconds confirms.
 */
public class BackPressHelper {
    private static final long INTERVAL = 2000;
    private final Context context;
    private long lastPress;

    public BackPressHelper(Context context) {
        this.context = context;
    }

    public boolean isExitConfirmed() {
        long now = SystemClock.uptimeMillis();
        if (lastPress != 0 && now - lastPress < INTERVAL) {
            return true;
        }
        lastPress = now;
        Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
