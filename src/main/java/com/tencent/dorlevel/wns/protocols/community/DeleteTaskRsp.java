/*
 * Response with an int retcode and an errmsg string at tags 0 and 1, encoded in the JCE format
 * with both tags required when decoded.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteTaskRsp extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(retcode, 0);
        // Written without a null check, so errmsg must stay non-null. The constructors that omit
        // it keep its initial non-null value.
        _os.write(errmsg, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
    }
}
