/*
 * Serializable record of one timer window; TimerCenter reads its package-private fields directly
 * and stores it inside the serialized map.
 */
package com.tencent.wns.timer;

import java.io.Serializable;

final class TimerEntry implements Serializable {
    String key;
    long startTime;
    long endTime;
    boolean persistent;

    public TimerEntry(String key, long startTime, long endTime, boolean persistent) {
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.persistent = persistent;
    }
}
