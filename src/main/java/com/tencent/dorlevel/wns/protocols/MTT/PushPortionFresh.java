package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field message. strText sits at tag 0 and is read with the flag true.
 */
public final class PushPortionFresh extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String strText = "";

    public PushPortionFresh() {
    }

    public PushPortionFresh(String strText) {
        this.strText = strText;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.strText, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.strText = input.O000000o(0, true);
    }
}
