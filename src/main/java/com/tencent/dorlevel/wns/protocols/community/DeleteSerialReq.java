/*
 * Request pairing a SUinSession at tag 0 with a long id at tag 1 for JCE encoding; neither tag is
 * required on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteSerialReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public SUinSession session = null;
    
    public long id = 0L;
    
    public DeleteSerialReq()
    {
    }
    public DeleteSerialReq(SUinSession session)
    {
        this.session = session;
    }
    
    public DeleteSerialReq(SUinSession session, long id)
    {
        this.session = session;
        this.id = id;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (session != null) {
            _os.write(session, 0);
        }
        // The id is a primitive, so it is written even when left at 0.
        _os.write(id, 1);
    }
    
    static SUinSession defaultSession = new SUinSession();
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession)_is.read(defaultSession, 0, false);
        // The current id is passed as the fallback for a missing tag 1.
        this.id = _is.read(this.id, 1, false);
    }
}
