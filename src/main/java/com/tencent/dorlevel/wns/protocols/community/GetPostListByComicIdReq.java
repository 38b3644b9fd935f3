package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with no primitive fields. session, comicId and comicName are each written only when
 * non-null, so an all-null request writes nothing.
 */
public final class GetPostListByComicIdReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public String comicId = "";

    public String comicName = "";

    public GetPostListByComicIdReq() {
    }

    public GetPostListByComicIdReq(SUinSession session) {
        this.session = session;
    }

    public GetPostListByComicIdReq(SUinSession session, String comicId) {
        this.session = session;
        this.comicId = comicId;
    }

    public GetPostListByComicIdReq(SUinSession session, String comicId, String comicName) {
        this.session = session;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.O000000o(this.session, 0);
        }
        if (this.comicId != null) {
            jceOutputStream.O000000o(this.comicId, 1);
        }
        if (this.comicName != null) {
            jceOutputStream.O000000o(this.comicName, 2);
        }
    }

    /**
     * Read template for tag 0, shared statically. Every readFrom passes this same instance.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // session is read with the flag false here, unlike ret_code in the medal responses.
        this.session = (SUinSession) jceInputStream.O000000o(cache_session, 0, false);
        this.comicId = jceInputStream.O000000o(1, false);
        this.comicName = jceInputStream.O000000o(2, false);
    }
}
