package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Forwarding details: source type under tag 0, then ad id, title, picture URL, summary and extra
 * string under tags 1 to 5.
 */
public final class AdsForwardInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String sAdId = "";
    public String sExtStr = "";
    public String sPicUrl = "";
    public String sSummary = "";
    public String sTitle = "";
    public long lSourceType = 0;

    public AdsForwardInfo() {
    }

    public AdsForwardInfo(long lSourceType) {
        this.lSourceType = lSourceType;
    }

    public AdsForwardInfo(long lSourceType, String sAdId) {
        this.lSourceType = lSourceType;
        this.sAdId = sAdId;
    }

    public AdsForwardInfo(long lSourceType, String sAdId, String sTitle) {
        this.lSourceType = lSourceType;
        this.sAdId = sAdId;
        this.sTitle = sTitle;
    }

    public AdsForwardInfo(long lSourceType, String sAdId, String sTitle, String sPicUrl) {
        this.lSourceType = lSourceType;
        this.sAdId = sAdId;
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
    }

    public AdsForwardInfo(long lSourceType, String sAdId, String sTitle, String sPicUrl, String sSummary) {
        this.lSourceType = lSourceType;
        this.sAdId = sAdId;
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
        this.sSummary = sSummary;
    }

    public AdsForwardInfo(long lSourceType, String sAdId, String sTitle, String sPicUrl, String sSummary, String sExtStr) {
        this.lSourceType = lSourceType;
        this.sAdId = sAdId;
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
        this.sSummary = sSummary;
        this.sExtStr = sExtStr;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // lSourceType is always written; each string tag is skipped when its field is null, so
        // gaps in the tag sequence are expected.
        baseAdapterPlugin.O000000o(this.lSourceType, 0);
        String str = this.sAdId;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 1);
        }
        str = this.sTitle;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 2);
        }
        str = this.sPicUrl;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 3);
        }
        str = this.sSummary;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 4);
        }
        str = this.sExtStr;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 5);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.lSourceType = baseData.O000000o(this.lSourceType, 0, false);
        // String reads take only a tag and the required flag; no current value is passed, so what
        // a missing tag yields is up to the reader, not these field defaults.
        this.sAdId = baseData.O000000o(1, false);
        this.sTitle = baseData.O000000o(2, false);
        this.sPicUrl = baseData.O000000o(3, false);
        this.sSummary = baseData.O000000o(4, false);
        this.sExtStr = baseData.O000000o(5, false);
    }
}
