/*
 * Request message with a session, a user id and an int type, written and read as JCE tags 0, 1 and
 * 2 in that order. The session is omitted from the output when null. readFrom treats all three
 * tags as optional and keeps the current uin and type when their tags are absent.
 */
package com.tencent.dorlevel.wns.protocols.profile;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SPersonalInfoReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    //personal id
    public long uin = 0;

    //request element type
    public int type = 0;

    public SPersonalInfoReq() {
    }

    public SPersonalInfoReq(SUinSession session, long uin, int type) {
        this.session = session;
        this.uin = uin;
        this.type = type;
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != session) {
            jceOutputStream.write(session, 0);
        }
        jceOutputStream.write(uin, 1);
        jceOutputStream.write(type, 2);
    }


    public void readFrom(JceInputStream jceInputStream) {
        session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        uin = jceInputStream.read(uin, 1, false);
        type = jceInputStream.read(type, 2, false);
    }
}
