/*
 * Request carrying one user id, written by writeTo as JCE tag 0 and read back from that tag by
 * readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserTypeReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public long uid = 0L;

    public GetUserTypeReq()
    {
    }

    public GetUserTypeReq(long uid)
    {
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // If tag 0 is missing, uid keeps its current value rather than the read failing.
        this.uid = _is.read(this.uid, 0, false);
    }
}
