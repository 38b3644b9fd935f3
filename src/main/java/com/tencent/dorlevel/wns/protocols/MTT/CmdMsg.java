/*
 * Holds one command message in JCE tags 0 to 5: an id, a command string, a parameter byte array, a
 * timestamp, a feature byte array and an extra parameter string. writeTo always emits the id and
 * the timestamp and skips any null string or array, and readFrom treats all six tags as optional.
 * The two static one-byte arrays serve only as type templates for the byte-array reads.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmdMsg extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        output.write(this.iId, 0);
        // The locals text and bytes are each reused for two fields. Each is reassigned before its
        // second null check, so vFeature is tested on its own value and not on vCmdParam's.
        String text = this.sCmd;
        if (text != null) {
            output.write(text, 1);
        }
        byte[] bytes = this.vCmdParam;
        if (bytes != null) {
            output.write(bytes, 2);
        }
        // Written unconditionally between the optional fields, so tag 3 is present in every
        // output.
        output.write(this.iTimestamp, 3);
        bytes = this.vFeature;
        if (bytes != null) {
            output.write(bytes, 4);
        }
        text = this.sExtCmdParam;
        if (text != null) {
            output.write(text, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iId = input.read(this.iId, 0, false);
        this.sCmd = input.readString(1, false);
        // Each array field has its own template. Both templates hold a single zero byte, and only
        // their type matters to the reader.
        this.vCmdParam = (byte[]) input.read(cache_vCmdParam, 2, false);
        this.iTimestamp = input.read(this.iTimestamp, 3, false);
        this.vFeature = (byte[]) input.read(cache_vFeature, 4, false);
        this.sExtCmdParam = input.readString(5, false);
    }
}
