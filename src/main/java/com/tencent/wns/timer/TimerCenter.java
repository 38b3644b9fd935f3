/*
 * Keeps named time windows in one map that is persisted to PrefsStore as a Base64 string of the
 * serialized map, loaded once when the singleton is built and rewritten after each change. Keys
 * ending in '*' act as prefix patterns for removal and lookup. fireExpired is the polling step: it
 * reports windows active now and drops and reports those whose end has passed. Public methods are
 * synchronized on the instance, so edits and saves do not interleave.
 */
package com.tencent.wns.timer;

import android.text.TextUtils;

import com.tencent.base.codec.Base64Codec;
import com.tencent.base.util.BaseItemBuilder;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.log.WnsLogger;

import java.io.IOException;
import java.io.OptionalDataException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public class TimerCenter {
    private static TimerCenter INSTANCE = new TimerCenter();
    /**
     * May be replaced wholesale by deserializeTimers; the ConcurrentHashMap lets loops remove
     * entries while iterating.
     */
    private ConcurrentHashMap<String, TimerEntry> timers = new ConcurrentHashMap<String, TimerEntry>();

    private TimerCenter() {
        loadTimers();
    }

    public static TimerCenter getInstance() {
        return INSTANCE;
    }

    private void loadTimers() {
        String timersString = PrefsStore.getString("WnsTimerCenter", "");
        if (!TextUtils.isEmpty(timersString)) {
            deserializeTimers(timersString);
        }
    }

    /**
     * An empty or unserializable map clears the stored key instead of leaving stale data.
     */
    private void saveTimers() {
        String timersString = serializeTimers();
        if (!TextUtils.isEmpty(timersString)) {
            PrefsStore.putString("WnsTimerCenter", timersString).commit();
        } else {
            PrefsStore.remove("WnsTimerCenter").commit();
        }
    }

    private String serializeTimers() {
        String timersString = null;
        if (!timers.isEmpty()) {
            try {
                byte[] timersbytes = BaseItemBuilder.serialize(timers);
                if (timersbytes != null) {
                    timersString = Base64Codec.encode(timersbytes);
                }
            } catch (IOException e) {
                WnsLogger.verbose("WnsTimerCenter", "", e);
            }
        }
        return timersString;
    }

    private void deserializeTimers(String timersString) {
        try {
            byte[] timersbytes = Base64Codec.decode(timersString);
            if (timersbytes != null) {
                // Stored data replaces the map only when it decodes to a non-empty map; decode
                // errors are logged and the empty map kept.
                ConcurrentHashMap<String, TimerEntry> t = (ConcurrentHashMap<String, TimerEntry>) BaseItemBuilder.deserialize(timersbytes);
                if (t != null && t.size() > 0) {
                    timers = t;
                }
            }
        } catch (OptionalDataException e) {
            WnsLogger.verbose("WnsTimerCenter", "", e);
        } catch (ClassNotFoundException e) {
            WnsLogger.verbose("WnsTimerCenter", "", e);
        } catch (IOException e) {
            WnsLogger.verbose("WnsTimerCenter", "", e);
        }
    }

    /**
     * Returns -1 for an empty key, an empty or reversed window, or one that has already ended;
     * e.g. start 100, end 100 is rejected. A timer with the same key is replaced.
     */
    public synchronized int addTimer(String key, long startTime, long endTime, boolean persistent) {
        if (TextUtils.isEmpty(key) || (startTime >= endTime)
                || (endTime <= System.currentTimeMillis())) {
            return -1;
        }
        TimerEntry t = new TimerEntry(key, startTime, endTime, persistent);
        timers.put(key, t);
        saveTimers();
        return 0;
    }

    public synchronized int removeTimer(String key) {
        if (!TextUtils.isEmpty(key)) {
            // A trailing '*' removes every timer whose key starts with the rest and returns the
            // count, so 'a*' removes 'ab' and 'ac'; a bare '*' leaves an empty prefix and removes
            // nothing.
            if (key.endsWith("*")) {
                return removeTimersByPrefix(key.substring(0, key.length() - 1));
            }
            TimerEntry t = timers.remove(key);
            if (t != null) {
                saveTimers();
            }
            // -1 when nothing matched, 0 on removal; an empty key also returns 0.
            return t == null ? -1 : 0;
        }
        return 0;
    }

    public synchronized int removeTimersByPrefix(String prefix) {
        int count = 0;
        if (!TextUtils.isEmpty(prefix)) {
            Set<String> keys = timers.keySet();
            TimerEntry t;
            for (String key : keys) {
                if (key.startsWith(prefix)) {
                    t = timers.remove(key);
                    if (t != null) {
                        count++;
                    }
                }
            }
            if (count > 0) {
                saveTimers();
            }
        }
        return count;
    }

    public synchronized int fireExpired(ExpireListener listener) {
        if (listener == null) {
            return -1;
        }
        long now = System.currentTimeMillis();
        int persistRemoved = 0;
        int size = 0;
        // Windows not yet started are skipped; those covering now fire with autoDeleted false and
        // stay; past ones are removed, then fire with autoDeleted true. Example: start 10, end 20
        // fires and stays at now 15, and is removed at now 21.
        for (TimerEntry entry : timers.values()) {
            if (now >= entry.startTime && now <= entry.endTime) {
                listener.onExpired(entry.key, false, entry.persistent);
                size++;
            } else if (now > entry.endTime) {
                timers.remove(entry.key);
                listener.onExpired(entry.key, true, entry.persistent);
                persistRemoved = 1;
                size++;
            }
        }
        // Saves only when something was removed, since firing active timers changes nothing.
        if (persistRemoved == 1) {
            saveTimers();
        }
        // Counts both still-active and removed timers.
        return size;
    }

    public synchronized boolean hasTimer(String key) {
        boolean ret = false;
        if (!TextUtils.isEmpty(key)) {
            // Same '*' convention as removeTimer; no match or an empty key gives false.
            if (key.endsWith("*")) {
                ret = hasTimerWithPrefix(key.substring(0, key.length() - 1));
            } else {
                ret = containsExactKey(key);
            }
        }
        return ret;
    }

    private boolean hasTimerWithPrefix(String prefix) {
        boolean ret = false;
        Set<String> keys = timers.keySet();
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private boolean containsExactKey(String key) {
        return timers.containsKey(key);
    }

    public interface ExpireListener {
        void onExpired(String key, boolean autoDeleted, boolean persistent);
    }
}
