/*
 * Tag lookup request as a JCE struct: a session at tag 0, a long type at tag 1 and a query string
 * at tag 2, written and read with matching tags.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class GetTagListReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    public String query = "";
    public SUinSession session = null;
    public long type = 0;

    public GetTagListReq() {
    }

    public GetTagListReq(SUinSession session, long type, String query) {
        this.session = session;
        this.type = type;
        this.query = query;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // type is written even when it is 0, whereas a null query is dropped from the output.
        jceOutputStream.write(this.type, 1);
        if (this.query != null) {
            jceOutputStream.write(this.query, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // Passing this.type as the default means a missing tag 1 keeps whatever type the object
        // already held.
        this.type = jceInputStream.read(this.type, 1, false);
        this.query = jceInputStream.readString(2, false);
    }
}
