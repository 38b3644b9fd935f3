package com.tencent.qqlive.adInfo;

import com.tencent.qqlive.ona.protocol.jce.AdFreeFlowItem;
import com.tencent.qqlive.ona.protocol.jce.AdOfflineInfo;
import com.tencent.qqlive.ona.protocol.jce.AdPageInfo;
import com.tencent.qqlive.ona.protocol.jce.AdSdkRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo;
import com.tencent.qqlive.ona.protocol.jce.LiveEventMsgInfo;

/** What an inside-video ad request is made of, gathered before the JCE request is built. */
public class QAdRequestInfo {
    public String mRequestId;
    public int mAdType;
    public long mVideoDuraion;
    public AdVideoInfo adVideoInfo;
    public AdPageInfo adPageInfo;
    public AdVideoPlatformInfo adVideoPlatformInfo;
    public AdSdkRequestInfo adSdkRequestInfo;
    public AdFreeFlowItem adFreeFlowInfo;
    public AdOfflineInfo adOfflineInfo;
    public int adVipState;
    public int screenMode;
    public String sessionId;
    public boolean isPreload;
    public boolean isPreloadNext;
    public LiveEventMsgInfo liveEventMsgInfo;
}
