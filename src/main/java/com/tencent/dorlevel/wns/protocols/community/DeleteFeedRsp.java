/*
 * Response holding an int result code at tag 0 and an error message at tag 1, both optional when
 * read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteFeedRsp extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        // The int is always written, so a response with ret 0 still carries tag 0.
        _os.write(ret, 0);
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Passing the current value lets it stand when tag 0 is absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
    }
}
