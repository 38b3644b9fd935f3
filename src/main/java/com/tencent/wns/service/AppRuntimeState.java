/*
 * Tracks whether the app is in the Foreground, Background or PowerSaving state, and tells
 * listeners and the access collector when that state changes. One timestamp drives it all.
 * setForeground writes it, computeState derives the state from it and the elapsed time, and
 * notifyStateChanged publishes the result. notifyStateChanged runs on each switch and on a
 * periodic clock tick, and that tick lets a backgrounded app reach PowerSaving without another
 * setForeground call. The class also holds the shared Client, a host whitelist that tags
 * statistics, and the base time for getUptime.
 */
package com.tencent.wns.service;

import android.os.SystemClock;

import com.tencent.base.os.clock.ClockEvent;
import com.tencent.base.os.clock.ClockListener;
import com.tencent.base.os.clock.ClockScheduler;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.Client;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.log.WnsLogger;

import java.util.ArrayList;
import java.util.List;

public final class AppRuntimeState {
  private static final List<StateChangeListener> listeners;
  /**
   * Set at class load, so getUptime measures the time since this class was first used, on the
   * elapsedRealtime clock, which counts deep sleep.
   */
  public static long startTime = SystemClock.elapsedRealtime();

  public enum RuntimeState {
    Foreground,
    Background,
    PowerSaving}

  public interface StateChangeListener {
    void onStateChanged(RuntimeState paramRuntimeState1, RuntimeState paramRuntimeState2);
  }

  private static Client client;
  /**
   * Zero means the app is in the foreground; a positive value is the elapsedRealtime at which it
   * went to the background. It is volatile so that unsynchronized readers see the latest write.
   */
  private static volatile long foregroundSince = 0L;
  /**
   * The last state published by notifyStateChanged; it is read and replaced only under the class
   * lock.
   */
  private static RuntimeState currentState;
  public static boolean enabled;
  private static String[] hostWhitelist;
  private static final ClockListener stateCheck;

  private static ArrayList<String> pendingIds;

  public static final void setClient(Client paramClient)
  {
    client = paramClient;
  }

  public static final Client getClient()
  {
    return client;
  }

  public static final void setPendingIds(ArrayList<String> paramArrayList)
  {
    pendingIds = paramArrayList;
  }

  public static final long getUptime()
  {
    return SystemClock.elapsedRealtime() - startTime;
  }

  static {
    listeners = new ArrayList<>();
    enabled = false;
    // Assigns the field declared further down, whose own initializer then sets the same 15 minutes
    // (900000 ms) again.
    powerSavingDelay = 900000L;
    // Matches the background timestamp set in the later static block, so early ticks report no
    // change.
    currentState = RuntimeState.Background;
    client = new Client(0, 0, "NO_APPID_ERROR", "12345", "AND_WNS_2.0", 0);

    // Re-evaluates the runtime state every 10 seconds
    stateCheck = new ClockListener()
    {
      @Override
      public boolean onClockArrived(ClockEvent event)
      {
        AppRuntimeState.notifyStateChanged();
        return true;
      }
    };
    ClockScheduler.schedule(10000L, 10000L, stateCheck);
  }

  public static void notifyStateChanged()
  {
    RuntimeState state, oldstate;
    int mode;
    final Object[] snapshot;

    // Computing and swapping under one lock keeps the tick and setForeground from both reporting
    // the same transition.
    synchronized(AppRuntimeState.class)
    {
      state = computeState();
      oldstate = currentState;
      currentState = state;
    }

    // Maps Foreground, Background and PowerSaving to run modes 0, 1 and 2; the mode goes to the
    // collector on every call, changed or not.
    if (state.equals((Object)RuntimeState.Foreground)) {
      mode = 0;
    }
    else if (state.equals((Object)RuntimeState.Background)) {
      mode = 1;
    }
    else {
      mode = 2;
    }

    com.tencent.wns.event.AccessCollector.getInstance().setRunMode(mode);

    if (state != oldstate) {
      WnsEvents.sendEvent(12, mode);

      StringBuilder info = StringOptimizer.obtainStringBuilder();
      info.append("Runtime State Changed from ").append(oldstate).append(" \u2192 ").append(state);
      StringOptimizer.recycleStringBuilder(info);
      WnsLogger.error("WnsMain", info.toString());

      // Copies the listeners under their lock and calls them outside it, so a callback may call
      // addListener without a ConcurrentModificationException.
      synchronized(AppRuntimeState.listeners)
      {
        snapshot = listeners.toArray();
      }
      if (snapshot != null) {
        for (int i = 0, size = snapshot.length; i < size; i++) {
          StateChangeListener listener = (StateChangeListener)snapshot[i];
          if (listener != null)
            listener.onStateChanged(oldstate, state);
        }
      }
    }
  }

  public static final boolean isEnabled()
  {
    return enabled;
  }

  public static final boolean isInactive()
  {
    return foregroundSince < 1L;
  }

  /**
   * Example: backgrounded at 1,000,000 ms with now at 1,500,000 gives a gap of 500,000, which is
   * below 900,000, so this is true.
   */
  public static final boolean isRecentlyBackgrounded()
  {
    return (foregroundSince > 0L) && (SystemClock.elapsedRealtime() - foregroundSince < powerSavingDelay);
  }

  public static final boolean isPowerSaving()
  {
    // In the same example, at now 1,900,000 the gap reaches 900,000 and this turns true.
    return (foregroundSince > 0L) && (SystemClock.elapsedRealtime() - foregroundSince >= powerSavingDelay);
  }

  public static long getForegroundDuration()
  {
    // Returns the time since the app went to the background, or 0 in the foreground.
    return isInactive() ? 0 : SystemClock.elapsedRealtime() - foregroundSince;
  }

  public static final boolean wasForegrounded()
  {
    return foregroundSince > 0L;
  }

  public static RuntimeState computeState()
  {
    // The foreground value 0 maps to Foreground, so PowerSaving is the remaining case: a positive
    // timestamp at least powerSavingDelay old.
    return isInactive() ? RuntimeState.Foreground : isRecentlyBackgrounded() ? RuntimeState.Background : RuntimeState.PowerSaving;
  }

  private static long powerSavingDelay = 15 * 60 * 1000;

  public static void setForeground(boolean isForeground) {
    // isInactive() is true exactly in the foreground, so only a real switch changes the timestamp.
    // notifyStateChanged takes this lock again, which reentrant monitors allow.
    synchronized (AppRuntimeState.class) {
      boolean flg = isInactive();
      if (flg != isForeground) {
        foregroundSince = isForeground ? 0 : SystemClock.elapsedRealtime();
        notifyStateChanged();
      }
    }
  }

  public static void addListener(StateChangeListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  static {
    foregroundSince = 0L;
    // Starts the process in the background as of class load; the 0 written just before is
    // overwritten at once.
    foregroundSince = android.os.SystemClock.elapsedRealtime();
    hostWhitelist = new String[0];
  }

  public static void setHostWhitelist(String whitelist) {
    try {
      // A null argument throws here and leaves the whitelist null, so nothing matches. Entries are
      // not trimmed, so "a.com; b.com" keeps " b.com" with its space.
      hostWhitelist = whitelist.split(";");
    } catch (Exception e) {
      hostWhitelist = null;
    }

    // Hosts on the whitelist get a ".qq" suffix in the collected statistics
    com.tencent.wns.event.AccessCollector.getInstance().setFilter(new com.tencent.wns.event.AccessCollector.Filter() {
      // Each call installs a filter that appends ".qq" to statistic key 10 on an exact whitelist
      // match.
      @Override
      public Statistic filter(Statistic statistic) {
        String value = statistic.getValue(10);

        if (isWhitelisted(value)) {
          StringBuilder sb = StringOptimizer.obtainStringBuilder();
          sb.append(value).append(".qq");
          StringOptimizer.recycleStringBuilder(sb);
          statistic.setValue(10, sb.toString());
        }

        return statistic;
      }
    });
  }

  public static boolean isWhitelisted(String host) {
    if (hostWhitelist != null) {
      for (String item : hostWhitelist) {
        // The comparison is exact and case-sensitive, and a null host never matches.
        if (item.equals(host)) {
          return true;
        }
      }
    }

    return false;
  }
}
