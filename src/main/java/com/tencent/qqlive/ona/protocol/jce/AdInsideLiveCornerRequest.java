/*
 * Gathers a live event record, video, page, platform and SDK records and an int vip state into one
 * JCE request structure. writeTo emits tags 0 to 5 in order, skipping null objects, and readFrom
 * decodes the same tags, all optional. Keeping the writer and reader on identical tag numbers is
 * what lets the other side parse the message.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideLiveCornerRequest extends JceStruct {
    /**
     * These prototypes are passed to the reader so each struct tag is decoded as its declared
     * class.
     */
    static AdPageInfo cache_adPageInfo = new AdPageInfo();
    static AdSdkRequestInfo cache_adSdkRequestInfo = new AdSdkRequestInfo();
    static AdVideoInfo cache_adVideoInfo = new AdVideoInfo();
    static int cache_adVipState;
    static AdVideoPlatformInfo cache_adVideoPlatformInfo = new AdVideoPlatformInfo();
    static LiveEventMsgInfo cache_liveEventMsgInfo = new LiveEventMsgInfo();
    public LiveEventMsgInfo liveEventMsgInfo = null;
    public AdVideoInfo adVideoInfo = null;
    public int adVipState = 0;
    public AdPageInfo adPageInfo = null;
    public AdVideoPlatformInfo adVideoPlatformInfo = null;
    public AdSdkRequestInfo adSdkRequestInfo = null;


    public AdInsideLiveCornerRequest() {
    }

    /**
     * The parameters follow tag order 0 to 5, which differs from the order in which the static
     * prototypes are declared.
     */
    public AdInsideLiveCornerRequest(LiveEventMsgInfo liveEventMsgInfo, AdVideoInfo adVideoInfo, int adVipState, AdPageInfo adPageInfo,AdVideoPlatformInfo adVideoPlatformInfo, AdSdkRequestInfo adSdkRequestInfo) {
        this.liveEventMsgInfo = liveEventMsgInfo;
        this.adVideoInfo = adVideoInfo;
        this.adVipState = adVipState;
        this.adPageInfo = adPageInfo;
        this.adVideoPlatformInfo = adVideoPlatformInfo;
        this.adSdkRequestInfo = adSdkRequestInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.liveEventMsgInfo != null) {
            _os.write(this.liveEventMsgInfo, 0);
        }
        if (this.adVideoInfo != null) {
            _os.write(this.adVideoInfo, 1);
        }
        // adVipState is the only primitive here, so tag 2 is present in every encoding, 0
        // included.
        _os.write(this.adVipState, 2);
        if (this.adPageInfo != null) {
            _os.write(this.adPageInfo, 3);
        }
        if (this.adVideoPlatformInfo != null) {
            _os.write(this.adVideoPlatformInfo, 4);
        }
        if (this.adSdkRequestInfo != null) {
            _os.write(this.adSdkRequestInfo, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.liveEventMsgInfo = (LiveEventMsgInfo) _is.read(cache_liveEventMsgInfo, 0, false);
        this.adVideoInfo = (AdVideoInfo) _is.read(cache_adVideoInfo, 1, false);
        // Passing the current field as the default means a missing tag 2 leaves adVipState
        // unchanged, which is 0 on a fresh object.
        this.adVipState = _is.read(this.adVipState, 2, false);
        this.adPageInfo = (AdPageInfo) _is.read(cache_adPageInfo, 3, false);
        this.adVideoPlatformInfo = (AdVideoPlatformInfo) _is.read(cache_adVideoPlatformInfo, 4, false);
        this.adSdkRequestInfo = (AdSdkRequestInfo) _is.read(cache_adSdkRequestInfo, 5, false);
    }
}
