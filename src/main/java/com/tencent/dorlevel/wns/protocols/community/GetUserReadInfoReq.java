package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field request. uid travels as tag 0 and is written even when it is 0L.
 */
public final class GetUserReadInfoReq extends O0000Oo0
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
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.uid, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.uid = _is.O000000o(this.uid, 0, false);
    }
}
