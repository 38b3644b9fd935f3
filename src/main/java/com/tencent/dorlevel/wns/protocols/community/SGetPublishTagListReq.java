package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetPublishTagListReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    static int cache_type = 0;

    public int type = 0;

    public SGetPublishTagListReq()
    {
    }

    public SGetPublishTagListReq(int type)
    {
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        // type is the only field and is always written under number 0, so even an unset request
        // carries 0.
        _os.O000000o(this.type, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.type = _is.O000000o(this.type, 0, false);
    }
}
