/*
 * Describes the client context of an ad request: platform info, a timestamp, redirect context
 * strings, a version code and a free-flow item, on JCE tags 0 to 4. The two primitives are always
 * written and the three object fields only when non-null, while every tag is optional on read.
 * AdProfileRequest embeds this struct as its tag 2.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdRequestInfo extends JceStruct {
    static ArrayList<String> cache_adRedirectContextList;
    static AdFreeFlowItem cache_freeFlowItem;
    /**
     * Static templates tell the decoder the type of each object tag; they hold no decoded data.
     */
    static AdPlatformInfo cache_platformInfo = new AdPlatformInfo();
    public ArrayList<String> adRedirectContextList = null;
    public AdFreeFlowItem freeFlowItem = null;
    public AdPlatformInfo platformInfo = null;
    public long timestamps = 0;
    public int wxVersionCode = 0;

    static {
        cache_adRedirectContextList = new ArrayList<>();
        cache_adRedirectContextList.add("");
        cache_freeFlowItem = new AdFreeFlowItem();
    }

    public AdRequestInfo() {
    }

    public AdRequestInfo(AdPlatformInfo platformInfo, long timestamps, ArrayList<String> adRedirectContextList, int wxVersionCode, AdFreeFlowItem freeFlowItem) {
        this.platformInfo = platformInfo;
        this.timestamps = timestamps;
        this.adRedirectContextList = adRedirectContextList;
        this.wxVersionCode = wxVersionCode;
        this.freeFlowItem = freeFlowItem;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.platformInfo != null) {
            os.write(this.platformInfo, 0);
        }
        os.write(this.timestamps, 1);
        if (this.adRedirectContextList != null) {
            os.write(this.adRedirectContextList, 2);
        }
        os.write(this.wxVersionCode, 3);
        if (this.freeFlowItem != null) {
            os.write(this.freeFlowItem, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.platformInfo = (AdPlatformInfo) is.read(cache_platformInfo, 0, false);
        // Primitive reads pass the field's current value as the default, so an absent tag leaves 0
        // only on an instance that started at 0.
        this.timestamps = is.read(this.timestamps, 1, false);
        this.adRedirectContextList = (ArrayList) is.read((Object) cache_adRedirectContextList, 2, false);
        this.wxVersionCode = is.read(this.wxVersionCode, 3, false);
        this.freeFlowItem = (AdFreeFlowItem) is.read(cache_freeFlowItem, 4, false);
    }
}
