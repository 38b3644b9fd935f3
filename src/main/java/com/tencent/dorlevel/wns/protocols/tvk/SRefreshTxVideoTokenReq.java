/*
 * Sends a session at tag 0 together with an STxVideoInnerToken at tag 1. Both are optional on the
 * wire: each is skipped on write when null and read back through its static template. The nested
 * token's own reader requires its vuserid and vusession tags, so a token sent without them cannot
 * be decoded on the other side.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SRefreshTxVideoTokenReq extends JceStruct {

    static SUinSession cache_session;
    public SUinSession session = null;

    static STxVideoInnerToken cache_token;
    public STxVideoInnerToken token = null;

    public SRefreshTxVideoTokenReq() {

    }

    public SRefreshTxVideoTokenReq(SUinSession session, STxVideoInnerToken token)
    {
        this.session = session;
        this.token = token;
    }


    @Override
    public void writeTo(JceOutputStream jceOutputstream)
    {

        if (null != session) {
            jceOutputstream.write(session, 0);
        }

        if (null != token) {
            jceOutputstream.write(token, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        session = (SUinSession) jceInputstream.read(cache_session, 0, false);


        token = (STxVideoInnerToken) jceInputstream.read(cache_token, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }

    static {
        cache_token = new STxVideoInnerToken();
    }
}
