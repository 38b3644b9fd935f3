/*
 * Wraps only a session as a JCE struct for a friend-count request. writeTo puts it at tag 0 when
 * it is present, and readFrom decodes it back through the shared SUinSession template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBoodoQQFriendNumReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0L;
    public SUinSession session = null;

    public GetBoodoQQFriendNumReq() {
    }

    public GetBoodoQQFriendNumReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        // With a null session nothing is written, which produces an empty struct body.
        if (this.session != null) {
            basedisplayer.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.session = (SUinSession) basereader.read(cache_session, 0, false);
    }
}
