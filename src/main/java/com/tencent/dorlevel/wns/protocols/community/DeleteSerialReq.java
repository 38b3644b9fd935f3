package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeleteSerialReq extends O0000Oo0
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
    public void writeTo(O0000OOo _os)
    {
        if (session != null) {
            _os.O000000o(session, 0);
        }
        // id is written unconditionally, so a request built with only a session still sends id 0.
        _os.O000000o(id, 1);
    }
    
    /**
     * Shared instance passed into the tag 0 read and never modified here.
     */
    static SUinSession defaultSession = new SUinSession();
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.session = (SUinSession)_is.O000000o(defaultSession, 0, false);
        this.id = _is.O000000o(this.id, 1, false);
    }
}
