// Stand-in for the Hippy SDK's monitor event: one timed step of loading a page's module.
package com.tencent.mtt.hippy.adapter.monitor;

public class HippyEngineMonitorEvent {
    public static final String MODULE_LOAD_EVENT_LOAD_BUNDLE = "load_bundle";
    public static final String MODULE_LOAD_EVENT_RUN_BUNDLE = "run_bundle";

    public final String eventName;
    public final long startTime;
    public final long endTime;

    public HippyEngineMonitorEvent(String eventName, long startTime, long endTime) {
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
