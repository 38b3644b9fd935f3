/*
 * Holds a request made of a session and a sequence number, encoded under JCE tags 0 and 1, with
 * readFrom reading back the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRedPathTaskListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Sample instance only; readFrom passes it so the decoder knows to build an SUinSession for
     * tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    
    public long sequence = 0;

    public SGetRedPathTaskListReq()
    {
    }

    public SGetRedPathTaskListReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetRedPathTaskListReq(SUinSession session, long sequence)
    {
        this.session = session;
        this.sequence = sequence;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {

        if (null != this.session)
        {
            outputStream.write(this.session, 0);
        }

        outputStream.write(this.sequence, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.session = (SUinSession)inputStream.read(cache_session, 0, false);
        // An absent tag 1 leaves sequence at its value from before the call, since the current
        // value is passed as the fallback.
        this.sequence = inputStream.read(this.sequence, 1, false);
    }

}
