package com.tencent.qqlive.qadcommon.split_page.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (the ad SDK's split-page event bus, missing from the tree): each event goes to every registered listener. */
public class SplitPageEventObserver {
    private static final List<SplitPageEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(SplitPageEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(SplitPageEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyEvent(AdSplitPageEvent event) {
        for (SplitPageEventListener listener : LISTENERS) {
            listener.onSplitPageEvent(event);
        }
    }
}
