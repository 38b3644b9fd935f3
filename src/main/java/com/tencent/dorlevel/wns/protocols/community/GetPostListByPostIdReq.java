/*
 * Request pairing a SUinSession with a post id string. Both are written as tags 0 and 1 when
 * non-null and read back as optional in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPostListByPostIdReq extends JceStruct {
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
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 1);
        }
    }

    /**
     * Template the decoder uses for the nested session struct at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // writeTo drops a null session, so reading it as optional lets such a request still
        // decode.
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.postId = jceInputStream.readString(1, false);
    }
}
