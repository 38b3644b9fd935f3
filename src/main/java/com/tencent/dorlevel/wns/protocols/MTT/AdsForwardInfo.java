/*
 * Carries ad content for forwarding: a source type number plus ad id, title, picture URL, summary
 * and an extra string. writeTo emits the number at tag 0 and the five strings at tags 1 to 5 in
 * that order, and readFrom reads the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsForwardInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sAdId = "";
    public String sExtStr = "";
    public String sPicUrl = "";
    public String sSummary = "";
    public String sTitle = "";
    public long lSourceType = 0;

    public AdsForwardInfo() {
    }

    /**
     * Constructors fill fields in tag order, so each longer one adds the next tag's field; strings
     * that are not passed stay empty.
     */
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // The long is always written, while each string is written only when non-null, so a null
        // string shows up in the output as a missing tag.
        baseAdapterPlugin.write(this.lSourceType, 0);
        String str = this.sAdId;
        if (str != null) {
            baseAdapterPlugin.write(str, 1);
        }
        // The one local is reused for each string field, which keeps the null check and the write
        // on the same value.
        str = this.sTitle;
        if (str != null) {
            baseAdapterPlugin.write(str, 2);
        }
        str = this.sPicUrl;
        if (str != null) {
            baseAdapterPlugin.write(str, 3);
        }
        str = this.sSummary;
        if (str != null) {
            baseAdapterPlugin.write(str, 4);
        }
        str = this.sExtStr;
        if (str != null) {
            baseAdapterPlugin.write(str, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Only lSourceType falls back to its current value when absent; the string fields take
        // readString's result directly, since that call has no default argument.
        this.lSourceType = baseData.read(this.lSourceType, 0, false);
        this.sAdId = baseData.readString(1, false);
        this.sTitle = baseData.readString(2, false);
        this.sPicUrl = baseData.readString(3, false);
        this.sSummary = baseData.readString(4, false);
        this.sExtStr = baseData.readString(5, false);
    }
}
