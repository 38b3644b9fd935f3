package com.tencent.qqlive.qadcommon.split_page.report;

import java.util.Map;

/** Stand-in (the ad SDK's player event, missing from the tree): what a split-page player tells its listeners. */
public class PlayerEvent {
    public int eventId;
    public int timeOffset;
    public int failReason;
    public int playProgress;
    public Object extraData;
    public Map<String, Object> extraVRParams;
}
