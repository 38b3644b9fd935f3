package talvarix.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (king-card SDK, not served): the SDK's network-change monitor: the listeners told of a change and
 * the time of the last one.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public final Object lock = new Object();
    public final List<Object> listeners = new ArrayList<>();
    public final Object monitorLock = new Object();
    public final List<MonitorListener> monitors = new ArrayList<>();
    public volatile long lastChangeTime = 0L;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public interface ChangeListener {
        void onChanged();

        void onReset();
    }

    public interface ConfigListener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    public interface MonitorListener {
        void onConfigChanged();
    }
}
