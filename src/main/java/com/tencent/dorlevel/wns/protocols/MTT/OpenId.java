package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class OpenId extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public String sOpenId = "";
    public String sAccessToken = "";

    /**
     * Null strings are skipped instead of written, so either tag may be absent from the output.
     * readFrom treats both tags as optional.
     */
    @Override
    public void writeTo(O0000OOo output) {
        if (this.sOpenId != null) {
            output.O000000o(this.sOpenId, 0);
        }
        if (this.sAccessToken != null) {
            output.O000000o(this.sAccessToken, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.sOpenId = input.O000000o(0, false);
        this.sAccessToken = input.O000000o(1, false);
    }

    public OpenId() {
    }

    public OpenId(String sOpenId) {
        this.sOpenId = sOpenId;
    }

    public OpenId(String sOpenId, String sAccessToken) {
        this.sOpenId = sOpenId;
        this.sAccessToken = sAccessToken;
    }
}
