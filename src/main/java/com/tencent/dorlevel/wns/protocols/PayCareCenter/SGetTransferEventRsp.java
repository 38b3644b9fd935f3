package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SGetTransferEventRsp extends O0000Oo0 {
    /**
     * Shared one-element sample list of a default SPCTransferEventInfo. The static block builds it
     * once, and it is passed to the read in readFrom.
     */
    static ArrayList<SPCTransferEventInfo> cacheList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SPCTransferEventInfo> list = null;

    static {
        SPCTransferEventInfo tmp = new SPCTransferEventInfo();
        cacheList.add(tmp);
    }

    public SGetTransferEventRsp() {
    }

    public SGetTransferEventRsp(ArrayList<SPCTransferEventInfo> list) {
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // A null list writes nothing.
        if (this.list != null) {
            os.O000000o(this.list, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.list = (ArrayList) is.O000000o((Object) cacheList, 0, false);
    }
}
