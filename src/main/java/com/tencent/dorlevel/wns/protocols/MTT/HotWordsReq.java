/*
 * Request struct carrying a version byte at tag 0 and a hash string at tag 1. Both tags are
 * written unconditionally and both are required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotWordsReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public byte version = 0;
    public String sHotWordsMD5 = "";

    public HotWordsReq() {}


    public HotWordsReq(byte version) { this.version = version; }

    public HotWordsReq(byte version, String sHotWordsMD5) { this.version = version;this.sHotWordsMD5 = sHotWordsMD5; }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.version, 0);
        // Unlike the optional strings elsewhere, there is no null check before this write.
        jceOutputStream.write(this.sHotWordsMD5, 1);
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The required flag is true, so decoding fails unless both tags 0 and 1 are present.
        this.version = jceInputStream.read(this.version, 0, true);

        this.sHotWordsMD5 = jceInputStream.readString(1, true);
    }
}
