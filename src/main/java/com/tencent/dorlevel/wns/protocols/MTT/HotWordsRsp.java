package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class HotWordsRsp
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String lastVersionMD5 = "";
    public String hotwords = "";

    public HotWordsRsp() {}


    public HotWordsRsp(String lastVersionMD5) { this.lastVersionMD5 = lastVersionMD5; }

    public HotWordsRsp(String lastVersionMD5, String hotwords) { this.lastVersionMD5 = lastVersionMD5;this.hotwords = hotwords; }


    /**
     * Same layout as HotWordsReq. Two tags are written with no null checks and read with true as
     * required, so neither string should be null when written.
     */
    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        jceOutputStream.O000000o(this.lastVersionMD5, 0);
        jceOutputStream.O000000o(this.hotwords, 1);
    }


    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        this.lastVersionMD5 = jceInputStream.O000000o(0, true);

        this.hotwords = jceInputStream.O000000o(1, true);
    }
}
