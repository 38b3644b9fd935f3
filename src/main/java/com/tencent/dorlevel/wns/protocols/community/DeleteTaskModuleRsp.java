/*
 * Response with an int retcode at tag 0 and an errmsg string at tag 1, both written
 * unconditionally and both required on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteTaskModuleRsp extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(retcode, 0);
        // errmsg must not be null here, since there is no null check. A peer reading this message
        // also requires tag 1.
        _os.write(errmsg, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
    }
}
