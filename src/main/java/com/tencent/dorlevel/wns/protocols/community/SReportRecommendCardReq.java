/*
 * Builds the request that reports an action on a recommendation card: an optional session at JCE
 * tag 0, a string id at tag 1 and an int operation at tag 2. Unlike the other requests, the int
 * here defaults to 1 rather than 0, in every constructor that does not set it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportRecommendCardReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    static int cache_operation = 0;
    private static final long serialVersionUID = 0;
    public String id;
    /**
     * Every constructor sets operation to 1 before applying its arguments, so only the
     * three-argument form can give it another value.
     */
    public int operation;
    public SUinSession session;

    public SReportRecommendCardReq() {
        this.session = null;
        this.id = "";
        this.operation = 1;
    }

    public SReportRecommendCardReq(SUinSession session) {
        this.session = null;
        this.id = "";
        this.operation = 1;
        this.session = session;
    }

    public SReportRecommendCardReq(SUinSession session, String id) {
        this.session = null;
        this.id = "";
        this.operation = 1;
        this.session = session;
        this.id = id;
    }

    public SReportRecommendCardReq(SUinSession session, String id, int operation) {
        this.session = null;
        this.id = "";
        this.operation = 1;
        this.session = session;
        this.id = id;
        this.operation = operation;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        if (this.id != null) {
            bo.write(this.id, 1);
        }
        // operation is always written, so a default request sends 1 at tag 2.
        bo.write(this.operation, 2);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.id = bs.readString(1, false);
        // If tag 2 is missing, operation keeps its current value, which is 1 for a freshly
        // constructed object rather than 0.
        this.operation = bs.read(this.operation, 2, false);
    }
}
