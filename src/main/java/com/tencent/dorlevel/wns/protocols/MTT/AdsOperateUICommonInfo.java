/*
 * Groups five strings and two ints describing one ad entry, mapped to JCE tags 0 through 6 in
 * declaration order. Each constructor fills a longer prefix of the same field order and leaves
 * later fields at their defaults. writeTo skips null strings but always writes both ints. readFrom
 * reads tags 0 to 6 in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsOperateUICommonInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sAdId = "";
    public String sAdName = "";
    public String sImageUrl = "";
    public String sLinkUrl = "";
    public String sWording = "";
    public int iResouceSize = 0;
    public int iContentType = 0;

    public AdsOperateUICommonInfo() {
    }

    public AdsOperateUICommonInfo(String sAdId) {
        this.sAdId = sAdId;
    }

    public AdsOperateUICommonInfo(String sAdId, String sAdName) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
    }

    public AdsOperateUICommonInfo(String sAdId, String sAdName, String sImageUrl) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sImageUrl = sImageUrl;
    }

    public AdsOperateUICommonInfo(String sAdId, String sAdName, String sImageUrl, String sLinkUrl) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sImageUrl = sImageUrl;
        this.sLinkUrl = sLinkUrl;
    }

    public AdsOperateUICommonInfo(String sAdId, String sAdName, String sImageUrl, String sLinkUrl, String sWording) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sImageUrl = sImageUrl;
        this.sLinkUrl = sLinkUrl;
        this.sWording = sWording;
    }

    /**
     * For example, a call with six arguments sets everything except iContentType, which stays 0
     * and is still written at tag 6.
     */
    public AdsOperateUICommonInfo(String sAdId, String sAdName, String sImageUrl, String sLinkUrl, String sWording, int iResouceSize) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sImageUrl = sImageUrl;
        this.sLinkUrl = sLinkUrl;
        this.sWording = sWording;
        this.iResouceSize = iResouceSize;
    }

    public AdsOperateUICommonInfo(String sAdId, String sAdName, String sImageUrl, String sLinkUrl, String sWording, int iResouceSize, int iContentType) {
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sImageUrl = sImageUrl;
        this.sLinkUrl = sLinkUrl;
        this.sWording = sWording;
        this.iResouceSize = iResouceSize;
        this.iContentType = iContentType;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A string that a caller has set to null, for example through a constructor argument, is
        // not written, so the reader sees that tag as missing.
        if (this.sAdId != null) {
            baseAdapterPlugin.write(this.sAdId, 0);
        }
        if (this.sAdName != null) {
            baseAdapterPlugin.write(this.sAdName, 1);
        }
        if (this.sImageUrl != null) {
            baseAdapterPlugin.write(this.sImageUrl, 2);
        }
        if (this.sLinkUrl != null) {
            baseAdapterPlugin.write(this.sLinkUrl, 3);
        }
        if (this.sWording != null) {
            baseAdapterPlugin.write(this.sWording, 4);
        }
        // The int fields are written even when they are 0, so tags 5 and 6 are always present in
        // the encoded output.
        baseAdapterPlugin.write(this.iResouceSize, 5);
        baseAdapterPlugin.write(this.iContentType, 6);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Every readString call is optional, so an encoding that omits a string tag still decodes.
        // That field then takes whatever the reader returns for an absent tag, not its declared
        // empty-string default.
        this.sAdId = baseData.readString(0, false);
        this.sAdName = baseData.readString(1, false);
        this.sImageUrl = baseData.readString(2, false);
        this.sLinkUrl = baseData.readString(3, false);
        this.sWording = baseData.readString(4, false);
        // Passing the current values as fallbacks keeps iResouceSize and iContentType unchanged
        // when their tags are missing.
        this.iResouceSize = baseData.read(this.iResouceSize, 5, false);
        this.iContentType = baseData.read(this.iContentType, 6, false);
    }
}
