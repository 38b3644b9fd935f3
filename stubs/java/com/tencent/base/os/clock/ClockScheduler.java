// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's repeating clock on one background thread:
// after the delay, then every interval, until cancelled or the listener answers false.
package com.tencent.base.os.clock;

import android.os.Handler;
import android.os.HandlerThread;

public final class ClockScheduler implements Runnable {
    private static Handler handler;
    private long interval;
    private final ClockListener listener;

    private ClockScheduler(long interval, ClockListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("WnsClock");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static ClockScheduler schedule(long delay, long interval, ClockListener listener) {
        ClockScheduler clock = new ClockScheduler(interval, listener);
        handler().postDelayed(clock, delay);
        return clock;
    }

    public static void cancel(ClockScheduler clock) {
        if (clock != null) {
            handler().removeCallbacks(clock);
        }
    }

    /** The period after the next tick. */
    public void setInterval(long value) {
        interval = value;
    }

    @Override
    public void run() {
        if (listener.onClockArrived(new ClockEvent(this)) && interval > 0) {
            handler().postDelayed(this, interval);
        }
    }
}
