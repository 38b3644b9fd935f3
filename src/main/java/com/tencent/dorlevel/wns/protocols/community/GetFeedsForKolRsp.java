package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFeedsForKolRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public GetFeedsForKolRsp()
    {
        this.ret = 0;
        this.feedsRsp = null;
    }
    
    public GetFeedsForKolRsp(int ret)
    {
        this.ret = ret;
    }
    public GetFeedsForKolRsp(int ret, AdminGetFeedsRsp feedsRsp)
    {
        this.ret = ret;
        this.feedsRsp = feedsRsp;
    }
    
    /**
     * ret always goes out under tag 0. feedsRsp goes out under tag 1 only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        if (null != this.feedsRsp)
        {
            out.write(this.feedsRsp, 1);
        }
    }
    
    /**
     * Prototype for tag 1, shared across all instances.
     */
    static AdminGetFeedsRsp cache_feedsRsp = new AdminGetFeedsRsp();
    
    /**
     * ret keeps its current value when tag 0 is absent.
     */
    @Override
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.feedsRsp = (AdminGetFeedsRsp) in.read(cache_feedsRsp, 1, false);
    }
    
    public int ret = 0;
    
    public AdminGetFeedsRsp feedsRsp = null;
}
