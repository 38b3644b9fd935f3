package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret is number 0 and is always written. errmsg is number 1 and is omitted when null. readFrom
 * must use the same numbers.
 */
public final class SDelRankListConfRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    
    public SDelRankListConfRsp()
    {
        this.ret = 0;
        this.errmsg = "";
    }
    public SDelRankListConfRsp(int var_ret)
    {
        this.ret = 0;
        this.errmsg = "";
        this.ret = var_ret;
    }
    public SDelRankListConfRsp(int var_ret, String var_errmsg)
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
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }
}
