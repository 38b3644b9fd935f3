/*
 * Paged request for recommended items as a JCE struct, carrying a session plus start, size and
 * type integers at tags 0 to 3. writeTo and readFrom must keep these tag numbers in step.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class GetRecommendOriginalsReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    public int size = 0;
    public SUinSession session = null;
    public int start = 0;
    public int type = 0;

    public GetRecommendOriginalsReq() {
    }

    public GetRecommendOriginalsReq(SUinSession session, int start, int size, int type) {
        this.session = session;
        this.start = start;
        this.size = size;
        this.type = type;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // The three ints are written unconditionally, so a receiver always sees tags 1 to 3, even
        // when their values are 0.
        jceOutputStream.write(this.start, 1);
        jceOutputStream.write(this.size, 2);
        jceOutputStream.write(this.type, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // Each int read passes the current field value as the default, so an absent tag leaves the
        // field unchanged.
        this.start = jceInputStream.read(this.start, 1, false);
        this.size = jceInputStream.read(this.size, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
    }
}
