package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 目标相关信息
 */
public final class SoftTargetInfo extends O0000Oo0 {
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
     * All three strings start empty, so a fresh object writes every tag.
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
        // Fields are first reset to empty, then the argument overwrites; a null argument leaves
        // that field null.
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

    /**
     * Each string is written only when non-null, so any tag from 0 to 2 may be absent.
     */
    @Override
    public void writeTo(O0000OOo output) {
        if (this.sTargetChannel != null) {
            output.O000000o(this.sTargetChannel, 0);
        }
        if (this.sTargetBusiId != null) {
            output.O000000o(this.sTargetBusiId, 1);
        }
        if (this.sSoftStatId != null) {
            output.O000000o(this.sSoftStatId, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // All three tags are read with the flag false, matching the optional writes.
        this.sTargetChannel = input.O000000o(0, false);
        this.sTargetBusiId = input.O000000o(1, false);
        this.sSoftStatId = input.O000000o(2, false);
    }
}
