/*
 * Request with an SUinSession, a tagName and a long offset under JCE tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateTagReadOffsetReq extends JceStruct
{
    /**
     * Template session for decoding tag 0, created once in the static block and shared by every
     * instance.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String tagName = "";
    public long offset = 0;

    static
    {
        cache_session = new SUinSession();
    }

    public SUpdateTagReadOffsetReq() {
    }

    public SUpdateTagReadOffsetReq(SUinSession session) {
        this.session = session;
    }

    public SUpdateTagReadOffsetReq(SUinSession session, String tagName) {
        this.session = session;
        this.tagName = tagName;
    }

    public SUpdateTagReadOffsetReq(SUinSession session, String tagName, long offset) {
        this.session = session;
        this.tagName = tagName;
        this.offset = offset;
    }

    /**
     * session and tagName are omitted when null; offset is always written, so an offset of 0 is
     * still sent.
     */
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }

        if (this.tagName != null) {
            out.write(this.tagName, 1);
        }

        out.write(this.offset, 2);
    }

    /**
     * Each tag is optional; with tag 2 absent, offset keeps the value it had before the call.
     */
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.tagName = in.readString(1, false);
        this.offset = in.read(this.offset, 2, false);
    }
}
