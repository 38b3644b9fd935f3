/*
 * Wraps a complete PublishReq together with a caller session and a uin, encoded as a JCE struct at
 * tags 0, 1 and 2. The nested request is serialised through its own writeTo, so all of its fields
 * travel inside tag 2.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class PublishAdminReq extends JceStruct {
    /**
     * Static templates shared by all instances; readFrom hands them to the stream so that it knows
     * which struct types to build for tags 0 and 2.
     */
    static PublishReq cache_publishReq = new PublishReq();
    static SUinSession cache_session = new SUinSession();
    public PublishReq publishReq = null;
    public SUinSession session = null;
    public long uin = 0;

    public PublishAdminReq() {
    }

    public PublishAdminReq(SUinSession session, long uin, PublishReq publishReq) {
        this.session = session;
        this.uin = uin;
        this.publishReq = publishReq;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.uin, 1);
        if (this.publishReq != null) {
            jceOutputStream.write(this.publishReq, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.uin = jceInputStream.read(this.uin, 1, false);
        this.publishReq = (PublishReq) jceInputStream.read(cache_publishReq, 2, false);
    }
}
