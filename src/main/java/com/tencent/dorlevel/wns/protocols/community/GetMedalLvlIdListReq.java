package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMedalLvlIdListReq extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        out.write(this.type, 0);
        out.write(this.state, 1);
    }
    
    /**
     * type is read with the flag true. state uses false, with its current value as the fallback.
     */
    @Override
    public void readFrom(JceInputStream in)
    {
        this.type = in.read(this.type, 0, true);
        this.state = in.read(this.state, 1, false);
    }
    
    public int type = 0;
    
    public int state = 0;
}
