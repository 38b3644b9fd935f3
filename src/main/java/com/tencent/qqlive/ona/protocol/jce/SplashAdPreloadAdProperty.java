package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Per-order property of a preloaded splash ad, with tags 0 to 10. The constructor takes its
 * arguments in tag order, not in field declaration order.
 */
public final class SplashAdPreloadAdProperty extends O0000Oo0 {
    /**
     * Every instance shares this object, and every read of tag 0 is given it. It must stay
     * unmodified, because a change would reach all later reads.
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
    public final void writeTo(O0000OOo baseAdapterPlugin) {
        // Null object and string fields are skipped and leave their tag out. isIntraAd, oid, cid
        // and isSuperPreview are always written, 0 included.
        if (this.splashUID != null) {
            baseAdapterPlugin.O000000o(this.splashUID, 0);
        }
        if (this.effectiveTime != null) {
            baseAdapterPlugin.O000000o(this.effectiveTime, 1);
        }
        if (this.serverData != null) {
            baseAdapterPlugin.O000000o(this.serverData, 2);
        }
        baseAdapterPlugin.O000000o(this.isIntraAd, 3);
        if (this.serverDataEx != null) {
            baseAdapterPlugin.O000000o(this.serverDataEx, 4);
        }
        baseAdapterPlugin.O000000o(this.oid, 5);
        baseAdapterPlugin.O000000o(this.cid, 6);
        if (this.rot != null) {
            baseAdapterPlugin.O000000o(this.rot, 7);
        }
        baseAdapterPlugin.O000000o(this.isSuperPreview, 8);
        if (this.newOid != null) {
            baseAdapterPlugin.O000000o(this.newOid, 9);
        }
        if (this.newCid != null) {
            baseAdapterPlugin.O000000o(this.newCid, 10);
        }
    }

    /**
     * Tag numbers must match writeTo one for one. Renumbering or reusing a tag on one side only
     * puts values in the wrong fields on the other.
     */
    @Override
    public final void readFrom(O0000O0o_2 baseData) {
        this.splashUID = (SplashAdUID) baseData.O000000o(cache_splashUID, 0, false);
        this.effectiveTime = baseData.O000000o(1, false);
        this.serverData = baseData.O000000o(2, false);
        this.isIntraAd = baseData.O000000o(this.isIntraAd, 3, false);
        this.serverDataEx = baseData.O000000o(4, false);
        this.oid = baseData.O000000o(this.oid, 5, false);
        this.cid = baseData.O000000o(this.cid, 6, false);
        this.rot = baseData.O000000o(7, false);
        this.isSuperPreview = baseData.O000000o(this.isSuperPreview, 8, false);
        this.newOid = baseData.O000000o(9, false);
        this.newCid = baseData.O000000o(10, false);
    }
}
