package com.tencent.beacon.event.open;

/** Stand-in for the Beacon SDK (not served): result of BeaconReport.report. */
public class EventResult {
    private final boolean success;

    EventResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
