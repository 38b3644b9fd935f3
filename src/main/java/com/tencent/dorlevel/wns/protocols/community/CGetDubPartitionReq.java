/*
 * Encodes a request as a JCE struct with a session struct on tag 0 and three numbers on tags 1 to
 * 3. writeTo and readFrom use the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CGetDubPartitionReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public CGetDubPartitionReq() {
    }

    @Nullable
    public SUinSession session = null;
    public int tabId = 0;
    public long lastId = 0L;
    public int pageSize = 0;


    /**
     * Each shorter constructor sets a prefix of the fields in tag order, and the fields left out
     * keep their default of 0.
     */
    public CGetDubPartitionReq(SUinSession session) {
        this.session = session;
    }

    public CGetDubPartitionReq(SUinSession session, int tabId) {
        this.session = session;
        this.tabId = tabId;
    }

    public CGetDubPartitionReq(SUinSession session, int tabId, long lastId) {
        this.session = session;
        this.tabId = tabId;
        this.lastId = lastId;
    }

    public CGetDubPartitionReq(SUinSession session, int tabId, long lastId, int pageSize) {
        this.session = session;
        this.tabId = tabId;
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream ostream) {
        // A null session is left out of the stream, and readFrom reads tag 0 as optional, so a
        // request without a session still round-trips.
        if (this.session != null) {
            ostream.write(this.session, 0);
        }
        ostream.write(this.tabId, 1);
        ostream.write(this.lastId, 2);
        ostream.write(this.pageSize, 3);
    }

    /**
     * Shared template that tells the decoder which struct type to build for tag 0 when readFrom
     * passes it to read.
     */
    static SUinSession cache_session = new SUinSession();

    public void readFrom(JceInputStream istream) {
        this.session = (SUinSession)istream.read(cache_session, 0, false);
        this.tabId = istream.read(this.tabId, 1, false);
        this.lastId = istream.read(this.lastId, 2, false);
        this.pageSize = istream.read(this.pageSize, 3, false);
    }
}
