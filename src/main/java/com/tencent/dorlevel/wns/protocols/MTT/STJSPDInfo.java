package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class STJSPDInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static byte[] defaultSContent = new byte[1];
    public int iKey = 0;
    public byte[] sContent = null;

    static {
        // The shared read default holds a single zero byte before any readFrom runs.
        defaultSContent[0] = (byte) 0;
    }

    public STJSPDInfo() {
    }

    public STJSPDInfo(int iKey) {
        this.iKey = iKey;
    }

    public STJSPDInfo(int iKey, byte[] sContent) {
        this.iKey = iKey;
        this.sContent = sContent;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iKey, 0);
        out.O000000o(this.sContent, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.iKey = in.O000000o(this.iKey, 0, true);
        this.sContent = (byte[]) in.O000000o(defaultSContent, 1, true);
    }
}
