/*
 * Request carrying an SUinSession and three strings, bigTag, tab and category, under JCE tags 0 to
 * 3. writeTo omits any null field, and readFrom accepts any subset of those tags. The nested
 * session is decoded through the static cache_session template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateBigTagCacheReq extends JceStruct
{
    /**
     * Shared empty session built once in the static block; readFrom hands it to JceInputStream to
     * describe the struct type at tag 0.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String bigTag = "";
    public String tab = "";
    public String category = "";

    static
    {
        cache_session = new SUinSession();
    }

    public SUpdateBigTagCacheReq() {
    }

    public SUpdateBigTagCacheReq(SUinSession session) {
        this.session = session;
    }

    public SUpdateBigTagCacheReq(SUinSession session, String bigTag) {
        this.session = session;
        this.bigTag = bigTag;
    }

    public SUpdateBigTagCacheReq(SUinSession session, String bigTag, String tab) {
        this.session = session;
        this.bigTag = bigTag;
        this.tab = tab;
    }

    public SUpdateBigTagCacheReq(SUinSession session, String bigTag, String tab, String category) {
        this.session = session;
        this.bigTag = bigTag;
        this.tab = tab;
        this.category = category;
    }

    /**
     * Every field here is a reference type, so each write is guarded; an instance with all four
     * fields null writes an empty body.
     */
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }

        if (this.bigTag != null) {
            out.write(this.bigTag, 1);
        }

        if (this.tab != null) {
            out.write(this.tab, 2);
        }

        if (this.category != null) {
            out.write(this.category, 3);
        }

    }

    /**
     * The tag order matches writeTo; each string field is replaced by whatever readString returns
     * for its tag rather than kept.
     */
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.bigTag = in.readString(1, false);
        this.tab = in.readString(2, false);
        this.category = in.readString(3, false);
    }
}
