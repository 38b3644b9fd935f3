/*
 * Requests the festive list, carrying only an optional SUinSession under JCE tag 0; a null session
 * writes an empty struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFestiveListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared static template that tells the reader which struct type to decode for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SFestiveListReq() {
    }

    public SFestiveListReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.session != null) {
            plugin.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.session = (SUinSession) baseData.read(cache_session, 0, false);
    }
}
