/*
 * Describes a local store tied to an ad: its name, URL, address and a distance description, all
 * strings. writeTo emits them as JCE tags 0 to 3 in that order, and readFrom reads the same tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsNativeInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sDistanceDesc = "";
    public String sStoreAddr = "";
    public String sStoreName = "";
    public String sStoreUrl = "";

    public AdsNativeInfo() {
    }

    /**
     * Constructors add fields in tag order, and any string that is not passed keeps the empty
     * default.
     */
    public AdsNativeInfo(String sStoreName) {
        this.sStoreName = sStoreName;
    }

    public AdsNativeInfo(String sStoreName, String sStoreUrl) {
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
    }

    public AdsNativeInfo(String sStoreName, String sStoreUrl, String sStoreAddr) {
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
    }

    public AdsNativeInfo(String sStoreName, String sStoreUrl, String sStoreAddr, String sDistanceDesc) {
        this.sStoreName = sStoreName;
        this.sStoreUrl = sStoreUrl;
        this.sStoreAddr = sStoreAddr;
        this.sDistanceDesc = sDistanceDesc;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // Each string is written only when non-null, so a struct with every field null encodes to
        // no tags at all, while the empty-string defaults are still written.
        String str = this.sStoreName;
        if (str != null) {
            baseAdapterPlugin.write(str, 0);
        }
        str = this.sStoreUrl;
        if (str != null) {
            baseAdapterPlugin.write(str, 1);
        }
        str = this.sStoreAddr;
        if (str != null) {
            baseAdapterPlugin.write(str, 2);
        }
        str = this.sDistanceDesc;
        if (str != null) {
            baseAdapterPlugin.write(str, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Every field is assigned straight from readString, which takes no default, so no earlier
        // value survives the call.
        this.sStoreName = baseData.readString(0, false);
        this.sStoreUrl = baseData.readString(1, false);
        this.sStoreAddr = baseData.readString(2, false);
        this.sDistanceDesc = baseData.readString(3, false);
    }
}
