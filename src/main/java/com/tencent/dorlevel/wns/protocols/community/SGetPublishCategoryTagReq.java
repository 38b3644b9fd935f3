package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with reserverd under number 0 and type under number 1. writeTo skips reserverd when it
 * is null. type is always written, as 0 if never set.
 */
public final class SGetPublishCategoryTagReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    static int cache_type = 0;

    public String reserverd = "";
    public int type = 0;

    public SGetPublishCategoryTagReq()
    {
    }

    public SGetPublishCategoryTagReq(String reserverd)
    {
        this.reserverd = reserverd;
    }

    public SGetPublishCategoryTagReq(String reserverd, int type)
    {
        this.reserverd = reserverd;
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        if (null != this.reserverd) {
            _os.O000000o(this.reserverd, 0);
        }
        _os.O000000o(this.type, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.reserverd = _is.O000000o(0, false);
        this.type = _is.O000000o(this.type, 1, false);
    }
}
