package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetFeedsForKolRsp extends O0000Oo0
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
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.ret, 0);
        if (null != this.feedsRsp)
        {
            out.O000000o(this.feedsRsp, 1);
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
    public void readFrom(O0000O0o_2 in)
    {
        this.ret = in.O000000o(this.ret, 0, false);
        this.feedsRsp = (AdminGetFeedsRsp) in.O000000o(cache_feedsRsp, 1, false);
    }
    
    public int ret = 0;
    
    public AdminGetFeedsRsp feedsRsp = null;
}
