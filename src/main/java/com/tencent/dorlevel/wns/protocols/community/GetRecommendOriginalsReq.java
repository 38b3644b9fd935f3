/*
 * Request with a SUinSession and three int fields (start, size and type) mapped to JCE tags 0 to
 * 3. The four constructors fill fields left to right and leave the rest at 0 or null. writeTo
 * always emits the three ints but emits the session only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecommendOriginalsReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public int start = 0;

    public int size = 0;

    public int type = 0;

    public GetRecommendOriginalsReq() {
    }

    public GetRecommendOriginalsReq(SUinSession session) {
        this.session = session;
    }

    public GetRecommendOriginalsReq(SUinSession session, int start) {
        this.session = session;
        this.start = start;
    }

    public GetRecommendOriginalsReq(SUinSession session, int start, int size) {
        this.session = session;
        this.start = start;
        this.size = size;
    }

    public GetRecommendOriginalsReq(SUinSession session, int start, int size, int type) {
        this.session = session;
        this.start = start;
        this.size = size;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.start, 1);
        jceOutputStream.write(this.size, 2);
        jceOutputStream.write(this.type, 3);
    }

    /**
     * Template for the nested session struct at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // Every tag is optional, and each int read falls back to the current value. For example,
        // with a fresh object and only tag 1 present as 20, start becomes 20 while size and type
        // stay 0.
        this.start = jceInputStream.read(this.start, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
    }
}
