/*
 * Carries a community subject lookup request, made of a session at tag 0 and a title string at tag
 * 1, and encodes or decodes it in the JCE tagged format through writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunitySubjectInfoReq extends JceStruct {
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String title = "";

    public SGetCommunitySubjectInfoReq() {

    }

    public SGetCommunitySubjectInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunitySubjectInfoReq(SUinSession session, String title) {
        this.session = session;
        this.title = title;
    }

    /**
     * Each field is written only when non-null; title defaults to "", so it is sent unless a
     * caller sets it to null.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, and the static SUinSession object tells the reader which
        // struct to build at tag 0.
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.title = jceInputStream.readString(1, false);
    }

    static {

        cache_session = new SUinSession();
    }
}
