/*
 * Request record of an SUinSession, an int tabId, a long lastId and an int pageSize at JCE tags 0
 * to 3. writeTo and readFrom must agree tag for tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDubMaterialListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Decoding template for tag 0, from whose type the reader builds the session struct.
     */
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

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        if (session != null) {
            output.write(session, 0);
        }
        // The three numeric fields are always written, even when 0, whereas a null session is
        // dropped.
        output.write(this.tabId, 1);
        output.write(this.lastId, 2);
        output.write(this.pageSize, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        this.tabId = input.read(this.tabId, 1, false);
        // Each numeric read uses the field's current value as its fallback. For example, if only
        // tags 1 and 3 arrive, carrying 5 and 20, lastId keeps its prior value, which is 0 on a
        // fresh instance.
        this.lastId = input.read(this.lastId, 2, false);
        this.pageSize = input.read(this.pageSize, 3, false);
    }
}
