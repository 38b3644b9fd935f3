/*
 * Wraps a PublishReq at tag 2 together with a session at tag 0 and a uin at tag 1. The struct
 * fields are written only when non-null, the uin is written every time, and all three tags are
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 管理员发布动态
 */
public final class PublishAdminReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long uin = 0L;

    public PublishReq publishReq = null;

    /**
     * Templates that tell the stream which struct types to decode at tags 0 and 2. They are static
     * instances shared across all requests.
     */
    static SUinSession sessionDefault = new SUinSession();

    static PublishReq publishReqDefault = new PublishReq();

    public PublishAdminReq() {
    }

    public PublishAdminReq(SUinSession session) {
        this.session = session;
    }

    public PublishAdminReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    public PublishAdminReq(SUinSession session, long uin, PublishReq publishReq) {
        this.session = session;
        this.uin = uin;
        this.publishReq = publishReq;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        if (this.session != null) {
            bap.write(this.session, 0);
        }
        bap.write(this.uin, 1);
        if (this.publishReq != null) {
            bap.write(this.publishReq, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.session = (SUinSession) bd.read(sessionDefault, 0, false);
        this.uin = bd.read(this.uin, 1, false);
        this.publishReq = (PublishReq) bd.read(publishReqDefault, 2, false);
    }
}
