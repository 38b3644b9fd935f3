package talvarix.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (king-card SDK, not served): the heartbeat clock of the TCP link: while started, tells the
 * listener a heartbeat is due every interval; received traffic (extend) or a new first packet (skip)
 * restarts the interval.
 */
public final class HeartbeatController {
    public volatile boolean started;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final HeartbeatListener listener;
    private final HeartbeatConfig config;
    private final Runnable due = new Runnable() {
        @Override
        public void run() {
            if (started) {
                listener.onHeartbeatDue();
                schedule();
            }
        }
    };

    public HeartbeatController(Context context, HeartbeatListener listener, HeartbeatConfig config) {
        this.listener = listener;
        this.config = config;
    }

    void schedule() {
        handler.removeCallbacks(due);
        handler.postDelayed(due, config.getIntervalSeconds() * 1000L);
    }

    public void stop(String reason) {
        started = false;
        handler.removeCallbacks(due);
    }

    public interface HeartbeatListener {
        void onHeartbeatDue();
    }

    public interface HeartbeatConfig {
        int getIntervalSeconds();

        AppConfig getSettings();
    }

    /** Traffic was seen: the next heartbeat is an interval away. */
    public static final class ExtendTask implements Runnable {
        private final HeartbeatController controller;

        public ExtendTask(HeartbeatController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.schedule();
        }
    }

    /** A first packet succeeded: the heartbeat due now is skipped. */
    public static final class SkipTask implements Runnable {
        private final HeartbeatController controller;

        public SkipTask(HeartbeatController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.schedule();
        }
    }
}
