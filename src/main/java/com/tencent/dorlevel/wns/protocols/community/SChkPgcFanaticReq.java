/*
 * Wraps a single SUinSession under JCE tag 0; with the default null session, writeTo produces no
 * fields at all.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChkPgcFanaticReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public SChkPgcFanaticReq()
    {
    }

    public SChkPgcFanaticReq(SUinSession session)
    {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // cache_session serves only as the decode template; the field takes whatever the stream
        // returns for tag 0.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
    }

}
