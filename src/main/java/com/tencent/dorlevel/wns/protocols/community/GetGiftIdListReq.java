package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetGiftIdListReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftIdListReq()
    {
        this.env = 0;
    }
    
    public GetGiftIdListReq(int env)
    {
        this.env = env;
    }
    
    /**
     * env is the only field. It is always written at tag 0, and readFrom keeps the current value
     * if that tag is absent.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.env, 0);
    }
    
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.env = in.O000000o(this.env, 0, false);
    }
    
    public int env = 0;
}
