package com.tencent.qqlive.qadcore.utility;

import com.tencent.qqlive.ona.protocol.jce.AdRequestInfo;

/** Stand-in (the ad SDK's request parameters, missing from the tree): the request info an ad request carries, stamped now. */
public class AdRequestParamUtils {
    public static AdRequestInfo genAdRequestInfo() {
        AdRequestInfo info = new AdRequestInfo();
        info.timestamps = System.currentTimeMillis();
        return info;
    }
}
