package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret is number 0 and errmsg is number 1. ret is an int, so it is always written. errmsg is left
 * out when null.
 */
public final class SDelFromAppVideoCategoryRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    
    public SDelFromAppVideoCategoryRsp()
    {
        this.ret = 0;
        this.errmsg = "";
    }
    public SDelFromAppVideoCategoryRsp(int var_ret)
    {
        this.ret = 0;
        this.errmsg = "";
        this.ret = var_ret;
    }
    public SDelFromAppVideoCategoryRsp(int var_ret, String var_errmsg)
    {
        this.ret = 0;
        this.errmsg = "";
        this.ret = var_ret;
        this.errmsg = var_errmsg;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.ret, 0);
        if (null != this.errmsg)
        {
            _os.O000000o(this.errmsg, 1);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // ret passes its current value into the read, which is zero unless a constructor set it.
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }
}
