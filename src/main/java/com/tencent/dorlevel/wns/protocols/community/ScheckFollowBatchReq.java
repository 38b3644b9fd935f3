/*
 * Batch request that carries a session struct at tag 0 and a list of uin values at tag 1. Each is
 * omitted from the output when null and read back with neither tag required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ScheckFollowBatchReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    /**
     * 待查询uin
     */
    public ArrayList<Long> vecUins = null;

    public ScheckFollowBatchReq() {
    }

    public ScheckFollowBatchReq(SUinSession session) {
        this.session = session;
    }

    public ScheckFollowBatchReq(SUinSession session, ArrayList<Long> vecUins) {
        this.session = session;
        this.vecUins = vecUins;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.vecUins != null) {
            _os.write(this.vecUins, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.vecUins = (ArrayList<Long>) _is.read((Object) cache_vecUins, 1, false);
    }

    static SUinSession cache_session = new SUinSession();

    static ArrayList<Long> cache_vecUins = new ArrayList<>();

    static {
        // The placeholder 0L marks the element type of tag 1 as Long for decoding. It is never
        // sent, because writeTo writes the instance field, not this cache.
        cache_vecUins.add(0L);
    }
}
