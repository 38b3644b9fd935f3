// Stand-in for the statistics SDK (acstat, not served): sends events to the statistics server. That server can't
// be had, so every send fails and the service keeps the events to send again.
package com.tencent.acstat.core;

import android.content.Context;

import com.tencent.acstat.event.Event;

import java.util.List;

public final class StatDispatcher {
    private static StatDispatcher instance;

    private StatDispatcher() {
    }

    public static synchronized StatDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new StatDispatcher();
        }
        return instance;
    }

    public void send(Event event, StatDispatchCallback callback) {
        callback.onDispatchFailure();
    }

    public void sendList(List<?> events, StatDispatchCallback callback) {
        callback.onDispatchFailure();
    }
}
