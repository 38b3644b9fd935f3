package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * context is number 0 and id is number 1. Both are strings, and each is written only when
 * non-null.
 */
public final class SDrawComicVoucherReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public String context;
    public String id;
    
    public SDrawComicVoucherReq()
    {
        this.context = "";
        this.id = "";
    }
    public SDrawComicVoucherReq(String var_context)
    {
        this.context = "";
        this.id = "";
        this.context = var_context;
    }
    public SDrawComicVoucherReq(String var_context, String var_id)
    {
        this.context = "";
        this.id = "";
        this.context = var_context;
        this.id = var_id;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        if (null != this.context)
        {
            _os.O000000o(this.context, 0);
        }
        if (null != this.id)
        {
            _os.O000000o(this.id, 1);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // These numbers must stay in step with writeTo.
        this.context = _is.O000000o(0, false);
        this.id = _is.O000000o(1, false);
    }
}
