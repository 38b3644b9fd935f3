/*
 * Request struct pairing an SUinSession with a long sequence, serialized under tags 0 and 1.
 * readFrom decodes the session by passing the static cache_session to the stream as its type
 * template.
 */
package com.tencent.dorlevel.wns.protocols.redpoint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetRedPathTaskListReq extends JceStruct {
    /**
     * Static template handed to read at tag 0 so the stream knows which struct type to decode; one
     * instance is shared by every request.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long sequence = 0;

    public SGetRedPathTaskListReq() {
    }

    public SGetRedPathTaskListReq(SUinSession session, long sequence) {
        this.session = session;
        this.sequence = sequence;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        SUinSession session = this.session;
        // A null session is not written, so tag 0 is omitted and only the sequence is sent.
        if (session != null) {
            jceOutputStream.write(session, 0);
        }
        jceOutputStream.write(this.sequence, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.sequence = jceInputStream.read(this.sequence, 1, false);
    }
}
