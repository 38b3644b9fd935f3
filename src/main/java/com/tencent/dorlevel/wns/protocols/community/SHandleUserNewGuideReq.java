/*
 * Request struct that pairs an SUinSession at tag 0 with an int cmd at tag 1. writeTo omits the
 * session when it is null but always sends cmd, and readFrom treats both tags as optional. The
 * static cache_session, set once at class load, gives the stream the struct type to decode at tag
 * 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHandleUserNewGuideReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session = null;
    public int cmd = 0;

    public SHandleUserNewGuideReq() {
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.cmd, 1);
    }

    public SHandleUserNewGuideReq(SUinSession session) {
        this.session = session;
    }

    public SHandleUserNewGuideReq(SUinSession session, int cmd) {
        this.session = session;
        this.cmd = cmd;
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // cmd falls back to its current value, which is 0 on a fresh instance, when tag 1 is
        // missing.
        this.cmd = jceInputStream.read(this.cmd, 1, false);
    }

    static {
        SUinSession session = new SUinSession();
        cache_session = session;
    }
}
