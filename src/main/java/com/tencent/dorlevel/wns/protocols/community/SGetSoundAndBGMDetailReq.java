package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request message for the sound and BGM detail list. writeTo and readFrom must give each member
 * the same field number, from session 0 to pageSize 4, so a new member takes number 5 in both
 * methods.
 */
public final class SGetSoundAndBGMDetailReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Static and shared by every instance. It is only handed to the reader as a sample of the
     * session type, so never fill it in.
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
    public void writeTo(O0000OOo output) {
        // A null session is left out of the output entirely rather than written as empty.
        if (session != null) {
            output.O000000o(session, 0);
        }
        output.O000000o(type, 1);
        output.O000000o(classsifyId, 2);
        output.O000000o(lastId, 3);
        output.O000000o(pageSize, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        session = (SUinSession)input.O000000o(cache_session, 0, false);
        type = input.O000000o(type, 1, false);
        classsifyId = input.O000000o(classsifyId, 2, false);
        lastId = input.O000000o(lastId, 3, false);
        pageSize = input.O000000o(pageSize, 4, false);
    }
}
