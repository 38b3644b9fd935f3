/*
 * Builds the wire request that names one post to delete, encoded as a JCE struct. writeTo emits
 * the session at tag 0 and postId at tag 1, and readFrom decodes the same tags back into the
 * fields.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class DeleteFeedReq extends JceStruct {
    /**
     * Shared prototype passed to the stream reader so that it knows to decode an SUinSession at
     * tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String postId = "";

    public DeleteFeedReq() {
    }

    public DeleteFeedReq(SUinSession session, String postId) {
        this.session = session;
        this.postId = postId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.postId = jceInputStream.readString(1, false);
    }
}
