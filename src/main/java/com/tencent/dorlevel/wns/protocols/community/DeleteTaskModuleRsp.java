package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeleteTaskModuleRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public int retcode = 0;
    
    public String errmsg = "";
    
    public DeleteTaskModuleRsp()
    {
    }
    public DeleteTaskModuleRsp(int retcode)
    {
        this.retcode = retcode;
    }
    
    public DeleteTaskModuleRsp(int retcode, String errmsg)
    {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Both fields are written without null checks. errmsg starts as "", but a constructor can
        // set it to null.
        _os.O000000o(retcode, 0);
        _os.O000000o(errmsg, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // Both tags are read with the flag true.
        this.retcode = _is.O000000o(this.retcode, 0, true);
        this.errmsg = _is.O000000o(1, true);
    }
}
