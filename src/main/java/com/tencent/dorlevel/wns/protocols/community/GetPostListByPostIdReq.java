package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Same shape as GetPostListByComicIdReq without comicName: session at tag 0 and postId at tag 1,
 * each skipped when null.
 */
public final class GetPostListByPostIdReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public String postId = "";

    public GetPostListByPostIdReq() {
    }

    public GetPostListByPostIdReq(SUinSession session) {
        this.session = session;
    }

    public GetPostListByPostIdReq(SUinSession session, String postId) {
        this.session = session;
        this.postId = postId;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.O000000o(this.session, 0);
        }
        if (this.postId != null) {
            jceOutputStream.O000000o(this.postId, 1);
        }
    }

    /**
     * This is a separate static template from the one in GetPostListByComicIdReq. Both are default
     * SUinSession instances.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        this.session = (SUinSession) jceInputStream.O000000o(cache_session, 0, false);
        this.postId = jceInputStream.O000000o(1, false);
    }
}
