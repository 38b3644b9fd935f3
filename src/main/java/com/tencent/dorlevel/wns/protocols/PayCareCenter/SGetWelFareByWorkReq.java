package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SGetWelFareByWorkReq extends O0000Oo0 {
    /**
     * Shared one-element sample String list. The static block fills it once, and it is passed to
     * the read of number 0.
     */
    static ArrayList<String> cacheWorkId = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<String> workId = null;

    static {
        cacheWorkId.add("");
    }

    public SGetWelFareByWorkReq() {
    }

    public SGetWelFareByWorkReq(ArrayList<String> workId) {
        this.workId = workId;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // A null workId writes nothing.
        if (this.workId != null) {
            os.O000000o(this.workId, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.workId = (ArrayList) is.O000000o((Object) cacheWorkId, 0, false);
    }
}
