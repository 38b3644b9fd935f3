/*
 * Request struct with a session at tag 0 and an author string at tag 1, both optional on the wire.
 * writeTo omits either field when it is null, and readFrom marks neither as required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAuthorLevelUpdateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype for decoding tag 0, built once at class load.
     */
    static SUinSession cache_session;
    public String author;
    public SUinSession session;

    public SReportAuthorLevelUpdateReq() {
        this.session = null;
        this.author = "";
    }

    public SReportAuthorLevelUpdateReq(SUinSession session) {
        this.session = null;
        this.author = "";
        this.session = session;
    }

    public SReportAuthorLevelUpdateReq(SUinSession session, String author) {
        this.session = null;
        this.author = "";
        this.session = session;
        this.author = author;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.author != null) {
            jceOutputStream.write(this.author, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both fields are overwritten by the reader's result, so the constructor defaults do not
        // survive a read.
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.author = jceInputStream.readString(1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
