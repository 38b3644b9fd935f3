package com.tencent.beacon.event.open;

/** Stand-in for the Beacon SDK (not served): only the members this project calls. */
public enum EventType {
    NORMAL,
    REALTIME
}
