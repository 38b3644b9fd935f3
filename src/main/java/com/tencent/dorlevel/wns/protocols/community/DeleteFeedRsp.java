package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeleteFeedRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public int ret = 0;
    
    public String errMsg = "";
    
    public DeleteFeedRsp()
    {
    }
    public DeleteFeedRsp(int ret)
    {
        this.ret = ret;
    }
    
    public DeleteFeedRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // ret is a primitive, so it is always written, even when 0. Only errMsg can be left out.
        _os.O000000o(ret, 0);
        if (errMsg != null) {
            _os.O000000o(errMsg, 1);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // The current ret value is passed in along with tag 0.
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errMsg = _is.O000000o(1, false);
    }
}
