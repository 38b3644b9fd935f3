/*
 * Request message with a session and a user id, encoded as JCE tags 0 and 1. writeTo leaves out a
 * null session. readFrom reads both tags as optional, decoding tag 0 against the shared
 * cache_session prototype and keeping the current uin when tag 1 is missing.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetMyTabInfoReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public long uin = 0;

    public SGetMyTabInfoReq() {
    }

    public SGetMyTabInfoReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != session) {
            jceOutputStream.write(session, 0);
        }
        jceOutputStream.write(uin, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        uin = jceInputStream.read(uin, 1, false);
    }
}
