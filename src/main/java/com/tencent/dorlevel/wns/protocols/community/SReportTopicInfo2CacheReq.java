/*
 * Request struct holding one post id string, written as optional JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportTopicInfo2CacheReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sPostId = "";

    public SReportTopicInfo2CacheReq() {
    }

    public SReportTopicInfo2CacheReq(String sPostId) {
        this.sPostId = sPostId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null post id nothing is written, so the encoded struct has no tags at all.
        if (this.sPostId != null) {
            _os.write(this.sPostId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so an empty encoding still decodes without error.
        this.sPostId = _is.readString(0, false);
    }
}
