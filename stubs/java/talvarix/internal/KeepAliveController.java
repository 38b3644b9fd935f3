package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in (king-card SDK, not served): keeps the TCP link open while it is wanted: failCount counts the
 * users that want it (reconnects are tried only while it is above 0); the link's settings are the ones the
 * server pushed (kept in the store as "key_s_c"), else retry 30 s, first packet 5 s, heartbeat 270 s. A link
 * idle past the last extension is handed back to the host to close.
 */
public final class KeepAliveController {
    public final AtomicInteger failCount = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final IdentityProvider identity;
    public SyncConfig syncConfig;
    private final KeepAliveHost host;
    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            host.onExhausted();
        }
    };

    public KeepAliveController(IdentityProvider identity, KeepAliveHost host) {
        this.identity = identity;
        this.host = host;
        String kept = identity.store.prefs.getString("key_s_c");
        if (kept != null) {
            syncConfig = SecretCodec.decode(Base64.decode(kept, Base64.NO_WRAP), new SyncConfig(), false);
        }
    }

    public synchronized SyncConfig getConfig() {
        if (syncConfig != null) {
            return syncConfig;
        }
        SyncConfig defaults = new SyncConfig();
        defaults.intervalSec = 30;
        defaults.fpDelaySec = 5;
        defaults.heartbeatSec = 270;
        return defaults;
    }

    public void applySyncConfig(SyncConfig config) {
        syncConfig = config;
    }

    public interface KeepAliveHost {
        void onExhausted();

        void onHeartbeat();

        void onRetry();
    }

    /** The link is kept the given milliseconds more. */
    public static final class ExtendTask implements Runnable {
        private final KeepAliveController controller;
        private final int timeoutMs;

        public ExtendTask(KeepAliveController controller, int timeoutMs) {
            this.controller = controller;
            this.timeoutMs = timeoutMs;
        }

        @Override
        public void run() {
            controller.handler.removeCallbacks(controller.idle);
            controller.handler.postDelayed(controller.idle, Math.max(timeoutMs, 0));
        }
    }
}
