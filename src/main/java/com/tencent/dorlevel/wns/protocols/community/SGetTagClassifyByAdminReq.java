/*
 * Encodes and decodes an admin request for a tag classification: a session under tag 0 and a
 * classification string under tag 1. Each is skipped on write when null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagClassifyByAdminReq extends JceStruct {
    public SUinSession session = null;
    public String tagClassify = "";
    public SGetTagClassifyByAdminReq() {
    }
    public SGetTagClassifyByAdminReq(SUinSession session) {
        this.session = session;
    }
    public SGetTagClassifyByAdminReq(SUinSession session, String tagClassify) {
        this.session = session;
        this.tagClassify = tagClassify;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != session) {
            _os.write(session, 0);
        }
        if (null != tagClassify) {
            _os.write(tagClassify, 1);
        }
    }
    /**
     * Shared sample instance that tells the decoder which struct type to build for tag 0; it
     * serves only as a template.
     */
    static SUinSession cache_session = new SUinSession();
    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession)_is.read(cache_session, 0, false);
        this.tagClassify = _is.readString(1, false);
    }
    private static final long serialVersionUID = 0L;
}
