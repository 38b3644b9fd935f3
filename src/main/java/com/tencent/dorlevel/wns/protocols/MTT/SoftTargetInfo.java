/*
 * Holds three optional target strings (channel, business id and statistics key) as a JCE struct
 * under tags 0, 1 and 2. Each field is written only when non-null and read as optional, so any
 * subset may travel.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 目标相关信息
 */
public final class SoftTargetInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 渠道号
     */
    public String sTargetChannel;

    /**
     * 业务号
     */
    public String sTargetBusiId;

    /**
     * 统计关键码
     */
    public String sSoftStatId;

    /**
     * Fields start as empty strings. The wider constructors reset them first and then overwrite
     * the leading ones they are given.
     */
    public SoftTargetInfo() {
        this.sTargetChannel = "";
        this.sTargetBusiId = "";
        this.sSoftStatId = "";
    }

    public SoftTargetInfo(String sTargetChannel) {
        this.sTargetChannel = "";
        this.sTargetBusiId = "";
        this.sSoftStatId = "";
        this.sTargetChannel = sTargetChannel;
    }

    public SoftTargetInfo(String sTargetChannel, String sTargetBusiId) {
        this.sTargetChannel = "";
        this.sTargetBusiId = "";
        this.sSoftStatId = "";
        this.sTargetChannel = sTargetChannel;
        this.sTargetBusiId = sTargetBusiId;
    }

    public SoftTargetInfo(String sTargetChannel, String sTargetBusiId, String sSoftStatId) {
        this.sTargetChannel = "";
        this.sTargetBusiId = "";
        this.sSoftStatId = "";
        this.sTargetChannel = sTargetChannel;
        this.sTargetBusiId = sTargetBusiId;
        this.sSoftStatId = sSoftStatId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null field is omitted from the stream instead of being written, so its tag is absent.
        if (this.sTargetChannel != null) {
            output.write(this.sTargetChannel, 0);
        }
        if (this.sTargetBusiId != null) {
            output.write(this.sTargetBusiId, 1);
        }
        if (this.sSoftStatId != null) {
            output.write(this.sSoftStatId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // All three tags are optional, and whatever the stream yields for each one replaces the
        // constructor default.
        this.sTargetChannel = input.readString(0, false);
        this.sTargetBusiId = input.readString(1, false);
        this.sSoftStatId = input.readString(2, false);
    }
}
