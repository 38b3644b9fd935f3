package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0 and start, size and type at tags 1 to 3. Only session can be left
 * out of the stream.
 */
public final class GetRecommendOriginalsReq extends O0000Oo0 {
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

    /**
     * Fields that a shorter constructor does not set keep their 0 initialiser, and that 0 is still
     * written.
     */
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
    public void writeTo(O0000OOo jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.O000000o(this.session, 0);
        }
        jceOutputStream.O000000o(this.start, 1);
        jceOutputStream.O000000o(this.size, 2);
        jceOutputStream.O000000o(this.type, 3);
    }

    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // All four reads pass the flag false. Each int passes its current value as the fallback.
        this.session = (SUinSession) jceInputStream.O000000o(cache_session, 0, false);
        this.start = jceInputStream.O000000o(this.start, 1, false);
        this.size = jceInputStream.O000000o(this.size, 2, false);
        this.type = jceInputStream.O000000o(this.type, 3, false);
    }
}
