package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class HotWordsReq
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public byte version = 0;
    public String sHotWordsMD5 = "";

    public HotWordsReq() {}


    public HotWordsReq(byte version) { this.version = version; }

    public HotWordsReq(byte version, String sHotWordsMD5) { this.version = version;this.sHotWordsMD5 = sHotWordsMD5; }


    /**
     * Unlike HotWordInfo, both tags are written with no null check and read with true, which marks
     * them required. Keep sHotWordsMD5 non-null.
     */
    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        jceOutputStream.O00000Oo(this.version, 0);
        jceOutputStream.O000000o(this.sHotWordsMD5, 1);
    }


    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        this.version = jceInputStream.O000000o(this.version, 0, true);

        this.sHotWordsMD5 = jceInputStream.O000000o(1, true);
    }
}
