/*
 * Request struct holding a post id and a pool string, encoded as optional JCE tags 0 and 1 by
 * writeTo and decoded by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportTopicInfo2TEGReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sPostId = "";
    public String sPool = "";

    public SReportTopicInfo2TEGReq() {
    }

    public SReportTopicInfo2TEGReq(String sPostId) {
        this.sPostId = sPostId;
    }

    public SReportTopicInfo2TEGReq(String sPostId, String sPool) {
        this.sPostId = sPostId;
        this.sPool = sPool;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, so either tag, or both, can be missing
        // from the stream.
        if (this.sPostId != null) {
            _os.write(this.sPostId, 0);
        }
        if (this.sPool != null) {
            _os.write(this.sPool, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the same ascending order they are written, and both are optional.
        this.sPostId = _is.readString(0, false);
        this.sPool = _is.readString(1, false);
    }
}
