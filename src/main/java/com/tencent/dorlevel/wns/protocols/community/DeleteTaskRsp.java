package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeleteTaskRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public int retcode = 0;
    
    public String errmsg = "";
    
    public DeleteTaskRsp()
    {
    }
    public DeleteTaskRsp(int retcode)
    {
        this.retcode = retcode;
    }
    
    public DeleteTaskRsp(int retcode, String errmsg)
    {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Same layout as DeleteTaskModuleRsp: retcode at tag 0 and errmsg at tag 1, both written
        // without null checks.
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
