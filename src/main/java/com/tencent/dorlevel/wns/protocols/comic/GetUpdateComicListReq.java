package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field request in which accessToken is field 0 in both writeTo and readFrom.
 */
public final class GetUpdateComicListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String accessToken = "";

    public GetUpdateComicListReq() {
    }

    public GetUpdateComicListReq(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // A null accessToken writes nothing, so the output is empty.
        if (this.accessToken != null) {
            out.O000000o(this.accessToken, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.accessToken = in.O000000o(0, false);
    }
}
