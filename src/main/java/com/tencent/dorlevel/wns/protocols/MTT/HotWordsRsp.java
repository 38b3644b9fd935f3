/*
 * Response struct pairing a hash string at tag 0 with the hot-word payload string at tag 1.
 * writeTo emits both tags unconditionally, and readFrom requires both.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotWordsRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String lastVersionMD5 = "";
    public String hotwords = "";

    public HotWordsRsp() {}


    public HotWordsRsp(String lastVersionMD5) { this.lastVersionMD5 = lastVersionMD5; }

    public HotWordsRsp(String lastVersionMD5, String hotwords) { this.lastVersionMD5 = lastVersionMD5;this.hotwords = hotwords; }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lastVersionMD5, 0);
        jceOutputStream.write(this.hotwords, 1);
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The required flag is true for both reads, so data missing either tag is rejected rather
        // than left at its default.
        this.lastVersionMD5 = jceInputStream.readString(0, true);

        this.hotwords = jceInputStream.readString(1, true);
    }
}
