/*
 * Encodes a request of a session and an int task_id as JCE tags 0 and 1, and decodes them back
 * from the same tags in readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRewardReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;
    public int task_id = 0;

    public SGetRewardReq()
    {
    }

    public SGetRewardReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetRewardReq(SUinSession session, int task_id)
    {
        this.session = session;
        this.task_id = task_id;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {

        // A null session is skipped, so the output then holds only tag 1.
        if (null != this.session)
        {
            outputStream.write(this.session, 0);
        }
        outputStream.write(this.task_id, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.session = (SUinSession)inputStream.read(cache_session, 0, false);
        this.task_id = inputStream.read(this.task_id, 1, false);
    }	
    /**
     * Sample used by readFrom as the type template for tag 0.
     */
    static SUinSession cache_session = new SUinSession();

}
