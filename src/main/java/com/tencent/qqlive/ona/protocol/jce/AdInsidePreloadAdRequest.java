/*
 * Request body for preloading inside-video ads, bundling platform info, the VIP state, SDK request
 * info and the ad type as JCE tags 0 to 3. readFrom decodes the struct fields through the static
 * cache prototypes. It decodes the int fields by passing their current values, which act as
 * defaults.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsidePreloadAdRequest extends JceStruct {
    /**
     * Prototype instances handed to the decoder so it can build the right struct type for tags 0
     * and 2.
     */
    static AdVideoPlatformInfo cache_adVideoPlatformInfo = new AdVideoPlatformInfo();
    static int cache_adVipState = 0;
    static AdSdkRequestInfo cache_adSdkRequestInfo = new AdSdkRequestInfo();
    static int cache_adType = 0;
    public AdSdkRequestInfo adSdkRequestInfo = null;
    public AdVideoPlatformInfo adVideoPlatformInfo = null;
    public int adVipState = 0;
    public int adType = 0;

    public AdInsidePreloadAdRequest() {
    }

    public AdInsidePreloadAdRequest(AdVideoPlatformInfo adVideoPlatformInfo, int adVipState, AdSdkRequestInfo adSdkRequestInfo, int adType) {
        this.adVideoPlatformInfo = adVideoPlatformInfo;
        this.adVipState = adVipState;
        this.adSdkRequestInfo = adSdkRequestInfo;
        this.adType = adType;
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.adVideoPlatformInfo != null) {
            jceOutputStream.write(this.adVideoPlatformInfo, 0);
        }
        // The int fields are written unconditionally, unlike the object fields, which are left out
        // of the stream when null.
        jceOutputStream.write(this.adVipState, 1);
        if (this.adSdkRequestInfo != null) {
            jceOutputStream.write(this.adSdkRequestInfo, 2);
        }
        jceOutputStream.write(this.adType, 3);
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.adVideoPlatformInfo = (AdVideoPlatformInfo) jceInputStream.read(cache_adVideoPlatformInfo, 0, false);
        // Passing the current value means a missing tag 1 leaves adVipState unchanged, for example
        // 0 on a freshly built instance.
        this.adVipState = jceInputStream.read(this.adVipState, 1, false);
        this.adSdkRequestInfo = (AdSdkRequestInfo) jceInputStream.read(cache_adSdkRequestInfo, 2, false);
        this.adType = jceInputStream.read(this.adType, 3, false);
    }
}
