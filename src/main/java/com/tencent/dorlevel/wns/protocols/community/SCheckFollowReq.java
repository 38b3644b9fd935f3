/*
 * Encodes a session and a long touin as JCE tags 0 and 1 for a follow check, and decodes them back
 * in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckFollowReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Shared static template, used in this class only as the decode prototype for tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public long touin = 0L;


    public SCheckFollowReq()
    {
    }

    public SCheckFollowReq(SUinSession session)
    {
        this.session = session;
    }

    public SCheckFollowReq(SUinSession session, long touin)
    {
        this.session = session;
        this.touin = touin;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        // touin is a primitive, so tag 1 is written even when it is still 0.
        _os.write(this.touin, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.touin = _is.read(this.touin, 1, false);
    }

}
