/*
 * Request holding a session struct under tag 0 and a longUrl string under tag 1 for JCE encoding;
 * writeTo skips either one when it is null, and readFrom reads both as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMakeShortUrlReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template handed to the stream so it knows which struct type to decode for tag 0.
     */
    static SUinSession defaultSession = new SUinSession();
    /**
     * session starts null, so a request built with the no-argument constructor writes no tag 0.
     */
    public SUinSession session = null;
    public String longUrl = "";

    public SMakeShortUrlReq(SUinSession session) {
        this.session = session;
    }

    public SMakeShortUrlReq(SUinSession session, String longUrl) {
        this.session = session;
        this.longUrl = longUrl;
    }

    public SMakeShortUrlReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        if (this.longUrl != null) {
            outputStream.write(this.longUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
        this.longUrl = inputStream.readString(1, false);
    }
}
