package com.tt.baselib.utils.fastclick;

/**
 * Click throttle for one key: check() is true when the last click on it was at least a second ago.
 */
public class OneClick {
    private static final long CLICK_DELAY = 1000;
    private final String methodName;
    private long lastTime;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastTime > CLICK_DELAY) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
