/*
 * Request struct holding one int, type, which writeTo always emits under tag 0 and readFrom reads
 * back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPublishTagListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static int cache_type = 0;

    public int type = 0;

    public SGetPublishTagListReq()
    {
    }

    public SGetPublishTagListReq(int type)
    {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Passes the current type as the fallback, so a stream without tag 0 leaves it unchanged.
        this.type = _is.read(this.type, 0, false);
    }
}
