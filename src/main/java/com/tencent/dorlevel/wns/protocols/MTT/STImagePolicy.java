package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class STImagePolicy extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iMaxRetNum = 0;

    public STImagePolicy() {
    }

    public STImagePolicy(int iMaxRetNum) {
        this.iMaxRetNum = iMaxRetNum;
    }

    /**
     * Tag 0 carries the only field, and readFrom must read back the same tag.
     */
    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iMaxRetNum, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The current value, 0 on a fresh object, is passed in as the first argument.
        this.iMaxRetNum = in.O000000o(this.iMaxRetNum, 0, true);
    }
}
