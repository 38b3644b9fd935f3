package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGiftTypeReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftTypeReq()
    {
        this.env = 0;
    }
    
    public GetGiftTypeReq(int env)
    {
        this.env = env;
    }
    
    /**
     * env is the only field and is always written at tag 0. readFrom keeps the current env if tag
     * 0 is absent.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.env, 0);
    }
    
    @Override
    public void readFrom(JceInputStream in)
    {
        this.env = in.read(this.env, 0, false);
    }
    
    public int env = 0;
}
