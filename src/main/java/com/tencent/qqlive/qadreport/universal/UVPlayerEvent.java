package com.tencent.qqlive.qadreport.universal;

import java.util.Map;

/**
 * A player event of an ad video: its id, play position (ms), fail reason, progress (percent) and
 * extra data.
 */
public class UVPlayerEvent {
    public int eventId;
    public int timeOffset;
    public int failReason;
    public int playProgress;
    public Object extraData;
    public Map<String, ?> extraVRParams;
}
