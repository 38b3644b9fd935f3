package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Paging request with session at tag 0, tabId at 1, lastId at 2 and pageSize at 3.
 */
public final class SGetDubMaterialListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int tabId = 0;
    public long lastId = 0;
    public int pageSize = 0;

    public SGetDubMaterialListReq() {
    }

    public SGetDubMaterialListReq(SUinSession session) {
        this.session = session;
    }

    public SGetDubMaterialListReq(SUinSession session, int tabId) {
        this.session = session;
        this.tabId = tabId;
    }

    public SGetDubMaterialListReq(SUinSession session, int tabId, long lastId) {
        this.session = session;
        this.tabId = tabId;
        this.lastId = lastId;
    }

    public SGetDubMaterialListReq(SUinSession session, int tabId, long lastId, int pageSize) {
        this.session = session;
        this.tabId = tabId;
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        SUinSession session = this.session;
        if (session != null) {
            output.O000000o(session, 0);
        }
        output.O000000o(this.tabId, 1);
        // lastId is a long and uses the long overload, while tabId and pageSize are ints. All
        // three are written even when 0, and only a null session is skipped.
        output.O000000o(this.lastId, 2);
        output.O000000o(this.pageSize, 3);
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.session = (SUinSession) input.O000000o(cache_session, 0, false);
        // Each read passes the field's current value together with its tag, so the number must
        // match the one used in writeTo.
        this.tabId = input.O000000o(this.tabId, 1, false);
        this.lastId = input.O000000o(this.lastId, 2, false);
        this.pageSize = input.O000000o(this.pageSize, 3, false);
    }
}
