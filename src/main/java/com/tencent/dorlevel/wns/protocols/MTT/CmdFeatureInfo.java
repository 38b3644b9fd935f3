package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class CmdFeatureInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iCmdTaskId = 0;
    /**
     * This field is a long, so tag 1 goes through the long overloads on both sides. Switching it
     * to int would select different overloads for the write and the read.
     */
    public long iTimestamp = 0;
    public String sFeature = "";

    public CmdFeatureInfo() {
    }

    public CmdFeatureInfo(int iCmdTaskId) {
        this.iCmdTaskId = iCmdTaskId;
    }

    public CmdFeatureInfo(int iCmdTaskId, long iTimestamp) {
        this.iCmdTaskId = iCmdTaskId;
        this.iTimestamp = iTimestamp;
    }

    public CmdFeatureInfo(int iCmdTaskId, long iTimestamp, String sFeature) {
        this.iCmdTaskId = iCmdTaskId;
        this.iTimestamp = iTimestamp;
        this.sFeature = sFeature;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // Only sFeature can be left out; both numbers are always written.
        output.O000000o(this.iCmdTaskId, 0);
        output.O000000o(this.iTimestamp, 1);
        String feature = this.sFeature;
        if (feature != null) {
            output.O000000o(feature, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.iCmdTaskId = input.O000000o(this.iCmdTaskId, 0, false);
        this.iTimestamp = input.O000000o(this.iTimestamp, 1, false);
        this.sFeature = input.O000000o(2, false);
    }
}
