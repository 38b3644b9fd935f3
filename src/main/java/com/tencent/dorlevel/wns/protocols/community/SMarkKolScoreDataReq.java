/*
 * Request with a session struct (tag 0), a long id (tag 1) and an int optType (tag 2), written and
 * read with JCE; session is left out when null, while both numbers are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMarkKolScoreDataReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template handed to the stream when reading the tag 0 struct.
     */
    static SUinSession defaultSession = new SUinSession();
    public SUinSession session = null;
    public long id = 0;
    /**
     * optType is a plain int and is not range-checked here, so any value is encoded as given.
     */
    public int optType = 0;

    public SMarkKolScoreDataReq(SUinSession session) {
        this.session = session;
    }

    public SMarkKolScoreDataReq(SUinSession session, long id) {
        this.session = session;
        this.id = id;
    }

    public SMarkKolScoreDataReq(SUinSession session, long id, int optType) {
        this.session = session;
        this.id = id;
        this.optType = optType;
    }

    public SMarkKolScoreDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        outputStream.write(this.id, 1);
        outputStream.write(this.optType, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
        this.id = inputStream.read(this.id, 1, false);
        this.optType = inputStream.read(this.optType, 2, false);
    }
}
