// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's system alarm: an action broadcast every interval.
package com.tencent.base.os.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.base.AppContext;

public class AlarmClock {
    private final String action;
    private long interval;
    private final ClockListener listener;
    private BroadcastReceiver receiver;

    public AlarmClock(String action, long interval, ClockListener listener) {
        this.action = action;
        this.interval = interval;
        this.listener = listener;
    }

    public String getAction() {
        return action;
    }

    public long getInterval() {
        return interval;
    }

    /** The interval of the next start; a running alarm keeps its own until started again. */
    public void setInterval(long value) {
        interval = value;
    }

    synchronized void register(Context context) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    listener.onClockArrived(new ClockEvent(AlarmClock.this));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public synchronized void cancel() {
        if (receiver != null) {
            AppContext.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
