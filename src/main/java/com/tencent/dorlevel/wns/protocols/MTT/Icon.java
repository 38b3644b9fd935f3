/*
 * Carries a name string under tag 0 and a byte array under tag 1 for the Jce format; both are
 * written unconditionally and read as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Icon extends JceStruct {
    static byte[] cache_sData;
    private static final long serialVersionUID = 0;
    public String sName = "";
    public byte[] sData = null;

    static {
        // This one-byte array is only a prototype telling the reader to decode tag 1 as a byte
        // array.
        byte[] data = new byte[1];
        cache_sData = data;
        data[0] = 0;
    }

    public Icon() {
    }

    public Icon(String sName) {
        this.sName = sName;
    }

    public Icon(String sName, byte[] sData) {
        this.sName = sName;
        this.sData = sData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.sName, 0);
        out.write(this.sData, 1);
    }

    /**
     * Both reads pass required=true, so decoding a message that lacks either tag is rejected by
     * the reader.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.sName = in.readString(0, true);
        this.sData = (byte[]) in.read(cache_sData, 1, true);
    }
}
