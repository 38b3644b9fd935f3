package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Six tagged fields, 0 to 5. Constructors add them in tag order, and only the last constructor
 * sets sExtCmdParam at tag 5.
 */
public final class CmdMsg extends O0000Oo0 {
    static byte[] cache_vCmdParam;
    static byte[] cache_vFeature;
    private static final long serialVersionUID = 0;
    public int iId = 0;
    public long iTimestamp = 0;
    public String sCmd = "";
    public String sExtCmdParam = "";
    public byte[] vCmdParam = null;
    public byte[] vFeature = null;

    static {
        // One-byte prototype arrays passed to readFrom for tags 2 and 4.
        cache_vCmdParam = new byte[1];
        cache_vCmdParam[0] = (byte) 0;
        cache_vFeature = new byte[1];
        cache_vFeature[0] = (byte) 0;
    }

    public CmdMsg() {
    }

    public CmdMsg(int iId) {
        this.iId = iId;
    }

    public CmdMsg(int iId, String sCmd) {
        this.iId = iId;
        this.sCmd = sCmd;
    }

    public CmdMsg(int iId, String sCmd, byte[] vCmdParam) {
        this.iId = iId;
        this.sCmd = sCmd;
        this.vCmdParam = vCmdParam;
    }

    public CmdMsg(int iId, String sCmd, byte[] vCmdParam, long iTimestamp) {
        this.iId = iId;
        this.sCmd = sCmd;
        this.vCmdParam = vCmdParam;
        this.iTimestamp = iTimestamp;
    }

    public CmdMsg(int iId, String sCmd, byte[] vCmdParam, long iTimestamp, byte[] vFeature) {
        this.iId = iId;
        this.sCmd = sCmd;
        this.vCmdParam = vCmdParam;
        this.iTimestamp = iTimestamp;
        this.vFeature = vFeature;
    }

    public CmdMsg(int iId, String sCmd, byte[] vCmdParam, long iTimestamp, byte[] vFeature, String sExtCmdParam) {
        this.iId = iId;
        this.sCmd = sCmd;
        this.vCmdParam = vCmdParam;
        this.iTimestamp = iTimestamp;
        this.vFeature = vFeature;
        this.sExtCmdParam = sExtCmdParam;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.iId, 0);
        // The locals text and bytes are reused across fields, and each is reassigned before its
        // null check. Moving a write means moving its assignment with it.
        String text = this.sCmd;
        if (text != null) {
            output.O000000o(text, 1);
        }
        byte[] bytes = this.vCmdParam;
        if (bytes != null) {
            output.O000000o(bytes, 2);
        }
        // iTimestamp is always written, even when the fields around it are null.
        output.O000000o(this.iTimestamp, 3);
        bytes = this.vFeature;
        if (bytes != null) {
            output.O000000o(bytes, 4);
        }
        text = this.sExtCmdParam;
        if (text != null) {
            output.O000000o(text, 5);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // All tags are read with the flag false, matching the skipped null writes.
        this.iId = input.O000000o(this.iId, 0, false);
        this.sCmd = input.O000000o(1, false);
        this.vCmdParam = (byte[]) input.O000000o(cache_vCmdParam, 2, false);
        this.iTimestamp = input.O000000o(this.iTimestamp, 3, false);
        this.vFeature = (byte[]) input.O000000o(cache_vFeature, 4, false);
        this.sExtCmdParam = input.O000000o(5, false);
    }
}
