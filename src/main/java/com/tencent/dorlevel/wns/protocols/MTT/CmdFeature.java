package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class CmdFeature extends O0000Oo0 {
    static byte[] cache_vFeature;
    private static final long serialVersionUID = 0;
    /**
     * A default-constructed feature writes true at tag 0.
     */
    public boolean bUpdate = true;
    public int iCmdTaskId = 0;
    public String sCmd = "";
    public byte[] vFeature = null;

    static {
        // One-byte prototype array passed to readFrom for tag 3. It plays the same role as the
        // list prototypes in the other messages.
        cache_vFeature = new byte[1];
        cache_vFeature[0] = (byte) 0;
    }

    public CmdFeature() {
    }

    public CmdFeature(boolean bUpdate) {
        this.bUpdate = bUpdate;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId, String sCmd) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
        this.sCmd = sCmd;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId, String sCmd, byte[] vFeature) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
        this.sCmd = sCmd;
        this.vFeature = vFeature;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // bUpdate and iCmdTaskId are always written, while sCmd and vFeature are skipped when
        // null. Every tag is read with the flag false.
        output.O000000o(this.bUpdate, 0);
        output.O000000o(this.iCmdTaskId, 1);
        String cmd = this.sCmd;
        if (cmd != null) {
            output.O000000o(cmd, 2);
        }
        byte[] feature = this.vFeature;
        if (feature != null) {
            output.O000000o(feature, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.bUpdate = input.O000000o(this.bUpdate, 0, false);
        this.iCmdTaskId = input.O000000o(this.iCmdTaskId, 1, false);
        this.sCmd = input.O000000o(2, false);
        this.vFeature = (byte[]) input.O000000o(cache_vFeature, 3, false);
    }
}
