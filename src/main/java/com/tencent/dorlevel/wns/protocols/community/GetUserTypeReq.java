package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request holding only uid, sent at tag 0. readFrom must keep using tag 0 to match writeTo.
 */
public final class GetUserTypeReq extends O0000Oo0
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
