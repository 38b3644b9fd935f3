/*
 * Returns a result code under tag 0 and an error message under tag 1; both are written
 * unconditionally and both are required when read.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedbackAdLikeRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public SFeedbackAdLikeRsp()
    {
    }

    public SFeedbackAdLikeRsp(int ret)
    {
        this.ret = ret;
    }

    public SFeedbackAdLikeRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Because tag 0 is required, the passed ret serves only to select the int read; a missing
        // tag makes decoding fail instead of falling back to it.
        this.ret = _is.read(this.ret, 0, true);

        this.errmsg = _is.readString(1, true);
    }
}
