package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetMedalLvlIdListReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetMedalLvlIdListReq()
    {
        this.type = 0;
        this.state = 0;
    }
    
    public GetMedalLvlIdListReq(int type)
    {
        this.type = type;
    }
    public GetMedalLvlIdListReq(int type, int state)
    {
        this.type = type;
        this.state = state;
    }
    
    /**
     * Both ints are always written, type at tag 0 and state at tag 1.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.type, 0);
        out.O000000o(this.state, 1);
    }
    
    /**
     * type is read with the flag true. state uses false, with its current value as the fallback.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.type = in.O000000o(this.type, 0, true);
        this.state = in.O000000o(this.state, 1, false);
    }
    
    public int type = 0;
    
    public int state = 0;
}
