/*
 * Request carrying a single user id, serialized as JCE tag 0 by writeTo and read back from the
 * same tag by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserReadInfoReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public long uid = 0L;

    public GetUserReadInfoReq()
    {
    }

    public GetUserReadInfoReq(long uid)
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
        // Optional on read: if tag 0 is absent, uid keeps its current value.
        this.uid = _is.read(this.uid, 0, false);
    }
}
