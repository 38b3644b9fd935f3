/*
 * Response made of an integer result code and a message string, encoded as JCE tags 0 and 1 and
 * decoded from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelFromAppVideoCategoryRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;
    
    /**
     * Defaults are ret 0 and an empty errmsg; the other constructors overwrite them with their
     * arguments.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        // ret is always written, even when it is 0, while errmsg is left out only when it is null.
        _os.write(this.ret, 0);
        if (null != this.errmsg)
        {
            _os.write(this.errmsg, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current ret serves as the fallback, so a missing tag 0 keeps it unchanged: 0 on a
        // fresh object.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
