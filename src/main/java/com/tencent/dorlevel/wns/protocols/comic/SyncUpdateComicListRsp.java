/*
 * Holds a result code and an error message for the comic list sync, written under tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncUpdateComicListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public SyncUpdateComicListRsp()
    {
    }

    public SyncUpdateComicListRsp(int ret)
    {
        this.ret = ret;
    }

    public SyncUpdateComicListRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        // A null errmsg is left out of the encoding instead of being written.
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are optional; a missing ret keeps its current value, which is 0 on a fresh
        // instance.
        this.ret = _is.read(this.ret, 0, false);

        this.errmsg = _is.readString(1, false);
    }
}
