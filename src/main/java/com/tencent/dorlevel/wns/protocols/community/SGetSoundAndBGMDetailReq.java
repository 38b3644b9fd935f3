/*
 * Paging request that carries a session plus type, classsifyId, lastId and pageSize, encoded into
 * JCE tags 0 to 4 by writeTo and decoded from the same tags by readFrom. The constructors fill a
 * growing prefix of those fields and leave the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSoundAndBGMDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype passed to readFrom so the stream knows which struct type to decode at tag
     * 0; it is never written out itself.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int type = 0;
    public int classsifyId = 0;
    public long lastId = 0L;
    public int pageSize = 0;

    public SGetSoundAndBGMDetailReq() { }

    public SGetSoundAndBGMDetailReq(SUinSession session) {
        this.session = session;
    }

    public SGetSoundAndBGMDetailReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public SGetSoundAndBGMDetailReq(SUinSession session, int type, int classsifyId) {
        this.session = session;
        this.type = type;
        this.classsifyId = classsifyId;
    }

    public SGetSoundAndBGMDetailReq(SUinSession session, int type, int classsifyId, long lastId) {
        this.session = session;
        this.type = type;
        this.classsifyId = classsifyId;
        this.lastId = lastId;
    }

    public SGetSoundAndBGMDetailReq(SUinSession session, int type, int classsifyId, long lastId, int pageSize) {
        this.session = session;
        this.type = type;
        this.classsifyId = classsifyId;
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null session is left out of the stream, so a reader finds tag 0 absent.
        if (session != null) {
            output.write(session, 0);
        }
        output.write(type, 1);
        output.write(classsifyId, 2);
        output.write(lastId, 3);
        output.write(pageSize, 4);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read passes false for required, so a missing tag does not throw; the numeric reads
        // pass the current field value as the fallback.
        session = (SUinSession)input.read(cache_session, 0, false);
        type = input.read(type, 1, false);
        classsifyId = input.read(classsifyId, 2, false);
        lastId = input.read(lastId, 3, false);
        pageSize = input.read(pageSize, 4, false);
    }
}
