/*
 * Request struct that carries one optional SUinSession at JCE tag 0. writeTo leaves the tag out
 * when the session is null, and readFrom decodes it using a static template instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBatchGetTopicTopDataReq extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * A static template shared by all instances, passed to the stream to name the type held at tag
     * 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session;

    public SBatchGetTopicTopDataReq() {
        this.session = null;
    }

    public SBatchGetTopicTopDataReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
    }
}
