/*
 * Describes one preloaded splash order, including a nested SplashAdUID, and serializes it under
 * Jce tags 0 to 10. The field declarations are alphabetical, but the constructor parameters,
 * writeTo and readFrom all follow tag order. Any new field needs the same tag in both writeTo and
 * readFrom.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashAdPreloadAdProperty extends JceStruct {
    /**
     * Shared template handed to the stream when tag 0 is read, so the reader knows which struct
     * type to build; readFrom assigns splashUID from the result and never reassigns this field.
     */
    static SplashAdUID cache_splashUID = new SplashAdUID();
    public int cid = 0;
    public String effectiveTime = "";
    public int isIntraAd = 0;
    public int isSuperPreview = 0;
    public String newCid = "";
    public String newOid = "";
    public int oid = 0;
    public String rot = "";
    public String serverData = "";
    public String serverDataEx = "";
    public SplashAdUID splashUID = null;

    public SplashAdPreloadAdProperty() {
    }

    public SplashAdPreloadAdProperty(SplashAdUID splashUID, String effectiveTime, String serverData, int isIntraAd, String serverDataEx, int oid, int cid, String rot, int isSuperPreview, String newOid, String newCid) {
        this.splashUID = splashUID;
        this.effectiveTime = effectiveTime;
        this.serverData = serverData;
        this.isIntraAd = isIntraAd;
        this.serverDataEx = serverDataEx;
        this.oid = oid;
        this.cid = cid;
        this.rot = rot;
        this.isSuperPreview = isSuperPreview;
        this.newOid = newOid;
        this.newCid = newCid;
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        // Only object fields are null-checked; the int fields at tags 3, 5, 6 and 8 are always
        // written, zero included.
        if (this.splashUID != null) {
            baseAdapterPlugin.write(this.splashUID, 0);
        }
        if (this.effectiveTime != null) {
            baseAdapterPlugin.write(this.effectiveTime, 1);
        }
        if (this.serverData != null) {
            baseAdapterPlugin.write(this.serverData, 2);
        }
        baseAdapterPlugin.write(this.isIntraAd, 3);
        if (this.serverDataEx != null) {
            baseAdapterPlugin.write(this.serverDataEx, 4);
        }
        baseAdapterPlugin.write(this.oid, 5);
        baseAdapterPlugin.write(this.cid, 6);
        if (this.rot != null) {
            baseAdapterPlugin.write(this.rot, 7);
        }
        baseAdapterPlugin.write(this.isSuperPreview, 8);
        if (this.newOid != null) {
            baseAdapterPlugin.write(this.newOid, 9);
        }
        if (this.newCid != null) {
            baseAdapterPlugin.write(this.newCid, 10);
        }
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        // If tag 0 is absent the read yields null, so splashUID ends up null even though the
        // template passed in is not.
        this.splashUID = (SplashAdUID) baseData.read(cache_splashUID, 0, false);
        // readString gives null for an absent tag, so a string field that started as an empty
        // string can be null after readFrom.
        this.effectiveTime = baseData.readString(1, false);
        this.serverData = baseData.readString(2, false);
        // For int tags the field's current value is the fallback, so a missing tag keeps whatever
        // value the object already held.
        this.isIntraAd = baseData.read(this.isIntraAd, 3, false);
        this.serverDataEx = baseData.readString(4, false);
        this.oid = baseData.read(this.oid, 5, false);
        this.cid = baseData.read(this.cid, 6, false);
        this.rot = baseData.readString(7, false);
        this.isSuperPreview = baseData.read(this.isSuperPreview, 8, false);
        this.newOid = baseData.readString(9, false);
        this.newCid = baseData.readString(10, false);
    }
}
