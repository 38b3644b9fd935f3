/*
 * Response carrying a result code, an error message and a read flag as JCE tags 0, 1 and 2.
 * writeTo and readFrom use the same tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserReadInfoRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int is_read = 0;

    public GetUserReadInfoRsp()
    {
    }

    public GetUserReadInfoRsp(int ret)
    {
        this.ret = ret;
    }

    public GetUserReadInfoRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetUserReadInfoRsp(int ret, String errmsg, int is_read)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.is_read = is_read;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        // A null message skips tag 1, so the peer sees that tag as absent.
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.is_read, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);

        // Tag 1 is optional. Unlike the int reads, no current value is passed in here as the
        // fallback for a missing tag.
        this.errmsg = _is.readString(1, false);

        this.is_read = _is.read(this.is_read, 2, false);
    }
}
