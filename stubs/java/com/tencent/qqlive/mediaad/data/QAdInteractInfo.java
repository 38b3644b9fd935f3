package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.qadcore.event.IQAdEventObject;

/** Stand-in (the ad SDK's interactive ad event data, missing from the tree): why the ad closed, its error, its jump address. */
public class QAdInteractInfo extends IQAdEventObject {
    public int closeReason;
    public String errorCode;
    public String url;
}
