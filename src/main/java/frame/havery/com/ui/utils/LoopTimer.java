/*
 * Repeats a Runnable on an Android Handler at a set interval until it is stopped. A private
 * wrapper runs the task and, while the running flag stays set, posts itself again intervalMillis
 * later, so each run is timed from the end of the previous one. start posts the first run at once
 * and delayStart posts it after one interval. Both first remove any pending post, so restarting
 * does not leave a second chain queued. stop clears the flag and removes the pending post.
 */
package frame.havery.com.ui.utils;

import android.os.Handler;

/**
 * Description : 循环定时器
 */

public class LoopTimer {
    private Handler handler;
    private ExecuteRunnable executeRunnable;
    /**
     * This is read each time a run is scheduled, so a change applies from the next scheduled run.
     */
    private int intervalMillis;
    private boolean running;

    public LoopTimer(Handler handler, Runnable runnable, int intervalMillis) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
        executeRunnable = new ExecuteRunnable(runnable);
    }

    /**
     * Creates the Handler here, so it binds to the Looper of the calling thread, and that thread
     * must have one.
     */
    public LoopTimer(Runnable runnable, int intervalMillis) {
        this(new Handler(), runnable, intervalMillis);
    }

    public void start() {
        running = true;
        handler.removeCallbacks(executeRunnable);
        handler.post(executeRunnable);
    }

    public void delayStart() {
        running = true;
        handler.removeCallbacks(executeRunnable);
        handler.postDelayed(executeRunnable, intervalMillis);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(executeRunnable);
    }

    public int getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean isRunning() {
        return running;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setRunnable(Runnable runnable) {
        executeRunnable.setRunnable(runnable);
    }

    private class ExecuteRunnable implements Runnable {
        private Runnable runnable;

        public ExecuteRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            if (running && runnable != null) {
                runnable.run();
                // The flag is checked again after the task runs because the task itself may call
                // stop.
                if (running) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }
    }
}
