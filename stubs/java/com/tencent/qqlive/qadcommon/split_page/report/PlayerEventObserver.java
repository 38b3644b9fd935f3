package com.tencent.qqlive.qadcommon.split_page.report;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (the ad SDK's player event bus, missing from the tree): each player event goes to every registered listener. */
public class PlayerEventObserver {
    private static final List<PlayerEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(PlayerEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(PlayerEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyEvent(PlayerEvent event) {
        for (PlayerEventListener listener : LISTENERS) {
            listener.onEvent(event);
        }
    }
}
