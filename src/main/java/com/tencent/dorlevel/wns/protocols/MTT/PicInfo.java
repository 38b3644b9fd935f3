/*
 * Holds one named picture as a JCE struct: writeTo encodes the file name at tag 0 and the raw
 * bytes at tag 1, and readFrom decodes both tags as required fields.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PicInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This is a type template for decoding tag 1: its one element only marks the field as a byte
     * array and is never the decoded value.
     */
    static byte[] cache_vPicData = new byte[1];
    public String sFileName = "";
    public byte[] vPicData = null;

    static {
        cache_vPicData[0] = (byte) 0;
    }

    public PicInfo() {
    }

    public PicInfo(String sFileName) {
        this.sFileName = sFileName;
    }

    public PicInfo(String sFileName, byte[] vPicData) {
        this.sFileName = sFileName;
        this.vPicData = vPicData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.sFileName, 0);
        out.write(this.vPicData, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sFileName = in.readString(0, true);
        this.vPicData = (byte[]) in.read(cache_vPicData, 1, true);
    }
}
