package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Batch follow-check request. Both fields are optional on the wire: a null session or a null list
 * leaves its tag out.
 */
public final class ScheckFollowBatchReq extends O0000Oo0 {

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
    public void writeTo(O0000OOo _os) {
        if (this.session != null) {
            _os.O000000o(this.session, 0);
        }
        if (this.vecUins != null) {
            _os.O000000o(this.vecUins, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = (SUinSession) _is.O000000o(cache_session, 0, false);
        this.vecUins = (ArrayList<Long>) _is.O000000o((Object) cache_vecUins, 1, false);
    }

    /**
     * Static prototypes for tags 0 and 1, shared by every read of this struct.
     */
    static SUinSession cache_session = new SUinSession();

    static ArrayList<Long> cache_vecUins = new ArrayList<>();

    static {
        // The sample element 0L gives the reader the list's element type, Long.
        cache_vecUins.add(0L);
    }
}
