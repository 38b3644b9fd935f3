/*
 * Holds one pull-command response record and converts it to and from the JCE tagged binary format:
 * writeTo emits each field under a fixed numeric tag, and readFrom decodes the same tags back into
 * the public fields. Tags 0 and 1 (iRtnCode, ucmdtaskid) are required when decoding, while tags 2
 * to 4 are optional. Both methods must keep the same tag numbers for data to round-trip.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PullCmdAppMsgRsp extends JceStruct {
    /**
     * Serves readFrom as a type template: passing it makes the stream decode tag 2 as a byte
     * array. Its single zero byte is not part of any written message.
     */
    static byte[] cache_vFeature;
    private static final long serialVersionUID = 0;
    public long ucmdtaskid = 0;
    /**
     * The -99 default only remains on an instance built with the no-argument constructor and never
     * decoded, because every other constructor sets it and readFrom treats tag 0 as required.
     */
    public int iRtnCode = -99;
    public byte[] vFeature = null;
    public long iTimestamp = 0;
    public String sMd5Feature = "";

    static {
        cache_vFeature = new byte[1];
        cache_vFeature[0] = (byte) 0;
    }

    public PullCmdAppMsgRsp() {
    }

    public PullCmdAppMsgRsp(int iRtnCode) {
        this.iRtnCode = iRtnCode;
    }

    public PullCmdAppMsgRsp(int iRtnCode, long ucmdtaskid) {
        this.iRtnCode = iRtnCode;
        this.ucmdtaskid = ucmdtaskid;
    }

    public PullCmdAppMsgRsp(int iRtnCode, long ucmdtaskid, byte[] vFeature) {
        this.iRtnCode = iRtnCode;
        this.ucmdtaskid = ucmdtaskid;
        this.vFeature = vFeature;
    }

    public PullCmdAppMsgRsp(int iRtnCode, long ucmdtaskid, byte[] vFeature, long iTimestamp) {
        this.iRtnCode = iRtnCode;
        this.ucmdtaskid = ucmdtaskid;
        this.vFeature = vFeature;
        this.iTimestamp = iTimestamp;
    }

    public PullCmdAppMsgRsp(int iRtnCode, long ucmdtaskid, byte[] vFeature, long iTimestamp, String sMd5Feature) {
        this.iRtnCode = iRtnCode;
        this.ucmdtaskid = ucmdtaskid;
        this.vFeature = vFeature;
        this.iTimestamp = iTimestamp;
        this.sMd5Feature = sMd5Feature;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iRtnCode, 0);
        output.write(this.ucmdtaskid, 1);
        if (this.vFeature != null) {
            output.write(this.vFeature, 2);
        }
        output.write(this.iTimestamp, 3);
        if (this.sMd5Feature != null) {
            output.write(this.sMd5Feature, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iRtnCode = input.read(this.iRtnCode, 0, true);
        this.ucmdtaskid = input.read(this.ucmdtaskid, 1, true);
        this.vFeature = (byte[]) input.read(cache_vFeature, 2, false);
        this.iTimestamp = input.read(this.iTimestamp, 3, false);
        this.sMd5Feature = input.readString(4, false);
    }
}
